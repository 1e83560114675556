package net.ralrivel.crystal.modules.login.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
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

import retrofit2.Callback;

/**
 * Requests to the login and activation endpoints. login takes a plain retrofit Callback and may
 * answer synchronously from cache with a null Call. All other methods use CommonCallback and
 * always answer asynchronously.
 */
public interface ILoginModel extends IAeduMvpModel {

    /**
     * 登录
     *
     * @param params
     * @param callback
     */
    void login(Map<String, String> params, Callback callback);

    /**
     * 请求验证码图片
     *
     * @param bindType
     * @param mobile
     * @param callback
     */
    void requestRandImage(int bindType, String mobile, CommonCallback<VerificationCodeVo> callback);

    /**
     * 获取手机验证码
     *
     * @param bindType
     * @param mobile
     * @param verifyCode
     * @param callback
     */
    void getVerifyCode(int bindType, String mobile, String verifyCode, CommonCallback<LoginGetVerifyCodeVO> callback);

    /**
     * 校验手机验证码
     *
     * @param mobile
     * @param code
     * @param callback
     */
    void checkMobileCode(String mobile, String code, String bindType, CommonCallback<LoginCheckVerifyCodeVO> callback);

    /**
     * 通过手机找回密码
     *
     * @param mobile
     * @param password
     * @param callback
     */
    void resetPassword(String mobile, String password, String verifyCode, CommonCallback<LoginCheckVerifyCodeVO> callback);

    /**
     * 获取当前登录用户信息
     *
     * @param callback
     */
    void getCurrentUser(CommonCallback<GetCurrentUserVO> callback);

    /**
     * 保存激活信息
     *
     * @param params
     * @param callback
     */
    void saveActivationInfo(Map<String, String> params, CommonCallback<EmptyVO> callback);

    /**
     * 获取图片验证码
     *
     * @param callback
     */
    void getImageCode(Map<String, String> params, CommonCallback<LoginGetImageVO> callback);

    /**
     * 发送短信验证码
     *
     * @param params
     * @param callback
     */
    void sendSms(Map<String, String> params, CommonCallback<EmptyVO> callback);

    /**
     * 短信验证码登陆
     *
     * @param params
     * @param callback
     */
    void loginByMobileVerifyCode(Map<String, String> params, CommonCallback<LoginVO> callback);

    /**
     * 获取学校列表
     *
     * @param params
     * @param callback
     */
    void getSchoolList(Map<String, String> params, CommonCallback<LoginSelectSchoolVO> callback);

    /**
     * 修改学校
     *
     * @param params
     * @param callback
     */
    void updateSchool(Map<String, String> params, CommonCallback<LoginVO> callback);

    /**
     * 绑定手机
     *
     * @param bindType
     * @param mobile
     * @param verifyCode
     * @param callback
     */
    void bindMobile(int bindType, String mobile, String verifyCode, CommonCallback<LoginCheckVerifyCodeVO> callback);

    /**
     * 获取年级列表
     * @param callback
     */
    void getGradeList(CommonCallback<LoginGetGradeListVO> callback);

    /**
     * 获取班级列表
     *
     * @param gradeCode
     * @param callback
     */
    void getClassList(String gradeCode, CommonCallback<LoginGetClassListVO> callback);
}
