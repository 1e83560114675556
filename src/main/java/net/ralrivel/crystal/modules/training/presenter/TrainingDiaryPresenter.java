/*
 * Loads the study log for one user task and academic year and hands it to the view. The presenter
 * builds a two-field request map, the model sends it asynchronously, and the callback decides from
 * the reply's status field whether the view gets the parsed log or an error message. Non-zero
 * statuses are funnelled into the same error handler as the callback's own failure path.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.training.model.ITrainingDiaryModel;
import net.ralrivel.crystal.modules.training.model.TrainingDiaryModel;
import net.ralrivel.crystal.modules.training.view.ITrainingDiaryView;
import net.ralrivel.crystal.modules.training.vo.TrainingDiaryLogVo;

import retrofit2.Response;

/**
 * description:修习日志Presenter
 */

public class TrainingDiaryPresenter extends AeduBasePresenter<ITrainingDiaryView, ITrainingDiaryModel> implements ITrainingDiaryPresenter {

    /**
     * Context and view go to the base presenter; getView() returns this view later.
     */
    public TrainingDiaryPresenter(Context context, ITrainingDiaryView view) {
        super(context, view);
    }

    @Override
    public ITrainingDiaryModel createModel() {
        // Each call returns a new TrainingDiaryModel, which keeps no state between requests.
        return new TrainingDiaryModel();
    }

    @Override
    public void getStudyLog(String userTaskId, String academicYear) {
        // Both values are sent as text fields named after the parameters.
        Map<String, String> param = new HashMap<>();
        param.put("userTaskId", userTaskId);
        param.put("academicYear", academicYear);
        getModel().getStudyLog(param, new CommonCallback<TrainingDiaryLogVo>() {
            @Override
            public void onResponse(Response<TrainingDiaryLogVo> response) {
                TrainingDiaryLogVo result = response.body();
                // Status 0 means success and the whole reply object is handed to the view.
                if (response.body().getStatus() == 0) {
                    if (result != null) {
                        getView().onStudyLogSuccess(result);
                    }
                } else {
                    // Any other status becomes a Throwable carrying the server message, so the
                    // view receives it as text.
                    onRequestDataError(new Throwable(response.body().getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Only the message text reaches the view; for example status 2 with message "x"
                // ends as onStudyLogError("x").
                getView().onStudyLogError(t.getMessage());
            }
        });
    }

}
