package net.ralrivel.crystal.modules.taskdiscuss.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * 任务讨论
 */
public interface ITaskDiscussModel extends IAeduMvpModel {

    /**
     * 请求任务号题主界面
     */
    void requestTaskDiscussTopic(Map<String, String> params, Callback callback);


    /**
     * 请求任务讨论列表
     */
    void requestTaskDiscussList(Map<String, String> params, Callback callback);


    /**
     * 点赞
     */
    void requestThumbsUp(Map<String, String> params, Callback callback);


    /**
     * 删除回复
     */
    void requestDelete(Map<String, String> params, Callback callback);



}
