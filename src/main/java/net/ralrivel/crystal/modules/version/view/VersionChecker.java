/*
 * Runs a version check and turns the presenter's results into listener calls. check stores the
 * listener and asks the presenter for the newest version using the build's version code; the
 * presenter later calls one of the three IVersionView methods, which forward to that listener.
 */
package net.ralrivel.crystal.modules.version.view;

import android.content.Context;

import net.ralrivel.crystal.BuildConfig;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;
import net.ralrivel.crystal.modules.version.presenter.IVersionPresenter;
import net.ralrivel.crystal.modules.version.presenter.VersionPresenter;
import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

/**
 * 版本检查：向服务器查询最新版本，把结果交给监听。
 * 是否需要更新（最新版本号大于当前版本号）、弹窗和下载由调用者处理。
 */
public class VersionChecker implements IVersionView {

    /**
     * 检查结果监听，每次检查只回调其中一个方法
     */
    public interface OnCheckResultListener {
        /**
         * 查询成功
         *
         * @param result 服务器上的最新版本，没有时为null
         */
        void onSuccess(VersionEntity result);

        /**
         * 查询失败
         */
        void onFailure(Throwable t);

        /**
         * 没有网络
         */
        void onNetworkFailure();
    }

    private final IVersionPresenter mPresenter;
    /**
     * Replaced on each check, so a second check made before the first answer arrives sends both
     * answers to the newer listener.
     */
    private OnCheckResultListener mListener;

    /**
     * Private so instances come only from create; the presenter receives this object as its view.
     */
    private VersionChecker(Context context) {
        mPresenter = new VersionPresenter(context, this);
    }

    public static VersionChecker create(Context context) {
        return new VersionChecker(context);
    }

    /**
     * 以当前应用的版本号查询最新版本
     *
     * @param listener 结果监听
     */
    public void check(OnCheckResultListener listener) {
        mListener = listener;
        mPresenter.findMaxVersion(BuildConfig.VERSION_CODE);
    }

    @Override
    public void onFindMaxVersionSuccess(VersionCheckerVO response) {
        // A null listener, such as one passed to check as null, drops the result without a call.
        if (mListener == null) {
            return;
        }
        // A null response counts as success with no version, so the listener gets onSuccess(null)
        // rather than a failure.
        if (response == null) {
            mListener.onSuccess(null);
        } else if (response.getStatus() == 0) {
            mListener.onSuccess(response.getObject());
        } else {
            mListener.onFailure(new Throwable(response.getMessage()));
        }
    }

    @Override
    public void onFindMaxVersionFailed(Throwable e) {
        if (mListener != null) {
            mListener.onFailure(e);
        }
    }

    @Override
    public void onNetworkFailure() {
        if (mListener != null) {
            mListener.onNetworkFailure();
        }
    }
}
