/*
 * Callbacks for account login. The login result and the current-user fetch each arrive either as a
 * VO or as a Throwable.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

public interface ILoginView extends IAeduMvpView {


    /**
     * 功能描述:用户登录
     */
    void onLoginSuccess(LoginVO loginVO);

    void onLoginFailed(Throwable e);

    void onGetCurrentUserSuccess(GetCurrentUserVO currentUserVO);

    void onGetCurrentUserFailed(Throwable e);

}
