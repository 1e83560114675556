/*
 * Callbacks for the phone check in password recovery. They cover sending the code, checking the
 * entered code (failing with a Throwable or an int flag), and fetching or refreshing the captcha
 * image together with a bindType value.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

public interface ILoginFindPassCheckPhoneView extends IAeduMvpView {


    /**
     * 功能描述: 用户手机号验证码
     */
    void onGetVerifyCodeSuccess();

    void onGetVerifyCodeFailed(Throwable e);

    /**
     * 功能描述:检测用户输入验证码
     */
    void onCheckVerifyCodeSuccess();

    void onCheckVerifyCodeFailed(Throwable e);

    void onCheckVerifyCodeFailedWithFlag(int flag);


    /**
     * 功能描述:获取验证码图片
     */

    void onVerificationCodeImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

    void onVerificationCodeImageFailture();

    void onRefreshRandImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

    void onRefreshRandImageFailture();
}
