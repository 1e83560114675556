/*
 * Fills the MVP base's content area with a tabbed layout: a row of equal-width tabs, an optional
 * separator and a fragment container. onCreate passes the tabbed layout through the inherited
 * setContentView, which runs initView in this class. initView takes the subclass's fragment list,
 * asks provideTab for each index and wraps each returned view in a TabItem tagged with that index.
 * A tab click goes to the optional click listener and, unless that listener consumes it, to
 * setCurrentTab. setCurrentTab marks the matching tab selected, lets the change listener handle
 * the switch or else replaces the fragment container, and finally calls onTabSelected.
 */
package net.ralrivel.aeduui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.R;

/**
 * 带底部导航的MvpActivity
 */
public abstract class AeduUIMvpBottomTabbedBaseActivity<V extends IAeduMvpView, P extends IAeduMvpPresenter> extends AeduUIMvpBaseActivity<V, P>{
    protected LinearLayout mLlTabItemContainer;
    private RelativeLayout mRlTabSeparatorContainer;

    /**
     * -1 means no tab has been chosen yet, so the first setCurrentTab call always goes ahead,
     * including one for index 0; getCurrentTab returns -1 until then.
     */
    private int mCurrentTabIndex = -1;
    private List<Fragment> mFragments;

    private AeduOnTabChangeListener mAeduOnTabChangeListener;
    private AeduOnTabClickListener mAeduOnTabClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView resolves to the MVP base's override, so this layout goes into the
        // content container and initView below runs during this call, after ButterKnife binding.
        super.setContentView(R.layout.aedu_ui_activity_mvp_bottom_tabbed_base);
    }

    /**
     * Wraps one tab view at full width and centred; detaching from the window clears its children.
     */
    private static class TabItem extends RelativeLayout {
        public TabItem(Context context, View itemView) {
            super(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            super.addView(itemView, layoutParams);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            removeAllViewsInLayout();
        }
    }

    @Override
    protected void initView() {
        mLlTabItemContainer = (LinearLayout) findViewById(R.id.ll_tab_item_container);
        mRlTabSeparatorContainer = (RelativeLayout) findViewById(R.id.rl_tab_separator_container);
        View separatorView = provideSeparator();
        if (separatorView != null) {
            mRlTabSeparatorContainer.addView(separatorView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Assigned before getTabCount, whose default reads mFragments. Example: with three
        // fragments and provideTab(1) returning null, two tabs are created, tagged 0 and 2.
        mFragments = getFragments();
        int tabCount = getTabCount();
        if (tabCount > 0) {
            for (int i = 0; i < tabCount; i++) {
                View tabView = provideTab(i);
                if (tabView != null) {
                    addTab(tabView);
                    if (mLlTabItemContainer != null) {
                        // The tag is the index passed to provideTab, so each tab keeps its own fragment.
                        mLlTabItemContainer.getChildAt(mLlTabItemContainer.getChildCount() - 1).setTag(i);
                    }
                }
            }
        }
    }

    /**
     * Tags are read as Integer indices; a click listener that returns true consumes the click and
     * leaves the current tab unchanged.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mAeduOnTabClickListener != null) {
                if (!mAeduOnTabClickListener.onClick(v)) {
                    setCurrentTab((Integer) v.getTag());
                }
            } else {
                setCurrentTab((Integer) v.getTag());
            }
        }
    };

    private void addTab(View tabView) {
        if (tabView != null) {
            if (mLlTabItemContainer != null) {
                // Zero width with weight 1 splits the row evenly, so four tabs each get a quarter.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                TabItem tabItem = new TabItem(this, tabView) {
                    @Override
                    public boolean onInterceptTouchEvent(MotionEvent event) {
                        // With the default shouldInterceptTouchEvent returning true, the TabItem
                        // itself takes the touches, so its click listener fires even when the tab
                        // view has clickable children; returning false lets those children handle
                        // them.
                        return shouldInterceptTouchEvent((Integer) getTag()) || super.onInterceptTouchEvent(event);
                    }
                };
                // The tag starts as the position in the container; initView then sets it to the
                // index passed to provideTab.
                tabItem.setTag(mLlTabItemContainer.getChildCount());
                tabItem.setOnClickListener(mOnClickListener);
                mLlTabItemContainer.addView(tabItem, layoutParams);
            }
        }
    }

    protected abstract List<Fragment> getFragments();

    protected int getTabCount() {
        // Zero when getFragments returned null, so initView then creates no tabs.
        return mFragments == null ? 0 : mFragments.size();
    }


    /**
     * 提供页签分隔线
     *
     * @return 分隔线
     */
    protected View provideSeparator() {
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.color_999)));
        return imageView;
    }

    /**
     * 提供页签，返回null时不添加该位置的页签
     *
     * @param index index
     * @return 页签
     */
    protected abstract View provideTab(int index);

    /**
     * 拦截触摸事件
     *
     * @param clickIndex 触摸的位置
     * @return true，拦截该触摸事件。false，不拦截触摸事件，事件会继续往下传递
     */
    protected boolean shouldInterceptTouchEvent(int clickIndex) {
        return true;
    }

    /**
     * Recurses through view groups so selector-based states on nested icons and labels all follow
     * the tab.
     */
    private void setVewStateSelected(View parentView, boolean selected) {
        if (parentView instanceof ViewGroup) {
            parentView.setSelected(selected);
            ViewGroup parentViewGroup = (ViewGroup) parentView;
            for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
                setVewStateSelected(parentViewGroup.getChildAt(i), selected);
            }
        } else {
            parentView.setSelected(selected);
        }
    }

    /**
     * 改变Tab状态
     *
     * @param currentIndex 当前页签位置
     */
    protected void changeTabItemState(int currentIndex) {
        for (int i = 0; i < mLlTabItemContainer.getChildCount(); i++) {
            setVewStateSelected(mLlTabItemContainer.getChildAt(i), false);
        }

        // Every tab is cleared first, so an index with no tab leaves none selected.
        for (int i = 0; i < mLlTabItemContainer.getChildCount(); i++) {
            if ((Integer) mLlTabItemContainer.getChildAt(i).getTag() == currentIndex) {
                setVewStateSelected(mLlTabItemContainer.getChildAt(i), true);
            }
        }
    }

    /**
     * 设置当前需向的Tab
     *
     * @param currentTabIndex 当前Tab位置，从0开始
     */
    public final void setCurrentTab(int currentTabIndex) {
        // Selecting the current tab again does nothing: no state change, no listener call, no
        // fragment swap and no onTabSelected.
        if (mCurrentTabIndex == currentTabIndex) {
            return;
        }

        // The index is stored and the tab highlight updated even when the change listener later
        // reports the switch as handled.
        mCurrentTabIndex = currentTabIndex;

        changeTabItemState(mCurrentTabIndex);

        // A true return from the change listener skips the fragment swap, and the bounds check
        // skips it when the index has no fragment. Example: with three fragments, setCurrentTab(2)
        // replaces fl_fragment_container with the third fragment, while setCurrentTab(5) swaps
        // nothing.
        if (mAeduOnTabChangeListener == null || !mAeduOnTabChangeListener.onTabChange(mCurrentTabIndex)) {
            if (mFragments != null && mCurrentTabIndex < mFragments.size()) {
                replaceFragment(R.id.fl_fragment_container, mFragments.get(mCurrentTabIndex));
            }
        }

        // Runs whether or not a fragment was swapped.
        onTabSelected(mCurrentTabIndex);
    }

    /**
     * tab被选中时会回调的方法
     *
     * @param selectedTab 当前选中的tab
     */
    protected void onTabSelected(int selectedTab) {

    }

    /**
     * 设置tab切换的拦截器。<br/>
     * 拦截器会先于{@link #onTabSelected(int)}方法先执行
     *
     * @param l tab切换拦截器
     */
    public void setOnTabChangeListener(AeduOnTabChangeListener l) {
        this.mAeduOnTabChangeListener = l;
    }

    public void setOnTabClickListener(AeduOnTabClickListener l) {
        // Passing null restores plain switching, where every tab click goes straight to
        // setCurrentTab.
        this.mAeduOnTabClickListener = l;
    }

    /**
     * 获取当前tab的位置
     *
     * @return 当前Tab的位置
     */
    public final int getCurrentTab() {
        return mCurrentTabIndex;
    }
}
