/*
 * Implements each login-related request by fetching the IHttpLoginService proxy from
 * ApiServiceManager and enqueuing the matching call with the caller's callback, so results arrive
 * asynchronously through that callback. Only login first consults CacheRequest and may answer
 * without a network call. requestRandImage builds its own map, while the other methods forward
 * their params map or arguments unchanged.
 */
package net.ralrivel.crystal.modules.login.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.service.IHttpLoginService;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetClassListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetGradeListVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

import retrofit2.Callback;
import retrofit2.Response;

public class LoginModel implements ILoginModel {

    /**
     * The callback is a raw type, so its response body is not checked against LoginVO at compile
     * time.
     */
    @Override
    public void login(Map<String, String> params, Callback callback) {
        CacheRequest<LoginVO> cacheRequest = new CacheRequest<>("mobile/common/login/login.do", params, LoginVO.class);
        CacheRequest.Result result = cacheRequest.request();
        // A cache hit calls onResponse synchronously on the current thread with a null Call, so
        // the callback must not use the Call. The return keeps the network request from also
        // firing.
        if (result != null) {
            // 如果有缓存, 伪造一个Response, 把数据传给调用方
            callback.onResponse(null, Response.success(result.getResult()));
            return;
        }

        // On a cache miss the real call is enqueued, and the same callback gets the server
        // response later.
        ApiServiceManager.getService(IHttpLoginService.class)
                .login(params)
                .enqueue(callback);
    }


    @Override
    public void requestRandImage(int bindType, String mobile, CommonCallback<VerificationCodeVo> callback) {
        IHttpLoginService service = ApiServiceManager.getService(IHttpLoginService.class);
        // Here the request is a map with bindType turned into text; for example, bindType 2 and
        // mobile m become {bindType="2", mobile=m}.
        Map<String, String> map = new HashMap<>();
        map.put("bindType", String.valueOf(bindType));
        map.put("mobile", mobile);
        service.requestRandImage(map)
                .enqueue(callback);
    }

    @Override
    public void getVerifyCode(int bindType, String mobile, String verifyCode, CommonCallback<LoginGetVerifyCodeVO> callback) {
        // Unlike requestRandImage, this passes bindType to the service as an int, next to mobile
        // and verifyCode.
        ApiServiceManager.getService(IHttpLoginService.class)
                .getVerifyCode(bindType, mobile, verifyCode)
                .enqueue(callback);
    }

    @Override
    public void checkMobileCode(String mobile, String code, String bindType, CommonCallback<LoginCheckVerifyCodeVO> callback) {
        // bindType is passed through untouched.
        ApiServiceManager.getService(IHttpLoginService.class)
                .checkMobileCode(mobile, code, bindType)
                .enqueue(callback);
    }

    @Override
    public void resetPassword(String mobile, String password, String verifyCode, CommonCallback<LoginCheckVerifyCodeVO> callback) {
        ApiServiceManager.getService(IHttpLoginService.class)
                .resetPassword(mobile, password, verifyCode)
                .enqueue(callback);
    }

    @Override
    public void getCurrentUser(CommonCallback<GetCurrentUserVO> callback) {
        // This sends the same service request as QuickLoginModel.getCurrentUser, delivered to the
        // given callback.
        ApiServiceManager.getService(IHttpLoginService.class)
                .getCurrentUser()
                .enqueue(callback);
    }

    @Override
    public void saveActivationInfo(Map<String, String> params, CommonCallback<EmptyVO> callback) {
        // The map is forwarded unchanged, so any key the caller leaves out is simply not sent.
        ApiServiceManager.getService(IHttpLoginService.class)
                .saveActivationInfo(params)
                .enqueue(callback);
    }

    @Override
    public void getImageCode(Map<String, String> params, CommonCallback<LoginGetImageVO> callback) {
        ApiServiceManager.getService(IHttpLoginService.class)
                .getImageCode(params)
                .enqueue(callback);
    }

    @Override
    public void sendSms(Map<String, String> params, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IHttpLoginService.class)
                .sendSms(params)
                .enqueue(callback);
    }

    @Override
    public void loginByMobileVerifyCode(Map<String, String> params, CommonCallback<LoginVO> callback) {
        // Logging in by SMS code does not use the cache that login checks, so it goes to the
        // network every time.
        ApiServiceManager.getService(IHttpLoginService.class)
                .loginByMobileVerifyCode(params)
                .enqueue(callback);
    }

    @Override
    public void getSchoolList(Map<String, String> params, CommonCallback<LoginSelectSchoolVO> callback) {
        ApiServiceManager.getService(IHttpLoginService.class)
                .getSchoolList(params)
                .enqueue(callback);
    }

    @Override
    public void updateSchool(Map<String, String> params, CommonCallback<LoginVO> callback) {
        // Changing school answers with a LoginVO, the same type as the SMS login result.
        ApiServiceManager.getService(IHttpLoginService.class)
                .updateSchool(params)
                .enqueue(callback);
    }

    @Override
    public void bindMobile(int bindType, String mobile, String verifyCode, CommonCallback<LoginCheckVerifyCodeVO> callback) {
        // bindType is an int here, while checkMobileCode takes it as a String.
        ApiServiceManager.getService(IHttpLoginService.class)
                .bindMobile(bindType, mobile, verifyCode)
                .enqueue(callback);
    }

    @Override
    public void getGradeList(CommonCallback<LoginGetGradeListVO> callback) {
        ApiServiceManager.getService(IHttpLoginService.class)
                .getGradeList()
                .enqueue(callback);
    }

    @Override
    public void getClassList(String gradeCode, CommonCallback<LoginGetClassListVO> callback) {
        // Each call is a new request, so quick grade changes can leave several class-list requests
        // in flight at once, with no ordering between their callbacks.
        ApiServiceManager.getService(IHttpLoginService.class)
                .getClassList(gradeCode)
                .enqueue(callback);
    }
}
