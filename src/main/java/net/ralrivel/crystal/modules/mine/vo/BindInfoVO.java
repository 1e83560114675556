/*
 * Reply carrying the currently bound mobile number, read through getMobile.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 当前绑定的手机号
 */
public class BindInfoVO extends BaseResponseObj {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
