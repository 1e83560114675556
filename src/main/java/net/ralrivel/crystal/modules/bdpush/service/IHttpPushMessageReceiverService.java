/*
 * Retrofit endpoints for the push model: a form-encoded POST that uploads a token built from the
 * given fields, and a parameterless logout POST, both typed to return EmptyVO.
 */
package net.ralrivel.crystal.modules.bdpush.service;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpPushMessageReceiverService {
    /**
     * 上传token
     */
    @FormUrlEncoded
    @POST("mobile/student/mobiledevice/updateToken.do")
    Call<EmptyVO> submitChannelId(@FieldMap Map<String, String> param);

    /**
     * 注销
     */
    @POST("mobile/common/login/logout.do")
    Call<EmptyVO> logout();
}
