/*
 * Response carrying one int, resultFlag, which Gson reads. A missing key and a sent 0 look the
 * same.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MineGetIsPhoneBindingVO extends BaseResponseObj {
    @SerializedName("resultFlag")
    private int resultFlag;

    public int getResultFlag() {
        return resultFlag;
    }

    public void setResultFlag(int resultFlag) {
        this.resultFlag = resultFlag;
    }
}
