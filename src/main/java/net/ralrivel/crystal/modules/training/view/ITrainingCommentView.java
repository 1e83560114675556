/*
 * View callbacks reporting whether saving a comment succeeded; neither passes data.
 */
package net.ralrivel.crystal.modules.training.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ITrainingCommentView extends IAeduMvpView{

    void onSaveCommentSuccess();

    void onSaveCommentError();
}
