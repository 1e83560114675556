/*
 * Reply to the phone binding requests: an integer flag telling which step succeeded, plus an
 * accompanying message string.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 绑定、更换手机号相关请求的结果
 */
public class MineBindPhoneVO extends BaseResponseObj {
    /**
     * 业务结果码：206 短信已发送，209 绑定成功，213 验证码正确
     */
    private int resultFlag;
    private String resultMsg;

    public int getResultFlag() {
        return resultFlag;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
