/*
 * Asks the wrongtopics model to make a card and reports the outcome to the completion view. The
 * base presenter is given the context and view, and getModel returns the model built by
 * createModel, here a new WrongTopicsMainModel. A successful reply passes its day mark count to
 * the view. A failed one passes a status code and the error message.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.model.WrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsCompleteView;
import net.ralrivel.crystal.modules.wrongtopics.vo.MakeCardVO;

import retrofit2.Response;

public class WrongTopicsCompletePresenter extends AeduBasePresenter<IWrongTopicsCompleteView, IWrongTopicsMainModel> implements IWrongTopicsCompletePresenter {

    public WrongTopicsCompletePresenter(Context context, IWrongTopicsCompleteView view) {
        super(context, view);
    }

    @Override
    public IWrongTopicsMainModel createModel() {
        return new WrongTopicsMainModel();
    }

    @Override
    public void makeCard() {
        // The result comes back through the callback rather than a return value, so the view hears
        // of it only in onResponse or onRequestDataError.
        getModel().makeCard(new CommonCallback<MakeCardVO>() {
            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onResponse(Response<MakeCardVO> response) {
                // This path expects the reply body to be present, because getDayMarkCount is read
                // from response.body() directly.
                getView().initMakeCardSuccess(response.body().getDayMarkCount());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Only a ServerException carries a status; other failures are reported with -1.
                getView().initMakeCardError(e instanceof ServerException ? ((ServerException) e).getStatus() : -1, e.getMessage());
            }
        });
    }
}
