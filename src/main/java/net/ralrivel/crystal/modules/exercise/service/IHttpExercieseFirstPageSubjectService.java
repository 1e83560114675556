/*
 * Declares a Retrofit form-encoded POST that sends the caller's field map as the request body and
 * parses the reply into the first-page subject entity.
 */
package net.ralrivel.crystal.modules.exercise.service;

import java.util.Map;

import net.ralrivel.crystal.modules.exercise.vo.ExerciseFirstPageSubEntityVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpExercieseFirstPageSubjectService {
    @FormUrlEncoded
    @POST("mobile/student/lessonthreepractice/findstudentspecial.do")
    Call<ExerciseFirstPageSubEntityVO> getSelectSubject(@FieldMap Map<String, String> params);
}
