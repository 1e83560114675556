/*
 * Loads the check-analysis page data: a cached copy is returned at once when CacheRequest has one,
 * otherwise the request goes to the server asynchronously.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;

import retrofit2.Response;

/**
 * 检测分析 IExerciseCheckAnalysisWebModel提供实现接口方法
 */

public class ExerciseCheckAnalysisWebModel implements IExerciseCheckAnalysisWebModel {

    /**
     * 获取检测分析H5数据
     * @param getCheckAnalysisMap--请求参数
     * @param modelCallBack--数据回调
     */
    @Override
    public void getCheckAnalysis(Map<String, String> getCheckAnalysisMap, CommonCallback modelCallBack) {

        // The body is kept as ResponseJsonString rather than parsed into a bean.
        CacheRequest<ResponseJsonString> request = new CacheRequest<>("mobile/student/lessonthreepractice/viewPractice.do", getCheckAnalysisMap, ResponseJsonString.class);
        CacheRequest.Result result = request.request();

        if (result != null) {
            // A cache hit reaches the callback synchronously, as a successful Response with a null
            // Call.
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null, response);
        } else {
            // A cache miss enqueues the request; the callback runs later with the server's reply.
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getCheckAnalasisWeb(getCheckAnalysisMap).enqueue(modelCallBack);
        }

    }
}
