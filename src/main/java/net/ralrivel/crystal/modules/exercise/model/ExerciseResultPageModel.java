/*
 * Requests a practice result from the server with the caller's parameters and passes the Retrofit
 * callback through unchanged.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;

public class ExerciseResultPageModel implements IExerciseResultPageModel {

    @Override
    public void getPracticeResult(Map<String, String> practiceResultMap, CommonCallback modelCallBack) {

        // No cache lookup is made; the call is enqueued and the method returns before the reply
        // arrives.
        IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpExerciseVersionAndBookName.getPracticeResult(practiceResultMap).enqueue(modelCallBack);

    }

}
