/*
 * Routes four practice task requests to ITaskService: two detail queries, plus opening a task and
 * opening a test. The service is fetched from ApiServiceManager for each request, and each call is
 * enqueued so the callback gets the result asynchronously.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.task.service.ITaskService;

import retrofit2.Callback;

public class PracticetaskModel implements IPracticetaskModel {

    /**
     * Calls queryTaskDetail on the service, not a method with this one's name.
     */
    @Override
    public void queryPracticeDetail(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.queryTaskDetail(map).enqueue(callback);
    }

    @Override
    public void queryPracticeDetailFromNotice(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.queryPracticeDetailFromNotice(map).enqueue(callback);
    }

    /**
     * The map is passed through as given; this class adds no parameters of its own.
     */
    @Override
    public void openTask(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.openTask(map).enqueue(callback);
    }

    @Override
    public void openTest(Map<String, String> map, Callback callback) {
        ITaskService taskService = ApiServiceManager.getService(ITaskService.class);
        taskService.openTest(map).enqueue(callback);
    }
}
