/*
 * Shows a single progress notification for an app update download and routes its taps back to a
 * Listener. show creates the low-importance channel on O and later, builds the notification with
 * broadcast PendingIntents for click and cancel, and registers a runtime receiver for those two
 * actions. update reuses the stored builder to change the percentage. cancel removes the
 * notification, drops the builder and unregisters the receiver. Every call uses the same
 * NOTIFICATION_ID, so repeated notify calls replace one notification instead of adding more. show
 * must come before update, because update does nothing while no builder exists.
 */
package net.ralrivel.crystal.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import net.ralrivel.crystal.R;

/**
 * 下载进度通知：显示下载进度，点击通知或点击“取消”时回调监听
 */
public class DownloadNotification {

    private static final String CHANNEL_ID = "app_update_download";
    private static final String CHANNEL_NAME = "应用更新";
    private static final int NOTIFICATION_ID = 0x5d1;

    /**
     * 通知的点击和取消监听
     */
    public interface Listener {
        /**
         * 点击了“取消”或划掉了通知，此时通知已经移除
         */
        void onCanceled(DownloadNotification notification);

        /**
         * 点击了通知
         */
        void onClicked(DownloadNotification notification);
    }

    private final Context mContext;
    private final NotificationManager mNotificationManager;
    /**
     * The package-name prefix makes these action strings distinct for each app package.
     */
    private final String mActionClick;
    private final String mActionCancel;

    private NotificationCompat.Builder mBuilder;
    private Listener mListener;
    private BroadcastReceiver mReceiver;

    public DownloadNotification(Context context) {
        mContext = context.getApplicationContext();
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mActionClick = mContext.getPackageName() + ".action.DOWNLOAD_NOTIFICATION_CLICK";
        mActionCancel = mContext.getPackageName() + ".action.DOWNLOAD_NOTIFICATION_CANCEL";
    }

    /**
     * 显示进度为0的下载通知
     *
     * @param listener 点击和取消监听
     */
    public void show(Listener listener) {
        mListener = listener;
        // registerReceiver returns early if a receiver is already registered, so calling show
        // twice still leaves a single receiver.
        registerReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(channel);
        }
        String title = mContext.getString(R.string.xx_is_downloading, mContext.getString(R.string.app_name_for_update));
        // One PendingIntent serves as both the delete intent and the action button, so swiping the
        // notification away and tapping "取消" both arrive as the cancel action.
        PendingIntent cancelIntent = broadcast(mActionCancel, 1);
        mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText("0%")
                .setProgress(100, 0, false)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setContentIntent(broadcast(mActionClick, 0))
                .setDeleteIntent(cancelIntent)
                .addAction(0, "取消", cancelIntent);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * 更新进度
     *
     * @param progress 百分比，0到100
     */
    public void update(int progress) {
        // Before show or after cancel the builder is null and progress is ignored, so late
        // progress events cannot bring the notification back.
        if (mBuilder == null) {
            return;
        }
        mBuilder.setProgress(100, progress, false)
                .setContentText(progress + "%");
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * 移除通知
     */
    public void cancel() {
        mNotificationManager.cancel(NOTIFICATION_ID);
        mBuilder = null;
        unregisterReceiver();
    }

    private PendingIntent broadcast(String action, int requestCode) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery of this broadcast to this app.
        intent.setPackage(mContext.getPackageName());
        // Request codes 0 and 1 keep the click and cancel PendingIntents separate; FLAG_IMMUTABLE
        // exists only from M, hence the version check.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(mContext, requestCode, intent, flags);
    }

    private void registerReceiver() {
        if (mReceiver != null) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The listener is read before cancel unregisters this receiver, and it is called
                // after the notification is gone, as the Listener contract says.
                Listener listener = mListener;
                if (mActionCancel.equals(intent.getAction())) {
                    cancel();
                    if (listener != null) {
                        listener.onCanceled(DownloadNotification.this);
                    }
                } else if (mActionClick.equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onClicked(DownloadNotification.this);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(mActionClick);
        filter.addAction(mActionCancel);
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33; older versions use the
        // two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    private void unregisterReceiver() {
        // The null check keeps a second cancel from unregistering again, which Android rejects
        // with an exception for a receiver that is no longer registered.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
}
