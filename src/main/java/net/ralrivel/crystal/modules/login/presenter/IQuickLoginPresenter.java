package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.IQuickLoginModel;
import net.ralrivel.crystal.modules.login.view.IQuickLoginView;

public interface IQuickLoginPresenter extends IAeduMvpPresenter<IQuickLoginView,IQuickLoginModel> {

    /**
     * Uses IQuickLoginModel rather than ILoginModel, and sends authcode, geetestToken and
     * processId under request keys of the same names.
     */
    void geetQuickLogin(String authcode,String geetestToken,String processId);
    void getCurrentUser();
}
