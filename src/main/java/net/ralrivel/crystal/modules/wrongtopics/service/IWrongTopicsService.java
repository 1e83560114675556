/*
 * Declares the Retrofit HTTP API for the wrong-question feature, with one method per POST
 * endpoint; each path is relative and resolves against the Retrofit instance's base URL. Calling a
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it.
 * Form-encoded methods send their @Field arguments as body fields, and methods without a body
 * annotation post an empty request. Two endpoints are declared twice: the save endpoint with and
 * without a type field, and the base-data endpoint as either a parsed VO or a ResponseJsonString.
 * Results are delivered to presenters, which pass them on to the view interfaces in this module.
 */
package net.ralrivel.crystal.modules.wrongtopics.service;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.MakeCardVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearAnswerCardVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearResultVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindErrorQuestionListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindNewestWrongTopicListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionDetailsVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IWrongTopicsService {

    /**
     * Posts with no parameters and parses the reply as WrongTopicsFindSpecialtyListVO.
     */
    @POST("mobile/errorquestion/findSpecialtyList.do")
    Call<WrongTopicsFindSpecialtyListVO> findSpecialtyList();

    /**
     * The int arguments are sent as their decimal text, for example academicYear 2 becomes the
     * field value "2".
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/findErrorQuestionList.do")
    Call<WrongTopicsFindErrorQuestionListVO> findErrorQuestionList(@Field("specialtyCode") String specialtyCode, @Field("academicYear") int academicYear, @Field("totalCount") int totalCount);

    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchToken();

    /**
     * Multipart upload where each list element becomes one part and keeps the headers it was built
     * with, so part names and file names must be set on the parts before the call.
     */
    @Multipart
    @POST("picture/submitFile.do")
    Call<MineImageUploadVO> uploadImage(@Part List<MultipartBody.Part> imgs);

    /**
     * Same endpoint as the overload below, but this one sends no type field.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/saveErrorQuestion.do")
    Call<EmptyVO> saveErrorQuestion(@Field("specialtyCode") String specialtyCode, @Field("imagePaths") String imagePaths);

    /**
     * Adds a type field to the same save request, so the two overloads differ only in whether that
     * field is present.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/saveErrorQuestion.do")
    Call<EmptyVO> saveErrorQuestion(@Field("specialtyCode") String specialtyCode, @Field("type") int type, @Field("imagePaths") String imagePaths);

    /**
     * Returns the base data parsed into a VO.
     */
    @POST("mobile/errorquestion/errorQuestionBaseData.do")
    Call<WrongTopicsGetErrorQuestionBaseDataVO> getErrorQuestionBaseData();

    /**
     * Posts isGetJsonString as "true" or "false" and declares a ResponseJsonString result instead
     * of the VO, so the caller gets the reply in that form.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/errorQuestionBaseData.do")
    Call<ResponseJsonString> getErrorQuestionBaseData(@Field("isGetJsonString") boolean isGetJsonString);

    @POST("mobile/errorquestion/blindspotPush.do")
    Call<TodayWrongTopicVO> findWaitToReviewData();


    @FormUrlEncoded
    @POST("mobile/errorquestion/errorQuestionDetails.do")
    Call<WrongTopicsGetErrorQuestionDetailsVO> getErrorQuestionDetails(@Field("errorQuestionId") String errorQuestionId);

    @FormUrlEncoded
    @POST("mobile/errorquestion/updateErrorTypeByErrorQuestionId.do")
    Call<EmptyVO> modifyQuestionErrorType(@Field("errorQuestionId") String errorQuestionId, @Field("type") int type);

    @FormUrlEncoded
    @POST("mobile/errorquestion/deleteErrorQuestionByErrorQuestionId.do")
    Call<EmptyVO> deleteErrorQuestion(@Field("errorQuestionId") String errorQuestionId);

    /**
     * Paged request: pageNo and pageSize choose the slice, for example pageNo 2 with pageSize 10.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/findWrongQuestionList.do")
    Call<WrongTopicsFindNewestWrongTopicListVO> findNewestWrongTopicList(@Field("academicYear") int academicYear, @Field("specialtyCode") String specialtyCode, @Field("pageSize") int pageSize, @Field("pageNo") int pageNo);

    @FormUrlEncoded
    @POST("mobile/errorquestion/removeWrongQuestion.do")
    Call<EmptyVO> removeOtsTopic(@Field("questionId") String questionId);

    @FormUrlEncoded
    @POST("mobile/errorquestion/findWeekBlindSpotList.do")
    Call<WrongTopicsBlindListVO> findWeekBlindSpotList(@Field("specialtyCode") String specialtyCode);

    /**
     * Each map entry becomes one form field, so the caller picks the field names and the interface
     * fixes none.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/viewClearResult.do")
    Call<WrongTopicsBlindClearResultVO> getBlindClearResult(@FieldMap Map<String,String> map);

    /**
     * Builds the request from a caller-supplied map in the same way as getBlindClearResult.
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/viewPaperCard.do")
    Call<WrongTopicsBlindClearAnswerCardVO> getBlindClearAnswerCard(@FieldMap Map<String,String> map);

    /**
     * Unlike the other paths, this one sits under mobile/student and takes no parameters.
     */
    @POST("mobile/student/daymarklog/dayMark.do")
    Call<MakeCardVO> markCard();
}
