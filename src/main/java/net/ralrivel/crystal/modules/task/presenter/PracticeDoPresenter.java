/*
 * Fetches exam statistics for IPracticeDoView through AnalyzeModel and turns the outcome into one
 * of two view calls. A body with status 0 is shown as a result; anything else, including the error
 * path, is shown as no result. This presenter only closes the loading dialog and never opens it,
 * so any dialog shown before queryAnalyze is closed when the callback completes.
 */
package net.ralrivel.crystal.modules.task.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.model.AnalyzeModel;
import net.ralrivel.crystal.modules.task.model.IAnalyzeModel;
import net.ralrivel.crystal.modules.task.view.IPracticeDoView;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

import retrofit2.Response;

public class PracticeDoPresenter extends AeduBasePresenter<IPracticeDoView, IAnalyzeModel> implements IPracticeDoPresenter {
    public PracticeDoPresenter(Context context, IPracticeDoView view) {
        super(context, view);
    }

    @Override
    public void queryAnalyze(Map map) {
        getModel().queryAnalyze(map, new CommonCallback<ExamStatisticsVO>() {
            @Override
            public void onResponse(Response<ExamStatisticsVO> response) {
                ExamStatisticsVO vo = response.body();
                // A null body or any other status, for example 1, both lead to the no-result view.
                if (vo != null && vo.getStatus() == 0) {
                    getView().onPracticeResultGot(vo);
                } else {
                    getView().onPracticeNoResult();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // CommonCallback hands a non-zero status here: no grade yet
                getView().onPracticeNoResult();
            }

            @Override
            public void onComplete() {
                // Closes the shared dialog even though this method did not open one.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public IAnalyzeModel createModel() {
        return new AnalyzeModel();
    }
}
