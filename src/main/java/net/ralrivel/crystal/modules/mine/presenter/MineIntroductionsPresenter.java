/*
 * Fetches the introduction content through MineModel's getIntroductions and passes it to the view.
 * The no-network screen is shown only in onNoNetwork and is hidden on success or error. The view
 * must implement INoNetworkUI, or the casts in the callbacks throw ClassCastException.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineIntroductionsView;
import net.ralrivel.crystal.modules.mine.vo.MineIntrductionsVO;

import retrofit2.Response;

/**
 * 成为小老师Presenter
 */
public class MineIntroductionsPresenter extends AeduBasePresenter<IMineIntroductionsView, IMineModel> implements IMineIntroductionsPresenter
{
    public MineIntroductionsPresenter(Context context, IMineIntroductionsView mineIntroductionsView)
    {
        super(context, mineIntroductionsView);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void getIntrductions()
    {
        getModel().getIntroductions(new CommonCallback<MineIntrductionsVO>() {
            @Override
            public void onResponse(Response<MineIntrductionsVO> response)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // The body goes to the view as received, with no null check here.
                getView().onGetIntroductionsSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // The throwable is passed on, so the view can show the cause of the failure.
                getView().onGetIntroductionsFailed(throwable);
            }

            @Override
            public void onNoNetwork()
            {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
