/*
 * Returns the outcome of reporting study time for a training video; result 1, the same code as
 * TrainingVideoStateEnum.Complete, means it has been watched to the end.
 */
package net.ralrivel.crystal.modules.training.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 更新培优视频学习时长的结果
 */
public class TrainingUpDataTimeVo extends BaseResponseObj {

    /**
     * 1 表示视频已看完
     */
    private int result;

    public int getResult() {
        return result;
    }
}
