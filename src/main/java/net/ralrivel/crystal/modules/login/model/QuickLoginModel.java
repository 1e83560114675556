/*
 * Sends the quick login and current-user requests through the IHttpLoginService proxy from
 * ApiServiceManager, enqueuing each so that the given callback receives the result asynchronously.
 * Unlike LoginModel.login, no cache is checked first.
 */
package net.ralrivel.crystal.modules.login.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.service.IHttpLoginService;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Call;

/**
 * 快速登录获取信息Model实现类
 */
public class QuickLoginModel implements IQuickLoginModel {

    @Override
    public void geetQuickLogin(Map<String, String> params, CommonCallback<LoginVO> callback) {
        IHttpLoginService httpLoginService = ApiServiceManager.getService(IHttpLoginService.class);
        httpLoginService.geetQuickLogin(params).enqueue(callback);
    }

    @Override
    public void getCurrentUser(CommonCallback<GetCurrentUserVO> callback) {
        IHttpLoginService httpLoginService = ApiServiceManager.getService(IHttpLoginService.class);
        // The Call is held in a local only to enqueue it, so nothing keeps it for cancelling
        // later.
        Call<GetCurrentUserVO> call = httpLoginService.getCurrentUser();
        call.enqueue(callback);
    }
}
