/*
 * Launcher data source with two calls: signing in again from the stored session, and fetching the
 * current user. Both report their result asynchronously through the callback they are given.
 */
package net.ralrivel.crystal.modules.launcher.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import retrofit2.Callback;

public interface ILauncherModel extends IAeduMvpModel {

    /**
     * 通过cookie登录
     *
     */
    void loginWithSessionId(Callback<LoginVO> loginCallback);

    /**
     * 获取当前用户信息
     *
     * @param commonCallback
     */
    void getCurrentUser(CommonCallback<GetCurrentUserVO> commonCallback);
}
