/*
 * Presenter contract for the training test screen, which requests report details for one
 * answer-paper record.
 */
package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingTestModel;
import net.ralrivel.crystal.modules.training.view.ITrainingTestView;

/**
 * description:培训课Presenter
 */

public interface ITrainingTestPresenter extends IAeduMvpPresenter<ITrainingTestView, ITrainingTestModel> {
    void lookReportDetails(String academicYear, String userTaskId, String answerPaperRecordId);// 答案解析
}
