/*
 * Retrofit interface for the lesson practice endpoints. Every method is a form-encoded POST whose
 * caller-built map becomes the body fields. Seven methods parse the reply into a dedicated value
 * object, and the last three return the raw JSON as a ResponseJsonString.
 */
package net.ralrivel.crystal.modules.exercise.service;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeResultVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseSendVersionRecordVO;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseVersionAndBookNameVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpExerciseVersionAndBookName {
    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/findstupersonalcourse.do")
    Call<ExerciseVersionAndBookNameVO> getVersion(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/findstupersonaltopic.do")
    Call<ExerciseChaptersVO> getTopics(@FieldMap Map<String, String> params);

    /**
     * The interface fixes no field names, so each caller must put into the map whatever keys this
     * score endpoint expects.
     */
    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/findstutopicscore.do")
    Call<ExerciseHappypointVO> getHappyPoint(@FieldMap Map<String, String> params);

    /**
     * Although it is named like a query, this posts to the course version mark update path and
     * returns the server's record of the change.
     */
    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/updatecourseversionmark.do")
    Call<ExerciseSendVersionRecordVO> getSendVersionRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/practicerecord.do")
    Call<ExercisePracticeRecordVO> getPracticeRecord(@FieldMap Map<String, String> params);

    /**
     * Posts a submitted test paper and parses the server's scoring reply into the practice result
     * object.
     */
    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/submitTestpager.do")
    Call<ExercisePracticeResultVO> getPracticeResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/viewPaperCard.do")
    Call<ExerciseGradeVO> getGrade(@FieldMap Map<String, String> params);

    /**
     * These three return ResponseJsonString instead of a typed object, so callers receive the body
     * as JSON text to parse or pass on themselves.
     */
    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/previewBeforeClass.do")
    Call<ResponseJsonString> getPrepareWeb(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/startPractice.do")
    Call<ResponseJsonString> getMakePracticeWeb(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(value = "mobile/student/lessonthreepractice/viewPractice.do")
    Call<ResponseJsonString> getCheckAnalasisWeb(@FieldMap Map<String, String> params);

}
