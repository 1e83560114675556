/*
 * Presenter contract for the listening screen: reporting time spent and loading a question for
 * display.
 */
package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingListenModel;
import net.ralrivel.crystal.modules.training.view.ITrainingListenView;

/**
 * description:培训课Presenter
 */

public interface ITrainingListenPresenter extends IAeduMvpPresenter<ITrainingListenView, ITrainingListenModel> {
    /**
     * timeConsume is sent as decimal text and echoed back to the view.
     */
    void updateTimeConsume(int timeConsume, String userActionLogId, String academicYear, String userTaskId);
    /**
     * Both identifiers become request fields.
     */
    void getQuestion(String questionId, String materialId);
}
