/*
 * Contract for the code-login screen's presenter, bound to ICodeLoginView and ILoginModel, with
 * only the image-code and SMS requests, both void.
 */
package net.ralrivel.crystal.modules.login.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.view.ICodeLoginView;

public interface ICodeLoginPresenter extends IAeduMvpPresenter<ICodeLoginView,ILoginModel> {

    void getImageCode(String phone);
    void sendSms(String imageCode, String phone);
}
