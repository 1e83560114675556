/*
 * Response for a calendar bounded by an academic year. Gson fills the start and end times as
 * strings, a day-mark count, and a map from string keys to DayStateObj. Each DayStateObj splits
 * integers into a list with a day mark and a list without one.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MineCalendarVO extends BaseResponseObj {
    @SerializedName("academicYearEndTime")
    private String academicYearEndTime;
    @SerializedName("dayMarkCount")
    private int    dayMarkCount;
    @SerializedName("academicYearStartTime")
    private String academicYearStartTime;
    @SerializedName("dayMarkMap")
    private Map<String, DayStateObj> dayMarkMap = new HashMap<>(1);

    public String getAcademicYearEndTime() {
        return academicYearEndTime;
    }

    public void setAcademicYearEndTime(String academicYearEndTime) {
        this.academicYearEndTime = academicYearEndTime;
    }

    public int getDayMarkCount() {
        return dayMarkCount;
    }

    public void setDayMarkCount(int dayMarkCount) {
        this.dayMarkCount = dayMarkCount;
    }

    public String getAcademicYearStartTime() {
        return academicYearStartTime;
    }

    public void setAcademicYearStartTime(String academicYearStartTime) {
        this.academicYearStartTime = academicYearStartTime;
    }

    public Map<String, DayStateObj> getDayMarkMap() {
        return dayMarkMap;
    }

    public void setDayMarkMap(Map<String, DayStateObj> dayMarkMap) {
        this.dayMarkMap = dayMarkMap;
    }

    public static class DayStateObj extends BaseResponseObj {
        /**
         * Unlike dayMarkMap, these lists have no default and stay null when their key is missing.
         */
        @SerializedName("hasDayMarkList")
        private List<Integer> hasDayMarkList;
        @SerializedName("hasNotDayMarkList")
        private List<Integer> hasNotDayMarkList;
        public List<Integer> getHasDayMarkList() {
            return hasDayMarkList;
        }

        public void setHasDayMarkList(List<Integer> hasDayMarkList) {
            this.hasDayMarkList = hasDayMarkList;
        }

        public List<Integer> getHasNotDayMarkList() {
            return hasNotDayMarkList;
        }

        public void setHasNotDayMarkList(List<Integer> hasNotDayMarkList) {
            this.hasNotDayMarkList = hasNotDayMarkList;
        }
    }


}
