/*
 * Implements the discussion page's four network calls. Each one passes the caller's parameter map
 * unchanged to the matching IHttpTaskDiscussService method and enqueues the resulting Retrofit
 * call with the caller's callback, so every result arrives asynchronously. The service is looked
 * up from ApiServiceManager on every call. The callback is a raw type, so the service method
 * decides its response type and nothing here checks it. The model keeps no state between calls.
 */
package net.ralrivel.crystal.modules.taskdiscuss.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.modules.taskdiscuss.service.IHttpTaskDiscussService;

import retrofit2.Callback;

public class TaskDiscussModel implements ITaskDiscussModel {

    public TaskDiscussModel(){

    }

    @Override
    public void requestTaskDiscussTopic(Map<String, String> params, Callback callback) {
        IHttpTaskDiscussService iHttpTaskDiscussService =  ApiServiceManager.getService(IHttpTaskDiscussService.class);
        iHttpTaskDiscussService.requestTaskDiscussTopic(params).enqueue(callback);
    }

    @Override
    public void requestTaskDiscussList(Map<String, String> params, Callback callback) {
        IHttpTaskDiscussService iHttpTaskDiscussService =  ApiServiceManager.getService(IHttpTaskDiscussService.class);
        iHttpTaskDiscussService.requestTaskDiscussReplyList(params).enqueue(callback);
    }

    @Override
    public void requestThumbsUp(Map<String, String> params, Callback callback) {
        IHttpTaskDiscussService iHttpTaskDiscussService =  ApiServiceManager.getService(IHttpTaskDiscussService.class);
        iHttpTaskDiscussService.requestThumsUp(params).enqueue(callback);
    }

    @Override
    public void requestDelete(Map<String, String> params, Callback callback) {
        IHttpTaskDiscussService iHttpTaskDiscussService =  ApiServiceManager.getService(IHttpTaskDiscussService.class);
        iHttpTaskDiscussService.requestDelete(params).enqueue(callback);
    }
}
