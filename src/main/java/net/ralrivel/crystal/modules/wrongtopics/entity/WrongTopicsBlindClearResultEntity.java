/*
 * Holds the outcome of a blind-spot consolidation for one knowledge point: its name, the current
 * and target mastery degrees, and the change from before as integers, all read-only.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 盲点巩固结果
 */
public class WrongTopicsBlindClearResultEntity {

    /**
     * 知识点名称
     */
    private String topicName;

    /**
     * 当前掌握度
     */
    private int currentDegree;

    /**
     * 目标掌握度
     */
    private int targetDegree;

    /**
     * 较之前掌握度的变化
     */
    private int changeDegree;

    public String getTopicName() {
        return topicName;
    }

    public int getCurrentDegree() {
        return currentDegree;
    }

    public int getTargetDegree() {
        return targetDegree;
    }

    public int getChangeDegree() {
        return changeDegree;
    }
}
