/*
 * Runs two requests, each wrapped in the shared loading dialog. getBlindClearResult sends
 * topicCode and hands only the clearResult part of the body to the view. makeCard sends the
 * check-in and hands over only the day mark count. Both show the no-network UI when offline, hide
 * it on a response, and dismiss the dialog in onComplete after super.onComplete. Because of the
 * casts, the view must also implement INoNetworkUI.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsBlindClearResultView;
import net.ralrivel.crystal.modules.wrongtopics.vo.MakeCardVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearResultVO;

import retrofit2.Response;

/**
 * 盲点清除结果
 * 
 */

public class WrongTopicsBlindClearResultPresenter extends
        AeduBasePresenter<IWrongTopicsBlindClearResultView, IWrongTopicsMainModel>
        implements IWrongTopicsBlindClearResultPresenter {

    public WrongTopicsBlindClearResultPresenter(Context context,
            IWrongTopicsBlindClearResultView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void getBlindClearResult(String topicCode) {
            AeduFaceLoadingDialog.show(mContext);
            Map<String, String> params = new HashMap<String, String>();
            params.put("topicCode", topicCode);
            // There is no onRequestDataError override, so errors go only to CommonCallback's
            // default handling, and the no-network UI is not hidden on an error here.
            getModel().getBlindClearResult(params, new CommonCallback<WrongTopicsBlindClearResultVO>() {

                @Override
                public void onResponse(Response<WrongTopicsBlindClearResultVO> response) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    getView().initBlindClearResultSuccess(response.body().getClearResult());
                }

                @Override
                public void onNoNetwork() {
                    super.onNoNetwork();
                    ((INoNetworkUI) getView()).showNoNetworkUI();
                }

                @Override
                protected void onComplete() {
                    super.onComplete();
                    AeduFaceLoadingDialog.dismiss();
                }
            });
    }

    @Override
    public void makeCard() {
        AeduFaceLoadingDialog.show(mContext);
        getModel().makeCard(new CommonCallback<MakeCardVO>() {
            @Override
            public void onResponse(Response<MakeCardVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // Only getDayMarkCount() from the body is passed on; the view never sees the rest
                // of MakeCardVO.
                getView().initMakeCardSusscess(response.body()
                                                        .getDayMarkCount());
            }

            // This does not call super.onRequestDataError, so the base callback's default error
            // handling is skipped and initMakeCardError is the only handler. It also leaves the
            // no-network UI as it was.
            @Override
            public void onRequestDataError(Throwable e) {
                // Only a ServerException carries a status; other failures are reported with -1.
                getView().initMakeCardError(e instanceof ServerException ? ((ServerException) e).getStatus() : -1, e.getMessage());
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

}
