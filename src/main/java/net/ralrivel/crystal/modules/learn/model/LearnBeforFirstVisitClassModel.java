/*
 * Forwards both pre-visit requests to the IHttpLearnBeforFirstVisitClassService obtained from
 * ApiServiceManager, passing the parameter map unchanged and enqueuing the call with the caller's
 * callback. Nothing is kept between calls, and both methods return void, so results reach the
 * caller only through that callback.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnBeforFirstVisitClassService;

public class LearnBeforFirstVisitClassModel implements ILearnBeforFirstVisitClassModel {
    @Override
    public void queryBeforIntoListenCourse(Map<String, String> requestParams, CommonCallback modelCallBack) {
        IHttpLearnBeforFirstVisitClassService iHttpLearnBeforFirstVisitClassService = ApiServiceManager
                .getService(IHttpLearnBeforFirstVisitClassService.class);
        // enqueue returns at once; the response is delivered later to modelCallBack.
        iHttpLearnBeforFirstVisitClassService.queryBeforIntoListenCourse(requestParams).enqueue(modelCallBack);

    }

    @Override
    public void querySimpleCourseActivity(Map<String, String> requestParams, CommonCallback modelCallBack) {
        IHttpLearnBeforFirstVisitClassService iHttpLearnBeforFirstVisitClassService = ApiServiceManager
                .getService(IHttpLearnBeforFirstVisitClassService.class);
        iHttpLearnBeforFirstVisitClassService.querySimpleCourseActivity(requestParams).enqueue(modelCallBack);
    }
}
