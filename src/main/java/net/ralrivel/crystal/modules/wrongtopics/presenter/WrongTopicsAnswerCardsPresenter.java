/*
 * Loads the answer card for one exam. getBlindClearAnswerCard shows the loading dialog, sends
 * examId as the only request parameter through the model, and passes the response body to
 * initBlindClearAnswerCardSuccess. The no-network UI is shown when there is no network and hidden
 * once a response or an error arrives. The dialog is dismissed in onComplete. The casts require
 * the view to implement INoNetworkUI.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsAnswerCardsView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearAnswerCardVO;

import retrofit2.Response;

/**
 * 答题卡
 * 
 */

public class WrongTopicsAnswerCardsPresenter extends
        AeduBasePresenter<IWrongTopicsAnswerCardsView, IWrongTopicsMainModel>
        implements IWrongTopicsAnswerCardsPresenter {

    public WrongTopicsAnswerCardsPresenter(Context context,
            IWrongTopicsAnswerCardsView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void getBlindClearAnswerCard(String examId) {
        AeduFaceLoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("examId", examId);
        getModel().getBlindClearAnswerCard(params, new CommonCallback<WrongTopicsBlindClearAnswerCardVO>() {

            @Override
            public void onResponse(Response<WrongTopicsBlindClearAnswerCardVO> response) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().initBlindClearAnswerCardSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // super runs first, so CommonCallback's default error handling still applies. The
                // view gets no failure callback of its own here.
                super.onRequestDataError(e);
                ((INoNetworkUI) getView()).hideNoNetworkUI();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // The dialog opened before the request is closed here, not in onResponse or in the
                // error callbacks, and super.onComplete runs before it.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

}
