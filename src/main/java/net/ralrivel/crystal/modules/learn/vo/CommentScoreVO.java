/*
 * Result of rating a lesson; holds only the points earned, which read 0 when unset.
 */
package net.ralrivel.crystal.modules.learn.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 课时评分结果
 */
public class CommentScoreVO extends BaseResponseObj {

    /**
     * 获得的积分
     */
    private int score;

    public int getScore() {
        return score;
    }
}
