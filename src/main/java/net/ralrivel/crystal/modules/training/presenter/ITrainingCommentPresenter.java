/*
 * Presenter contract for saving a comment; the view is told whether the save succeeded.
 */
package net.ralrivel.crystal.modules.training.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.training.model.ITrainingCommentModel;
import net.ralrivel.crystal.modules.training.view.ITrainingCommentView;

/**
 * description:诚信展示评论Presenter
 */

public interface ITrainingCommentPresenter extends IAeduMvpPresenter<ITrainingCommentView, ITrainingCommentModel> {
    /**
     * Each argument becomes one request field under the same name.
     */
    void saveComment(String userTaskId, String resourcePackageId, String comment, String taskId, String resourcePackageName);
}
