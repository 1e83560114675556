/*
 * Base fragment that places a subclass's content inside a shared root layout, which also has a
 * container for the data-loading failure view. The presenter is created in onCreate and detached
 * in onDestroy. onCreateView is final: it installs the view from createView(inflater,
 * savedInstanceState), then calls initView with the root and wires the refresh button to
 * refresh(). showNoNetworkUI and hideNoNetworkUI switch between the two containers, and EventBus
 * helpers match BaseActivity.
 */
package net.ralrivel.crystal.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import net.ralrivel.aedu.activity.fragment.AeduBaseFragment;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.INoNetworkUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduBaseFragment implements INoNetworkUI, View.OnClickListener {

    public View currentView;
    private P mPresenter;
    private ViewGroup mCurrentContainerfl;//当前view的容器
    private ViewGroup mInitDataFailtureContainerFl;//初始化数据失败container
    private Button mRefreshBtn;
    public View mRootView;
    public P getPresenter(){
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so the presenter is ready when createView and initView
        // run.
        mPresenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The null check skips detaching when createPresenter returned null.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if(getHandler()!=null){
            // A null token removes every pending callback and message, so nothing queued runs
            // after the views are gone.
            getHandler().removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }



    @NonNull
    @Override
    public final View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without a parent. Subclasses cannot override this method and supply their
        // content through createView instead.
        mRootView = inflater.inflate(R.layout.fragment_base, null, false);
        mCurrentContainerfl = (ViewGroup) mRootView.findViewById(R.id.fl_base_currentview_container);
        mInitDataFailtureContainerFl = (ViewGroup) mRootView.findViewById(R.id.fl_base_init_data_failture_container);
        currentView = createView(inflater,savedInstanceState);
        setCurrentView(currentView);
        // initView receives the root, not the content view, and runs after the content is
        // installed, so it can find views in both.
        initView(mRootView);
        // The refresh button is looked up in the root view, so it must be part of the
        // fragment_base layout.
        mRefreshBtn = (Button) mRootView.findViewById(R.id.btn_aedu_common_error_view_layout);
        mRefreshBtn.setOnClickListener(this);
        return mRootView;
    }

    public abstract P createPresenter();

    public abstract V createView();
    public abstract View createView(LayoutInflater inflater, Bundle savedInstanceState);

    protected abstract void initView(View view);

    @Override
    public void showNoNetworkUI() {
        mCurrentContainerfl.setVisibility(View.GONE);
        mInitDataFailtureContainerFl.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoNetworkUI() {
        mCurrentContainerfl.setVisibility(View.VISIBLE);
        mInitDataFailtureContainerFl.setVisibility(View.GONE);
    }

    /**
     * Removes any earlier content first, so calling it again swaps the content view.
     */
    public void setCurrentView(View view) {
        mCurrentContainerfl.removeAllViews();
        mCurrentContainerfl.addView(view);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_aedu_common_error_view_layout){
            refresh();
        }
    }

    /**
     * No-op by default; subclasses override it to reload after the refresh button is tapped.
     */
    protected void refresh(){

    }

    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    protected void post(EventBusMessage msg) {
        EventBus.getDefault().post(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusMessage msg) {

    }
}
