/*
 * Submits a course score comment by handing the caller's map to IHttpLearnCourseScoreService and
 * enqueuing the call; the outcome reaches the caller only through the callback.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnCourseScoreService;

public class LearnCourseScoreModel implements ILearnCourseScoreModel {

    @Override
    public void commentScoreFinish(Map<String, String> map, CommonCallback modelCallBack) {
        IHttpLearnCourseScoreService iHttpLearnCourseScoreService = ApiServiceManager
                .getService(IHttpLearnCourseScoreService.class);
        iHttpLearnCourseScoreService.commentScoreFinish(map).enqueue(modelCallBack);
    }
}
