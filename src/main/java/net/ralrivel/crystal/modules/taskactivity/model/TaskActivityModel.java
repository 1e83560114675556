/*
 * Loads activity details by looking up the Retrofit service on each call and enqueuing the request
 * with the given parameters. The callback runs later, when the reply or a failure arrives.
 */
package net.ralrivel.crystal.modules.taskactivity.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.taskactivity.service.ITaskActivityService;

import retrofit2.Call;
import retrofit2.Callback;

public class TaskActivityModel implements ITaskActivityModel {

    @Override
    public void queryActivityDetail(Map<String, String> paraMap, Callback callback) {
        ITaskActivityService taskActivityService = ApiServiceManager.getService(ITaskActivityService.class);
        Call call = taskActivityService.queryActivityDetail(paraMap);
        call.enqueue(callback);
    }

}
