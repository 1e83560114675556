/*
 * Response body for the school configuration request, adding one integer flag to BaseResponseObj.
 */
package net.ralrivel.crystal.modules.home.entity;

import net.ralrivel.crystal.http.BaseResponseObj;

public class SchoolConfigVO extends BaseResponseObj  {

    /**
     * 是否开放线下作答功能
     */
    private int functionOfflineEnable;

    /**
     * HomePresenter sends false to updateClickEnable when this is 1 and true otherwise, so an
     * unset value of 0 counts as enabled.
     */
    public int getFunctionOfflineEnable() {
        return functionOfflineEnable;
    }

    public void setFunctionOfflineEnable(int functionOfflineEnable) {
        this.functionOfflineEnable = functionOfflineEnable;
    }
}
