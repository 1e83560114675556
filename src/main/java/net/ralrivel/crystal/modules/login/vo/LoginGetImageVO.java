/*
 * Response that carries only the captcha image as a Base64 string, read through its single getter.
 */
package net.ralrivel.crystal.modules.login.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 验证码登录时获取的图形验证码
 */
public class LoginGetImageVO extends BaseResponseObj {
    /**
     * Base64 编码的验证码图片
     */
    private String base64Image;

    public String getBase64Image() {
        return base64Image;
    }
}
