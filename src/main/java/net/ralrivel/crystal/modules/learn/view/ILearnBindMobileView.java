package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

/*
 * @className：ILearnBindMobileView
 * @description：绑定手机号页面View层
 *
 */
public interface ILearnBindMobileView extends IAeduMvpView {
    /**
     * 刷新验证码
     */
    void onRefreshRandImageError(String msg);

    /**
     * Success counterpart of onRefreshRandImageError; gets the refreshed image data together with
     * the bind type.
     */
    void onRefreshRandImageSuccess(VerificationCodeVo vo,int bindType);

    void onVerificationCodeImageError(String msg);

    /**
     * Success counterpart of onVerificationCodeImageError.
     */
    void onVerificationCodeImageSuccess(VerificationCodeVo vo,int bindType);

    //获取短信验证码
    void onGetVerifyCodeError(String msg);

    void onGetVerifyCodeSuccess();
    //绑定手机号
    void onBindMobileError(String msg);

    void onBindMobileSuccess();

    void showLoading();

    void disLoading();
}
