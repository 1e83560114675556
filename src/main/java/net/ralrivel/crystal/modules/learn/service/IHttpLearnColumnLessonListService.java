/*
 * Retrofit form POST calls for a column's lesson list and its star count. Each sends the given map
 * as URL-encoded fields and returns a Call that the caller must execute or enqueue.
 */
package net.ralrivel.crystal.modules.learn.service;

import java.util.Map;

import net.ralrivel.crystal.modules.learn.vo.LearnColumnLessonListVO;
import net.ralrivel.crystal.modules.learn.vo.StartCountVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLearnColumnLessonListService {
    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseActivityList.do")
    Call<LearnColumnLessonListVO> queryColumnLesson(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/simplecourse/findSimpleCourseActivityStarCount.do")
    Call<StartCountVO> queryStarCount(@FieldMap Map<String, String> params);
}
