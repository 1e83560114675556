/*
 * Declares the Retrofit calls behind the main discussion screen: loading the topic, paging its
 * replies, deleting a reply and adding a thumbs-up. Every method sends its map as form-encoded
 * fields, so page numbers and identifiers travel only inside that map.
 */
package net.ralrivel.crystal.modules.taskdiscuss.service;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussReplyListVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussTopicVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpTaskDiscussService {


    @POST("mobile/student/task/studyDiscuss.do")
    @FormUrlEncoded
    Call<TaskDiscussTopicVO> requestTaskDiscussTopic(@FieldMap Map<String, String> params);


    @POST("mobile/student/task/findDiscussReplyByPage.do")
    @FormUrlEncoded
    Call<TaskDiscussReplyListVO> requestTaskDiscussReplyList(@FieldMap Map<String, String> params);

    /**
     * Same path as requestTaskDiscussDetailDelete, and requestThumsUp likewise shares addGood.do
     * with the detail interface.
     */
    @POST("mobile/student/task/deleteReply.do")
    @FormUrlEncoded
    Call<EmptyVO> requestDelete(@FieldMap Map<String, String> params);

    @POST("mobile/student/task/addGood.do")
    @FormUrlEncoded
    Call<EmptyVO> requestThumsUp(@FieldMap Map<String, String> params);
}
