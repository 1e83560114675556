/*
 * Callbacks that CodeLoginActivity implements. The captcha image request and the SMS send each
 * report either a success or a string error.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;

public interface ICodeLoginView extends IAeduMvpView {
    void onGetImageCodeSuccess(LoginGetImageVO loginGetImageVO);
    void onGetImageCodeError(String error);
    void onSendSMSSuccess();
    void onSendSMSError(String error);

}
