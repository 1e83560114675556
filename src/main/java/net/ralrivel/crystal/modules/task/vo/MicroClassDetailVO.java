/*
 * Models a micro-class detail response as three nested levels: the outer response, an ObjectBean
 * with the video and task data, and a list of LogListBean entries inside it. Each level extends
 * BaseResponseObj and has only getters and setters. Values arrive through setters or through
 * whatever maps a response onto these classes, and nothing is computed here.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MicroClassDetailVO extends BaseResponseObj {

    /**
     * Stays null until set, so a reader of getObject() must handle a response that has no object.
     */
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean extends BaseResponseObj{

        /**
         * A plain flag; nothing in this class uses it to change videoUrl.
         */
        private boolean cdn;
        private int resourceTypeCode;
        private String resourceTypeLabel;
        private String taskName;
        /**
         * The numeric time and its text label are held side by side and set separately, so neither
         * is derived from the other here.
         */
        private int timeConsume;
        private String timeConsumeLabel;
        private String userActionLogId;
        private String videoUrl;
        /**
         * Each entry records one study time with its own duration and label. The list is null
         * until set.
         */
        private List<LogListBean> logList;

        public boolean isCdn() {
            return cdn;
        }

        public void setCdn(boolean cdn) {
            this.cdn = cdn;
        }

        public int getResourceTypeCode() {
            return resourceTypeCode;
        }

        public void setResourceTypeCode(int resourceTypeCode) {
            this.resourceTypeCode = resourceTypeCode;
        }

        public String getResourceTypeLabel() {
            return resourceTypeLabel;
        }

        public void setResourceTypeLabel(String resourceTypeLabel) {
            this.resourceTypeLabel = resourceTypeLabel;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTimeConsume() {
            return timeConsume;
        }

        public void setTimeConsume(int timeConsume) {
            this.timeConsume = timeConsume;
        }

        public String getTimeConsumeLabel() {
            return timeConsumeLabel;
        }

        public void setTimeConsumeLabel(String timeConsumeLabel) {
            this.timeConsumeLabel = timeConsumeLabel;
        }

        public String getUserActionLogId() {
            return userActionLogId;
        }

        public void setUserActionLogId(String userActionLogId) {
            this.userActionLogId = userActionLogId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<LogListBean> getLogList() {
            return logList;
        }

        public void setLogList(List<LogListBean> logList) {
            this.logList = logList;
        }

        /**
         * A static nested class, so an instance needs no enclosing ObjectBean. It repeats the
         * timeConsume and timeConsumeLabel pair for a single log entry.
         */
        public static class LogListBean extends BaseResponseObj{

            private String studyTime;
            private int timeConsume;
            private String timeConsumeLabel;

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public int getTimeConsume() {
                return timeConsume;
            }

            public void setTimeConsume(int timeConsume) {
                this.timeConsume = timeConsume;
            }

            public String getTimeConsumeLabel() {
                return timeConsumeLabel;
            }

            public void setTimeConsumeLabel(String timeConsumeLabel) {
                this.timeConsumeLabel = timeConsumeLabel;
            }
        }
    }
}
