/*
 * Ties app foreground and background changes to the eye-protection and timed-rest features.
 * register installs a lifecycle subclass whose background hook hides both features and whose
 * foreground hook reopens them. close turns both off by clearing their saved states. Hiding keeps
 * the saved states, and that is what lets reOpen restore exactly the features the user had on.
 */
package net.ralrivel.crystal.modules.mine.manager;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import net.ralrivel.crystal.permissions.PermissionManager;

/**
 * 描述：护眼模式控制器
 */
public class ProtectEyeSettingHelper {

    private static ProtectEyeSettingHelper mInstance;
    /**
     * Holds the callbacks object created in register so that unRegister removes that same
     * instance.
     */
    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    /**
     * 获取实例
     *
     * @return
     */
    public static ProtectEyeSettingHelper getInstance() {

        if (mInstance == null) {
            synchronized (ProtectEyeSettingHelper.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeSettingHelper();
                }
            }
        }

        return mInstance;
    }

    public void register(Application app) {
        this.activityLifecycleCallbacks = new ProtectEyeSettingActivityLifecycleCallbacks(app) {
            @Override
            public void onAppGoBackground(Application app) {
                super.onAppGoBackground(app);
                hide(app);
            }

            @Override
            public void onAppGoForeground(Application app) {
                super.onAppGoForeground(app);
                reOpen(app);
            }
        };
        app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    public void unRegister(Application app) {
        app.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    /**
     * 从后台切换到前台 重新开启各个功能
     *
     * @param context 上下文
     */
    public void reOpen(Context context) {
        // On Android 6.0 (M) or later without the permission PermissionManager checks, eye
        // protection is closed, which also clears its saved state, instead of being reopened.
        if (!PermissionManager.getInstance().checkPermission(context) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ProtectEyeManager.getInstance().closeProtectEyeMode(context);
        } else {
            ProtectEyeManager.getInstance().reOpenProtectEyeMode(context);
        }

        // Timed rest is reopened in both branches, whatever the permission result.
        TimingRestManager.getInstance().reOpenTimingRestMode(context);
    }

    /**
     * 关闭所有功能
     *
     * @param context 上下文
     */
    public void close(Context context) {
        ProtectEyeManager.getInstance().closeProtectEyeMode(context);
        TimingRestManager.getInstance().closeTimingRestMode(context);
    }

    /**
     * 从前台切换到后台 隐藏所有功能
     *
     * @param context 上下文
     */
    public void hide(Context context) {
        ProtectEyeManager.getInstance().hideProtectEyeMode(context);
        TimingRestManager.getInstance().hideTimingRestMode(context);
    }
}
