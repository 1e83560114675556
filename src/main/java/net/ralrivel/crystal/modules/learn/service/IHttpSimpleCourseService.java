/*
 * Retrofit calls for the simple course list and for the grade and specialty list.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.GradeVO;
import net.ralrivel.crystal.modules.learn.vo.LearnSimpleCourseVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpSimpleCourseService {

    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseList.do")
    Call<LearnSimpleCourseVO> queryLessonList(@FieldMap Map<String, String> params);

    /**
     * Same endpoint and response type as queryLessonList; only the method name differs.
     */
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseList.do")
    Call<LearnSimpleCourseVO> querySimpleCourse(@FieldMap Map<String, String> params);


    @POST("mobile/student/simplecourse/findGradeSpecialtyList.do")
    Call<GradeVO> queryGradeList();
}
