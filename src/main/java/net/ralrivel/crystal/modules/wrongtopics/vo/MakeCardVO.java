/*
 * Check-in response that adds only the number of days checked in to the base response fields.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 打卡结果
 */
public class MakeCardVO extends BaseResponseObj {

    /**
     * 已打卡天数
     */
    private int dayMarkCount;

    public int getDayMarkCount() {
        return dayMarkCount;
    }
}
