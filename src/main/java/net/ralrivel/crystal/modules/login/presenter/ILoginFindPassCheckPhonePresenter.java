package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginFindPassCheckPhoneView;

public interface ILoginFindPassCheckPhonePresenter extends IAeduMvpPresenter<ILoginFindPassCheckPhoneView,ILoginModel> {

    void requestRandImage(int bindType, String mobile);

    void refreshRandImage(int bindType, String mobile);

    /**
     * Here mobile comes before bindType, the reverse of requestRandImage and of
     * ILoginBindMobilePresenter.getVerifyCode.
     */
    void getVerifyCode(String mobile, int bindType, String imageCode);

    /**
     * bindType is passed as a String here, while it is an int elsewhere.
     */
    void checkMobileCode(String mobile, String verifyCode, String bindType);
}
