package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingTestReportModel;
import net.ralrivel.crystal.modules.training.view.ITrainingTestReportView;

/**
 * description:培训课Presenter
 */

public interface ITrainingTestReportPresenter extends IAeduMvpPresenter<ITrainingTestReportView, ITrainingTestReportModel> {
    /**
     * pageNo, isGetTotal and pageSize are sent as request fields alongside the task and year.
     */
    void listTrainTestLog(String academicYear, String userTaskId, int pageNo, int isGetTotal, int pageSize);// 培训测试日志
    void lookReportDetails(String academicYear, String userTaskId, String answerPaperRecordId);// 答案解析
}
