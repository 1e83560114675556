/*
 * Declares the main learning presenter: it loads the grade list with no arguments and queries,
 * refreshes or pages the listened-course list from a parameter map.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnModel;
import net.ralrivel.crystal.modules.learn.view.ILearnView;

public interface ILearnPresenter extends IAeduMvpPresenter<ILearnView, ILearnModel> {
    /**
     * 获取年级列表
     */
    void queryGradeList();

    /**
     * 查询听课课程列表
     */
    void queryListenCourse(Map params);
    void refreshListenCourse(Map params);
    void loadMoreListenCourse(Map params);
}
