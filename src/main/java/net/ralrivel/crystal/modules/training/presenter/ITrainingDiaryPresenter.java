/*
 * Presenter contract for loading the study log of one user task in one academic year.
 */
package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingDiaryModel;
import net.ralrivel.crystal.modules.training.view.ITrainingDiaryView;

/**
 * description:培训课日志Presenter
 */

public interface ITrainingDiaryPresenter extends IAeduMvpPresenter<ITrainingDiaryView, ITrainingDiaryModel> {
    /**
     * Both values are sent as request fields.
     */
    void getStudyLog(String userTaskId, String academicYear);
}
