/*
 * Drives the mobile verification-code login screen by building string parameter maps, passing them
 * with a callback to the LoginModel, and turning each reply into a success or error call on
 * ICheckCodeView. A body status of 0 counts as success. Any other status is re-sent as a Throwable
 * carrying the server message through that callback's own onRequestDataError, so each request has
 * a single error path to the view. Only the login request shows and hides a loading indicator, and
 * only getCurrentUser checks that the view is not null.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ICheckCodeView;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Response;

public class CheckCodePresenter extends AeduBasePresenter<ICheckCodeView, ILoginModel> implements ICheckCodePresenter {

    /**
     * The context and view go to the base presenter, and the getView() and getModel() calls used
     * by every request below come from there.
     */
    public CheckCodePresenter(Context context, ICheckCodeView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void loginByMobileVerifyCode(String code, String mobile) {
        // The indicator is shown before the request starts so that both callback paths can hide it
        // again with disLoading; the other three requests show no indicator.
        getView().showLoading();

        // "code" and "mobile" are the request parameter names; a null argument is stored as a null
        // value, since HashMap allows it.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);

        getModel().loginByMobileVerifyCode(params, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                getView().disLoading();
                LoginVO msg = response.body();
                // Status 0 is success. For example, status 1 with message "wrong code" becomes new
                // Throwable("wrong code") and reaches onLoginByMobileVerifyCodeError("wrong code")
                // after disLoading, through the handler below.
                if (msg.getStatus() == 0) {
                    getView().onLoginByMobileVerifyCodeSuccess(msg);
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // Runs for transport failures and for non-zero statuses alike, so loading is
                // cleared on every failure path.
                getView().disLoading();
                getView().onLoginByMobileVerifyCodeError(error.getMessage());
            }
        });
    }

    @Override
    public void getImageCode(String phone) {
        // Sends the phone under "mobile" with bindType fixed as the string "7"; sendSms sends the
        // same pair.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("bindType","7");
        getModel().getImageCode(params,new CommonCallback<LoginGetImageVO>() {
            @Override
            public void onResponse(Response<LoginGetImageVO> response) {
                LoginGetImageVO msg = response.body();
                // Uses the same status rule as the login request, but there is no loading
                // indicator to clear.
                if (msg.getStatus() == 0) {
                    getView().onGetImageCodeSuccess(msg);
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onGetImageCodeError(error.getMessage());
            }
        });
    }

    @Override
    public void sendSms(String imageCode, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("bindType", "7");
        // The imageCode argument goes under "code", the same key the login request uses for its
        // verify code.
        params.put("code", imageCode);
        getModel().sendSms(params, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // Only the status of the EmptyVO is read; on success nothing is passed to the
                // view.
                if (response.body().getStatus() == 0){
                    getView().onSendSMSSuccess();
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onSendSMSError(error.getMessage());
            }
        });
    }

    @Override
    public void getCurrentUser() {
        // Takes no parameters, and the reply is not tested for status: whatever body arrives is
        // handed to the view as it is.
        getModel().getCurrentUser(new CommonCallback<GetCurrentUserVO>() {
            @Override
            public void onResponse(Response<GetCurrentUserVO> response) {
                // Both callbacks check for a null view first, so a reply that arrives while
                // getView() returns null is dropped instead of throwing NullPointerException.
                if (getView() != null) {
                    getView().onGetCurrentUserSuccess(response.body());
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                if (getView() != null) {
                    getView().onGetCurrentUserFailed(error.getMessage());
                }
            }
        });
    }
}
