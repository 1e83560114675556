/*
 * Holds a training test history: how many tests were taken, the average correct rate as a
 * percentage, and one entry per test with its answer paper record id, creation time, question
 * count and correct rate.
 */
package net.ralrivel.crystal.modules.training.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 培优测验记录列表
 */
public class TrainingReportVo extends BaseResponseObj {

    /**
     * 参与测评次数
     */
    private int syncTestCount;
    /**
     * 平均正确率（百分数）
     */
    private double syncTestRightRate;
    private List<UserTaskSyncTestLogListBean> userTaskSyncTestLogList;

    public int getSyncTestCount() {
        return syncTestCount;
    }

    public double getSyncTestRightRate() {
        return syncTestRightRate;
    }

    public List<UserTaskSyncTestLogListBean> getUserTaskSyncTestLogList() {
        return userTaskSyncTestLogList;
    }

    /**
     * One test record; its rightRate is that single test's percentage, while the outer
     * syncTestRightRate is the average across tests, so a record at 60.0 and another at 100.0
     * would sit beside an average of 80.0.
     */
    public static class UserTaskSyncTestLogListBean {
        private String answerPaperRecordId;
        private String createTime;
        private int questionCount;
        /**
         * 正确率（百分数）
         */
        private double rightRate;

        public String getAnswerPaperRecordId() {
            return answerPaperRecordId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public double getRightRate() {
            return rightRate;
        }
    }
}
