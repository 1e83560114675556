/*
 * Submits questionnaire answers by looking up the task service and queuing its submit request
 * asynchronously through Retrofit.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description:培训提交问卷（听课）Model
 */

public class TrainingQuestionModel implements ITrainingQuestionModel {
    @Override
    public void submitQuestion(Map<String, String> map, Callback callback) {
        // The service is fetched on every call instead of being kept in a field.
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // enqueue returns immediately; the callback later gets the reply or failure.
        mTaskService.submitQuestion(map)
                .enqueue(callback);
    }
}
