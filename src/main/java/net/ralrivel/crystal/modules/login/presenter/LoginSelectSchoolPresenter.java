/*
 * Searches schools by name, saves the chosen school for the user, and fetches the current user,
 * driving the view's loading indicator around each request. School replies carry a status field: 0
 * means success, and any other value becomes a Throwable holding the server message. That
 * Throwable is routed through onRequestDataError, so the view gets one error callback with a plain
 * message string. updateSchool hides the indicator only on failure, while getCurrentUser hides it
 * on either outcome when a view is attached.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginSelectSchoolView;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Response;

public class LoginSelectSchoolPresenter
        extends AeduBasePresenter<ILoginSelectSchoolView, ILoginModel>
        implements ILoginSelectSchoolPresenter {
    public LoginSelectSchoolPresenter(Context context, ILoginSelectSchoolView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    /**
     * showLoading lets a caller refresh without the indicator. The callback captures the same flag
     * to decide whether to hide the indicator, so a hide is issued only when a show was.
     */
    @Override
    public void getSchoolList(String schoolName, boolean showLoading) {
        if (showLoading) {
            getView().showLoading();
        }
        Map<String, String> map = new HashMap<>();
        // A null or empty name sends a map with no schoolName key; for example, "" yields {} while
        // "No.1" yields {schoolName=No.1}.
        if (!TextUtils.isEmpty(schoolName)) {
            map.put("schoolName", schoolName);
        }
        getModel().getSchoolList(map, new CommonCallback<LoginSelectSchoolVO>() {
            @Override
            public void onResponse(Response<LoginSelectSchoolVO> response) {
                if (showLoading) {
                    getView().disLoading();
                }
                LoginSelectSchoolVO loginSelectSchoolVO = response.body();
                // Status 0 is success; any other status reuses the error path with the server's
                // message, which also hides the indicator before reporting.
                if (loginSelectSchoolVO.getStatus() == 0) {
                    getView().onGetSchoolListSuccess(loginSelectSchoolVO);
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                if (showLoading) {
                    getView().disLoading();
                }
                getView().onGetSchoolListError(error.getMessage());
            }
        });
    }

    /**
     * Only a failure hides the loading indicator here; on status 0 the indicator is still showing
     * when onUpdateSchoolSuccess runs.
     */
    @Override
    public void updateSchool(String schoolCode) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("schoolCode", schoolCode);
        getModel().updateSchool(map, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    getView().onUpdateSchoolSuccess(loginVO);
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().disLoading();
                getView().onUpdateSchoolError(error.getMessage());
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().getCurrentUser(new CommonCallback<GetCurrentUserVO>() {
            @Override
            public void onResponse(Response<GetCurrentUserVO> response) {
                // The null check skips both the hide and the result when no view is attached by
                // the time the reply arrives.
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
