/*
 * Loads one page of flower records through MineModel and returns it to the view together with the
 * page number, toggling the no-network screen. The view must implement INoNetworkUI for the casts
 * in each callback.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineFlowerRecordsView;
import net.ralrivel.crystal.modules.mine.vo.MineGetFlowerRecordsListVO;

import retrofit2.Response;

/**
 * 我的鲜花记录Presenter
 */
public class MineFlowerRecordsPresenter extends AeduBasePresenter<IMineFlowerRecordsView, IMineModel> implements IMineFlowerRecordsPresenter
{
    public MineFlowerRecordsPresenter(Context context, IMineFlowerRecordsView mineFlowerRecordsView)
    {
        super(context, mineFlowerRecordsView);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    /**
     * pageNo is final so the callbacks can echo it. When requests for page 1 and page 2 are both
     * in flight, the view can still tell which page each reply or failure belongs to.
     */
    @Override
    public void getFlowerRecordsList(final int pageNo)
    {
        getModel().getFlowerRecordsList(pageNo, new CommonCallback<MineGetFlowerRecordsListVO>() {
            @Override
            public void onResponse(Response<MineGetFlowerRecordsListVO> response)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetFlowerRecordsListSuccess(pageNo, response.body());
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onGetFlowerRecordsListFailed(pageNo, throwable);
            }

            // Only a missing network shows the placeholder; both other outcomes hide it.
            @Override
            public void onNoNetwork()
            {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
