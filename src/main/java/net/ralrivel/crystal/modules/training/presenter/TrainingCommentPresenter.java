/*
 * Turns the comment-screen inputs into a request map, sends it through the comment model, and
 * reports the outcome to the view as success or error. The server reply's status field decides the
 * outcome, and both failure paths (a non-zero status and the callback's own error path) end in the
 * same view method.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.training.model.ITrainingCommentModel;
import net.ralrivel.crystal.modules.training.model.TrainingCommentModel;
import net.ralrivel.crystal.modules.training.view.ITrainingCommentView;

import retrofit2.Response;

/**
 * description: 评论Presenter
 */

public class TrainingCommentPresenter extends AeduBasePresenter<ITrainingCommentView, ITrainingCommentModel> implements ITrainingCommentPresenter {

    /**
     * Context and view go straight to the base presenter; getView() returns this view later.
     */
    public TrainingCommentPresenter(Context context, ITrainingCommentView view) {
        super(context, view);
    }

    /**
     * Each call returns a new TrainingCommentModel; the model keeps no state between requests.
     */
    @Override
    public ITrainingCommentModel createModel() {
        return new TrainingCommentModel();
    }

    @Override
    public void saveComment(String userTaskId, String resourcePackageId, String comment, String taskId, String resourcePackageName) {
        // One field per argument, keyed by its parameter name; HashMap accepts a null argument as
        // a null value.
        Map<String, String> param = new HashMap<>();
        param.put("userTaskId", userTaskId);
        param.put("resourcePackageId", resourcePackageId);
        param.put("comment", comment);
        param.put("taskId", taskId);
        param.put("resourcePackageName", resourcePackageName);
        getModel().saveComment(param, new CommonCallback<BaseResponseObj>() {
            @Override
            public void onResponse(Response<BaseResponseObj> response) {
                // Status 0 means saved; any other status is wrapped in a Throwable carrying the
                // server message and rerouted, for example status 1 with message "x" ends in
                // onSaveCommentError().
                if (response.body().getStatus() == 0) {
                    getView().onSaveCommentSuccess();
                } else {
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // The view's error method takes no argument, so the message in t is not passed on.
                getView().onSaveCommentError();
            }
        });
    }
}
