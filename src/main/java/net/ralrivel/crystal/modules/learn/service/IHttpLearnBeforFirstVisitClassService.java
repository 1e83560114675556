/*
 * Declares two Retrofit form POST calls used before a student enters a listen course: one fetches
 * pre-entry data and one fetches the simple course activity, each sending the caller's map as
 * URL-encoded fields.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.BeforIntoListenCourseVO;
import net.ralrivel.crystal.modules.learn.vo.SimpleCourseActivityVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnBeforFirstVisitClassService {

    @FormUrlEncoded
    @POST("mobile/student/simplecourse/beforIntoListenCourse.do")
    Call<BeforIntoListenCourseVO> queryBeforIntoListenCourse(@FieldMap Map<String, String> params);

    /**
     * Same endpoint and response type as querySimpleCourseActivity in IHttpLearnPlayVideoService.
     */
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseActivity.do")
    Call<SimpleCourseActivityVO> querySimpleCourseActivity(@FieldMap Map<String, String> params);

}
