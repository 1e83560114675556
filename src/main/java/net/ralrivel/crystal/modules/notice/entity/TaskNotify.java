/*
 * A homework reminder entry, keyed by userTaskId rather than a notification id, with a task type
 * code and the homework's start time.
 */
package net.ralrivel.crystal.modules.notice.entity;

/**
 * 作业提醒
 */
public class TaskNotify {
    private String userTaskId;
    /**
     * 任务类型，6 为培训任务
     */
    private int lessonActivityType;
    private String teacherName;
    private String absImagePath;
    private String title;
    /**
     * 创建时间，格式 yyyy-MM-dd HH:mm:ss
     */
    private String createTime;
    /**
     * 作业开始时间，格式 yyyy-MM-dd HH:mm:ss；作业已删除时为空
     */
    private String startTime;
    private boolean read;

    public String getUserTaskId() {
        return userTaskId;
    }

    public int getLessonActivityType() {
        return lessonActivityType;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * The read flag is the only value callers can change after parsing.
     */
    public void setRead(boolean read) {
        this.read = read;
    }
}
