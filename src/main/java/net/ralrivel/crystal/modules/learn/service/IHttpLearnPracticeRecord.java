/*
 * Retrofit form POST that sends the caller's map as fields to the practice record endpoint and
 * returns a LearnPracticeRecordVO.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.LearnPracticeRecordVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnPracticeRecord {
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/practiceRecord.do")
    Call<LearnPracticeRecordVO> getLearnPracticeRecord(@FieldMap Map<String, String> params);
}
