/*
 * Sends a daily check-in request and passes the resulting day count to the view as text.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.model.ILearnMakePracticeResultModel;
import net.ralrivel.crystal.modules.learn.model.LearnMakePracticeResultModel;
import net.ralrivel.crystal.modules.learn.view.ILearnMakePracticeResultView;
import net.ralrivel.crystal.modules.learn.vo.LearnSignCardVO;

import retrofit2.Response;

public class LearnMakePracticeResultPresenter extends AeduBasePresenter<ILearnMakePracticeResultView, ILearnMakePracticeResultModel> implements ILearnMakePracticeResultPresenter {

    public LearnMakePracticeResultPresenter(Context context, ILearnMakePracticeResultView view) {
        super(context, view);
    }

    @Override
    public ILearnMakePracticeResultModel createModel() {
        return new LearnMakePracticeResultModel();
    }

    @Override
    public void signCard(Map signCardMap) {
        // The callback is a raw CommonCallback, so the reply type is not checked at compile time.
        getModel().signCard(signCardMap, new CommonCallback() {


            @Override
            public void onResponse(Response response) {
                // The cast requires the model to answer this request with a LearnSignCardVO.
                LearnSignCardVO signCardVO = (LearnSignCardVO) response.body();
                // The count becomes text by joining it with an empty string, so 5 turns into "5"
                // for setSignCardSuccess.
                String cardNum = signCardVO.getDayMarkCount()+"";
                getView().setSignCardSuccess(cardNum);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Errors go only to the base callback; the view gets no failure call.
                super.onRequestDataError(e);
            }
        });
    }
}
