/*
 * Contract for two requests made before a first class visit; each takes string request parameters
 * and reports back through a raw CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnBeforFirstVisitClassModel extends IAeduMvpModel {
    void queryBeforIntoListenCourse(Map<String, String> requestParams, CommonCallback modelCallBack);

    void querySimpleCourseActivity(Map<String, String> requestParams, CommonCallback modelCallBack);
}
