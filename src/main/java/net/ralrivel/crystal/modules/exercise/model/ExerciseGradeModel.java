/*
 * Requests grade data from the server through a Retrofit call; the result goes straight to the
 * caller's callback.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.service.IHttpExerciseVersionAndBookName;

public class ExerciseGradeModel implements IExerciseGradeModel {
    @Override
    public void getGrade(Map<String, String> getGradeMap, CommonCallback modelCallBack) {
        // The call is enqueued, so getGrade returns before any reply.
        IHttpExerciseVersionAndBookName httpExerciseVersionAndBookName = ApiServiceManager.getService(IHttpExerciseVersionAndBookName.class);
        httpExerciseVersionAndBookName.getGrade(getGradeMap).enqueue(modelCallBack);
    }
}
