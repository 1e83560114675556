/*
 * Converts sizes to pixels: dp2px reads a dimension resource, and dp2pxDimen converts a raw dp
 * value with the display density.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算工具
 */
public class ViewUtils {

    /**
     * 读取尺寸资源的像素值
     *
     * @param context 上下文
     * @param dimenId 尺寸资源id，例如R.dimen.dp12
     * @return 像素值
     */
    public static int dp2px(Context context, int dimenId) {
        // getDimensionPixelSize rounds to an int and gives at least 1 for any non-zero size.
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * dp值换算为像素值
     *
     * @param context 上下文
     * @param dp      dp值
     * @return 像素值，四舍五入
     */
    public static int dp2pxDimen(Context context, float dp) {
        // For example, 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
