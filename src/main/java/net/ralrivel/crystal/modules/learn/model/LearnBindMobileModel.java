/*
 * Forwards the mobile-binding steps to IHttpLoginService from ApiServiceManager. The image-code
 * step packs its inputs into a string map, while the verify-code and bind steps pass their
 * arguments to the service one by one. Each step enqueues its call and reports through the
 * caller's typed callback, keeping no state of its own.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.login.service.IHttpLoginService;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

public class LearnBindMobileModel implements ILearnBindMobileModel {
    @Override
    public void requestRandImage(int bindType, String mobile, final CommonCallback<VerificationCodeVo> callback) {
        IHttpLoginService iHttpLoginService = ApiServiceManager.getService(IHttpLoginService.class);
        Map<String, String> params = new HashMap<>();
        // bindType is sent as its decimal text, so 2 becomes "2".
        params.put("bindType", String.valueOf(bindType));
        params.put("mobile", mobile);
        iHttpLoginService.requestRandImage(params).enqueue(callback);
    }

    @Override
    public void getVerifyCode(int bindType, String randId, String randCode, final CommonCallback<LoginGetVerifyCodeVO> modelCallBack) {
        IHttpLoginService httpLoginService = ApiServiceManager.getService(IHttpLoginService.class);
        // The mobile number is not sent here; only the image code's id and the typed code are.
        httpLoginService.getVerifyCode(bindType, randId, randCode)
                .enqueue(modelCallBack);
    }

    @Override
    public void bindMobile(int bindType, String mobile, String verifyCode, final CommonCallback<LoginCheckVerifyCodeVO> modelCallBack) {
        IHttpLoginService httpLoginService = ApiServiceManager.getService(IHttpLoginService.class);
        httpLoginService.bindMobile(bindType, mobile, verifyCode).enqueue(modelCallBack);
    }
}
