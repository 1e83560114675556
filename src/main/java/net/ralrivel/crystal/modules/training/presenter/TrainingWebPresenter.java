/*
 * Presenter that only connects ITrainingWebView to a TrainingWebModel through the base class. It
 * declares no requests of its own, so any behaviour comes from AeduBasePresenter and the model.
 */
package net.ralrivel.crystal.modules.training.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingWebModel;
import net.ralrivel.crystal.modules.training.model.TrainingWebModel;
import net.ralrivel.crystal.modules.training.view.ITrainingWebView;

public class TrainingWebPresenter extends AeduBasePresenter<ITrainingWebView, ITrainingWebModel> implements ITrainingWebPresenter {
    public TrainingWebPresenter(Context context, ITrainingWebView aeduMvpView) {
        super(context, aeduMvpView);
    }

    @Override
    public ITrainingWebModel createModel() {
        return new TrainingWebModel();
    }
}
