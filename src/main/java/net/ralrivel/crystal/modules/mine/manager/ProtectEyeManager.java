/*
 * Turns the eye-protection overlay service on, off or temporarily away, and keeps the user's
 * choice in CrystalContext. Opening saves On and starts ProtectEyeService, closing saves Off and
 * stops it, and hiding only stops it. Because hiding leaves the saved state alone,
 * reOpenProtectEyeMode restarts the service only while that state still says On.
 */
package net.ralrivel.crystal.modules.mine.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.mine.dict.StateEnum;
import net.ralrivel.crystal.permissions.PermissionManager;
import net.ralrivel.crystal.service.ProtectEyeService;

/**
 * 描述：护眼模式业务
 */
public class ProtectEyeManager {

    private static ProtectEyeManager mInstance;

    /**
     * Creates the shared instance lazily; the second null check inside the class lock stops two
     * threads from both constructing one.
     */
    public static ProtectEyeManager getInstance() {

        if (mInstance == null) {
            synchronized (ProtectEyeManager.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 开启护眼模式
     * @param context 上下文
     * @return
     */
    public boolean openProtectEyeMode(Context context) {

        // 检查权限
        if (!PermissionManager.getInstance().applyFloatWindow(context) &&
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Refusal happens only when the float-window permission is missing on Android 7.0 (N)
            // or later; below N the mode opens even without it.
            return false;
        }

        // 开启服务
        try {
            // The state is saved as On before the service starts, so it stays On if startService
            // throws; the exception is only logged and true is still returned.
            CrystalContext.getInstance().setProtectEyeModeState(StateEnum.On.getValue());
            context.startService(new Intent(context, ProtectEyeService.class));
        }
        catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        return true;
    }

    /**
     * 关闭护眼模式
     * @param context 上下文
     */
    public void closeProtectEyeMode(Context context) {

        CrystalContext.getInstance().setProtectEyeModeState(StateEnum.Off.getValue());

        // 停止服务
        context.stopService(new Intent(context, ProtectEyeService.class));
    }

    /**
     * 隐藏护眼模式
     * @param context 上下文
     */
    public void hideProtectEyeMode(Context context) {

        // 停止服务
        context.stopService(new Intent(context, ProtectEyeService.class));
    }

    /**
     * 重新开启护眼模式
     * @param context 上下文
     */
    public void reOpenProtectEyeMode(Context context) {

        // 检查之前是否开启护眼模式
        if (CrystalContext.getInstance().getProtectEyeModeState() == StateEnum.On.getValue()) {
            // A failed open means the permission check refused, so the saved state is set to Off
            // and later returns to the foreground stop retrying.
            if (!openProtectEyeMode(context)) {
                // 关闭防护模式
                CrystalContext.getInstance().setProtectEyeModeState(StateEnum.Off.getValue());
            }
        }
    }
}
