package net.ralrivel.crystal.modules.taskdiscuss.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;

import retrofit2.Callback;

/**
 * Network calls for the reply detail screen. Each call is asynchronous and reports through its
 * callback; thumbs-up and delete carry an EmptyVO body.
 */
public interface ITaskDiscussMoreModel  extends IAeduMvpModel{

    /**
     * 获取主页详细数据
     * @param map
     * @param callback
     */
    void requestDiscussDetailData(Map<String, String> map, Callback<TaskDiscussDetailVO> callback);

    /**
     * 点赞
     * @param map
     * @param callback
     */
    void requestDiscussDetailThumbsUp(Map<String, String> map, Callback<EmptyVO> callback);

    /**
     * 删除回复
     * @param map
     * @param callback
     */
    void requestDiscussDetailDelete(Map<String, String> map, Callback<EmptyVO> callback);
}
