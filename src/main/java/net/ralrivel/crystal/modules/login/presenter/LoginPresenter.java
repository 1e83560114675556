/*
 * Handles account login and the follow-up fetch of the current user. A successful login reply is
 * stored in the shared CrystalContext singleton before the view is notified. getCurrentUser checks
 * that a view is still attached before each callback, while login does not.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginView;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Response;

public class LoginPresenter extends AeduBasePresenter<ILoginView, ILoginModel> implements ILoginPresenter {

    public LoginPresenter(Context context, ILoginView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void login(Map loginMap) {
        getModel().login(loginMap, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                // The login info is saved first so that anything the view runs in onLoginSuccess
                // already sees the new login state in CrystalContext.
                CrystalContext.getInstance().setLoginInfo(loginVO);
                getView().onLoginSuccess(loginVO);
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onLoginFailed(error);
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().getCurrentUser(new CommonCallback<GetCurrentUserVO>() {
            @Override
            public void onResponse(Response<GetCurrentUserVO> response) {
                // The null check drops the result when no view is attached by the time the reply
                // arrives.
                if (getView() != null) {
                    getView().onGetCurrentUserSuccess(response.body());
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                if (getView() != null) {
                    getView().onGetCurrentUserFailed(error);
                }
            }
        });
    }


}
