/*
 * Declares Retrofit calls for the discussion detail screen. Each method posts its map as form
 * fields to a path relative to the client's base URL, and the response body is read into the named
 * type.
 */
package net.ralrivel.crystal.modules.taskdiscuss.service;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpTaskDiscussMoreService {


    @POST("mobile/student/task/findDiscussSubReply.do")
    @FormUrlEncoded
    Call<TaskDiscussDetailVO> requestTaskDiscussDetailData(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as requestDelete in IHttpTaskDiscussService, so both interfaces reach one
     * endpoint.
     */
    @POST("mobile/student/task/deleteReply.do")
    @FormUrlEncoded
    Call<EmptyVO> requestTaskDiscussDetailDelete(@FieldMap Map<String, String> params);

    @POST("mobile/student/task/addGood.do")
    @FormUrlEncoded
    Call<EmptyVO> requestTaskDiscussDetailThumbsUp(@FieldMap Map<String, String> params);
}
