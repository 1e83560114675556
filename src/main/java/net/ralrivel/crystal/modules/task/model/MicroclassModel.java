/*
 * Sends microclass detail and study-time update requests through ITaskService, fetched from
 * ApiServiceManager on every call. Both calls enqueue, so results reach the callback
 * asynchronously.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

public class MicroclassModel implements IMicroclassModel {
    @Override
    public void getMicroDetail(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.queryMicroDetail(map).enqueue(callback);
    }

    @Override
    public void updateMicroTime(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.updateMicroTime(map).enqueue(callback);
    }
}
