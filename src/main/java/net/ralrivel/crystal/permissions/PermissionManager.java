/*
 * Singleton that checks and requests permission to draw over other apps. applyFloatWindow returns
 * true at once when checkPermission passes. Otherwise it opens the system settings page for this
 * package and returns false, so callers must check again later.
 */
package net.ralrivel.crystal.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 悬浮窗（在其他应用上层显示）权限管理
 */
public class PermissionManager {

    private static PermissionManager mInstance;

    public static PermissionManager getInstance() {
        if (mInstance == null) {
            synchronized (PermissionManager.class) {
                if (mInstance == null) {
                    mInstance = new PermissionManager();
                }
            }
        }
        return mInstance;
    }

    private PermissionManager() {
    }

    /**
     * 检查是否有悬浮窗权限。M以下安装时即授予，总是返回true
     *
     * @param context 上下文
     * @return true表示有权限
     */
    public boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.canDrawOverlays exists only from API 23, hence the version check.
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * 申请悬浮窗权限：已有权限时直接返回true；没有时打开系统的授权页面并返回false，
     * 用户授权后回到应用时再检查
     *
     * @param context 上下文
     * @return true表示已有权限
     */
    public boolean applyFloatWindow(Context context) {
        if (checkPermission(context)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }
}
