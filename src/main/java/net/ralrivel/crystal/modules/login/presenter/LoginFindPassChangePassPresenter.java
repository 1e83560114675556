/*
 * Submits a password reset for ILoginFindPassChangePassView. The phone, verify code and new
 * password go to LoginModel.resetPassword, and the reply's resultFlag decides which view method is
 * called. Flag 212 is success. Any other flag goes unchanged to onCheckVerifyCodeFailedWithFlag,
 * so the choice of message is left to the view, while transport errors go to
 * onResetPasswordFailed.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginFindPassChangePassView;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;

import retrofit2.Response;

/**
 * 找回密码-重置密码界面presenter
 */

public class LoginFindPassChangePassPresenter extends AeduBasePresenter<ILoginFindPassChangePassView, ILoginModel> implements ILoginFindPassChangePassPresenter {

    public LoginFindPassChangePassPresenter(Context context, ILoginFindPassChangePassView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        // Returns a new LoginModel on each call, typed as ILoginModel.
        return new LoginModel();
    }

    @Override
    public void resetPassword(String mobilePhone, String verifyCode, String newPassword) {
        getModel().resetPassword(mobilePhone, verifyCode, newPassword, new CommonCallback<LoginCheckVerifyCodeVO>() {
            @Override
            public void onResponse(Response<LoginCheckVerifyCodeVO> response) {
                LoginCheckVerifyCodeVO resultVO = response.body();
                int resultFlag = resultVO.getResultFlag();
                // For example, flag 207 calls onCheckVerifyCodeFailedWithFlag(207). This differs
                // from LoginBindMobilePresenter, which turns flags into message strings itself.
                if (212 == resultFlag) {
                    getView().onResetPasswordSuccess();
                } else {
                    getView().onCheckVerifyCodeFailedWithFlag(resultFlag);
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // Transport failures reach the view as a Throwable, separately from flag
                // rejections, which never pass through this handler.
                getView().onResetPasswordFailed(error);
            }
        });
    }
}
