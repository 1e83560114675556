/*
 * Keeps the eye-protection overlay tied to this service's lifetime. onCreate initialises
 * ProtectEyeWindowManager with the service, each start command adds the overlay, and onDestroy
 * removes it. START_REDELIVER_INTENT has the system restart the service with the last intent if
 * the process is killed.
 */
package net.ralrivel.crystal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import net.ralrivel.crystal.modules.mine.manager.ProtectEyeWindowManager;

/**
 * 护眼模式服务，开启，关闭护眼模式
 */
public class ProtectEyeService extends Service {

    private static final String TAG = ProtectEyeService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // init runs here because onCreate runs once, before the first onStartCommand, so the
        // manager is set up before add or remove.
        ProtectEyeWindowManager.getInstance().init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        // Runs on every startService call, so repeated starts call add again.
        openProtectEyeMode();
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onDestroy() {
        closeProtectEyeMode();
        super.onDestroy();
    }

    /**
     * 开启护眼模式
     */
    private void openProtectEyeMode() {
        ProtectEyeWindowManager.getInstance().add();
    }

    /**
     * 关闭护眼模式
     */
    private void closeProtectEyeMode() {
        ProtectEyeWindowManager.getInstance().remove();
    }
}
