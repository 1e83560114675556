/*
 * Plain holder for one user task: numeric codes with matching display labels, teacher details,
 * sync-test values, urgency and a DateTaskVO reference. It does not extend BaseResponseObj and
 * declares no JSON key annotations, so any name-based mapping uses the field names as they stand.
 * Accessors only read and write fields with no checks, and the isUrgent field is reached through
 * two accessor pairs that share it.
 */
package net.ralrivel.crystal.modules.task.vo;

public class UserTaskVO {

    /**
     * Codes and labels are separate fields with independent setters. Changing activityTypeCode,
     * haveDoneStateCode, isLimitId or specialtyCode leaves the matching label unchanged, so
     * callers must set both to keep them in step.
     */
    private int activityTypeCode;
    private String activityTypeLabel;
    private int finishStateId;
    private String groupLabel;
    private int haveDoneStateCode;
    private String haveDoneStateLabel;
    /**
     * isLimitId, isSyncTest and isUrgent are ints, not booleans; they hold whatever number is
     * supplied, and nothing here turns them into true or false.
     */
    private int isLimitId;
    private String isLimitLabel;
    private int isSyncTest;
    private String limitRemindLabel;
    private String specialtyCode;
    private String specialtyLabel;
    /**
     * state and videoState have no label field beside them, only the raw number.
     */
    private int state;
    /**
     * Stored apart from isSyncTest; no check ties a count to that flag, so a nonzero count can sit
     * beside any flag value.
     */
    private int syncTestCount;
    private String taskName;
    private String taskResultLabel;
    /**
     * An int with no range check; any value set is returned unchanged.
     */
    private int teacherGender;
    private String teacherId;
    private String teacherImagePath;
    private String teacherName;
    private String userTaskId;
    private int isUrgent;
    private int videoState;

    /**
     * The first of two accessor pairs for isUrgent; isUrgent() and setUrgent below read and write
     * the same field.
     */
    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    public int getIsSyncTest() {
        return isSyncTest;
    }

    public void setIsSyncTest(int isSyncTest) {
        this.isSyncTest = isSyncTest;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    public int getSyncTestCount() {
        return syncTestCount;
    }

    public void setSyncTestCount(int syncTestCount) {
        this.syncTestCount = syncTestCount;
    }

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

    /**
     * Returns an int despite the "is" prefix, so JavaBeans tools do not treat it as a boolean
     * getter; it yields the same value as getIsUrgent.
     */
    public int isUrgent() {
        return isUrgent;
    }

    /**
     * Writes the same field as setIsUrgent, so whichever of the two runs last decides the value.
     */
    public void setUrgent(int urgent) {
        isUrgent = urgent;
    }

    /**
     * Declared after the methods, which Java allows. It is null until set, and the setter stores
     * the given object itself, so later changes to that object show through getDateTaskVO.
     */
    private DateTaskVO dateTaskVO;

    public DateTaskVO getDateTaskVO() {
        return dateTaskVO;
    }

    public void setDateTaskVO(DateTaskVO dateTaskVO) {
        this.dateTaskVO = dateTaskVO;
    }
}
