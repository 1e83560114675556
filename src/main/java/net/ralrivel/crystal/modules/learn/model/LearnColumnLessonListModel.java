/*
 * Sends column lesson-list and star-count requests through IHttpLearnColumnLessonListService,
 * fetched from ApiServiceManager on each call. Every method passes the caller's map unchanged and
 * enqueues the call with the caller's callback.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnColumnLessonListService;

public class LearnColumnLessonListModel implements ILearnColumnLessonListModel {
    @Override
    public void queryActivityLessonList(Map<String, String> requestParams, CommonCallback modelCallBack) {
        IHttpLearnColumnLessonListService iHttpLearnColumnLessonListService = ApiServiceManager
                .getService(IHttpLearnColumnLessonListService.class);
        // The service method is queryColumnLesson, the same endpoint refreshActivityLessonList
        // uses.
        iHttpLearnColumnLessonListService.queryColumnLesson(requestParams).enqueue(modelCallBack);
    }

    @Override
    public void queryStarCount(Map<String, String> requestParams, CommonCallback modelCallBack) {
        IHttpLearnColumnLessonListService iHttpLearnColumnLessonListService = ApiServiceManager
                .getService(IHttpLearnColumnLessonListService.class);
        // The star count comes from its own endpoint, using the same kind of parameter map.
        iHttpLearnColumnLessonListService.queryStarCount(requestParams).enqueue(modelCallBack);
    }

    @Override
    public void refreshActivityLessonList(Map<String, String> requestParams, CommonCallback modelCallBack) {
        IHttpLearnColumnLessonListService iHttpLearnColumnLessonListService = ApiServiceManager
                .getService(IHttpLearnColumnLessonListService.class);
        // Identical to queryActivityLessonList, with the same endpoint and parameters, so a
        // refresh differs only in how the caller handles the callback.
        iHttpLearnColumnLessonListService.queryColumnLesson(requestParams).enqueue(modelCallBack);
    }
}
