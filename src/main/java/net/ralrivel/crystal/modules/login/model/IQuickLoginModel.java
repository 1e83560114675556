package net.ralrivel.crystal.modules.login.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

/**
 * 快速登录获取信息Model接口
 */
public interface IQuickLoginModel extends IAeduMvpModel {
    /**
     * 快速登录
     *
     * @param params
     * @param callback
     */
    void geetQuickLogin(Map<String, String> params, CommonCallback<LoginVO> callback);

    /**
     * 获取当前登录用户信息
     *
     * @param callback
     */
    void getCurrentUser(CommonCallback<GetCurrentUserVO> callback);
}
