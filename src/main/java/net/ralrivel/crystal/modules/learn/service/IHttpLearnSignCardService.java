/*
 * Retrofit form POST to the daily mark endpoint that sends the caller's map as fields and returns
 * a LearnSignCardVO.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.LearnSignCardVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnSignCardService {

    @FormUrlEncoded
    @POST("mobile/student/daymarklog/dayMark.do")
    Call<LearnSignCardVO> signCard(@FieldMap Map<String, String> params);
}
