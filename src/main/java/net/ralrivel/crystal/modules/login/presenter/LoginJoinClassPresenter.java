/*
 * Loads the grade list, and the class list for a chosen grade, while the user joins a class, and
 * switches the view's no-network screen on and off around each request. Both requests follow the
 * same pattern: onNoNetwork shows that screen, and both a reply and an error hide it before the
 * body or error reaches the view. The view must also implement INoNetworkUI, because every
 * callback casts it to that type and would otherwise throw ClassCastException.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginJoinClassView;
import net.ralrivel.crystal.modules.login.vo.LoginGetClassListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;

import retrofit2.Response;

public class LoginJoinClassPresenter
        extends AeduBasePresenter<ILoginJoinClassView, ILoginModel>
        implements ILoginJoinClassPresenter {

    public LoginJoinClassPresenter(Context context, ILoginJoinClassView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    /**
     * gradeCode selects which grade's classes are fetched; it is passed to the model without any
     * checks.
     */
    @Override
    public void getClassList(String gradeCode) {
        getModel().getClassList(gradeCode, new CommonCallback<LoginGetClassListVO>() {

            @Override
            public void onResponse(Response<LoginGetClassListVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetClassListSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable error) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetClassListFailed(error);
            }

            // This path only shows the no-network screen; the view's failure callback is not
            // called here.
            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void getGradeList() {
        getModel().getGradeList(new CommonCallback<LoginGetGradeListVO>() {
            @Override
            public void onResponse(Response<LoginGetGradeListVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetGradeListSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable error) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetGradeListFailed(error);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
