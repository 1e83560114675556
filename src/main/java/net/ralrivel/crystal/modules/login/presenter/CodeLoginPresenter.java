/*
 * Requests an image code and an SMS code for a phone number on behalf of ICodeLoginView, through a
 * LoginModel. Each request builds a string map. Its callback treats body status 0 as success and
 * sends any other status, as a Throwable with the server message, into its own onRequestDataError,
 * so the view gets one error method per request. The logic is the same as getImageCode and sendSms
 * in CheckCodePresenter, without a loading indicator.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ICodeLoginView;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;

import retrofit2.Response;

public class CodeLoginPresenter extends AeduBasePresenter<ICodeLoginView,ILoginModel> implements ICodeLoginPresenter {

    public CodeLoginPresenter(Context context, ICodeLoginView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        // Returns a new LoginModel on each call, typed as the ILoginModel the presenter is
        // declared with.
        return new LoginModel();
    }

    @Override
    public void getImageCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // bindType is the fixed string "7", the same value sendSms sends below.
        params.put("bindType","7");
        getModel().getImageCode(params,new CommonCallback<LoginGetImageVO>() {
            @Override
            public void onResponse(Response<LoginGetImageVO> response) {
                LoginGetImageVO msg = response.body();
                // For example, status 2 with message "m" becomes new Throwable("m") and then
                // onGetImageCodeError("m").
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
        // The imageCode argument goes under "code", next to the same mobile and bindType values
        // that getImageCode sends.
        params.put("code", imageCode);
        getModel().sendSms(params, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // Only the status is read; on success onSendSMSSuccess is called with no data.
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
}
