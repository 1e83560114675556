/*
 * Contract for the password-reset step, bound to ILoginFindPassChangePassView; resetPassword takes
 * the phone, verify code and new password and returns nothing.
 */
package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginFindPassChangePassView;

public interface ILoginFindPassChangePassPresenter extends IAeduMvpPresenter<ILoginFindPassChangePassView,ILoginModel> {

    void resetPassword(String mobilePhone, String verifyCode, String newPassword);
}
