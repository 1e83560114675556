/*
 * Gson-mapped response whose "object" payload holds one student's statistics next to class
 * averages. Each of the three measures (question count, completed task count, video length) comes
 * as a pair, with a "klassAvg" field matching a personal field. Every value is an int. Any key
 * missing from the JSON leaves its field at 0, so a 0 cannot be told apart from an absent value.
 */
package net.ralrivel.crystal.modules.studycount.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;

public class StudyCountDataPkVo extends BaseResponseObj {

    /**
     * Null when the response has no "object" key, so callers must check before reading the nested
     * values.
     */
    @SerializedName("object")
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Static, so Gson can create it without an enclosing StudyCountDataPkVo instance.
     */
    public static class ObjectBean {

        /**
         * Class average that pairs with questionCount.
         */
        @SerializedName("klassAvgQuestionCount")
        private int klassAvgQuestionCount;
        @SerializedName("klassAvgTaskCompleteCount")
        private int klassAvgTaskCompleteCount;
        /**
         * Class average that pairs with videoLength, in whatever unit the server sends.
         */
        @SerializedName("klassAvgVideoLength")
        private int klassAvgVideoLength;
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("taskCompleteCount")
        private int taskCompleteCount;
        @SerializedName("videoLength")
        private int videoLength;

        public int getKlassAvgQuestionCount() {
            return klassAvgQuestionCount;
        }

        public void setKlassAvgQuestionCount(int klassAvgQuestionCount) {
            this.klassAvgQuestionCount = klassAvgQuestionCount;
        }

        public int getKlassAvgTaskCompleteCount() {
            return klassAvgTaskCompleteCount;
        }

        public void setKlassAvgTaskCompleteCount(int klassAvgTaskCompleteCount) {
            this.klassAvgTaskCompleteCount = klassAvgTaskCompleteCount;
        }

        public int getKlassAvgVideoLength() {
            return klassAvgVideoLength;
        }

        public void setKlassAvgVideoLength(int klassAvgVideoLength) {
            this.klassAvgVideoLength = klassAvgVideoLength;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getTaskCompleteCount() {
            return taskCompleteCount;
        }

        public void setTaskCompleteCount(int taskCompleteCount) {
            this.taskCompleteCount = taskCompleteCount;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(int videoLength) {
            this.videoLength = videoLength;
        }
    }
}
