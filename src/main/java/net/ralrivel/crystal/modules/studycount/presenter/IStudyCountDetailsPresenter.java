/*
 * Presenter contract for the details screen that ties IStudyCountDetailsView to
 * IStudyCountDetailsModel; getOtsSubjectDetails starts the request with the given parameter map.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountDetailsView;

public interface IStudyCountDetailsPresenter extends IAeduMvpPresenter<IStudyCountDetailsView, IStudyCountDetailsModel> {
    void getOtsSubjectDetails(Map<String, String> map);
}
