/*
 * Holds one classmate's row for a task view: identity, avatar path and gender, score and submit
 * time as display strings, and study and training time figures. It extends BaseResponseObj and
 * only stores values through getters and setters, with no conversion or validation between them.
 */
package net.ralrivel.crystal.modules.task.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MobileViewTaskKlassmateVO extends BaseResponseObj {

    /**
     * 同步习题正确率
     */
    private float avgSyncTestRate;
    /**
     * 训练时长
     */
    private String trainAvgTimeLength;
    /**
     * UserTaskId
     */
    private String userTaskId;
    /**
     * 成绩
     */
    private String finalScore;
    /**
     * 提交时间
     */
    private String submitTimeLabel;
    /**
     * 同学真实姓名
     */
    private String studentRealName;
    /**
     * 同学头像
     */
    private String studentAbsImagePath;
    /**
     * 同学性别
     */
    private int    studentGender;
    /**
     * 同学id
     */
    private String studentId;
    /**
     * 学习时长
     */
    private int    studyTimeLength;
    /**
     * 学习时长描述
     */
    private String studyTimeLengthLabel;


    /**
     * A float with no range check; whatever value is set is returned unchanged.
     */
    public float getAvgSyncTestRate() {
        return avgSyncTestRate;
    }

    public void setAvgSyncTestRate(float avgSyncTestRate) {
        this.avgSyncTestRate = avgSyncTestRate;
    }

    /**
     * Kept as a String, unlike studyTimeLength, so it comes back exactly as delivered, and no
     * arithmetic is done on it here.
     */
    public String getTrainAvgTimeLength() {
        return trainAvgTimeLength;
    }

    public void setTrainAvgTimeLength(String trainAvgTimeLength) {
        this.trainAvgTimeLength = trainAvgTimeLength;
    }

    public String getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    /**
     * The score is a String, not a number, so callers that compare or add scores must parse it
     * themselves.
     */
    public String getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(String finalScore) {
        this.finalScore = finalScore;
    }

    public String getSubmitTimeLabel() {
        return submitTimeLabel;
    }

    public void setSubmitTimeLabel(String submitTimeLabel) {
        this.submitTimeLabel = submitTimeLabel;
    }

    public String getStudentRealName() {
        return studentRealName;
    }

    public void setStudentRealName(String studentRealName) {
        this.studentRealName = studentRealName;
    }

    public String getStudentAbsImagePath() {
        return studentAbsImagePath;
    }

    public void setStudentAbsImagePath(String studentAbsImagePath) {
        this.studentAbsImagePath = studentAbsImagePath;
    }

    /**
     * Stored as a raw int code; this class maps it to no meaning.
     */
    public int getStudentGender() {
        return studentGender;
    }

    public void setStudentGender(int studentGender) {
        this.studentGender = studentGender;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * studyTimeLength and studyTimeLengthLabel are set independently, so changing one does not
     * update the other.
     */
    public int getStudyTimeLength() {
        return studyTimeLength;
    }

    public void setStudyTimeLength(int studyTimeLength) {
        this.studyTimeLength = studyTimeLength;
    }

    public String getStudyTimeLengthLabel() {
        return studyTimeLengthLabel;
    }

    public void setStudyTimeLengthLabel(String studyTimeLengthLabel) {
        this.studyTimeLengthLabel = studyTimeLengthLabel;
    }
}
