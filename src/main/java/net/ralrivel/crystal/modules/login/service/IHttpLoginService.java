/*
 * Declares the Retrofit HTTP endpoints behind the login screens: school lookup and change,
 * password login, quick login, SMS-code login, phone binding and password reset, image codes,
 * grade and class lists for activation, and current-user lookup. Each method returns a Retrofit
 * Call, and nothing is sent until the caller executes or enqueues it. Most methods are
 * form-encoded POSTs. getGradeList and getCurrentUser have no parameters, so they send no form
 * fields. saveActivationInfo and getQuickLogin post to the same path.
 */
package net.ralrivel.crystal.modules.login.service;

import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetClassListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IHttpLoginService {
    /**
     * 获取学校列表接口
     */
    @FormUrlEncoded
    @POST("mobile/enterschool/guide/listSchool.do")
    Call<LoginSelectSchoolVO> getSchoolList(@FieldMap Map<String,String> map);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("mobile/common/login/login.do")
    Call<LoginVO> login(@FieldMap Map<String,String> map);

    /**绑定手机号
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/bindingMobile.do")
    Call<LoginCheckVerifyCodeVO> bindMobile(@Field("bindType")int bindType, @Field("mobile") String mobile, @Field("code") String code);

    /**验证手机验证码
     * @param mobile 手机号
     * @param code 验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/checkMobileCode.do")
    Call<LoginCheckVerifyCodeVO> checkMobileCode(@Field("mobile") String mobile, @Field("code") String code,@Field("bindType") String bindType);

    /**重置密码
     * @param code 验证码
     * @param newPassword  新密码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/resetPassword.do")
    Call<LoginCheckVerifyCodeVO> resetPassword(@Field("mobile") String mobile, @Field("code") String code,@Field("newPassword") String newPassword);

    /**
     * 获取年级列表
     */
    @POST("mobile/student/init/gradeList.do")
    Call<LoginGetGradeListVO> getGradeList();

    /**
     * 获取班级列表
     */
    @FormUrlEncoded
    @POST("mobile/student/init/klassList.do")
    Call<LoginGetClassListVO> getClassList(@Field("gradeCode") String gradeCode);

    /**
     * 保存认证信息
     */
    @FormUrlEncoded
    @POST("mobile/student/init/save.do")
    Call<EmptyVO> saveActivationInfo(@FieldMap Map<String,String> map);

    /**
     * 更换学校
     */
    @FormUrlEncoded
    @POST("mobile/enterschool/guide/updateSchool.do")
    Call<LoginVO> updateSchool(@FieldMap Map<String,String> map);
    /**
     *  获取当前用户信息
     */
    @POST("mobile/student/usercenter/findStudentById.do")
    Call<GetCurrentUserVO> getCurrentUser();
    /**
     *  极验快速登录
     */
    @FormUrlEncoded
    @POST("mobile/common/login/geetestQuicklogin.do")
    Call<LoginVO> geetQuickLogin(@FieldMap Map<String,String> map);
    /**
     *  请求随机因子接口
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/randImage.do")
    Call<VerificationCodeVo> requestRandImage(@FieldMap Map<String,String> map);

    /**获取验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/checkBindingAndSendSms.do")
    Call<LoginGetVerifyCodeVO> getVerifyCode(@Field("bindType")int bindType, @Field("mobile") String mobile, @Field("code") String code);



    /**获取验证码图片
     */
    @FormUrlEncoded
    @POST("mobile/common/login/randImage.do")
    Call<LoginGetImageVO> getImageCode(@FieldMap Map<String,String> map) ;

    /**
     *  快速登录
     */
    @FormUrlEncoded
    @POST("mobile/student/init/save.do")
    Call<EmptyVO> getQuickLogin(@FieldMap Map<String,String> map);

    /**
     *  发送短信验证码
     */
    @FormUrlEncoded
    @POST("mobile/common/login/sendSms.do")
    Call<EmptyVO> sendSms(@FieldMap Map<String,String> map);

    /**
     *  手机验证码登录
     */
    @FormUrlEncoded
    @POST("mobile/common/login/loginByMobileVerifyCode.do")
    Call<LoginVO> loginByMobileVerifyCode(@FieldMap Map<String,String> map);
}
