/*
 * View callbacks for the test log list and for one report's details. The details success also
 * returns the answer paper record id that was requested, and each failure carries a message.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.modules.training.vo.TrainingReportVo;

public interface ITrainingTestReportView extends IAeduMvpView{
    void onListTrainTestLogSuccess(TrainingReportVo body);

    void onListTrainTestLogError(String message);

    void onLookReportDetailsSuccess(TrainingReportDetailsVo detailsDtoBody, String answerPaperRecordId);

    void onLookReportDetailsError(String message);
}
