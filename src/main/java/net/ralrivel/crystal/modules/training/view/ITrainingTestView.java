/*
 * View callbacks for a report details request. Success returns the details along with the record
 * id that was requested.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;

public interface ITrainingTestView extends IAeduMvpView{
    void onLookReportDetailsSuccess(TrainingReportDetailsVo detailsDtoBody, String answerPaperRecordId);

    void onLookReportDetailsError(String message);
}
