/*
 * Presenter contract for the data-PK screen that ties IStudyCountDataPkView to
 * IStudyCountDataPkModel; getDataPkDetails starts the request with the given parameter map.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountDataPkModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountDataPkView;

public interface IStudyCountDataPkPresenter extends IAeduMvpPresenter<IStudyCountDataPkView, IStudyCountDataPkModel> {
    void getDataPkDetails(Map<String, String> map);
}
