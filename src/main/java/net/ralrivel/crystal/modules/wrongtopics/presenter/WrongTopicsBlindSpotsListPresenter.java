/*
 * Loads one week's blind-spot list for a specialty. findWeekBlindSpotList passes specialtyCode to
 * the model and forwards the whole response body to onFindWeekBlindSpotListSuccess. The no-network
 * UI is shown when offline and hidden after a response or an error, which requires the view to
 * implement INoNetworkUI.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsBlindSpotsListView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindListVO;

import retrofit2.Response;

/**
 * 当前专业一周盲点列表
 *
 */

public class WrongTopicsBlindSpotsListPresenter extends
        AeduBasePresenter<IWrongTopicsBlindSpotsListView, IWrongTopicsMainModel>
        implements IWrongTopicsBlindSpotsListPresenter {

    public WrongTopicsBlindSpotsListPresenter(Context context,
                                              IWrongTopicsBlindSpotsListView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void findWeekBlindSpotList(String specialtyCode) {
        getModel().findWeekBlindSpotList(specialtyCode, new CommonCallback<WrongTopicsBlindListVO>() {

            @Override
            public void onResponse(Response<WrongTopicsBlindListVO> response) {
                getView().onFindWeekBlindSpotListSuccess(response.body());
                ((INoNetworkUI) getView()).hideNoNetworkUI();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // super runs first and keeps CommonCallback's default error handling, then the
                // no-network UI is hidden. The view gets no failure call.
                super.onRequestDataError(e);
                ((INoNetworkUI) getView()).hideNoNetworkUI();
            }

            @Override
            public void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                // This does not call super.onComplete, unlike the other presenters in this
                // package; it only dismisses AeduFaceLoadingDialog.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

}
