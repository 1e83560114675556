/*
 * Presenter for the test-result details screen; it only pairs the view with a model that declares
 * no request methods, so this class sends no requests itself.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingReportDetailsModel;
import net.ralrivel.crystal.modules.training.model.TrainingReportDetailsModel;
import net.ralrivel.crystal.modules.training.view.ITrainingReportDetailsView;

/**
 * description:培训测试结果Presenter
 */

public class TrainingReportDetailsPresenter extends AeduBasePresenter<ITrainingReportDetailsView, ITrainingReportDetailsModel> implements ITrainingReportDetailsPresenter {

    public TrainingReportDetailsPresenter(Context context, ITrainingReportDetailsView view) {
        // Context and view go to the base presenter.
        super(context, view);
    }

    @Override
    public ITrainingReportDetailsModel createModel() {
        // Each call returns a new TrainingReportDetailsModel, which has no methods.
        return new TrainingReportDetailsModel();
    }
}
