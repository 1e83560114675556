/*
 * Runs onCreateMainProcess only when the current process is the main one. It finds the current
 * process name by matching this pid against ActivityManager's list of running processes.
 */
package net.ralrivel.aedu;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * 应用基类。onCreate 只在主进程里调用 onCreateMainProcess，其它进程（如推送服务进程）跳过。
 */
public class AeduApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            onCreateMainProcess();
        }
    }

    /**
     * 主进程初始化钩子，子类在这里做只需在主进程里执行的初始化。
     */
    protected void onCreateMainProcess() {

    }

    /**
     * 当前进程名与包名相同即为主进程；取不到进程名时按主进程处理。
     */
    private boolean isMainProcess() {
        String processName = getCurrentProcessName();
        // A null name means the process name is unknown, and treating that as main keeps
        // initialisation from being skipped. A process named with the package plus :push fails
        // equals and is skipped.
        return processName == null || processName.equals(getPackageName());
    }

    private String getCurrentProcessName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        // This is a linear scan that returns null when this pid is not in the list.
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
