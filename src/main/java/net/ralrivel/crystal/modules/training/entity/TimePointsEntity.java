/*
 * Holds one timeline marker: a question id, a time both as text and as an int, and a type both as
 * an int code and as a label.
 */
package net.ralrivel.crystal.modules.training.entity;

import java.io.Serializable;

public class TimePointsEntity implements Serializable{

    private String questionId;
    private String timePoint;
    private String typeLabel;
    /**
     * time and timePoint are set independently, as are type and typeLabel, so each pair can
     * disagree.
     */
    private int time;
    private int type;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
