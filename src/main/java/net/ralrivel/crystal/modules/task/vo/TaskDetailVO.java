/*
 * Detail of one task: name, type, group, state flags, time window, question and score figures, and
 * micro-lesson length in minutes and seconds. It also lists the classmates who have finished.
 * Several yes/no states arrive as ints where 1 means yes, so compare them with 1 rather than
 * treating them as booleans.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 作业详情
 * status 811：作业状态异常；100/105：需要重新登录
 */
public class TaskDetailVO extends BaseResponseObj {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * The task payload, readable only through getters once parsed.
     */
    public static class ObjectBean {
        /**
         * 作业名称
         */
        private String taskName;
        /**
         * 作业类型code
         */
        private int activityTypeCode;
        /**
         * 作业类型名称
         */
        private String activityTypeLabel;
        /**
         * 讨论分组id
         */
        private String groupId;
        /**
         * 讨论分组名称，未分组时为空串
         */
        private String groupLabel;
        /**
         * 完成状态
         */
        private int isDone;
        /**
         * 是否可用 1 可用
         */
        private int isEnable;
        /**
         * 学年
         */
        private int academicYear;
        /**
         * Start and end times are kept as sent; any comparison needs parsing first.
         */
        private String startTime;
        private String endTime;
        /**
         * 题目数
         */
        private int questionCount;
        /**
         * 总分
         */
        private String totalScore;
        /**
         * 最高分
         */
        private String maxScore;
        /**
         * 微课时长：分
         */
        private int weikeMinute;
        /**
         * 微课时长：秒
         */
        private int weikeSecond;
        /**
         * 资源类型
         */
        private String resourceTypeLabel;
        /**
         * 已完成的同学人数
         */
        private int studentDoneCount;
        /**
         * 试卷来源 见 ExamFromTypeEnum
         */
        private int examFromType;
        /**
         * 是否有同步习题 1 有
         */
        private int isSyncTest;
        /**
         * 同步习题完成状态 1 已完成
         */
        private int syncTestState;
        /**
         * 视频观看状态 1 已看完
         */
        private int videoState;
        /**
         * 已完成的同学
         */
        private List<MobileViewTaskKlassmateVO> classMateDoneList;

        public String getTaskName() {
            return taskName;
        }

        public int getActivityTypeCode() {
            return activityTypeCode;
        }

        public String getActivityTypeLabel() {
            return activityTypeLabel;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getGroupLabel() {
            return groupLabel;
        }

        /**
         * An int, not a boolean; its possible values are not defined here.
         */
        public int getIsDone() {
            return isDone;
        }

        /**
         * Compare with 1; any other value means the task is not available.
         */
        public int getIsEnable() {
            return isEnable;
        }

        public int getAcademicYear() {
            return academicYear;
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

        /**
         * Scores are strings, so they hold whatever text the server sends; parse them before
         * arithmetic.
         */
        public String getTotalScore() {
            return totalScore;
        }

        public String getMaxScore() {
            return maxScore;
        }

        /**
         * The full length in seconds is minutes times 60 plus seconds; for example, 3 and 25 give
         * 205.
         */
        public int getWeikeMinute() {
            return weikeMinute;
        }

        public int getWeikeSecond() {
            return weikeSecond;
        }

        public String getResourceTypeLabel() {
            return resourceTypeLabel;
        }

        public int getStudentDoneCount() {
            return studentDoneCount;
        }

        public int getExamFromType() {
            return examFromType;
        }

        /**
         * Returns 1 when synchronized exercises exist. syncTestState reports their completion
         * separately.
         */
        public int getIsSyncTest() {
            return isSyncTest;
        }

        public int getSyncTestState() {
            return syncTestState;
        }

        public int getVideoState() {
            return videoState;
        }

        /**
         * Each entry is a MobileViewTaskKlassmateVO from the same package.
         */
        public List<MobileViewTaskKlassmateVO> getClassMateDoneList() {
            return classMateDoneList;
        }
    }
}
