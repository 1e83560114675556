/*
 * Parses and formats dates with a caller-given pattern in the default locale.
 */
package net.ralrivel.aedu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。
 */
public class AeduDateUtils {

    /**
     * 按 pattern 解析日期字符串，解析失败返回 null。
     */
    public static Date String2Date(String dateStr, String pattern) {
        try {
            // A new SimpleDateFormat is made per call because that class is not thread-safe. A
            // null dateStr throws instead of returning null, and parse may stop before the end of
            // the text.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 按 pattern 格式化日期。
     */
    public static String date2String(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按 pattern 格式化日期，与 date2String 参数顺序相反。
     */
    public static String formatDate(Date date, String pattern) {
        return date2String(pattern, date);
    }
}
