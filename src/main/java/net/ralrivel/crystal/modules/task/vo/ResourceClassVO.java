/*
 * Models a resource-class response: the outer object wraps an ObjectBean holding resource URLs, a
 * type code and label, task and log ids, preview and cdn flags, and a list of LogListBean study
 * records. All three levels extend BaseResponseObj and are plain holders filled through setters,
 * with no logic between fields.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ResourceClassVO  extends BaseResponseObj {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean extends BaseResponseObj{

        /**
         * absoluteUrl and pptPlayPath are two separate paths. Neither is built from the other
         * here, and either is null until set.
         */
        private String absoluteUrl;
        private String pptPlayPath;
        private boolean cdn;
        /**
         * resourceTypeCode and resourceTypeLabel are stored independently, so the label is never
         * looked up from the code.
         */
        private int resourceTypeCode;
        private String resourceTypeLabel;
        private String taskName;
        private String userActionLogId;
        private String userTaskId;
        /**
         * Defaults to false, and isCanPreview reports false until setCanPreview is called.
         */
        private boolean canPreview;
        /**
         * Null until set; a null list and an empty list are separate states for callers to handle.
         */
        private List<LogListBean> logList;

        public String getAbsoluteUrl() {
            return absoluteUrl;
        }

        public void setAbsoluteUrl(String absoluteUrl) {
            this.absoluteUrl = absoluteUrl;
        }

        public String getPptPlayPath() {
            return pptPlayPath;
        }

        public void setPptPlayPath(String pptPlayPath) {
            this.pptPlayPath = pptPlayPath;
        }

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

        public String getUserActionLogId() {
            return userActionLogId;
        }

        public void setUserActionLogId(String userActionLogId) {
            this.userActionLogId = userActionLogId;
        }

        public String getUserTaskId() {
            return userTaskId;
        }

        public void setUserTaskId(String userTaskId) {
            this.userTaskId = userTaskId;
        }

        public List<LogListBean> getLogList() {
            return logList;
        }

        public void setLogList(List<LogListBean> logList) {
            this.logList = logList;
        }

        public boolean isCanPreview() {
            return canPreview;
        }

        public void setCanPreview(boolean canPreview) {
            this.canPreview = canPreview;
        }

        /**
         * Each entry pairs a study time string with an int duration and has no label field.
         */
        public static class LogListBean extends BaseResponseObj{

            private String studyTime;
            private int timeConsume;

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
        }
    }
}
