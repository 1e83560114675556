/*
 * Declares a presenter whose single call reports a finished course score comment, passing its data
 * as a raw map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnCourseScoreModel;
import net.ralrivel.crystal.modules.learn.view.ILearnCourseScoreView;

public interface ILearnCourseScorePresenter extends IAeduMvpPresenter<ILearnCourseScoreView, ILearnCourseScoreModel> {

    void commentScoreFinish(Map map);
}
