/*
 * Saves a comment by looking up the task service and queuing its save request asynchronously
 * through Retrofit.
 */
package net.ralrivel.crystal.modules.training.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

/**
 * description: 评论Model
 */

public class TrainingCommentModel implements ITrainingCommentModel {
    @Override
    public void saveComment(Map<String, String> param, Callback callback) {
        // The service is fetched on every call instead of being kept in a field.
        ITaskService mTaskService = ApiServiceManager.getService(ITaskService.class);
        // enqueue returns at once; the callback later gets the reply or the failure.
        mTaskService.saveComment(param)
                .enqueue(callback);
    }
}
