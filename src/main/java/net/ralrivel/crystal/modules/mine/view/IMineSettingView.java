package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

/**
 * MineSettingView
 * 设置Activity View
 */
public interface IMineSettingView extends IAeduMvpView {
    /**
     * The flag decides whether the control dialog is shown.
     */
    void shouControlDialog(boolean isShowDialog);

    void checkPwdSucc();

    /**
     * 检查版本成功
     * @param versionEntity 版本信息
     */
    void onCheckVersionSuccess(VersionEntity versionEntity);

    /**
     * 检查版本失败
     * @param ex 失败原因
     */
    void onCheckVersionFailed(Throwable ex);

    /**
     * Logout outcome callbacks. onLogoutComplete is separate from success and failure.
     */
    void onLogoutSuccess();
    void onLogoutComplete();
    void onLogoutFailed();
    void onSetPlayVideoInWifiOnlySuccess(boolean isPlayVideoInWifiOnly);
    void updateLimitState();

    /**
     * Download callbacks for the start, progress, success with the file path, and errors.
     */
    void onStartDownload();

    void onDownloadSucess(String filePath);

    void onDownloadError(Throwable e);

    void onDownloadProgress(int progress);
}
