/*
 * Callbacks for quick login. The login result arrives as a LoginVO and the current-user result as
 * a GetCurrentUserVO. showLoading and disLoading toggle a progress indicator.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

/**
 * Errors here are message strings.
 */
public interface IQuickLoginView extends IAeduMvpView {

    void geetQuickLoginSuccess(LoginVO loginVO);
    void geetQuickLoginError(String error);
    void onGetCurrentUserSuccess(GetCurrentUserVO getCurrentUserVO);
    void onGetCurrentUserFailed(String error);
    void showLoading();
    void disLoading();

}
