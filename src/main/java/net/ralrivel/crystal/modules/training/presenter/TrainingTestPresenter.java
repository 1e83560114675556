/*
 * Presenter that fetches the details of one test report. It packs academic year, user task id and
 * answer paper record id into a string map, passes the map to TrainingTestModel and forwards the
 * result to ITrainingTestView. A non-null body with status 0 goes to the success callback together
 * with the record id the caller supplied. A missing body or any other status goes to the error
 * callback with a message.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.training.model.ITrainingTestModel;
import net.ralrivel.crystal.modules.training.model.TrainingTestModel;
import net.ralrivel.crystal.modules.training.view.ITrainingTestView;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;

import retrofit2.Response;

public class TrainingTestPresenter extends AeduBasePresenter<ITrainingTestView, ITrainingTestModel> implements ITrainingTestPresenter {
    public TrainingTestPresenter(Context context, ITrainingTestView aeduMvpView) {
        super(context, aeduMvpView);
    }

    @Override
    public ITrainingTestModel createModel() {
        return new TrainingTestModel();
    }

    @Override
    public void lookReportDetails(final String academicYearStr, String userTaskId, final String answerPaperRecordId) {
        Map<String, String> map = new HashMap<>();
        map.put("academicYear", academicYearStr);
        map.put("userTaskId", userTaskId);
        map.put("answerPaperRecordId", answerPaperRecordId);
        getModel().lookReportDetails(map, new CommonCallback<TrainingReportDetailsVo>() {
            @Override
            public void onResponse(Response<TrainingReportDetailsVo> response) {
                TrainingReportDetailsVo body = response.body();
                if (body == null || body.getStatus() != 0) {
                    // A missing body falls back to the HTTP reason phrase, since there is no
                    // server message to show.
                    onRequestDataError(new Throwable(body == null ? response.message() : body.getMessage()));
                    return;
                }
                // answerPaperRecordId is captured per call, so the view gets back exactly the id
                // this request asked about.
                getView().onLookReportDetailsSuccess(body, answerPaperRecordId);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                getView().onLookReportDetailsError(throwable.getMessage());
            }
        });
    }


}
