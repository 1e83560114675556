/*
 * Presenter contract for the settings screen over IMineModel. It covers logout, a version check
 * with download control, and a Wi-Fi-only video flag. It also covers parent-control calls that
 * read the monitor settings and save, update, reset or check a control password.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineSettingView;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

public interface IMineSettingPresenter extends IAeduMvpPresenter<IMineSettingView, IMineModel> {

    /**
     * loginId matches the single argument of MineModel.logout.
     */
    void logout(String loginId);

    /**
     * 检查版本更新
     */
    void checkVersion();

    /**
     * 开始新版本下载
     *
     * @param entity 版本信息
     */
    void startDownload(VersionEntity entity);

    /**
     * 是否正在下载最新应用
     *
     * @return true代表正在下载；false代表未在下载
     */
    boolean isDownloading();

    /**
     * 停止新版本下载
     */
    void stopDownload();

    void setPlayVideoInWifiOnly(boolean playInWifiOnly);

    /**
     * Unlike the matching MineModel method, it takes no map, so the implementation must supply the
     * parameters.
     */
    void getParentmonitor();

    void saveParentControlPwd(Map params);

    void updateLimit(Map params);

    void resetControlPwd(Map params);

    void checkPwd(Map params);

}
