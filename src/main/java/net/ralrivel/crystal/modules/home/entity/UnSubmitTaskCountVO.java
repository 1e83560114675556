/*
 * Response body with the unsubmitted task count, which LastTaskCompletedCountCallBack hands
 * straight to initUnSubmitTaskCount; an absent value reads as 0.
 */
package net.ralrivel.crystal.modules.home.entity;

import net.ralrivel.crystal.http.BaseResponseObj;

public class UnSubmitTaskCountVO extends BaseResponseObj {
    /** 未提交作业数*/
    private int unSubmitTaskCount;

    public int getUnSubmitTaskCount() {
        return unSubmitTaskCount;
    }

    public void setUnSubmitTaskCount(int unSubmitTaskCount) {
        this.unSubmitTaskCount = unSubmitTaskCount;
    }
}
