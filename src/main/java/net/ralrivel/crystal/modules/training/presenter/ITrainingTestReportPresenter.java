package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingTestReportModel;
import net.ralrivel.crystal.modules.training.view.ITrainingTestReportView;

/**
 * description:培训课Presenter
 */

public interface ITrainingTestReportPresenter extends IAeduMvpPresenter<ITrainingTestReportView, ITrainingTestReportModel> {
    /**
     * type, pageNum and pageSize are sent as request fields alongside the task and year.
     */
    void listTrainTestLog(String userTaskId, String academicYear, int type, int pageNum, int pageSize);// 培训测试日志
    void lookReportDetails(String userTaskId, String userActionLogId, String academicYear);// 答案解析
}
