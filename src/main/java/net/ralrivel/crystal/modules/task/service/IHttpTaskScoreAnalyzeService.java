/*
 * Retrofit endpoint that posts the given map as form fields to the exam statistics path and
 * returns a Call yielding an ExamStatisticsVO.
 */
package net.ralrivel.crystal.modules.task.service;

import java.util.Map;

import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpTaskScoreAnalyzeService {
	@FormUrlEncoded
	@POST("mobile/student/task/viewExamStatistics.do")
	Call<ExamStatisticsVO> queryExamStatistics(@FieldMap Map<String, String> param);
}
