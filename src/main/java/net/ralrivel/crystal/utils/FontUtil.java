/*
 * Measures text with a Paint's current metrics: the width through measureText, the line height
 * from ascent to descent, and the offset from a text top to its baseline.
 */
package net.ralrivel.crystal.utils;

import android.graphics.Paint;

/**
 * 文字测量工具，按画笔当前的字号计算文字的宽度和高度
 */
public class FontUtil {

    /**
     * 文字的宽度
     *
     * @param paint 画笔
     * @param str   文字
     * @return 宽度，单位像素
     */
    public static float getFontlength(Paint paint, String str) {
        return paint.measureText(str);
    }

    /**
     * 文字的高度，从ascent到descent
     *
     * @param paint 画笔
     * @return 高度，单位像素
     */
    public static float getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /**
     * 文字顶部到基线的距离，drawText时把它加到顶部的Y上，文字就从该Y开始向下绘制
     *
     * @param paint 画笔
     * @return 距离，单位像素
     */
    public static float getFontLeading(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so for example an ascent of -30 and a leading of 2 give 32 pixels
        // from top to baseline.
        return fm.leading - fm.ascent;
    }
}
