/*
 * Drives the splash screen by turning asynchronous results into ISplashView callbacks. A
 * VersionChecker reports the update check, and a DownloadManager built in the constructor fetches
 * the new package and reports its progress. The model's session login and current-user requests
 * are relayed back as success or failure. The entity being downloaded is kept in a field so
 * stopDownload can name the same URL, and that field is cleared once the download succeeds or
 * fails. The version, login and user callbacks skip the view when getView() returns null, while
 * the download callbacks call it directly.
 */
package net.ralrivel.crystal.modules.launcher.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.io.File;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.launcher.model.ILauncherModel;
import net.ralrivel.crystal.modules.launcher.model.LauncherModel;
import net.ralrivel.crystal.modules.launcher.view.ISplashView;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;
import net.ralrivel.crystal.modules.version.view.VersionChecker;
import net.ralrivel.crystal.utils.DownloadManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class SplashPresenter extends AeduBasePresenter<ISplashView, ILauncherModel> implements ISplashPresenter {

    /**
     * Entity of the pending download, set by startDownload and reset to null on success or
     * failure, so outside that window stopDownload has nothing to cancel.
     */
    private VersionEntity mVersionEntity;
    private VersionChecker mVersionChecker;
    private DownloadManager mDownloadManager;

    public SplashPresenter(Context context, ISplashView view) {
        super(context, view);
        mDownloadManager = new DownloadManager(context);
    }

    @Override
    public ILauncherModel createModel() {
        return new LauncherModel();
    }

    @Override
    public void checkVersion() {
        // Each check builds a new checker and keeps it in the field, replacing any earlier one,
        // and its three outcomes map one-to-one onto view callbacks.
        mVersionChecker = VersionChecker.create(mContext);
        mVersionChecker.check(new VersionChecker.OnCheckResultListener() {
            @Override
            public void onSuccess(VersionEntity result) {
                if (getView() != null) {
                    getView().onCheckVersionSuccess(result);
                }
            }


            @Override
            public void onFailure(Throwable t) {
                if (getView() != null) {
                    getView().onCheckVersionFailed(t);
                }
            }

            @Override
            public void onNetworkFailure() {
                if (getView() != null) {
                    getView().onNetworkFailure();
                }
            }
        });
    }

    @Override
    public void startDownload(VersionEntity entity) {
        // Stored before the download starts, so a stopDownload call made right away can already
        // find the URL.
        mVersionEntity = entity;
        mDownloadManager.startDownload(mContext, entity.getMobileVersionUrl(), new DownloadManager.DownloadListener() {


            @Override
            public void onStart(Disposable disposable) {
                getView().onStartDownload();
            }

            @Override
            public void onProgress(DownloadStatus downloadStatus) {
                // Multiplying by 100f first makes the division floating point: for example, 512 of
                // 2048 bytes gives 51200 / 2048 = 25.0, cast to 25, whereas integer division of
                // 512 by 2048 would give 0.
                int progress = (int) (downloadStatus.getDownloadSize() * 100f / downloadStatus.getTotalSize());
                getView().onDownloadProgress(progress);
            }


            @Override
            public void onSuccess(File file) {
                getView().onDownloadSucess(file.getAbsolutePath());
                // Cleared after the view is told, so a later stopDownload call does nothing.
                mVersionEntity = null;
            }

            @Override
            public void onFailure(Throwable t) {
                getView().onDownloadError(t);
                mVersionEntity = null;
            }

        });
    }

    @Override
    public void stopDownload() {
        // Acts only while a download started by startDownload has not yet finished or failed.
        if (mVersionEntity != null) {
            mDownloadManager.stopDownload(mVersionEntity.getMobileVersionUrl());
        }
    }


    @Override
    public void loginWithSessionId() {
        getModel().loginWithSessionId(new Callback<LoginVO>() {
            @Override
            public void onResponse(Call<LoginVO> call, Response<LoginVO> response) {
                if (getView() == null) {
                    return;
                }
                // Only a body with status 0 counts as success. Any other status, or a missing
                // body, is reported as a failure with a null throwable, which lets the view tell
                // it apart from a transport error, where the throwable is passed.
                if (response != null && response.body() != null) {
                    if (response.body().getStatus() == 0) {
                        getView().onLoginWithSessionIdSuccess(response.body());
                    } else {
                        getView().onLoginWithSessionIdFailed(null);
                    }
                } else {
                    getView().onLoginWithSessionIdFailed(null);
                }
            }

            @Override
            public void onFailure(Call<LoginVO> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                getView().onLoginWithSessionIdFailed(t);
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().getCurrentUser(new CommonCallback<GetCurrentUserVO>() {
            @Override
            public void onResponse(Response<GetCurrentUserVO> response) {
                // The user is saved into the shared CrystalContext before the view check, so it is
                // stored even when no view is attached.
                CrystalContext.getInstance().setCurrentUser(response.body().getObject());
                if (getView() != null) {
                    getView().onGetCurrentUserSuccess(response.body());
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                if (getView() != null) {
                    getView().onGetCurrentUserFailed(t);
                }
            }
        });
    }

}
