/*
 * Fetches resource detail through ITaskService from ApiServiceManager, enqueuing the call so the
 * given callback receives the response asynchronously.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

public class ResourceModel implements IResourceModel {
    @Override
    public void queryResourceDetail(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.queryResourceDetail(map).enqueue(callback);
    }
}
