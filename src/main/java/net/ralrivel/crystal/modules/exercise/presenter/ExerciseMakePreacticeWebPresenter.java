/*
 * Requests the content for starting a practice exercise and delivers it to the view as an unparsed
 * JSON string. getMakePracticeWeb passes the caller's map to the model's getMakePractice. On
 * success the body's JSON text goes to onStartDoExerciseWorkSuccess; on a request error the
 * Throwable goes to onStartDoExerciseWorkFailed.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExerciseMakePreacticeWebModel;
import net.ralrivel.crystal.modules.exercise.model.IExerciseMakePreacticeWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExerciseMakePreacticeWebView;

import retrofit2.Response;

public class ExerciseMakePreacticeWebPresenter extends AeduBasePresenter<IExerciseMakePreacticeWebView, IExerciseMakePreacticeWebModel> implements IExerciseMakePreacticeWebPresenter {
    public ExerciseMakePreacticeWebPresenter(Context context, IExerciseMakePreacticeWebView view) {
        super(context, view);
    }

    @Override
    public IExerciseMakePreacticeWebModel createModel() {
        return new ExerciseMakePreacticeWebModel();
    }

    @Override
    public void getMakePracticeWeb(Map getMakePracticeWebMap) {
        // The map is forwarded as given; the caller decides its keys.
        getModel().getMakePractice(getMakePracticeWebMap, new CommonCallback<ResponseJsonString>() {
            @Override
            public void onResponse(Response<ResponseJsonString> response) {
                getView().onStartDoExerciseWorkSuccess(response.body().getJsonString());
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // The Throwable is passed through unwrapped, leaving any message or retry to the
                // view.
                getView().onStartDoExerciseWorkFailed(throwable);
            }
        });
    }
}
