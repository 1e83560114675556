/*
 * Response listing classroom practice attempts. Each entry holds the exam record id, start and end
 * times as plain strings rather than parsed dates, and the accuracy as an int percentage. A caller
 * must parse the times itself before comparing or subtracting them.
 */
package net.ralrivel.crystal.modules.learn.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 课堂练习记录
 */
public class LearnPracticeRecordVO extends BaseResponseObj {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 答卷记录id
         */
        private String examId;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String startTime;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String endTime;
        /**
         * 正确率（百分数）
         */
        private int score;

        public String getExamId() {
            return examId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getScore() {
            return score;
        }
    }
}
