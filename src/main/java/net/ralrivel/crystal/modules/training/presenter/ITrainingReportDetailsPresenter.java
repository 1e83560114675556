package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingReportDetailsModel;
import net.ralrivel.crystal.modules.training.view.ITrainingReportDetailsView;

/**
 * description:培训测试结果Presenter
 */

public interface ITrainingReportDetailsPresenter extends IAeduMvpPresenter<ITrainingReportDetailsView, ITrainingReportDetailsModel> {
}
