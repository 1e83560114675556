/*
 * Response object carrying a single integer flag, isTip, on top of the fields inherited from
 * BaseResponseObj.
 */
package net.ralrivel.crystal.main.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ControlTipVO extends BaseResponseObj {
    private int isTip;

    public int getIsTip() {
        return isTip;
    }

    public void setIsTip(int isTip) {
        this.isTip = isTip;
    }
}
