/*
 * Describes one assigned homework task as shown in a day's list: its type, teaching class,
 * subject, name, completion state, time limit and the teacher who set it. Several facts come as a
 * code or ID paired with a display label. The class stores both sides of each pair without
 * relating them. It is a plain bean with no logic, and each field is reached only through its
 * getter and setter.
 */
package net.ralrivel.crystal.modules.home.entity;

/**
 * 作业列表
 */

public class TodayWorkTaskVO {
    /**
     * activityTypeCode pairs with activityTypeLabel; both are stored exactly as set, so a code and
     * its label can disagree if they arrive that way.
     */
    private int activityTypeCode;// 作业类型编码
    private String activityTypeLabel;// 作业类型label
    /**
     * finishStateId and haveDoneStateCode are separate ints that default to 0 when never set, so 0
     * cannot be told apart from a missing value.
     */
    private int finishStateId;// 作业完成情况ID
    private String groupLabel;// 教学班名称
    private int haveDoneStateCode;// 作业状态编码
    private String haveDoneStateLabel;// 作业状态label
    /**
     * isLimitId pairs with isLimitLabel, and limitRemindLabel is a third, independent text; none
     * of the three is derived from the others.
     */
    private int isLimitId;// 作业限时ID
    private String isLimitLabel;// 作业限时label
    private String limitRemindLabel;// 作业限时提醒文字
    /**
     * Unlike the other codes, specialtyCode is a String, so an unset subject code is null rather
     * than 0.
     */
    private String specialtyCode;// 学科编码
    private String specialtyLabel;// 作业所属学科
    private String taskName;// 作业名称
    private String taskResultLabel;// 作业完成率显示文字
    /**
     * teacherGender is a bare int, and this class defines no mapping for its values.
     */
    private int teacherGender;// 老师性别
    private String teacherId;// 老师用户标识
    private String teacherImagePath;// 老师头像所在路径
    private String teacherName;// 老师昵称
    /**
     * userTaskId is a String identifier that is null until set.
     */
    private String userTaskId;// 用户作业ID
    public int getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(int activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public String getActivityTypeLabel() {
        return activityTypeLabel;
    }

    public void setActivityTypeLabel(String activityTypeLabel) {
        this.activityTypeLabel = activityTypeLabel;
    }

    public int getFinishStateId() {
        return finishStateId;
    }

    public void setFinishStateId(int finishStateId) {
        this.finishStateId = finishStateId;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public int getHaveDoneStateCode() {
        return haveDoneStateCode;
    }

    public void setHaveDoneStateCode(int haveDoneStateCode) {
        this.haveDoneStateCode = haveDoneStateCode;
    }

    public String getHaveDoneStateLabel() {
        return haveDoneStateLabel;
    }

    public void setHaveDoneStateLabel(String haveDoneStateLabel) {
        this.haveDoneStateLabel = haveDoneStateLabel;
    }

    public int getIsLimitId() {
        return isLimitId;
    }

    public void setIsLimitId(int isLimitId) {
        this.isLimitId = isLimitId;
    }

    public String getIsLimitLabel() {
        return isLimitLabel;
    }

    public void setIsLimitLabel(String isLimitLabel) {
        this.isLimitLabel = isLimitLabel;
    }

    public String getLimitRemindLabel() {
        return limitRemindLabel;
    }

    public void setLimitRemindLabel(String limitRemindLabel) {
        this.limitRemindLabel = limitRemindLabel;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getSpecialtyLabel() {
        return specialtyLabel;
    }

    public void setSpecialtyLabel(String specialtyLabel) {
        this.specialtyLabel = specialtyLabel;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskResultLabel() {
        return taskResultLabel;
    }

    public void setTaskResultLabel(String taskResultLabel) {
        this.taskResultLabel = taskResultLabel;
    }

    public int getTeacherGender() {
        return teacherGender;
    }

    public void setTeacherGender(int teacherGender) {
        this.teacherGender = teacherGender;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherImagePath() {
        return teacherImagePath;
    }

    public void setTeacherImagePath(String teacherImagePath) {
        this.teacherImagePath = teacherImagePath;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }
}
