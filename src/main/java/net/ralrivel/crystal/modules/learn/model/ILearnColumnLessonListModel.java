/*
 * Contract for loading a column's lesson list and star count. Callbacks are raw CommonCallbacks,
 * so callers must know each response body type themselves.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnColumnLessonListModel extends IAeduMvpModel {

    void queryActivityLessonList(Map<String, String> requestParams, CommonCallback modelCallBack);
    void queryStarCount(Map<String, String> requestParams, CommonCallback modelCallBack);
    void refreshActivityLessonList(Map<String, String> requestParams, CommonCallback modelCallBack);
}
