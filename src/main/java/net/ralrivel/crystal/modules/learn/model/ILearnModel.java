/*
 * Contract for the main learn screen's data: a listen-course query, a lesson-list refresh and a
 * grade list, the last taking no parameters.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnModel extends IAeduMvpModel {

    void queryListenCourse(Map<String, String> queryListenCourseMap, CommonCallback modelCallBack);
    void refreshLessonList(Map<String, String> requestParams, CommonCallback modelCallBack);
    void queryGradeList(CommonCallback modelCallBack);
}
