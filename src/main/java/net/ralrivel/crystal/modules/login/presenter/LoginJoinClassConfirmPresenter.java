/*
 * Sends the activation details collected for joining a class through LoginModel and tells the view
 * whether the save worked. Any reply that reaches onResponse counts as success, because the
 * EmptyVO body is never inspected. Failures go to onSaveActivationInfoFailed together with the
 * error.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginJoinActivationConfirmView;

import retrofit2.Response;

public class LoginJoinClassConfirmPresenter
        extends AeduBasePresenter<ILoginJoinActivationConfirmView, ILoginModel>
        implements ILoginJoinActivationConfirmPresenter {
    public LoginJoinClassConfirmPresenter(Context context, ILoginJoinActivationConfirmView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    /**
     * paramMap is forwarded as-is; this presenter adds no keys of its own and does not validate
     * the values.
     */
    @Override
    public void saveActivationInfo(Map<String, String> paramMap) {
        getModel().saveActivationInfo(paramMap, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                getView().onSaveActivationInfoSuccess();
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onSaveActivationInfoFailed(error);
            }
        });
    }
}
