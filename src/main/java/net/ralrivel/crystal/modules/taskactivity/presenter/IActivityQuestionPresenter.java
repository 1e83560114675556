/*
 * Presenter contract for loading one user task's activity details for a given academic year.
 */
package net.ralrivel.crystal.modules.taskactivity.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.taskactivity.model.ITaskActivityModel;
import net.ralrivel.crystal.modules.taskactivity.view.IActivityQuestionView;

public interface IActivityQuestionPresenter extends IAeduMvpPresenter<IActivityQuestionView, ITaskActivityModel> {
    void queryActivityDetail(String userTaskId, int academicYear);
}
