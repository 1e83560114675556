// Stand-in for the GeeTest OneLogin SDK (com.geetest.onelogin), written from this app's calls.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/**
 * Receives the outcome of {@link com.geetest.onelogin.OneLoginHelper#requestToken}.
 */
public abstract class AbstractOneLoginListener {

    /**
     * The token request has finished. The object holds "status" (200 on success), "process_id",
     * "token", "authcode", "operator" and, on failure, "errorCode" and "msg".
     */
    public abstract void onResult(JSONObject jsonObject);

    /**
     * The masked phone number of the SIM card is known. Nothing to do by default.
     */
    public void onRequestTokenSecurityPhone(String phone) {
    }
}
