/*
 * Presenter contract that only binds IStudyCountTopicDetailsView to its model type and adds no
 * methods beyond IAeduMvpPresenter's.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountTopicDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountTopicDetailsView;

public interface IStudyCountTopicDetailsPresenter extends IAeduMvpPresenter<IStudyCountTopicDetailsView, IStudyCountTopicDetailsModel> {
}
