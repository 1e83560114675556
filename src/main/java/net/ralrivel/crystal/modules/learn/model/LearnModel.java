/*
 * Serves the main learn screen by forwarding each request to IHttpSimpleCourseService from
 * ApiServiceManager and enqueuing it with the caller's callback. The model keeps no state and
 * imposes no order on the three requests.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpSimpleCourseService;

public class LearnModel implements ILearnModel {

    @Override
    public void queryListenCourse(Map<String, String> queryListenCourseMap, CommonCallback modelCallBack) {
        IHttpSimpleCourseService iHttpSimpleCourseService = ApiServiceManager.getService(IHttpSimpleCourseService.class);
        // The listen-course query is served by the service's querySimpleCourse method.
        iHttpSimpleCourseService.querySimpleCourse(queryListenCourseMap).enqueue(modelCallBack);
    }

    @Override
    public void refreshLessonList(Map<String, String> queryListenCourseMap, CommonCallback callback) {
        IHttpSimpleCourseService iHttpSimpleCourseService = ApiServiceManager.getService(IHttpSimpleCourseService.class);
        iHttpSimpleCourseService.queryLessonList(queryListenCourseMap).enqueue(callback);
    }

    @Override
    public void queryGradeList(CommonCallback modelCallBack) {
        IHttpSimpleCourseService iHttpSimpleCourseService = ApiServiceManager.getService(IHttpSimpleCourseService.class);
        // No parameters are sent; the grade list comes from the service call alone.
        iHttpSimpleCourseService.queryGradeList().enqueue(modelCallBack);
    }
}
