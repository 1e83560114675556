/*
 * Declares the class practice web presenter with no methods of its own; it only fixes the view and
 * model types through IAeduMvpPresenter.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnClassPracticeWebActivityModel;
import net.ralrivel.crystal.modules.learn.view.ILearnClassPracticeWebActivityView;

public interface ILearnClassPracticeWebActivityPresenter extends IAeduMvpPresenter<ILearnClassPracticeWebActivityView, ILearnClassPracticeWebActivityModel> {

}
