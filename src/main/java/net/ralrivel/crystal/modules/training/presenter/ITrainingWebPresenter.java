package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingWebModel;
import net.ralrivel.crystal.modules.training.view.ITrainingWebView;

/**
 * description:网页Presenter
 */

public interface ITrainingWebPresenter extends IAeduMvpPresenter<ITrainingWebView, ITrainingWebModel> {
}
