/*
 * Presenter contract that only binds IStudyCountSubjectCheckDetailsView to its model type and adds
 * no methods beyond those of IAeduMvpPresenter.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountSubjectCheckDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountSubjectCheckDetailsView;

public interface IStudyCountSubjectCheckDetailsPresenter extends IAeduMvpPresenter<IStudyCountSubjectCheckDetailsView, IStudyCountSubjectCheckDetailsModel> {
}
