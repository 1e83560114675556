/*
 * Holds one graded submission: question count, right rate, submit time and time used, plus a
 * per-question list of ListBean entries that pair a question id with its correct value. Gson fills
 * every field from the JSON key named in its annotation.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * Implements Serializable itself, and ListBean does too, so the entries in list can be serialized
 * along with it.
 */
public class ExerciseGradeVO extends BaseResponseObj implements Serializable {

    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("rightRate")
    private String rightRate;
    @SerializedName("submitTime")
    private String submitTime;
    @SerializedName("timeConsume")
    private int timeConsume;
    /**
     * Stays null if the JSON has no "list" key; setList stores the given reference without copying
     * it.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(int timeConsume) {
        this.timeConsume = timeConsume;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        /**
         * An int, so a missing key reads as 0, the same as a real 0.
         */
        @SerializedName("correct")
        private int correct;
        @SerializedName("questionId")
        private String questionId;

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }
    }
}
