// Stand-in for the Baidu push SDK (com.baidu.android.pushservice), written from this app's calls.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Push entry points. There is no push server here: binding happens on the device only. startWork
 * gives this install a user id and channel id (made once and kept in SharedPreferences) and reports
 * the bind to the app's {@link PushMessageReceiver} through a package-local broadcast; setTags and
 * stopWork report the same way. No message ever arrives from outside.
 */
public class PushManager {

    private static final String PREFS = "stand_in_push";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_TAGS = "tags";

    private static final Map<Integer, PushNotificationBuilder> sBuilders = new HashMap<Integer, PushNotificationBuilder>();
    private static boolean sStarted;

    private PushManager() {
    }

    /**
     * Starts push work and reports the bind result.
     *
     * @param loginType 0 = api key login
     * @param apiKey    the app's api key; reported as the app id
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        // loginType is never read here, while the SDK uses it to choose how the app logs in.
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        String channelId = prefs.getString(KEY_CHANNEL_ID, null);
        if (userId == null || channelId == null) {
            userId = newNumericId();
            channelId = newNumericId();
            prefs.edit().putString(KEY_USER_ID, userId).putString(KEY_CHANNEL_ID, channelId).apply();
        }
        sStarted = true;
        Intent intent = receiveIntent(app, PushMessageReceiver.METHOD_BIND, 0);
        intent.putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey);
        intent.putExtra(PushMessageReceiver.EXTRA_USER_ID, userId);
        intent.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId);
        app.sendBroadcast(intent);
    }

    /**
     * Stops push work and reports the unbind.
     */
    public static void stopWork(Context context) {
        Context app = context.getApplicationContext();
        sStarted = false;
        app.sendBroadcast(receiveIntent(app, PushMessageReceiver.METHOD_UNBIND, 0));
    }

    /**
     * Sets the tags of this device. All tags succeed while push work is started; before that they
     * all fail (error code 1).
     */
    public static void setTags(Context context, List<String> tags) {
        Context app = context.getApplicationContext();
        ArrayList<String> given = tags == null ? new ArrayList<String>() : new ArrayList<String>(tags);
        Intent intent;
        if (sStarted) {
            app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_TAGS, join(given)).apply();
            intent = receiveIntent(app, PushMessageReceiver.METHOD_SET_TAGS, 0);
            intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, given);
            intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_FAIL_TAGS, new ArrayList<String>());
        } else {
            intent = receiveIntent(app, PushMessageReceiver.METHOD_SET_TAGS, 1);
            intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_SUCCESS_TAGS, new ArrayList<String>());
            intent.putStringArrayListExtra(PushMessageReceiver.EXTRA_FAIL_TAGS, given);
        }
        app.sendBroadcast(intent);
    }

    /**
     * Registers the builder used for notifications that name this builder id.
     */
    public static void setNotificationBuilder(Context context, int id, PushNotificationBuilder builder) {
        synchronized (sBuilders) {
            // The builder is only kept in this map, and nothing here builds a notification from
            // it, whereas the SDK uses it for notifications that name this id.
            sBuilders.put(id, builder);
        }
    }

    private static Intent receiveIntent(Context app, String method, int errorCode) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_METHOD, method);
        intent.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, errorCode);
        intent.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
        return intent;
    }

    private static String newNumericId() {
        long value = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        return String.valueOf(value);
    }

    private static String join(List<String> tags) {
        StringBuilder sb = new StringBuilder();
        for (String tag : tags) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(tag);
        }
        return sb.toString();
    }
}
