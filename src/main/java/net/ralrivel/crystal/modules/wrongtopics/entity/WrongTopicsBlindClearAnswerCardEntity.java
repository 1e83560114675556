/*
 * Holds one question's result code on a blind-spot consolidation answer card, read-only.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 盲点巩固答题卡中的一道题
 */
public class WrongTopicsBlindClearAnswerCardEntity {

    /**
     * 作答结果：1正确 2错误 3半对 4未提交
     */
    private int correct;

    public int getCorrect() {
        return correct;
    }
}
