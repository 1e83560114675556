// Stand-in for the GeeTest OneLogin SDK (com.geetest.onelogin), written from this app's calls.
package com.geetest.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One-tap login through the mobile carrier. No carrier can be reached from here: the phone number
 * of this device's SIM card is the Java system property {@value #PROPERTY_PHONE}. With it set, a
 * token request first reports the masked number, then ends with "status" 200, a fresh
 * "process_id", the number as "authcode", a "token" issued for that process and number (see
 * {@link #token}), and "operator". Unset, it ends with a failure: "status" 500, empty "token",
 * "authcode" and "operator", plus "errorCode" and "msg". Results come on the main thread.
 */
public class OneLoginHelper {

    private static final String TAG = "OneLoginHelper";
    private static final String ERROR_NO_CARRIER = "-20101";
    public static final String PROPERTY_PHONE = "crystal.carrierPhone";

    private static OneLoginHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private String mAppId;
    private boolean mLogEnable;
    private AbstractOneLoginListener mListener;

    private OneLoginHelper() {
    }

    public static synchronized OneLoginHelper with() {
        if (sInstance == null) {
            sInstance = new OneLoginHelper();
        }
        return sInstance;
    }

    public OneLoginHelper init(Context context) {
        mContext = context.getApplicationContext();
        return this;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        mLogEnable = enable;
        return this;
    }

    /**
     * Registers the app id issued for this app.
     */
    public OneLoginHelper register(String appId) {
        mAppId = appId;
        log("register " + appId);
        return this;
    }

    /**
     * Asks for a login token; the listener is called once with the result.
     */
    public void requestToken(AbstractOneLoginListener listener) {
        mListener = listener;
        final String processId = UUID.randomUUID().toString().replace("-", "");
        log("requestToken process_id=" + processId + " appId=" + mAppId);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                AbstractOneLoginListener current = mListener;
                if (current == null) {
                    return;
                }
                String phone = System.getProperty(PROPERTY_PHONE, "");
                JSONObject result = new JSONObject();
                try {
                    result.put("process_id", processId);
                    if (phone.length() >= 7) {
                        current.onRequestTokenSecurityPhone(phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
                        result.put("status", 200);
                        result.put("token", token(processId, phone));
                        result.put("authcode", phone);
                        result.put("operator", "CM");
                    } else {
                        result.put("status", 500);
                        result.put("token", "");
                        result.put("authcode", "");
                        result.put("operator", "");
                        result.put("errorCode", ERROR_NO_CARRIER);
                        result.put("msg", "carrier gateway not reachable" + (mContext == null ? " (not initialised)" : ""));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                current.onResult(result);
            }
        });
    }

    /**
     * The token the carrier issues for one request of a number; the app's backend checks it.
     */
    public static String token(String processId, String phone) {
        return "onelogin-" + processId + "-" + phone;
    }

    /**
     * Closes the carrier's authorisation page. No page is shown here, so there is nothing to close.
     */
    public void dismissAuthActivity() {
        log("dismissAuthActivity");
    }

    /**
     * Drops the listener, so a pending result is no longer delivered.
     */
    public void removeOneLoginListener() {
        mListener = null;
    }

    private void log(String message) {
        if (mLogEnable) {
            Log.d(TAG, message);
        }
    }
}
