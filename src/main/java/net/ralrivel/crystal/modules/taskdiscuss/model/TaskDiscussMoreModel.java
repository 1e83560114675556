/*
 * Implements the reply-detail page's data calls: loading detail data, liking a reply and deleting
 * a reply. Each passes the caller's map to the matching IHttpTaskDiscussMoreService method and
 * enqueues the call with the typed callback.
 */
package net.ralrivel.crystal.modules.taskdiscuss.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.service.IHttpTaskDiscussMoreService;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;

import retrofit2.Callback;

public class TaskDiscussMoreModel implements ITaskDiscussMoreModel {

    /**
     * Static, so the service is obtained once when the class loads and every instance of this
     * model shares it.
     */
    private static IHttpTaskDiscussMoreService iHttpTaskDiscussMoreService =  ApiServiceManager.getService(IHttpTaskDiscussMoreService.class);

    @Override
    public void requestDiscussDetailData(Map<String, String> map, Callback<TaskDiscussDetailVO> callback) {
        iHttpTaskDiscussMoreService.requestTaskDiscussDetailData(map).enqueue(callback);
    }

    @Override
    public void requestDiscussDetailThumbsUp(Map<String, String> map, Callback<EmptyVO> callback) {
        iHttpTaskDiscussMoreService.requestTaskDiscussDetailThumbsUp(map).enqueue(callback);
    }

    @Override
    public void requestDiscussDetailDelete(Map<String, String> map, Callback<EmptyVO> callback) {
        iHttpTaskDiscussMoreService.requestTaskDiscussDetailDelete(map).enqueue(callback);
    }
}
