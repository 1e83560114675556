/*
 * Sends a request for the preparatory homework page and reports the result to the view.
 * getPrepareWeb passes the caller's map unchanged to the model's getPrepareWork. A response hands
 * the body's JSON string to onStartDoPrepareSuccess, and a request error hands the throwable to
 * onStartDoPrepareFailed. The model is the ExercisePrepareWebModel that createModel builds.
 */
package net.ralrivel.crystal.modules.exercise.presenter;

import android.content.Context;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.model.ExercisePrepareWebModel;
import net.ralrivel.crystal.modules.exercise.model.IExercisePrepareWebModel;
import net.ralrivel.crystal.modules.exercise.view.IExercisePrepareWebView;

import retrofit2.Response;

/**
 * 开始做预习作业
*/
public class ExercisePrepareWebPresenter extends AeduBasePresenter<IExercisePrepareWebView,IExercisePrepareWebModel> implements IExercisePrepareWebPresenter {

    public ExercisePrepareWebPresenter(Context context, IExercisePrepareWebView view) {
        super(context, view);
    }

    @Override
    public IExercisePrepareWebModel createModel() {
        return new ExercisePrepareWebModel();
    }

    /**
     * 请求服务器
     */
    @Override
    public void getPrepareWeb(Map param) {
        // The anonymous callback reaches the view through getView() each time it fires.
        getModel().getPrepareWork(param, new CommonCallback<ResponseJsonString>() {
                    @Override
                    public void onResponse(Response<ResponseJsonString> response) {
                        // The view gets the raw JSON string from the body.
                        getView().onStartDoPrepareSuccess(response.body().getJsonString());
                        // Logs the message and JSON joined by "==", so message "ok" and JSON "{}"
                        // log as "ok=={}".
                        LogUtils.d("getPrepareWeb",response.body().getMessage()+"=="+response.body().getJsonString());
                    }
                    @Override
                    public void onRequestDataError(Throwable e) {
                        getView().onStartDoPrepareFailed(e);
                    }
                });
    }
}
