/*
 * One redo record mapped from JSON by Gson using the listed key names. Only the date can be
 * changed after parsing.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One blind-spot redo record. The server groups records by date, so date is filled in from the
 * group after parsing.
 */
public class StudycountDataListItemEntity {
    @SerializedName("date")
    private String date;
    @SerializedName("specialtyName")
    private String specialtyName;
    @SerializedName("examName")
    private String examName;
    @SerializedName("testTimeLabel")
    private String testTimeLabel;
    /**
     * Score out of 100.
     */
    @SerializedName("score")
    private int score;

    public String getDate() {
        return date;
    }

    /**
     * Overwrites any date already set, so the group's date takes the place of whatever the record
     * carried.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getExamName() {
        return examName;
    }

    public String getTestTimeLabel() {
        return testTimeLabel;
    }

    public int getScore() {
        return score;
    }
}
