/*
 * Retrofit calls for the video player: loading an activity, reporting where listening stopped,
 * listing comments and logging a study record. Each call posts the caller's map as URL-encoded
 * form fields.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.learn.vo.CommentVO;
import net.ralrivel.crystal.modules.learn.vo.ListenCourseStopVO;
import net.ralrivel.crystal.modules.learn.vo.SimpleCourseActivityVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnPlayVideoService {
    /**
     * Shares its endpoint and response type with
     * IHttpLearnBeforFirstVisitClassService.querySimpleCourseActivity.
     */
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseActivity.do")
    Call<SimpleCourseActivityVO> querySimpleCourseActivity(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/simplecourse/listenCourseStop.do")
    Call<ListenCourseStopVO> listenCourseStop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseActivityCommentList.do")
    Call<CommentVO> queryCommentList(@FieldMap Map<String, String> params);

    /**
     * The reply is parsed into EmptyVO rather than a course type.
     */
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/logSimpleCourseActivityStudyRecord.do")
    Call<EmptyVO> logStudyRecord(@FieldMap Map<String, String> params);
}
