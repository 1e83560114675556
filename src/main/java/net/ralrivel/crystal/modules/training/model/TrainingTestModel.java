/*
 * Requests report details by looking up the task service and queuing the call asynchronously
 * through Retrofit.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description:培训测试结果Model
 */

public class TrainingTestModel implements ITrainingTestModel {
    @Override
    public void lookReportDetails(Map<String, String> map, Callback callback) {
        // The service is fetched on every call instead of being kept in a field.
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // enqueue returns at once; the callback gets the reply or failure.
        mTaskService.lookReportDetails(map)
                .enqueue(callback);
    }
}
