/*
 * Wraps one Activity's Window and colours its status bar only after tinting is enabled.
 */
package net.ralrivel.aeduui.activity;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色管理器。启用着色后，状态栏背景由窗口绘制为指定颜色。
 */
public class AeduUISystemBarTintManager {

    private final Window mWindow;
    /**
     * Setting this to false only stops later color calls; the window flags set while it was
     * enabled stay.
     */
    private boolean mStatusBarTintEnabled;

    public AeduUISystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    /**
     * 是否启用状态栏着色。未启用时 setStatusBarTintColor 不起作用。
     *
     * @param enabled true 启用
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        if (enabled) {
            // 由窗口自己绘制系统栏背景，半透明状态栏会盖住着色，所以一并清掉
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色值
     */
    public void setStatusBarTintColor(@ColorInt int color) {
        // A color passed while tinting is disabled is dropped, not remembered, so call
        // setStatusBarTintEnabled(true) first.
        if (mStatusBarTintEnabled) {
            mWindow.setStatusBarColor(color);
        }
    }
}
