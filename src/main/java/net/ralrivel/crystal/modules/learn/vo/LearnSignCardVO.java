/*
 * Response body for daily check-in, carrying the count parsed from the JSON field "dayMarkCount".
 */
package net.ralrivel.crystal.modules.learn.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 每日打卡 VO
 */
public class LearnSignCardVO extends BaseResponseObj{

    @SerializedName("dayMarkCount")
    private int dayMarkCount;

    public int getDayMarkCount() {
        return dayMarkCount;
    }

    public void setDayMarkCount(int dayMarkCount) {
        this.dayMarkCount = dayMarkCount;
    }
}
