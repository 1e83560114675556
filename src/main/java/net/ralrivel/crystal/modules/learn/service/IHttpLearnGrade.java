/*
 * Retrofit form POST that fetches a paper card for a course, reusing the exercise module's
 * ExerciseGradeVO as its response type.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnGrade {
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/viewPaperCard.do")
    Call<ExerciseGradeVO> getGrade(@FieldMap Map<String, String> params);

}
