/*
 * Converts display units.
 */
package net.ralrivel.aedu.utils;

import android.content.Context;

/**
 * Android 相关工具。
 */
public class AeduAndroidUtils {

    /**
     * dp 转 px，四舍五入。
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // 0.5 is added before truncating, so 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
