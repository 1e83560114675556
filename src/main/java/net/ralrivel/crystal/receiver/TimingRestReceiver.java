/*
 * Handles the repeating rest-alarm broadcast by checking which activity is in front through
 * AeduActivityManager. If it is the splash, launcher, login or find-password phone check screen,
 * the receiver shows nothing and asks TimingRestManager to reopen the rest mode. Otherwise it has
 * TimingRestManager hide the rest mode once and starts the full-screen MineTimingRestTipActivity.
 */
package net.ralrivel.crystal.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.login.view.LoginFindPassCheckPhoneActivity;
import net.ralrivel.crystal.modules.mine.manager.TimingRestManager;
import net.ralrivel.crystal.modules.mine.view.MineTimingRestTipActivity;

/**
 * 定时休息广播接收器，定时触发时弹出全屏的定时休息提示界面
 */
public class TimingRestReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // On an excluded screen the tip is skipped, and the reopen call gets the application-wide
        // context rather than the broadcast's context.
        if (!showProtectEyeTip()) {
            TimingRestManager.getInstance().reOpenTimingRestMode(CrystalApp.getInstance());
            return;
        }

        //关闭定时休息模式一次。
        TimingRestManager.getInstance().hideTimingRestMode(context);

        Intent timingRestIntent = new Intent(context, MineTimingRestTipActivity.class);
        // The receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        timingRestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(timingRestIntent);
    }

    /**
     * 是否需要显示定时休息的提示界面<br/>
     * 根据当前运行的Activity决定是否显示<br/>
     *
     * @return true->显示定时休息的提示界面 ，false->不显示定时休息的提示界面
     */
    private boolean showProtectEyeTip() {

        // A null current activity matches none of the instanceof checks, so the tip is shown in
        // that case.
        Activity activity = AeduActivityManager.getInstance().getCurrentActivity();
        if (activity instanceof SplashActivity
                || activity instanceof LauncherActivity
                || activity instanceof LoginActivity
                || activity instanceof LoginFindPassCheckPhoneActivity) {
            return false;
        }

        return true;
    }

}
