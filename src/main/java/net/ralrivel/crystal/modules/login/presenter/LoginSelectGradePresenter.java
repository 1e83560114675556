/*
 * Loads the list of grades for the grade-selection screen and toggles the view's no-network screen
 * around the request. onNoNetwork only shows that screen, while both a reply and an error hide it
 * first and then pass the body or error to the view. The view must also implement INoNetworkUI,
 * since every callback casts it to that type.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginSelectGradeView;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;

import retrofit2.Response;

public class LoginSelectGradePresenter
        extends AeduBasePresenter<ILoginSelectGradeView, ILoginModel>
        implements ILoginSelectGradePresenter{
    public LoginSelectGradePresenter(Context context, ILoginSelectGradeView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    @Override
    public void getGradeList() {
        getModel().getGradeList(new CommonCallback<LoginGetGradeListVO>() {
            @Override
            public void onResponse(Response<LoginGetGradeListVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // The body is passed on as received; no status field is checked here, unlike the
                // school-selection presenter.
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
