/*
 * Response in which Gson reads the JSON key "object" into an IntrocutionInfo. It holds content,
 * createTime and mobileInfoTypeEnum as strings plus an int type.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 描述：我的引导页
 */
public class MineIntrductionsVO extends BaseResponseObj {

    @SerializedName("object")
    private IntrocutionInfo object;

    public IntrocutionInfo getObject() {
        return object;
    }

    public void setObject(IntrocutionInfo object) {
        this.object = object;
    }

    /**
     * Unlike DayStateObj it does not extend BaseResponseObj, so it holds only these four fields.
     * It is static so Gson can build it without an enclosing instance.
     */
    public static class IntrocutionInfo {
        @SerializedName("content")
        private String content;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("mobileInfoTypeEnum")
        private String mobileInfoTypeEnum;
        @SerializedName("type")
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMobileInfoTypeEnum() {
            return mobileInfoTypeEnum;
        }

        public void setMobileInfoTypeEnum(String mobileInfoTypeEnum) {
            this.mobileInfoTypeEnum = mobileInfoTypeEnum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
