/*
 * Completes a quick login from three values and then fetches the current user, using
 * QuickLoginModel rather than LoginModel. geetQuickLogin sends authcode, geetestToken and
 * processId in one map and treats reply status 0 as success. Any other status becomes a Throwable
 * with the server message and goes through onRequestDataError, which hides the loading indicator
 * and passes the message to the view. On success the indicator stays up, and getCurrentUser hides
 * it on either outcome when a view is attached.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.model.IQuickLoginModel;
import net.ralrivel.crystal.modules.login.model.QuickLoginModel;
import net.ralrivel.crystal.modules.login.view.IQuickLoginView;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Response;

public class QuickLoginPresenter extends AeduBasePresenter<IQuickLoginView, IQuickLoginModel>
        implements IQuickLoginPresenter {
    public QuickLoginPresenter(Context context, IQuickLoginView view) {
        super(context, view);
    }

    @Override
    public IQuickLoginModel createModel() {
        return new QuickLoginModel();
    }

    @Override
    public void geetQuickLogin(String authcode, String geetestToken, String processId) {
        getView().showLoading();
        // Each value is put as given, so a null argument is stored as a null value under its key
        // rather than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("authcode", authcode);
        map.put("geetestToken",geetestToken);
        map.put("processId",processId);
        getModel().geetQuickLogin(map, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    getView().geetQuickLoginSuccess(loginVO);
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().disLoading();
                getView().geetQuickLoginError(error.getMessage());
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().getCurrentUser(new CommonCallback<GetCurrentUserVO>() {
            @Override
            public void onResponse(Response<GetCurrentUserVO> response) {
                // The null check skips both the hide and the result if no view is attached by the
                // time the reply arrives.
                if (getView() != null) {
                    getView().disLoading();
                    GetCurrentUserVO getCurrentUserVO = response.body();
                    getView().onGetCurrentUserSuccess(getCurrentUserVO);
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                if (getView() != null) {
                    getView().disLoading();
                    getView().onGetCurrentUserFailed(error.getMessage());
                }
            }
        });
    }
}
