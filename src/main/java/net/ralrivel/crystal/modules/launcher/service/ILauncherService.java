/*
 * Retrofit endpoint declarations for the launcher: a session-based login and a fetch of the
 * current student's profile, both sent as POST requests with no parameters.
 */
package net.ralrivel.crystal.modules.launcher.service;

import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ILauncherService {
    /**
     * 通过sessionid登录
     */
    @POST("mobile/common/login/loginWithSessionId.do")
    Call<LoginVO> loginWithSessionId();

    /**
     * 获取当前用户信息
     */
    @POST("mobile/student/usercenter/findStudentById.do")
    Call<GetCurrentUserVO> getCurrentUser();

}
