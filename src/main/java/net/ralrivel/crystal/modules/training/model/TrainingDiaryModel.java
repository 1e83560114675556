/*
 * Fetches the study log by looking up the task service and queuing its request asynchronously
 * through Retrofit.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description:修习日志Model
 */

public class TrainingDiaryModel implements ITrainingDiaryModel {
    @Override
    public void getStudyLog(Map<String, String> map, Callback callback) {
        // The service is fetched on every call instead of being kept in a field.
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // enqueue returns at once; the callback later gets the reply or failure.
        mTaskService.getTrainingStudyLog(map)
                .enqueue(callback);
    }
}
