/*
 * Schedules the rest reminder. The start intent's "minute" extra sets a repeating wake-up alarm on
 * elapsed realtime that broadcasts to TimingRestReceiver. It first fires one period from now and
 * then every period after that, and destroying the service cancels it. Scheduling and cancelling
 * build the same broadcast PendingIntent, with request code 0 and the same receiver class, so the
 * cancel matches what was set.
 */
package net.ralrivel.crystal.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import net.ralrivel.crystal.receiver.TimingRestReceiver;

/**
 * 定时休息服务，开启，关闭定时休息
 */
public class TimingRestService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start intent without the extra yields 0 minutes.
        int m = intent.getIntExtra("minute", 0);
        openTimingRest(m);
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    @Override
    public void onDestroy() {
        closeTimingRest();
        super.onDestroy();
    }

    /**
     * 开启定时休息模式
     *
     * @param m 分钟数
     */
    private void openTimingRest(int m) {
        // Cancels any alarm set by an earlier start before the new one is set.
        closeTimingRest();
        //得到系统的Alarm服务
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

        // The same value is both the first delay and the repeat interval, e.g. 20 minutes gives
        // 20*60*1000 = 1,200,000 ms.
        int millis = m * 60 * 1000;

        long triggerAtTime = SystemClock.elapsedRealtime() + millis;

        Intent intent = new Intent(this, TimingRestReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);

        // 按开机后经过的时间计时，睡眠状态下也会唤醒系统触发
        am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, millis, pi);
    }

    /**
     * 关闭定时休息模式
     */
    private void closeTimingRest() {
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, TimingRestReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
        // AlarmManager cancels any alarm whose PendingIntent matches this one, so cancelling needs
        // no reference kept from openTimingRest.
        am.cancel(pi);
    }

}
