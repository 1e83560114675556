/*
 * Callbacks for the password reset step. A failure arrives either as a Throwable or as an int flag
 * from the verify-code check.
 */
package net.ralrivel.crystal.modules.login.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ILoginFindPassChangePassView extends IAeduMvpView {


    /**
     * 功能描述:重置密码
     */
    void onResetPasswordSuccess();

    void onResetPasswordFailed(Throwable e);

    void onCheckVerifyCodeFailedWithFlag(int flag);
}
