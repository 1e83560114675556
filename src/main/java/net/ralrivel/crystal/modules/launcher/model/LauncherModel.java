/*
 * Implements the launcher data calls with a Retrofit service obtained once from ApiServiceManager
 * in the constructor. Each method creates a fresh Call and enqueues it, so the method returns at
 * once and the result or failure arrives later through the passed callback.
 */
package net.ralrivel.crystal.modules.launcher.model;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.service.ILauncherService;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Call;
import retrofit2.Callback;

public class LauncherModel implements ILauncherModel {

    private ILauncherService mILauncherService;

    public LauncherModel() {
        this.mILauncherService = ApiServiceManager.getService(ILauncherService.class);
    }

    @Override
    public void loginWithSessionId(Callback<LoginVO> loginCallback) {
        Call<LoginVO> call = this.mILauncherService.loginWithSessionId();
        call.enqueue(loginCallback);
    }

    @Override
    public void getCurrentUser(CommonCallback<GetCurrentUserVO> commonCallback) {

        Call<GetCurrentUserVO> call = this.mILauncherService.getCurrentUser();
        // CommonCallback is handed straight to enqueue, so it must be a Retrofit Callback for
        // GetCurrentUserVO.
        call.enqueue(commonCallback);
    }
}
