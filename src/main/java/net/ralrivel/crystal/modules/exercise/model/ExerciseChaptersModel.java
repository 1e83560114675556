/*
 * Serves the chapter screen through Retrofit calls on IHttpExerciseVersionAndBookName.
 * getVersionAndBookName and getTopics first try CacheRequest: on a hit they pass the cached body
 * to the callback at once, and on a miss they enqueue the network call, whose reply reaches the
 * same callback later. The Refresh methods, getHappyPoint and sendRecordVersion always go to the
 * network. Callbacks must therefore accept both immediate and asynchronous delivery and must not
 * depend on the Call argument.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseVersionAndBookNameVO;

import retrofit2.Response;

public class ExerciseChaptersModel implements IExerciseIChaptersModel{

    @Override
    public void getVersionAndBookName(Map<String, String> getVersionMap, CommonCallback modelCallBack) {
        // The request is built from the endpoint path, the parameter map and the class the body is
        // parsed into; a null result counts as a miss.
        CacheRequest<ExerciseVersionAndBookNameVO> request = new CacheRequest<>("mobile/student/lessonthreepractice/findstupersonalcourse.do",getVersionMap, ExerciseVersionAndBookNameVO.class);
        CacheRequest.Result result = request.request();

        if (result != null) {
            // Response.success wraps the cached body as an HTTP 200 response so the callback
            // handles it like a server reply; the Call passed is null.
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null, response);
        }else{
            // Cache miss: the Retrofit service is fetched and the call is enqueued, so this method
            // returns before the reply arrives.
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getVersion(getVersionMap).enqueue(modelCallBack);
        }

    }

    @Override
    public void getTopics(Map<String, String> topicstMap, CommonCallback modelCallBack) {
        // On this path the cached body is parsed into ExerciseChaptersVO.
        CacheRequest<ExerciseChaptersVO> request = new CacheRequest<>("mobile/student/lessonthreepractice/findstupersonalcourse.do",topicstMap, ExerciseChaptersVO.class);
        CacheRequest.Result result = request.request();

        if (result != null) {
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null, response);
        }else{
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getTopics(topicstMap).enqueue(modelCallBack);
        }
    }

    @Override
    public void getHappyPoint(Map<String, String> pointMap, CommonCallback<ExerciseHappypointVO> callback) {
        IHttpExerciseVersionAndBookName httpLoginService = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpLoginService.getHappyPoint(pointMap).enqueue(callback);
    }

    @Override
    public void getVersionAndBookNameRefresh(Map<String, String> getVersionMap, CommonCallback modelCallBack) {
        // Skips CacheRequest, so the server is asked every time.
        IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpExerciseVersionAndBookName.getVersion(getVersionMap).enqueue(modelCallBack);
    }

    @Override
    public void getTopicsRefresh(Map<String, String> topicstMap, CommonCallback modelCallBack) {
        // Same network call as the miss branch of getTopics, without the cache lookup.
        IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpExerciseVersionAndBookName.getTopics(topicstMap).enqueue(modelCallBack);
    }

    @Override
    public void sendRecordVersion (Map<String, String> putRecordVersionMap, CommonCallback modelCallBack) {
        IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        // Network only; the server's reply, success or failure, goes to modelCallBack.
        httpExerciseVersionAndBookName.getSendVersionRecord(putRecordVersionMap).enqueue(modelCallBack);
    }


}
