// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), written from this app's calls.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's push receiver. It turns the push broadcasts into callbacks; each callback does
 * nothing unless overridden. The manifest entry of the subclass should list the actions
 * {@link #ACTION_RECEIVE}, {@link #ACTION_MESSAGE} and {@link #ACTION_NOTIFICATION_CLICK}.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";

    static final String METHOD_BIND = "method_bind";
    static final String METHOD_UNBIND = "method_unbind";
    static final String METHOD_SET_TAGS = "method_set_tags";

    static final String EXTRA_METHOD = "method";
    static final String EXTRA_ERROR_CODE = "error_msg";
    static final String EXTRA_REQUEST_ID = "request_id";
    static final String EXTRA_APP_ID = "app_id";
    static final String EXTRA_USER_ID = "user_id";
    static final String EXTRA_CHANNEL_ID = "channel_id";
    static final String EXTRA_SUCCESS_TAGS = "success_tags";
    static final String EXTRA_FAIL_TAGS = "fail_tags";
    public static final String EXTRA_MESSAGE = "message_string";
    public static final String EXTRA_TITLE = "notification_title";
    public static final String EXTRA_DESCRIPTION = "notification_content";
    public static final String EXTRA_CUSTOM_CONTENT = "extra_extra_custom_content";

    /**
     * The onReceive method never calls onDelTags or onListTags, so in this stub they are only
     * reached if a subclass calls them itself. In the Baidu push SDK, the results of deleting and
     * listing tags are delivered through these two callbacks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra(EXTRA_METHOD);
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
            if (METHOD_BIND.equals(method)) {
                onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID),
                        intent.getStringExtra(EXTRA_USER_ID), intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
            } else if (METHOD_UNBIND.equals(method)) {
                onUnbind(context, errorCode, requestId);
            } else if (METHOD_SET_TAGS.equals(method)) {
                onSetTags(context, errorCode, list(intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS)),
                        list(intent.getStringArrayListExtra(EXTRA_FAIL_TAGS)), requestId);
            }
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_DESCRIPTION), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        } else if (ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_DESCRIPTION), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
        }
    }

    private static List<String> list(ArrayList<String> value) {
        return value == null ? new ArrayList<String>() : value;
    }

    public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
                       String requestId) {
    }

    public void onUnbind(Context context, int errorCode, String requestId) {
    }

    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                          String requestId) {
    }

    public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
                          String requestId) {
    }

    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
    }

    public void onMessage(Context context, String message, String customContentString) {
    }

    public void onNotificationClicked(Context context, String title, String description,
                                      String customContentString) {
    }

    public void onNotificationArrived(Context context, String title, String description,
                                      String customContentString) {
    }
}
