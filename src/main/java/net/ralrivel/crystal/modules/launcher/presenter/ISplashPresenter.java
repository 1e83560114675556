/*
 * Presenter contract for the splash screen that binds ISplashView to ILauncherModel and declares
 * the actions the view triggers: the version check, starting and stopping the update download,
 * session login and the current-user lookup.
 */
package net.ralrivel.crystal.modules.launcher.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.launcher.model.ILauncherModel;
import net.ralrivel.crystal.modules.launcher.view.ISplashView;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

public interface ISplashPresenter extends IAeduMvpPresenter<ISplashView,ILauncherModel>{
    void checkVersion();

    void startDownload(VersionEntity entity);

    void stopDownload();

    void loginWithSessionId();

    void getCurrentUser();
}
