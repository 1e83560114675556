/*
 * After AeduManagerActivity registers the page, calls createView and then createPresenter, keeping
 * only the presenter.
 */
package net.ralrivel.aedu.mvp;

import android.os.Bundle;

import net.ralrivel.aedu.activity.AeduManagerActivity;

/**
 * MVP Activity 基类：onCreate 时创建 View 和 Presenter，onDestroy 时解除 Presenter 与 View 的关联。
 *
 * @param <V> View 类型
 * @param <P> Presenter 类型
 */
public abstract class AeduMvpBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduManagerActivity {

    private P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createView();
        // This runs after createView, so the presenter is built once the view side is ready.
        mPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // The presenter is detached before super.onDestroy clears the Handler and unregisters
            // the page.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();

    protected abstract V createView();

    public P getPresenter() {
        return mPresenter;
    }
}
