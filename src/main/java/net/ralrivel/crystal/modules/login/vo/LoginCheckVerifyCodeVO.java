/*
 * Response holding the result code of a verify-code check. Callers compare getResultFlag with the
 * codes listed on the field.
 */
package net.ralrivel.crystal.modules.login.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 校验短信验证码（绑定手机、重置密码）的结果
 */
public class LoginCheckVerifyCodeVO extends BaseResponseObj {
    /**
     * 业务结果码：209 绑定成功，212 重置密码成功，213 验证码正确，其余为失败
     */
    private int resultFlag;

    public int getResultFlag() {
        return resultFlag;
    }
}
