/*
 * A Gson-mapped row of a ranking, holding a rank number, a rate, a real name and an image path,
 * each read from the JSON key named in its annotation. Unlike the Parcelable entities beside it,
 * it cannot be put into a Bundle as a Parcelable. Its int fields stay 0 when their key is missing.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import com.google.gson.annotations.SerializedName;

public class StudyCountRankListEntity {

    @SerializedName("absImagePath")
    private String absImagePath;
    @SerializedName("rankNum")
    private int rankNum;
    @SerializedName("rate")
    private int rate;
    @SerializedName("realName")
    private String realName;

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
