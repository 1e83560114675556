/*
 * Read-only record of one flower change: when it happened, why, its direction flag and the score.
 * No setter or constructor sets the fields.
 */
package net.ralrivel.crystal.modules.mine.entity;

/**
 * 小红花记录
 */
public class MineFlowerRecordEntity {
    private String createTime;
    /**
     * 获得或扣除的原因
     */
    private String scoreTypeLabel;
    /**
     * 1 增加，其他 扣除
     */
    private int isPositive;
    private int score;

    public String getCreateTime() {
        return createTime;
    }

    public String getScoreTypeLabel() {
        return scoreTypeLabel;
    }

    public int getIsPositive() {
        return isPositive;
    }

    public int getScore() {
        return score;
    }
}
