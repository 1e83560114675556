/*
 * Retrofit call that posts the caller's map as form fields to report a finished comment score and
 * returns a CommentScoreVO.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.CommentScoreVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnCourseScoreService {
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/commentScoreFinish.do")
    Call<CommentScoreVO> commentScoreFinish(@FieldMap Map<String, String> params);
}
