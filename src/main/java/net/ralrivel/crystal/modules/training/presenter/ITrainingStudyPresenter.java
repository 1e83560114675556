/*
 * Presenter contract for the openXueAnOrLianXi request of one resource package within a user task.
 */
package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingStudyModel;
import net.ralrivel.crystal.modules.training.view.ITrainingStudyView;

/**
 * description:开启学案（和练习）Presenter
 */

public interface ITrainingStudyPresenter extends IAeduMvpPresenter<ITrainingStudyView, ITrainingStudyModel> {
    /**
     * academicYear is an int here, though other presenters in this package take it as a String.
     */
    void openXueAnOrLianXi(String resourcePackageId, String resourceType, String userTaskId, int academicYear, String tenantCode);
}
