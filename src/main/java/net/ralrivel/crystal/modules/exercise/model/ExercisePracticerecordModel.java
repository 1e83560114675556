/*
 * Loads the practice record, using a cached copy when one exists and the server otherwise; either
 * way the result goes to the caller's callback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;

import retrofit2.Response;

public class ExercisePracticerecordModel implements IExercisePracticerecordModel {

    @Override
    public void getPracticeRecord(Map<String, String> pracctionRecordMap, CommonCallback modelCallBack) {

        // A cached body is parsed into ExercisePracticeRecordVO; null means nothing usable was
        // cached.
        CacheRequest<ExercisePracticeRecordVO> request = new CacheRequest<>("mobile/student/lessonthreepractice/practicerecord.do", pracctionRecordMap, ExercisePracticeRecordVO.class);
        CacheRequest.Result result = request.request();

        if (result != null) {
            // The cached record is wrapped as a successful Response and delivered at once; the
            // Call is null.
            Response response = Response.success(result.getResult());
            modelCallBack.onResponse(null, response);
        } else {
            // On a miss the request is enqueued, so the callback runs later with the server's
            // reply.
            IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
            httpExerciseVersionAndBookName.getPracticeRecord(pracctionRecordMap).enqueue(modelCallBack);
        }


    }
}
