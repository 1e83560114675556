/*
 * Backs the settings screen: logout, the wifi-only video option, version checking and downloading
 * the update package, and the parent-control password and learning-limit requests. Download
 * progress is tracked in two fields shared by startDownload, its listener and stopDownload. The
 * parent-control requests all dismiss the global face loading dialog on completion and report
 * non-zero statuses or errors through toasts.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineSettingView;
import net.ralrivel.crystal.modules.mine.vo.ParentMonitorVO;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;
import net.ralrivel.crystal.modules.version.view.VersionChecker;
import net.ralrivel.crystal.utils.DownloadManager;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

import zlc.season.rxdownload2.entity.DownloadStatus;

public class MineSettingPresenter extends AeduBasePresenter<IMineSettingView, IMineModel> implements IMineSettingPresenter {

    /**
     * Set true when a download starts, and false on success, failure or stopDownload.
     * isDownloading reports this flag.
     */
    private boolean isDownloading = false;
    private DownloadManager mDownloadManager;
    /**
     * Holds the entity being downloaded so stopDownload can find its URL. It is cleared when a
     * download finishes or fails.
     */
    private VersionEntity mVersionEntity;

    public MineSettingPresenter(Context context, IMineSettingView view) {
        super(context, view);
        mDownloadManager = new DownloadManager(context);
    }

    @Override
    public IMineModel createModel() {
        return new MineModel();
    }

    @Override
    public void logout(String loginId) {
        // The logout response body is ignored. The view is told only through onComplete, guarded
        // against a detached view.
        getModel().logout(loginId, new CommonCallback<EmptyVO>() {
            @Override
            public void onComplete() {
                if (getView() != null) {
                    getView().onLogoutComplete();
                }
            }

            @Override
            public void onResponse(Response<EmptyVO> response) {

            }
        });
    }

    @Override
    public void setPlayVideoInWifiOnly(boolean playVideoInWifiOnly) {
        // No request is made; the chosen value is echoed straight back to the view.
        getView().onSetPlayVideoInWifiOnlySuccess(playVideoInWifiOnly);
    }

    @Override
    public void startDownload(VersionEntity versionEntity) {
        // The entity is stored before the null check, so a null argument also clears any previous
        // entity, and stopDownload will then do nothing.
        mVersionEntity = versionEntity;

        if (versionEntity == null) {
            return;
        }

        mDownloadManager.startDownload(mContext, versionEntity.getMobileVersionUrl(), new DownloadManager.DownloadListener() {

            @Override
            public void onStart(Disposable disposable) {
                isDownloading = true;
                getView().onStartDownload();
            }

            @Override
            public void onProgress(DownloadStatus downloadStatus) {
                // Multiplying by 100.0f makes the division floating point, so 512 of 2048 bytes
                // gives 25 instead of integer 0. A total of 0 with 0 bytes downloaded gives NaN,
                // which casts to 0.
                int progress = (int) (downloadStatus.getDownloadSize() * 100.0f / downloadStatus.getTotalSize());
                getView().onDownloadProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                isDownloading = false;
                getView().onDownloadSucess(file.getAbsolutePath());
                mVersionEntity = null;
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.d("onRequestDataError=" + throwable.getMessage());
                isDownloading = false;
                getView().onDownloadError(throwable);
                mVersionEntity = null;
            }
        });
    }

    @Override
    public void stopDownload() {
        // The flag is cleared even when there is no entity to stop.
        isDownloading = false;

        if (mVersionEntity != null) {
            mDownloadManager.stopDownload(mVersionEntity.getMobileVersionUrl());
        }
    }

    @Override
    public boolean isDownloading() {
        return isDownloading;
    }

    @Override
    public void checkVersion() {
        // The listener parameter shadows the field, so a version found here is not stored.
        // startDownload must still be called with it. A network failure calls no view method.
        VersionChecker.create(mContext).check(new VersionChecker.OnCheckResultListener() {
            @Override
            public void onSuccess(VersionEntity mVersionEntity) {
                getView().onCheckVersionSuccess(mVersionEntity);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getView().onCheckVersionFailed(throwable);
            }


            @Override
            public void onNetworkFailure() {

            }
        });
    }

    @Override
    public void getParentmonitor() {
        Map map=new HashMap();
        map.put("test","");
        getModel().getParentmonitor(map, new CommonCallback<ParentMonitorVO>(){
            @Override
            public void onResponse(Response<ParentMonitorVO> response) {
                ParentMonitorVO vo=response.body();
                if(vo.getStatus()==0){
                    // A missing parentMonitor shows the control dialog with true. Otherwise the
                    // learning limit is copied onto the current user in CrystalContext before the
                    // dialog is shown with false.
                    if(vo.getParentMonitor()==null){
                        getView().shouControlDialog(true);
                    }else {
                            CrystalContext.getInstance().getCurrentUser().setLearningLimit(vo.getParentMonitor().getLearningLimit());
                            getView().shouControlDialog(false);
                    }
                }else{
                    ToastUtil.show(vo.getMessage());
                }
            }
            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void saveParentControlPwd(Map map) {
        getModel().saveParentControlPwd(map, new CommonCallback<EmptyVO>(){
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo=response.body();
                if(vo.getStatus()==0){
                    // A successful save reports through checkPwdSucc, the same view method that
                    // checkPwd uses.
                    getView().checkPwdSucc();
                }else {
                    ToastUtil.show(vo.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void updateLimit(Map map) {
        getModel().updateLimit(map, new CommonCallback<EmptyVO>(){
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo=response.body();
                if(vo.getStatus()==0){
                    getView().updateLimitState();
                }
                // The server message is toasted for every status, after the view is updated on
                // status 0.
                ToastUtil.show(vo.getMessage());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void resetControlPwd(Map map) {
        getModel().resetControlPwd(map, new CommonCallback<EmptyVO>(){

            @Override
            public void onResponse(Response<EmptyVO> response) {
                // The message is toasted whatever the status, and the view is never called.
                ToastUtil.show(response.body().getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }

    @Override
    public void checkPwd(Map map) {
        getModel().checkPwd(map, new CommonCallback<EmptyVO>(){

            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo=response.body();
                if(vo.getStatus()==0){
                    // Only status 0 reaches the view. Any other status only toasts the server
                    // message, and request errors show no toast here.
                    getView().checkPwdSucc();
                }else {
                    ToastUtil.show(vo.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }
}
