/*
 * Static switch around android.util.Log, with output off until setDebugEnabled(true) is called.
 */
package net.ralrivel.aedu.utils;

import android.util.Log;

/**
 * 日志工具，setDebugEnabled(false) 后不再输出。
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    /**
     * The flag is one static value shared by all callers in the process and is not persisted.
     */
    private static boolean sDebugEnabled = false;

    public static void setDebugEnabled(boolean debugEnabled) {
        sDebugEnabled = debugEnabled;
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDebugEnabled) {
            // String.valueOf turns a null message into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sDebugEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
