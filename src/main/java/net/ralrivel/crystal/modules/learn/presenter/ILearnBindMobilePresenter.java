/*
 * Defines the phone-binding presenter contract: load or refresh a verification image, request a
 * phone verification code, then bind the phone. The view and model types are fixed through
 * IAeduMvpPresenter.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnBindMobileModel;
import net.ralrivel.crystal.modules.learn.view.ILearnBindMobileView;

public interface ILearnBindMobilePresenter extends IAeduMvpPresenter<ILearnBindMobileView, ILearnBindMobileModel> {

    /**
     * 第一次请求，获取验证码图片
     */
    void requestRandImage(int bindType, String mobile);

    /**
     * 刷新验证码图片
     */
    void refreshRandImage(int bindType, String mobile);
    /**
     * 获取手机验证码
     * @param phone      手机号
     * @param verifyCode 验证码
     */
    void getVerifyCode(int type, String phone, String verifyCode);

    /**
     * Submits the phone and the received code; the type value reaches the model unchanged.
     */
    void bindMobile(int type, String phone, String verifyCode);
}
