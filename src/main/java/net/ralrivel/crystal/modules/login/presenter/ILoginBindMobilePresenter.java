/*
 * Contract for binding a mobile number: request or refresh an image code, request an SMS code with
 * randImageCode, then bind with verifyCode. Every method takes bindType as an int.
 */
package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginBindMobileView;

public interface ILoginBindMobilePresenter extends IAeduMvpPresenter<ILoginBindMobileView,ILoginModel> {

    void requestRandImage(int bindType, String mobilePhone);

    void refreshRandImage(int bindType, String mobilePhone);

    void getVerifyCode(int bindType, String mobilePhone, String randImageCode);

    void bindMobile(int bindType, String mobilePhone, String verifyCode);
}
