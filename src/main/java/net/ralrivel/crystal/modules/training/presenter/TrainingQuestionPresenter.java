/*
 * Forwards a caller-built answer map to the questionnaire model for submission. The reply is
 * received but not examined, and the view is never called from here.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.training.model.ITrainingQuestionModel;
import net.ralrivel.crystal.modules.training.model.TrainingQuestionModel;
import net.ralrivel.crystal.modules.training.view.ITrainingQuestionView;

import retrofit2.Response;

/**
 * description:培训提交问卷（听课）Presenter
 */

public class TrainingQuestionPresenter extends AeduBasePresenter<ITrainingQuestionView, ITrainingQuestionModel> implements ITrainingQuestionPresenter {

    /**
     * Context and view go to the base presenter.
     */
    public TrainingQuestionPresenter(Context context, ITrainingQuestionView view) {
        super(context, view);
    }

    @Override
    public ITrainingQuestionModel createModel() {
        // Each call returns a new TrainingQuestionModel.
        return new TrainingQuestionModel();
    }

    @Override
    public void submitQuestion(Map<String, String> map) {
        // Both callbacks are empty, so whether the submission succeeds or fails, nothing is
        // reported to the view.
        getModel().submitQuestion(map, new CommonCallback<BaseResponseObj>() {
            @Override
            public void onResponse(Response<BaseResponseObj> response) {
            }

            @Override
            public void onRequestDataError(Throwable t) {
            }
        });
    }
}
