/*
 * Loads and refreshes comments and reports study progress through IHttpLearnPlayVideoService. The
 * first comment load checks CacheRequest and, on a hit, answers the callback directly; a refresh
 * skips the cache, and the other requests are simply enqueued. Callbacks therefore need to cope
 * with both paths: a synchronous answer with no Call object, or a later enqueued one.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnPlayVideoService;
import net.ralrivel.crystal.modules.learn.vo.CommentVO;

import retrofit2.Response;

public class LearnPlayVideoModel implements ILearnPlayVideoModel {
    @Override
    public void queryCommentList(Map<String, String> requestParams, CommonCallback callback) {
        // Serve a cached comment list when available, otherwise hit the network
        CacheRequest.Result result = new CacheRequest<>("mobile/student/simplecourse/findSimpleCourseActivityCommentList.do",
                requestParams, CommentVO.class).request();
        // A non-null result is wrapped in Response.success, so the callback sees it as an ordinary
        // successful reply.
        if (result != null) {
            // The Call argument is null and onResponse runs on the caller's thread before this
            // method returns, unlike the enqueued path.
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            IHttpLearnPlayVideoService iHttpLearnPlayVideoService = ApiServiceManager
                    .getService(IHttpLearnPlayVideoService.class);
            iHttpLearnPlayVideoService.queryCommentList(requestParams).enqueue(callback);
        }
    }

    @Override
    public void refreshCommentList(Map<String, String> requestParams, CommonCallback callback) {
        IHttpLearnPlayVideoService iHttpLearnPlayVideoService = ApiServiceManager
                .getService(IHttpLearnPlayVideoService.class);
        // Skips CacheRequest and goes straight to the service.
        iHttpLearnPlayVideoService.queryCommentList(requestParams).enqueue(callback);
    }

    @Override
    public void logStudyRecord(Map<String, String> requestParams, CommonCallback callback) {
        IHttpLearnPlayVideoService iHttpLearnPlayVideoService = ApiServiceManager
                .getService(IHttpLearnPlayVideoService.class);
        iHttpLearnPlayVideoService.logStudyRecord(requestParams).enqueue(callback);
    }

    @Override
    public void listenCourseStop(Map<String, String> requestParams, CommonCallback callback) {
        IHttpLearnPlayVideoService iHttpLearnPlayVideoService = ApiServiceManager
                .getService(IHttpLearnPlayVideoService.class);
        iHttpLearnPlayVideoService.listenCourseStop(requestParams).enqueue(callback);
    }
}
