/*
 * Answer-card response for one blind-spot consolidation round: summary figures for the round plus
 * one result entry per question, all read through getters. rightRate is a percentage that may be
 * fractional, so 87.5 means 87.5 percent, not 0.875. timeConsume is in seconds, so 95 means one
 * minute 35 seconds.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsBlindClearAnswerCardEntity;

/**
 * 盲点巩固答题卡
 */
public class WrongTopicsBlindClearAnswerCardVO extends BaseResponseObj {

    /**
     * 获得的小红花数
     */
    private int studentScore;

    /**
     * 正确率（百分数，可带小数）
     */
    private double rightRate;

    /**
     * 题目数量
     */
    private int questionCount;

    /**
     * 用时（秒）
     */
    private int timeConsume;

    /**
     * 交卷时间
     */
    private String submitTime;

    /**
     * 每道题的作答结果
     */
    private List<WrongTopicsBlindClearAnswerCardEntity> list;

    public int getStudentScore() {
        return studentScore;
    }

    public double getRightRate() {
        return rightRate;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTimeConsume() {
        return timeConsume;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public List<WrongTopicsBlindClearAnswerCardEntity> getList() {
        return list;
    }
}
