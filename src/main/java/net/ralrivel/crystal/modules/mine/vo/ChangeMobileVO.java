/*
 * Response that adds one session id string, which Gson fills from the JSON key KEY_SESSIONID, on
 * top of BaseResponseObj.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ChangeMobileVO extends BaseResponseObj {
    @SerializedName("KEY_SESSIONID")
    private String KEY_SESSIONID;

    public String getKEY_SESSIONID() {
        return KEY_SESSIONID;
    }

    public void setKEY_SESSIONID(String KEY_SESSIONID) {
        this.KEY_SESSIONID = KEY_SESSIONID;
    }
}
