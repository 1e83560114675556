/*
 * Fetches the subject list for the first page by enqueueing a Retrofit call and passing the
 * caller's callback straight through.
 */
package net.ralrivel.crystal.modules.exercise.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.exercise.service.IHttpExercieseFirstPageSubjectService;

public class ExerciseFirstpageModel implements IExerciseFirstpageModel {
    @Override
    public void getSub(Map<String, String> getSubMap, CommonCallback modelCallBack) {
        // No cache is consulted; every call goes to the server.
        IHttpExercieseFirstPageSubjectService service = ApiServiceManager.getService(IHttpExercieseFirstPageSubjectService.class);
        service.getSelectSubject(getSubMap).enqueue(modelCallBack);
    }
}
