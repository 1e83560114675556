/*
 * View contract for the chapters screen. The presenter pushes version and section lists, topic
 * lists, happy-point data and empty-state toggles, and reads back the selected special code.
 */
package net.ralrivel.crystal.modules.exercise.view;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;

/**
 * 练习模块-各版本分页各个板块
 *          views
 */
public interface IExerciseChaptersView extends IAeduMvpView {

    //获取的课程版本名称和编码组
      void setVersions(List<String> versions, List<String> courseVersionCodes);

    //获取的小节编码和名称组
      void setSections(List<String> sectionCodes, List<String> sectionNames);

      String getSelectSpecialCode();

      void onGetListSuccess(List<ExerciseChaptersVO.TopicBeen> list);

    void setRefreshing();

    void onGetListHappyPointSuccess(List<ExerciseChaptersVO.TopicBeen> mTopicList);

    /**
     * Takes a raw Map, so its key and value types are not fixed here.
     */
    void setLeafHappyPoint(Map leafTitleHappyPoint);

    void showNoChapters();

    void hideNoChapters();
}
