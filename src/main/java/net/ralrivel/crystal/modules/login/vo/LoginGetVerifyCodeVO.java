/*
 * Response for sending an SMS code; getResultFlag returns the code to compare with 206.
 */
package net.ralrivel.crystal.modules.login.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 发送短信验证码的结果
 */
public class LoginGetVerifyCodeVO extends BaseResponseObj {
    /**
     * 业务结果码：206 发送成功，其余为失败
     */
    private int resultFlag;

    public int getResultFlag() {
        return resultFlag;
    }
}
