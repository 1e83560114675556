/*
 * Presenter for the test report screen, with two independent requests: one lists test log entries
 * page by page, the other fetches the details of a single record. Each builds a string map, hands
 * it to TrainingTestReportModel with a callback and reports to ITrainingTestReportView. Both use
 * the same rule: status 0 in a non-null body is success. Anything else reaches the matching error
 * callback, carrying the body's message or, when there is no body, the HTTP reason phrase. The
 * details request matches TrainingTestPresenter.lookReportDetails field for field.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.training.model.ITrainingTestReportModel;
import net.ralrivel.crystal.modules.training.model.TrainingTestReportModel;
import net.ralrivel.crystal.modules.training.view.ITrainingTestReportView;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.modules.training.vo.TrainingReportVo;

import retrofit2.Response;

public class TrainingTestReportPresenter extends AeduBasePresenter<ITrainingTestReportView, ITrainingTestReportModel> implements ITrainingTestReportPresenter {
    public TrainingTestReportPresenter(Context context, ITrainingTestReportView aeduMvpView) {
        super(context, aeduMvpView);
    }

    @Override
    public ITrainingTestReportModel createModel() {
        return new TrainingTestReportModel();
    }

    @Override
    public void listTrainTestLog(String academicYearStr, String userTaskId, int pageNo, int isGetTotal, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("academicYear", academicYearStr);
        map.put("userTaskId", userTaskId);
        // Paging values are sent as decimal text, so pageNo 2, isGetTotal 1 and pageSize 20 become
        // "2", "1" and "20". The presenter passes isGetTotal on without interpreting it.
        map.put("pageNo", String.valueOf(pageNo));
        map.put("isGetTotal", String.valueOf(isGetTotal));
        map.put("pageSize", String.valueOf(pageSize));
        getModel().listTrainTestLog(map, new CommonCallback<TrainingReportVo>() {
            @Override
            public void onResponse(Response<TrainingReportVo> response) {
                TrainingReportVo body = response.body();
                if (body == null || body.getStatus() != 0) {
                    onRequestDataError(new Throwable(body == null ? response.message() : body.getMessage()));
                    return;
                }
                // The whole body is passed on, so the view reads whatever list and paging data it
                // holds.
                getView().onListTrainTestLogSuccess(body);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                getView().onListTrainTestLogError(throwable.getMessage());
            }
        });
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
                    onRequestDataError(new Throwable(body == null ? response.message() : body.getMessage()));
                    return;
                }
                getView().onLookReportDetailsSuccess(body, answerPaperRecordId);
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                getView().onLookReportDetailsError(throwable.getMessage());
            }
        });
    }

}
