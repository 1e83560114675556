/*
 * Callbacks for the code-entry step. The captcha image, the SMS send, the login with the mobile
 * code and the current-user fetch each report either a success or an error message string.
 * showLoading and disLoading drive a progress indicator.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

public interface ICheckCodeView extends IAeduMvpView {
    void onGetImageCodeSuccess(LoginGetImageVO loginGetImageVO);
    void onGetImageCodeError(String error);
    void onSendSMSSuccess();
    void onSendSMSError(String error);
    void onLoginByMobileVerifyCodeSuccess(LoginVO loginVO);
    void onLoginByMobileVerifyCodeError(String error);
    void onGetCurrentUserSuccess(GetCurrentUserVO getCurrentUserVO);
    void onGetCurrentUserFailed(String error);
    void showLoading();
    void disLoading();

}
