/*
 * Declares the presenter for a column's lesson list: an initial query, a refresh and a star-count
 * query, each driven by a raw parameter map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnColumnLessonListModel;
import net.ralrivel.crystal.modules.learn.view.ILearnColumnLessonListView;

public interface ILearnColumnLessonListPresenter extends IAeduMvpPresenter<ILearnColumnLessonListView, ILearnColumnLessonListModel> {
    void queryActivityLessonList(Map param);

    void refreshActivityLessonList(Map param);

    void queryStarCount(Map param);
}
