/*
 * Maps the study-count home response onto Java objects through Gson's @SerializedName keys. The
 * shared response base type is extended with a single payload under "object". That payload carries
 * the learner's own question, task and video totals beside the matching klass averages, plus a
 * list of blind-spot entries. All classes here are plain holders with no logic, so every value
 * comes straight from the JSON. Renaming a Java field is harmless because the annotation fixes the
 * key, but changing an annotation string breaks the mapping silently and leaves the field at its
 * default.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MineStudyCountHomeEntity extends BaseResponseObj {

    /**
     * Gson leaves this null when the key is absent or JSON null, so callers must check getObject()
     * before reading any count.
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
     * Each int field stays 0 when its key is missing, so a zero count cannot be told apart from a
     * field the server did not send.
     */
    public static class ObjectBean {
        @SerializedName("klassAvgQuestionCount")
        private int klassAvgQuestionCount;
        @SerializedName("klassAvgTaskCompleteCount")
        private int klassAvgTaskCompleteCount;
        @SerializedName("klassAvgVideoLength")
        private int klassAvgVideoLength;
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("taskCompleteCount")
        private int taskCompleteCount;
        @SerializedName("videoLength")
        private int videoLength;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead, so
         * callers may need to handle both.
         */
        @SerializedName("blindSpotList")
        private List<BlindSpotListBean> blindSpotList;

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

        public List<BlindSpotListBean> getBlindSpotList() {
            return blindSpotList;
        }

        public void setBlindSpotList(List<BlindSpotListBean> blindSpotList) {
            this.blindSpotList = blindSpotList;
        }

        /**
         * Keys in this bean are lowercase (rightrate, totalcnt, wrongcnt, categoryitemcode),
         * unlike the camelCase keys above. The annotation strings must match the server spelling
         * exactly, or the fields stay 0 or null.
         */
        public static class BlindSpotListBean {
            @SerializedName("specialtyCode")
            private String specialtyCode;
            @SerializedName("specialtyName")
            private String specialtyName;
            /**
             * Held as int, so a JSON value with a fractional part makes Gson's int parsing fail,
             * which aborts parsing of the whole response.
             */
            @SerializedName("rightrate")
            private int rightrate;
            @SerializedName("totalcnt")
            private int totalcnt;
            @SerializedName("categoryitemcode")
            private String categoryitemcode;
            @SerializedName("wrongcnt")
            private int wrongcnt;
            public String getSpecialtyCode() {
                return specialtyCode;
            }

            public void setSpecialtyCode(String specialtyCode) {
                this.specialtyCode = specialtyCode;
            }

            public String getSpecialtyName() {
                return specialtyName;
            }

            public void setSpecialtyName(String specialtyName) {
                this.specialtyName = specialtyName;
            }

            public int getRightrate() {
                return rightrate;
            }

            public void setRightrate(int rightrate) {
                this.rightrate = rightrate;
            }

            public int getTotalcnt() {
                return totalcnt;
            }

            public void setTotalcnt(int totalcnt) {
                this.totalcnt = totalcnt;
            }

            public String getCategoryitemcode() {
                return categoryitemcode;
            }

            public void setCategoryitemcode(String categoryitemcode) {
                this.categoryitemcode = categoryitemcode;
            }

            public int getWrongcnt() {
                return wrongcnt;
            }

            public void setWrongcnt(int wrongcnt) {
                this.wrongcnt = wrongcnt;
            }
        }
    }
}
