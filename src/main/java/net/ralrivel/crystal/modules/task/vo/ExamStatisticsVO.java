/*
 * Carries the result of one exam submission, with scores, timing, status flags, an id and a list
 * of QuestionInfoEntity items, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in exactly that order. CREATOR is the hook the platform calls to run that constructor. Outside
 * parcelling, an instance is built with the no-argument constructor and filled through setters.
 */
package net.ralrivel.crystal.modules.task.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.task.entity.QuestionInfoEntity;

/**
 * Only the fields declared here travel through the parcel. State inherited from BaseResponseObj is
 * neither written nor read, so it is not carried across a parcel round trip.
 */
public class ExamStatisticsVO extends BaseResponseObj implements Parcelable {

    private int autoSubmit;
    private double fullScore;	//总分数

    private double finalScore;
    private String judgeContent;
    private int questionCount;
    private int timeConsume;	//时间
    private String submitTime;
    private int paperStatus;
    private List<QuestionInfoEntity> list;
    private double answerScore;
    private double score;
    private int state;
    private String id;
    private boolean canShowAnswer;

    private String specialtyCode;

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public int getAutoSubmit() {
        return autoSubmit;
    }

    public void setAutoSubmit(int autoSubmit) {
        this.autoSubmit = autoSubmit;
    }

    public double getFullScore() {
        return fullScore;
    }

    public void setFullScore(double fullScore) {
        this.fullScore = fullScore;
    }

    public double getFinalScore() {
        return finalScore;
    }

    public void setFinalScore(double finalScore) {
        this.finalScore = finalScore;
    }

    public String getJudgeContent() {
        return judgeContent;
    }

    public void setJudgeContent(String judgeContent) {
        this.judgeContent = judgeContent;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public void setTimeConsume(int timeConsume) {
        this.timeConsume = timeConsume;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public int getPaperStatus() {
        return paperStatus;
    }

    public void setPaperStatus(int paperStatus) {
        this.paperStatus = paperStatus;
    }

    public List<QuestionInfoEntity> getList() {
        return list;
    }

    public void setList(List<QuestionInfoEntity> list) {
        this.list = list;
    }

    public double getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(double answerScore) {
        this.answerScore = answerScore;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanShowAnswer() {
        return canShowAnswer;
    }

    public void setCanShowAnswer(boolean canShowAnswer) {
        this.canShowAnswer = canShowAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.autoSubmit);
        dest.writeDouble(this.fullScore);
        dest.writeDouble(this.finalScore);
        dest.writeString(this.judgeContent);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.timeConsume);
        dest.writeString(this.submitTime);
        dest.writeInt(this.paperStatus);
        // writeTypedList writes the element count and then each QuestionInfoEntity's own data. A
        // null list is written as -1, which createTypedArrayList turns back into null rather than
        // an empty list.
        dest.writeTypedList(list);
        dest.writeDouble(this.answerScore);
        dest.writeDouble(this.score);
        dest.writeInt(this.state);
        dest.writeString(this.id);
        // The flag goes out as a single byte, 1 for true and 0 for false, matching the != 0 test
        // on the read side.
        dest.writeByte(this.canShowAnswer ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialtyCode);
    }

    /**
     * Leaves every field at its Java default (0, 0.0, false or null) until setters fill it.
     */
    public ExamStatisticsVO() {
    }

    protected ExamStatisticsVO(Parcel in) {
        this.autoSubmit = in.readInt();
        this.fullScore = in.readDouble();
        this.finalScore = in.readDouble();
        this.judgeContent = in.readString();
        this.questionCount = in.readInt();
        this.timeConsume = in.readInt();
        this.submitTime = in.readString();
        this.paperStatus = in.readInt();
        // Rebuilds the question list through QuestionInfoEntity.CREATOR, so that class's own
        // parcel format decides how each element is read.
        this.list = in.createTypedArrayList(QuestionInfoEntity.CREATOR);
        this.answerScore = in.readDouble();
        this.score = in.readDouble();
        this.state = in.readInt();
        this.id = in.readString();
        this.canShowAnswer = in.readByte() != 0;
        this.specialtyCode = in.readString();
    }

    /**
     * Required by the Parcelable contract. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ExamStatisticsVO> CREATOR = new Parcelable.Creator<ExamStatisticsVO>() {
        @Override
        public ExamStatisticsVO createFromParcel(Parcel source) {
            return new ExamStatisticsVO(source);
        }

        @Override
        public ExamStatisticsVO[] newArray(int size) {
            return new ExamStatisticsVO[size];
        }
    };
}
