// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), written from this app's calls.
package com.baidu.android.pushservice;

/**
 * Base of the notification builders handed to {@link PushManager#setNotificationBuilder}: it keeps the
 * notification flags, defaults and status bar icon.
 */
public abstract class PushNotificationBuilder {

    protected int mNotificationFlags;
    protected int mNotificationDefaults;
    protected int mStatusbarIcon;

    public void setNotificationFlags(int flags) {
        mNotificationFlags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        mNotificationDefaults = defaults;
    }

    public void setStatusbarIcon(int icon) {
        mStatusbarIcon = icon;
    }
}
