/*
 * Holds one blind-spot topic due for review today: its subject code and name, its topic code and
 * name, and whether it is finished, all read-only through getters.
 */
package net.ralrivel.crystal.modules.home.entity;

/**
 * 今日错题（今日待复习的盲点）
 */
public class TodayWrongTopic {
    /**
     * 是否已完成
     */
    private boolean finished;
    private String specialtyCode;
    private String specialtyName;
    private String topicCode;
    private String topicName;

    public boolean isFinished() {
        return finished;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public String getTopicName() {
        return topicName;
    }
}
