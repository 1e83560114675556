/*
 * Builds the same frame as the non-MVP base, with an action bar, a separator and a content area
 * that receives setContentView, but on top of the MVP base activity with its view and presenter
 * types. It also wires a retry button found in the frame layout to refresh. onCreate runs
 * initWindow and the inherited onCreate, installs the frame layout, looks up its views, wires the
 * frame buttons and the retry button, then calls initViewsInActionBar. Every later setContentView
 * clears the content container, centres the new view, binds ButterKnife and runs initView and then
 * initData. The content and network-exception containers are protected so subclasses can show or
 * hide them directly, and getRootView exposes the outermost layout.
 */
package net.ralrivel.aeduui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aedu.mvp.AeduMvpBaseActivity;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;

/**
 * UI基类Activity
 *
 */
public abstract class AeduUIMvpBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends
        AeduMvpBaseActivity<V, P> implements View.OnClickListener{
    /**
     * Frame views looked up in onCreate; each stays null until then.
     */
    private ActionBtn mLeftBtn;
    private ActionBtn mRightBtn;
    private TextView mTitleTv;
    private LinearLayout mRightButtonContainerLl;
    private RelativeLayout mActionBarContainerRl;
    /**
     * 内容主体容器
     */
    protected RelativeLayout mContentContainerRl;
    private RelativeLayout mActionBarSeparatorRl;
    /**
     * Found in the frame layout by the same id the error layout uses for its button; its clicks go
     * to this activity's onClick, which calls refresh.
     */
    private Button mRefreshBtn;
    /**
     * 网络异常View模块
     */
    protected RelativeLayout mNetExceptionRl;
    /**
     * Outermost view of the frame, returned by getRootView.
     */
    private LinearLayout mRootContainerLl;

    /**
     * Routes only the two frame buttons by id. A left click falls back to onBackPressed unless
     * onLeftButtonClick returns true; the result of onRightButtonClick is ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.actionbtn_action_bar_leftbtn) {
                if (!onLeftButtonClick((ActionBtn) v)) {
                    onBackPressed();
                }
            } else if (v.getId() == R.id.actionbtn_action_bar_rightbtn) {
                onRightButtonClick((ActionBtn) v);
            }
        }
    };

    /**
     * Null when the right button has been removed from its parent, for example by a subclass in
     * initViewsInActionBar.
     */
    protected ActionBtn getRightButton() {
        if (mRightBtn.getParent() == null) {
            return null;
        } else {
            return mRightBtn;
        }
    }

    /**
     * Null when the left button has been removed from its parent.
     */
    protected ActionBtn getLeftButton() {
        if (mLeftBtn.getParent() == null) {
            return null;
        } else {
            return mLeftBtn;
        }
    }

    /**
     * Returns null before onCreate has looked the view up.
     */
    public LinearLayout getRootView() {
        return mRootContainerLl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate so window setup happens before any layout is installed.
        initWindow();
        super.onCreate(savedInstanceState);
        // Uses the inherited setContentView rather than this class's override, which needs
        // mContentContainerRl (still null here) and would run initView too early.
        super.setContentView(R.layout.aedu_ui_activity_mvp_base);
        mRootContainerLl = (LinearLayout) findViewById(R.id.ll_root_container);
        mLeftBtn = (ActionBtn) findViewById(R.id.actionbtn_action_bar_leftbtn);
        mLeftBtn.setOnClickListener(mOnClickListener);

        mRightBtn = (ActionBtn) findViewById(R.id.actionbtn_action_bar_rightbtn);
        mRightBtn.setOnClickListener(mOnClickListener);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mRightButtonContainerLl = (LinearLayout) findViewById(R.id.rl_right_button_container);
        mActionBarContainerRl = (RelativeLayout) findViewById(R.id.rl_action_bar_container);
        mContentContainerRl = (RelativeLayout) findViewById(R.id.rl_content_container);
        mNetExceptionRl = (RelativeLayout) findViewById(R.id.rl_net_exception_container);
        mRefreshBtn = (Button) findViewById(R.id.btn_aedu_common_error_view_layout);
        // Registers the activity itself, so onClick below routes this button to refresh; the frame
        // buttons use mOnClickListener instead.
        mRefreshBtn.setOnClickListener(this);


        mActionBarSeparatorRl = (RelativeLayout) findViewById(R.id.rl_action_bar_separator_container);
        // A null separator sets its container to GONE; otherwise the separator spans the full
        // width.
        View separatorView = provideActionBarSeparator();
        if(separatorView != null) {
            mActionBarSeparatorRl.addView(separatorView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mActionBarSeparatorRl.setVisibility(View.VISIBLE);
        } else {
            mActionBarSeparatorRl.setVisibility(View.GONE);
        }

        // Called last so the subclass sees every frame view already assigned.
        initViewsInActionBar(mLeftBtn, mActionBarContainerRl, mTitleTv, mRightButtonContainerLl);
    }

    /**
     * 初始化 Window
     */
    protected void initWindow() {

    }

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化ActionBar里面的controller
     *
     * @param leftBtn 左边按钮
     * @param actionBarRl ActionBar容器
     * @param titleTv ActionBar标题
     * @param rightBtn 右边按钮容器
     */
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv,
                                        LinearLayout rightBtn) {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }
    /**
     * 刷新页面
     */
    protected void refresh() {
        
    }

    /**
     * 左边按钮点击时的响应函数（注意：只有左边ActionBtn被包含在Action bar里面时，该方法才会执行）
     *
     * @param actionBtn 点击的按钮
     * @return boolean true则拦截该点击事件。false则会继续执行按钮的默认点击事件（返回）。
     */
    protected boolean onLeftButtonClick(ActionBtn actionBtn) {
        return false;
    }

    /**
     * 右边按钮点击时的响应函数（注意：只有右边ActionBtn被包含在Action bar里面时，该方法才会执行）
     *
     * @param actionBtn 点击的按钮
     * @return boolean 返回值目前不会被使用
     */
    protected boolean onRightButtonClick(ActionBtn actionBtn) {
        return false;
    }


    public void setStatusBarColor(@ColorInt int color) {
        // Builds a new tint manager per call and turns tinting on before setting the colour.
        AeduUISystemBarTintManager aeduUISystemBarTintManager = new AeduUISystemBarTintManager(this);
        aeduUISystemBarTintManager.setStatusBarTintEnabled(true);
        aeduUISystemBarTintManager.setStatusBarTintColor(color);
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        // getIdentifier returns 0 when the platform defines no such dimension, in which case the
        // height reported is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 提供分隔线
     *
     * @return 分隔线
     */
    protected View provideActionBarSeparator() {
        // The default separator is a solid-colour ImageView; a subclass returns null to hide the
        // separator row.
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.color_999)));
        return imageView;
    }

    /**
     * Adds a button to the end of the right-side row. An empty or null name and a null icon are
     * each skipped, and the caller's listener handles the clicks.
     */
    public void addRightBtn(String name, Drawable icon, View.OnClickListener onClickListener) {
        ActionBtn actionBtn = new ActionBtn(this);
        if (!TextUtils.isEmpty(name)) {
            actionBtn.setText(name);
        }

        if (icon != null) {
            actionBtn.setImageDrawable(icon);
        }

        actionBtn.setOnClickListener(onClickListener);

        mRightButtonContainerLl.addView(actionBtn);
    }

    /**
     * Not final, unlike in the non-MVP base: subclasses may override but must call through,
     * because this body both stores the title and copies getTitle() into the title view once
     * onCreate has found it.
     */
    @Override
    @CallSuper
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleTv != null) {
            mTitleTv.setText(getTitle());
        }
    }

    @Override
    @CallSuper
    public void setTitle(int titleId) {
        // getTitle() returns the text resolved from the id, which is what the title view shows.
        super.setTitle(titleId);
        if (mTitleTv != null) {
            mTitleTv.setText(getTitle());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // With a null parent, the inflated root's layout_ attributes are dropped and
        // clearAndSetContentView applies MATCH_PARENT.
        View view = inflater.inflate(layoutResID, null);
        clearAndSetContentView(view, null);
    }

    @Override
    public void setContentView(View view) {
        clearAndSetContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        clearAndSetContentView(view, params);
    }

    /**
     * Final to keep the order clear, add, bind, initView, initData; each call reruns initView and
     * initData, so a second setContentView runs them again against the new views.
     */
    protected final void clearAndSetContentView(View view, ViewGroup.LayoutParams params) {
        mContentContainerRl.removeAllViewsInLayout();
        RelativeLayout.LayoutParams layoutParams = null;
        if (params == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
        } else {
            // Only the width and height are taken from the caller's params; centring is always
            // added.
            layoutParams = new RelativeLayout.LayoutParams(params);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContentContainerRl.addView(view, layoutParams);
        // Bound after the view is attached so ButterKnife can find the new content's views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * The error layout's retry button receives onClickRetryBtnListener, not this activity's
     * onClick, so refresh is not called unless that listener calls it.
     */
    public void setNoErrorView(Drawable iconDrawable, CharSequence text, View.OnClickListener
            onClickRetryBtnListener) {
        View errorView = View.inflate(this, R.layout.aedu_common_error_view_layout, null);

        if (iconDrawable != null) {
            ImageView icon = (ImageView) errorView.findViewById(R.id.iv_aedu_common_error_view_layout);
            icon.setImageDrawable(iconDrawable);
        }

        if (text != null) {
            TextView textTv = (TextView) errorView.findViewById(R.id.tv_aedu_common_error_view_layout);
            textTv.setText(text);
        }

        Button refreshBtn = (Button) errorView.findViewById(R.id.btn_aedu_common_error_view_layout);
        refreshBtn.setOnClickListener(onClickRetryBtnListener);

        mContentContainerRl.removeAllViewsInLayout();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mContentContainerRl.addView(errorView, layoutParams);
    }


    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        // Appends without clearing the container and without running initView or initData.
        mContentContainerRl.addView(view, params);
    }

    /**
     * Replaces the container's current fragment with the given one and commits.
     */
    protected void replaceFragment(@IdRes int destContainerViewId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        fragmentManager.beginTransaction()
                .replace(destContainerViewId, fragment)
                .commit();
    }

    /**
     * Hides every fragment the manager holds, adds the target only if it is not yet added, then
     * shows it, all in one commit, so fragments keep their state between switches.
     */
    protected void showFragment(@IdRes int destContainerViewId, Fragment fragment) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for(Fragment existFragment : fragmentList){
            fragmentTransaction.hide(existFragment);
        }
        if (!fragment.isAdded()) {
            fragmentTransaction.add(destContainerViewId, fragment);
        }

        fragmentTransaction.show(fragment);

        fragmentTransaction.commit();
    }

    /**
     * Reacts only to the frame's retry button id; clicks from any other view registered with this
     * activity are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_aedu_common_error_view_layout) {
            refresh();
        }
    }

}
