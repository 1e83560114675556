/*
 * Response object carrying one version string, which Gson maps from the JSON key versionVal as the
 * annotation names, on top of the inherited BaseResponseObj fields.
 */
package net.ralrivel.crystal.main.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 协议版本号
 */
public class UserAgreementVersionVo extends BaseResponseObj {

    @SerializedName("versionVal")
    private String versionVal;

    public String getVersionVal() {
        return versionVal;
    }

    public void setVersionVal(String versionVal) {
        this.versionVal = versionVal;
    }
}
