/*
 * Lists past practice attempts on one knowledge point. Each record gives the answer sheet id, the
 * difficulty name, start and end times as strings, and the question and right-answer counts.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 某个知识点的练习记录
 */
public class ExercisePracticeRecordVO extends BaseResponseObj {

    private List<PracticeRecordBean> list;

    public List<PracticeRecordBean> getList() {
        return list;
    }

    public static class PracticeRecordBean {
        /**
         * 答卷记录id
         */
        private String examId;
        /**
         * 难度名称
         */
        private String hardLevelName;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String startTime;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String endTime;
        /**
         * The counts are plain ints with no derived rate, so a rate such as 8 of 10 must be
         * computed from the two.
         */
        private int questionCount;
        private int rightCount;

        public String getExamId() {
            return examId;
        }

        public String getHardLevelName() {
            return hardLevelName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getRightCount() {
            return rightCount;
        }
    }
}
