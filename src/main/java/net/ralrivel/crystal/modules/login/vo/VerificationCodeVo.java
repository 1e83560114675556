/*
 * Response for a graphic captcha, holding the result code and message, the image as Base64 and the
 * expected code. All four fields can only be read, through getters.
 */
package net.ralrivel.crystal.modules.login.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 图形动态验证码
 */
public class VerificationCodeVo extends BaseResponseObj {
    /**
     * 业务结果码：216 已生成图形验证码
     */
    private int resultFlag;
    /**
     * Server message that comes with resultFlag.
     */
    private String resultMsg;
    /**
     * Base64 编码的验证码图片
     */
    private String base64Image;
    /**
     * 用于在客户端校验输入的验证码
     */
    private String code;

    public int getResultFlag() {
        return resultFlag;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getBase64Image() {
        return base64Image;
    }

    public String getCode() {
        return code;
    }
}
