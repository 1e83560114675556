/*
 * Presenter that turns the study screen's open request into a string parameter map, hands it to
 * TrainingStudyModel with a callback, and routes the reply back to ITrainingStudyView. The model
 * comes from createModel and is reached with getModel. A reply counts as success only when it has
 * a body whose status is 0. Every other reply ends in the view's error callback with a message.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.training.model.ITrainingStudyModel;
import net.ralrivel.crystal.modules.training.model.TrainingStudyModel;
import net.ralrivel.crystal.modules.training.view.ITrainingStudyView;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenStudyAnswerVo;

import retrofit2.Response;

public class TrainingStudyPresenter extends AeduBasePresenter<ITrainingStudyView, ITrainingStudyModel> implements ITrainingStudyPresenter {
    public TrainingStudyPresenter(Context context, ITrainingStudyView aeduMvpView) {
        super(context, aeduMvpView);
    }

    @Override
    public ITrainingStudyModel createModel() {
        return new TrainingStudyModel();
    }

    @Override
    public void openXueAnOrLianXi(final String resourcePackageId, final String resourceType, String userTaskId, int academicYear, String tenantCode) {
        Map<String, String> map = new HashMap<>();
        map.put("resourcePackageId", resourcePackageId);
        map.put("resourceType", resourceType);
        map.put("userTaskId", userTaskId);
        // Every parameter is sent as text, so academicYear becomes its decimal string, for example
        // 7 becomes "7".
        map.put("academicYear", String.valueOf(academicYear));
        map.put("tenantCode", tenantCode);
        // resourceType is final because this callback captures it and hands it back unchanged, so
        // the view knows which kind of resource the answer belongs to.
        getModel().openXueAnOrLianXi(map, new CommonCallback<TrainingOpenStudyAnswerVo>() {
            @Override
            public void onResponse(Response<TrainingOpenStudyAnswerVo> response) {
                TrainingOpenStudyAnswerVo body = response.body();
                if (body == null || body.getStatus() != 0) {
                    // With no body there is no server message, so the HTTP reason phrase is
                    // reported. Routing through onRequestDataError gives both failure cases one
                    // exit.
                    onRequestDataError(new Throwable(body == null ? response.message() : body.getMessage()));
                    return;
                }
                getView().onOpenXueAnOrLianXiSuccess(body, resourceType);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                getView().onOpenXueAnOrLianXiError(throwable.getMessage());
            }
        });
    }

}
