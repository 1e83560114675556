/*
 * Fetches check-analysis content and hands it to the view as raw JSON text. getCheckAnalasis
 * forwards the caller's map to the model made by createModel. The asynchronous callback then
 * reports one of two results to the view: the response body's JSON string on success, or the
 * Throwable on a request error.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseCheckAnalysisWebModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseCheckAnalysisWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseCheckAnalysisWebView;

import retrofit2.Response;

public class ExerciseCheckAnalysisWebPresenter extends AeduBasePresenter<IExerciseCheckAnalysisWebView, IExerciseCheckAnalysisWebModel> implements IExerciseCheckAnalysisWebPresenter {
    public ExerciseCheckAnalysisWebPresenter(Context context, IExerciseCheckAnalysisWebView view) {
        super(context, view);
    }

    @Override
    public IExerciseCheckAnalysisWebModel createModel() {
        return new ExerciseCheckAnalysisWebModel();
    }

    @Override
    public void getCheckAnalasis(Map getCheckAnalasisMap) {
        getModel().getCheckAnalysis(getCheckAnalasisMap, new CommonCallback<ResponseJsonString>() {
            @Override
            public void onResponse(Response<ResponseJsonString> response) {
                // The body is not parsed here; the view receives the JSON string unchanged, so a
                // change in the response's shape is handled on the view side.
                getView().onStartCheckAnalysisSuccess(response.body().getJsonString());
            }
            @Override
            public void onRequestDataError(Throwable throwable) {
                getView().onStartCheckAnalysisFailed(throwable);
            }
        });
    }
}
