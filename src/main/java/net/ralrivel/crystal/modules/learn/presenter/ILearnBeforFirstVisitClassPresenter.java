/*
 * Defines the presenter contract that queries and updates a user's pre-listening information and
 * fetches course activity data for video playback, binding its view and model types through
 * IAeduMvpPresenter.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnBeforFirstVisitClassModel;
import net.ralrivel.crystal.modules.learn.view.ILearnBeforFirstVisitClassView;

public interface ILearnBeforFirstVisitClassPresenter extends IAeduMvpPresenter<ILearnBeforFirstVisitClassView, ILearnBeforFirstVisitClassModel> {
    /**查询用户听课前信息*/
    void queryBeforIntoVisitClass(Map param);

    /**查询课程活动信息，用于播放视频*/
    void querySimpleCourseActivity(Map param);

    /**更新用户听课前信息*/
    void updateBeforIntoVisitClass(Map param);
}
