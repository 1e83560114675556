/*
 * Loads the practice page data: a cached response from CacheRequest is delivered at once when
 * present, otherwise the request is sent to the server.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;

import retrofit2.Response;

public class ExerciseMakePreacticeWebModel implements IExerciseMakePreacticeWebModel{

    /**
     * 做练习H5数据请求
     * @param getMakePreacticeMap--请求参数
     * @param modelCallBack--数据回调
     */
    @Override
    public void getMakePractice(Map<String, String> getMakePreacticeMap, CommonCallback modelCallBack) {
        // The body is kept as ResponseJsonString rather than being parsed into a bean.
        CacheRequest<ResponseJsonString> request = new CacheRequest<>("mobile/student/lessonthreepractice/startPractice.do", getMakePreacticeMap, ResponseJsonString.class);
        CacheRequest.Result result = request.request();

        if (result != null) {
            // A cache hit calls the callback synchronously, with a successful Response and a null
            // Call.
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null, response);
        } else {
            // A cache miss enqueues the network call, and its reply reaches the same callback
            // asynchronously.
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getMakePracticeWeb(getMakePreacticeMap).enqueue(modelCallBack);
        }
    }
}
