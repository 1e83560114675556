/*
 * Declares the Retrofit calls used when posting a reply: a form-encoded save of the reply, a
 * multipart file upload and a token fetch.
 */
package net.ralrivel.crystal.modules.taskdiscuss.service;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IHttpTaskDiscussResponseService {

    @POST("mobile/student/task/saveReply.do")
    @FormUrlEncoded
    Call<EmptyVO> SubmitReplyData(@FieldMap Map<String,String> params);

    /**
     * Each MultipartBody.Part in the list becomes one part of the request body, so the caller sets
     * each part's name and media type.
     */
    @Multipart
    @POST("picture/submitFile.do")
    Call<UploadFileVO> uploadFile(@Part List<MultipartBody.Part> file);

    /**
     * Sends the POST with no parameters.
     */
    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchToken();
}
