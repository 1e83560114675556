package net.ralrivel.crystal.modules.launcher.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

/**
 * Callbacks from SplashPresenter to the splash screen. Progress is a whole percentage. The login
 * failure error is null when the server answered but the login was not accepted.
 */
public interface ISplashView extends IAeduMvpView{
    /**
     * 检查版本成功
     * @param result
     */
    void onCheckVersionSuccess(VersionEntity result);

    /**
     * 检查版本失败
     * @param error
     */
    void onCheckVersionFailed(Throwable error);

    /**
     * 网络错误
     */
    void onNetworkFailure();

    /**
     * 开始下载app
     */
    void onStartDownload();

    /**
     * 下载app失败
     * @param error
     */
    void onDownloadError(Throwable error);

    /**
     * 下载app进度
     * @param progress
     */
    void onDownloadProgress(int progress);

    /**
     * 下载app成功
     * @param appPath
     */
    void onDownloadSucess(String appPath);

    /**
     * 登录成功
     * @param loginVO
     */
    void onLoginWithSessionIdSuccess(LoginVO loginVO);

    /**
     * 登录失败
     * @param error
     */
    void onLoginWithSessionIdFailed(Throwable error);

    /**
     * 获取当前用户信息成功
     * @param loginVO
     */
    void onGetCurrentUserSuccess(GetCurrentUserVO loginVO);

    /**
     * 获取当前用户信息失败
     * @param error
     */
    void onGetCurrentUserFailed(Throwable error);
}
