/*
 * Loads the pre-class preparation page data, cache first and falling back to the server, and
 * passes the result to the caller's callback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;

import retrofit2.Response;

public class ExercisePrepareWebModel implements IExercisePrepareWebModel {
    /**
     * 课前准备H5页面请求
     * @param prepareWorkMap
     * @param modelCallBack
     */
    @Override
    public void getPrepareWork(Map<String, String> prepareWorkMap, CommonCallback modelCallBack) {

        // The body is kept as ResponseJsonString rather than being parsed into a bean.
        CacheRequest<ResponseJsonString> request = new CacheRequest<>("mobile/student/lessonthreepractice/previewBeforeClass.do",prepareWorkMap,ResponseJsonString.class);
        CacheRequest.Result result = request.request();

        if(result != null){
            // A cache hit returns the body synchronously, wrapped as a successful Response with a
            // null Call.
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null,response);
        }else{
            // A cache miss enqueues the network call; its reply reaches the same callback
            // asynchronously.
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getPrepareWeb(prepareWorkMap).enqueue(modelCallBack);
        }


    }



}
