/*
 * Backs the account cancellation web page. getCurrentUser asks MineModel for the student record
 * and passes the outcome to the view. The view must also implement INoNetworkUI, because every
 * callback casts it to toggle the no-network screen. That screen is shown only in onNoNetwork, and
 * both the success and error paths hide it again.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineAccountOff101View;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;

import retrofit2.Response;

/**
 * 账户注销web页面
 */
public class MineAccountOff101Presenter extends AeduBasePresenter<IMineAccountOff101View, IMineModel> implements IMineAccountOff101Presenter
{
    public MineAccountOff101Presenter(Context context, IMineAccountOff101View mvpView)
    {
        super(context, mvpView);
    }


    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void getCurrentUser()
    {
        getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // The response body is not read here, so the user already held by CrystalContext
                // decides the binding flag. TextUtils.isEmpty treats null and "" alike, so a null
                // valid mobile sets the flag to false.
                CrystalContext.getInstance().setIsPhoneBinding(!TextUtils.isEmpty(CrystalContext.getInstance().getCurrentUser().getValidMobile()));
                getView().onCurrentUserGotSuccess(CrystalContext.getInstance().getCurrentUser());
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onCurrentUserGotFailed(throwable);
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
