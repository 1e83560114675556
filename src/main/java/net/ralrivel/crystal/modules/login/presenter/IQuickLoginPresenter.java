package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.IQuickLoginModel;
import net.ralrivel.crystal.modules.login.view.IQuickLoginView;

public interface IQuickLoginPresenter extends IAeduMvpPresenter<IQuickLoginView,IQuickLoginModel> {

    /**
     * Uses IQuickLoginModel rather than ILoginModel, and takes rongToken alongside the phone
     * number and verify code.
     */
    void geetQuickLogin(String phoneNum,String verifyCode,String rongToken);
    void getCurrentUser();
}
