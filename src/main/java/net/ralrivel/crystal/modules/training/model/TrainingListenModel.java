/*
 * Backs the listening screen with two independent requests, each looking up the task service and
 * queuing its call asynchronously, so no state is shared between them.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description:培训听课Model
 */

public class TrainingListenModel implements ITrainingListenModel {
    @Override
    public void updateTimeConsume(Map<String, String> map, Callback callback) {
        // The service is fetched on every call instead of being held in a field.
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // The map already carries the time value as text, converted by the presenter.
        mTaskService.updateTimeConsume(map)
                .enqueue(callback);
    }

    @Override
    public void getQuestion(Map<String, String> map, Callback callback) {
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // Replies to this request reach the callback in no fixed order relative to time updates.
        mTaskService.getQuestion(map)
                .enqueue(callback);
    }
}
