/*
 * Presenter contract for submitting feedback text through IMineModel, whose commitFeedBack sends
 * the contents string as given.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineFeedBackView;

public interface IMineFeedBackPresenter extends IAeduMvpPresenter<IMineFeedBackView, IMineModel> {

    void commitFeedBack(String contents);
}
