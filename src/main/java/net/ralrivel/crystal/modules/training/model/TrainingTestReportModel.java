/*
 * Serves the test-report screen with two independent asynchronous requests: report details and a
 * paged test log, each looking up the task service on its own.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description:培训测试日志Model
 */

public class TrainingTestReportModel implements ITrainingTestReportModel {
    @Override
    public void lookReportDetails(Map<String, String> map, Callback callback) {
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // Uses the same service request as the test model, so both screens get the same reply
        // shape.
        mTaskService.lookReportDetails(map)
                .enqueue(callback);
    }

    @Override
    public void listTrainTestLog(Map<String, String> map, Callback callback) {
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // Paging values travel inside the map; this method adds nothing to it.
        mTaskService.listTrainTestLog(map)
                .enqueue(callback);
    }
}
