/*
 * Declares the Retrofit endpoints that the activity-task screens call. Each is a POST relative to
 * the client's base URL and returns a Call to execute or enqueue. Files go up as a multipart list
 * of parts and the token fetch sends no body. The detail query and the answer save send their map
 * entries as form-encoded fields.
 */
package net.ralrivel.crystal.modules.taskactivity.service;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Description: 活动service
 *
 */
public interface ITaskActivityService {

    @POST("picture/submitFile.do")
    @Multipart
    Call<UploadFileVO> uploadFile(@Part List<MultipartBody.Part> files);

    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchToken();

    @POST("mobile/student/task/studyHomework.do")
    @FormUrlEncoded
    Call<ActivityInfoVO> queryActivityDetail(@FieldMap Map<String, String> data);

    @POST("mobile/student/task/saveHomework.do")
    @FormUrlEncoded
    Call<EmptyVO> saveAnswer(@FieldMap Map<String,String> data);

}
