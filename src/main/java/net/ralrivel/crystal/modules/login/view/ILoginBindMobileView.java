/*
 * Callbacks for binding a mobile number. They cover sending the verification code, the bind result
 * (success passes the mobile number), and fetching or refreshing the captcha image. Image
 * successes carry the image data with a bindType value, and image failures carry nothing.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

public interface ILoginBindMobileView extends IAeduMvpView {


  /**
   * 功能描述:获取验证码
   */
  void onGetVerifyCodeSuccess();

  void onGetVerifyCodeFailed(Throwable e);


  /**
   * 功能描述:绑定手机号
   */
  void onBindMobileSuccess(String mobile);

  void onBindMobileFailed(Throwable e);

  /**
   * 功能描述:获取验证码图片
   */

  void onVerificationCodeImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

  void onVerificationCodeImageFailture();

  void onRefreshRandImageSuccess(VerificationCodeVo verificationCodeVo, int bindType);

  void onRefreshRandImageFailture();
}
