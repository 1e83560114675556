/*
 * Drives the listening screen with two unrelated asynchronous requests: reporting time spent on
 * the current material and fetching a question to show. Each builds its own request map, sends it
 * through the listen model, and reads the reply's status field; status 0 leads to a success method
 * on the view, any other status is rewrapped as a Throwable with the server message and sent
 * through the same error handler the callback uses for its own failures. The question reply
 * carries its content as a JSON string, which is parsed here into an entity before the view sees
 * it. No state is shared between the two calls.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.training.entity.TrainingQuestionEntity;
import net.ralrivel.crystal.modules.training.model.ITrainingListenModel;
import net.ralrivel.crystal.modules.training.model.TrainingListenModel;
import net.ralrivel.crystal.modules.training.view.ITrainingListenView;
import net.ralrivel.crystal.modules.training.vo.TrainingQuestionVo;
import net.ralrivel.crystal.modules.training.vo.TrainingUpDataTimeVo;
import net.ralrivel.crystal.utils.GsonUtil;

import retrofit2.Response;

/**
 * description:培训课Presenter
 */

public class TrainingListenPresenter extends AeduBasePresenter<ITrainingListenView, ITrainingListenModel> implements ITrainingListenPresenter {

    /**
     * Context and view go to the base presenter; getView() returns this view later.
     */
    public TrainingListenPresenter(Context context, ITrainingListenView view) {
        super(context, view);
    }

    @Override
    public ITrainingListenModel createModel() {
        // Each call returns a new TrainingListenModel with no state of its own.
        return new TrainingListenModel();
    }

    @Override
    public void updateTimeConsume(int timeConsume, String userActionLogId, String academicYear, String userTaskId) {
        Map<String, String> param = new HashMap<>();
        // The int is sent as decimal text, for example 90 becomes "90".
        param.put("timeConsume", String.valueOf(timeConsume));
        param.put("userActionLogId", userActionLogId);
        param.put("academicYear", academicYear);
        param.put("userTaskId", userTaskId);
        // timeConsume is captured by the anonymous callback, so it is still available when the
        // reply arrives.
        getModel().updateTimeConsume(param, new CommonCallback<TrainingUpDataTimeVo>() {
            @Override
            public void onResponse(Response<TrainingUpDataTimeVo> response) {
                TrainingUpDataTimeVo result = response.body();
                if (response.body().getStatus() == 0) {
                    if (result != null) {
                        // The amount that was sent is passed back with the server result, letting
                        // the view pair the two.
                        getView().onUpdateTimeSuccess(timeConsume, result);
                    }
                } else {
                    // A non-zero status is turned into the same error path as a failed call.
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Only the message text reaches the view.
                getView().onUpdateTimeError(t.getMessage());
            }
        });
    }

    @Override
    public void getQuestion(String questionId, String materialId) {
        Map<String, String> param = new HashMap<>();
        // Both identifiers are sent as text fields named after the parameters.
        param.put("questionId", questionId);
        param.put("materialId", materialId);
        getModel().getQuestion(param, new CommonCallback<TrainingQuestionVo>() {
            @Override
            public void onResponse(Response<TrainingQuestionVo> response) {
                TrainingQuestionVo result = response.body();
                if (response.body().getStatus() == 0) {
                    if (result != null) {
                        // A null or empty question string calls neither the success nor the error
                        // method, so the view hears nothing.
                        if (!TextUtils.isEmpty(result.getQuestion())) {
                            // The JSON text is parsed into an entity; the view receives the nested
                            // question object, not the entity itself.
                            TrainingQuestionEntity questionEntity = GsonUtil.fromJson(result.getQuestion(), TrainingQuestionEntity.class);
                            // The raw JSON text is stored on that question object too, so the view
                            // gets both the parsed fields and the original string.
                            questionEntity.getQuestion().setQuestionJson(result.getQuestion());
                            getView().onGetQuestionSuccess(questionEntity.getQuestion());
                        }
                    }
                } else {
                    // Any non-zero status is rewrapped with the server message and sent to the
                    // error handler.
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Only the message text reaches the view.
                getView().onGetQuestionError(t.getMessage());
            }
        });
    }

}
