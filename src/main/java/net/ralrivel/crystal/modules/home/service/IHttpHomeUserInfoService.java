/*
 * Declares a Retrofit call that POSTs to the student lookup endpoint with no parameters and parses
 * the reply as a UserVO.
 */
package net.ralrivel.crystal.modules.home.service;

import net.ralrivel.crystal.modules.home.entity.UserVO;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 根据用户id查询用户信息
 */

public interface IHttpHomeUserInfoService {
    @POST("mobile/student/usercenter/findStudentById.do")
    Call<UserVO> requestUserInfo();
}
