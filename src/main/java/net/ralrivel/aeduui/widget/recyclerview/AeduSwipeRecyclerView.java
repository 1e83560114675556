/*
 * A RecyclerView that accepts only an AeduSwipeAdapter, fixes its own
 * WrapContentLinearLayoutManager, and ties swipe menus to scrolling and touches. Setting an
 * adapter links the adapter back to this list and adds mDataObserver to the adapter's observers.
 * Touch interception and handling both consult the adapter's shared AeduSwipeItemManager: events
 * are consumed while a menu animates, and a touch outside an open menu closes it. Each scroll also
 * closes the menu. Item and menu click listeners are stored here and read by the adapter's inner
 * holders when a click happens.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以滑动列表项的RecyclerView自定义类。<br>要求：<br> 1.设置adapter的时候需要接受AeduSwipeAdapter的子类
 */
public class AeduSwipeRecyclerView extends RecyclerView {

    /**
     * The override only defers to the wrapper; observers passed to registerDataSetObserver are
     * held in this object.
     */
    private AdapterDataObserverWrapper mDataObserver = new AdapterDataObserverWrapper() {

        @Override
        public void onChanged() {
            super.onChanged();
        }
    };

    private AeduSwipeAdapter mAdapter;

    public AeduSwipeRecyclerView(Context context) {
        super(context);
        init();
    }

    public AeduSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AeduSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // super is called directly because this class's own setLayoutManager ignores every call.
        super.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
    }


    @Override
    @Deprecated
    public void setAdapter(Adapter adapter) {
        // Any other adapter type, including null, throws, and the casts in onScrolled and the
        // touch methods rely on this.
        if (!(adapter instanceof AeduSwipeAdapter)) {
            throw new RuntimeException("adapter must be instance of AeduSwipeAdapter.");
        }
        setAdapter((AeduSwipeAdapter) adapter);
    }


    /**
     * 设置适配器。
     *
     * @param adapter 适配器
     */
    public void setAdapter(AeduSwipeAdapter adapter) {
        // The old adapter drops mDataObserver first. setRecyclerView runs before super.setAdapter,
        // so holders created for the new adapter keep this list.
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mDataObserver);
        }
        mAdapter = adapter;
        mAdapter.setRecyclerView(this);
        mAdapter.registerObserver(mDataObserver);
        super.setAdapter(mAdapter);
        // Once the adapter is attached, this notify goes through its onChanged path, which closes
        // any open menu.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Layout managers from outside are dropped without error, which keeps the one set in init.
     */
    @Override
    @Deprecated

    public void setLayoutManager(LayoutManager layoutManager) {
        // the layoutManager would be set by self, we do not allow you to replace with other.
    }

    /**
     * The flag is set on the first onScrolled and never cleared, so the extra idle notice is sent
     * once per view.
     */
    private boolean isScrolled = false;//是否发生过滑动的标志
    private OnScrollStateChangeListener mOnScrollStateChangeListener;

    public void setOnScrollStateChangeListener(OnScrollStateChangeListener mOnScrollStateChangeListener) {
        this.mOnScrollStateChangeListener = mOnScrollStateChangeListener;
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The listener gets each real state change, plus the single extra SCROLL_STATE_IDLE sent
        // from the first onScrolled.
        if (mOnScrollStateChangeListener != null) {
            mOnScrollStateChangeListener.onScrollStateChanged(state);
        }
    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();
        if (adapter == null) {
            return;
        }
        // Every onScrolled call closes the open menu, whatever dx and dy are.
        adapter.getSwipeItemManager().closeMenu();
        if (!isScrolled) {
            isScrolled = true;
            onScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();

        if (adapter == null) {
            return super.onInterceptTouchEvent(e);
        }

        //菜单仍旧正在展现的话，不允许移动
        if (adapter.getSwipeItemManager().isAnimating()) {
            // Returning true takes the gesture away from the children while the menu animates.
            return true;
        }
        //如果已经打开菜单，且触摸的区域不在菜单内了，则关闭菜单,
        if (adapter.getSwipeItemManager().isOpen() && !adapter.getSwipeItemManager().isTouchOnMenu(e)) {
            // Intercepting after closing means a touch outside the menu only closes it and does
            // not reach the row underneath.
            adapter.getSwipeItemManager().closeMenu();
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();
        if (adapter == null) {
            return super.onTouchEvent(e);
        }

        //菜单仍旧正在展现的话，不允许移动
        if (adapter.getSwipeItemManager().isAnimating()) {
            return true;//处理掉事件
        }
        //如果已经打开菜单，且触摸的区域不在菜单内了，则关闭菜单,
        if (adapter.getSwipeItemManager().isOpen()) {
            if (!adapter.getSwipeItemManager().isTouchOnMenu(e)) {
                adapter.getSwipeItemManager().closeMenu();
            }
            // While a menu is open, every event that reaches this method is consumed, so the list
            // does not scroll.
            return true;
        }
        return super.onTouchEvent(e);
    }

    private IAeduOnListItemLongClickListener mIAeduListItemLongClickListener;
    private IAeduOnListItemClickListener mIAeduListItemClickListener;
    private IAeduOnSwipeMenuLongClickListener mIAeduSwipeMenuLongClickListener;
    private IAeduOnSwipeMenuClickListener mIAeduSwipeMenuClickListener;

    public void setOnListItemClickListener(IAeduOnListItemClickListener iAeduListItemClickListener) {
        this.mIAeduListItemClickListener = iAeduListItemClickListener;
    }

    /**
     * 设置列表item长按监听器
     *
     * @param iAeduListItemLongClickListener 长按监听器
     */
    public void setOnListItemLongClickListener(IAeduOnListItemLongClickListener iAeduListItemLongClickListener) {
        this.mIAeduListItemLongClickListener = iAeduListItemLongClickListener;
    }

    /**
     * 设置滑块的点击监听器
     *
     * @param IAeduSwipeMenuClickListener 滑块的点击监听器
     */
    public void setOnSwipeMenuClickListener(IAeduOnSwipeMenuClickListener IAeduSwipeMenuClickListener) {
        this.mIAeduSwipeMenuClickListener = IAeduSwipeMenuClickListener;
    }


    /**
     * 设置滑块的长按监听器
     *
     * @param IAeduSwipeMenuLongClickListener 滑块的长按监听器
     */
    public void setOnSwipeMenuLongClickListener(IAeduOnSwipeMenuLongClickListener IAeduSwipeMenuLongClickListener) {
        this.mIAeduSwipeMenuLongClickListener = IAeduSwipeMenuLongClickListener;
    }

    /**
     * These getters are read at click time, so listeners set after holders exist still take
     * effect.
     */
    IAeduOnListItemClickListener getOnListItemClickListener() {
        return mIAeduListItemClickListener;
    }

    IAeduOnListItemLongClickListener getOnListItemLongClickListener() {
        return mIAeduListItemLongClickListener;
    }

    IAeduOnSwipeMenuClickListener getOnSwipeMenuClickListener() {
        return mIAeduSwipeMenuClickListener;
    }

    IAeduOnSwipeMenuLongClickListener getOnSwipeMenuLongClickListener() {
        return mIAeduSwipeMenuLongClickListener;
    }


    /**
     * 注册数据订阅器，你可以在更新数据的时候得到一些通知
     *
     * @param adapterDataObserver 订阅器
     */
    public void registerDataSetObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // mDataObserver is the object handed to each adapter in setAdapter, so observers
        // registered here carry over when the adapter is replaced.
        mDataObserver.add(adapterDataObserver);
    }

    /**
     * 取消数据订阅器
     *
     * @param adapterDataObserver 订阅器
     */
    public void unregisterDataSetObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        mDataObserver.remove(adapterDataObserver);
    }

    public interface OnScrollStateChangeListener {
        public void onScrollStateChanged(int scrollState);
    }

}
