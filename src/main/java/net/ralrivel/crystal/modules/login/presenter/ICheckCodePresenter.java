/*
 * Contract for the check-code screen's presenter, typed to ICheckCodeView and ILoginModel: code
 * login, image-code and SMS requests, and a current-user lookup, all returning void and reporting
 * back through view methods.
 */
package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ICheckCodeView;

public interface ICheckCodePresenter extends IAeduMvpPresenter<ICheckCodeView, ILoginModel> {

    /**
     * 手机验证码登录
     * @param code
     * @param mobile
     */
    void loginByMobileVerifyCode(String code, String mobile);

    void getImageCode(String phone);

    /**
     * 发送短信
     * @param imageCode
     * @param phone
     */
    void sendSms(String imageCode, String phone);


    void getCurrentUser();
}
