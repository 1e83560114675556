/*
 * Result of stopping a listening session: the points earned and a flag for the phone-binding
 * prompt, both ints that read 0 when unset.
 */
package net.ralrivel.crystal.modules.learn.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 停止听课的结果
 */
public class ListenCourseStopVO extends BaseResponseObj {

    /**
     * 获得的积分
     */
    private int score;
    /**
     * 1 表示需要提示绑定手机号
     */
    private int showBindMobile;

    public int getScore() {
        return score;
    }

    public int getShowBindMobile() {
        return showBindMobile;
    }
}
