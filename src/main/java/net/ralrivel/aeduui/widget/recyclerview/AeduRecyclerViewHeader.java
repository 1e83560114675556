/*
 * Keeps a header view in step with a RecyclerView underneath it in the same parent. An item
 * decoration reserves the header's height above adapter position 0. Every scroll sets the header's
 * translationY to minus the list's scroll offset, so the two move together. Touches that start on
 * the header go to the list: the down event is forwarded immediately, and after a vertical move
 * past the touch slop the rest of the gesture is forwarded as well. Nothing of this happens until
 * attachTo has been called; before that the view acts as a plain RelativeLayout.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * 列表头部：放在 RecyclerView 上方，随列表一起滚动。
 * <p>
 * attachTo 之后，列表第一项上方留出与头部等高的空白，头部按列表的滚动距离上移；
 * 在头部上开始的纵向滑动交给列表处理。
 */
public class AeduRecyclerViewHeader extends RelativeLayout {

    private RecyclerView mRecyclerView;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mForwarding;

    private final RecyclerView.ItemDecoration mDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only adapter position 0 gets the gap, equal to the header's current height. Before
            // the header has a size the gap is 0, until decorations are invalidated.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = getHeight();
            }
        }
    };

    public AeduRecyclerViewHeader(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 关联到列表
     */
    public void attachTo(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Each call adds its own decoration and scroll listener; neither is ever removed.
        recyclerView.addItemDecoration(mDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                syncTranslation();
            }
        });
        // 头部画在列表之上，才能接收自己的点击
        bringToFront();
    }

    private void syncTranslation() {
        if (mRecyclerView == null) {
            return;
        }
        // For example, a list scrolled by 120px moves the header to translationY -120.
        setTranslationY(-mRecyclerView.computeVerticalScrollOffset());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int oldHeight = getHeight();
        super.onLayout(changed, l, t, r, b);
        // When the height has changed, decorations are recomputed so the gap above the first item
        // matches the new height.
        if (mRecyclerView != null && changed && oldHeight != b - t) {
            mRecyclerView.invalidateItemDecorations();
        }
        // The translation is also resynced on every layout, not only on scroll events.
        syncTranslation();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRecyclerView != null) {
            // Posted to the list's queue, so the invalidation runs after the current size change
            // has been handled.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.invalidateItemDecorations();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRecyclerView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The down event goes to the list straight away so its gesture tracking starts from the
        // real down point. Returning false still lets the header's children receive the tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mForwarding = false;
            forward(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            mForwarding = true;
            // Intercepting cancels the gesture in the header's children and routes the rest of it
            // to onTouchEvent.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRecyclerView == null) {
            return super.onTouchEvent(ev);
        }
        // onTouchEvent only sees the down event when no child consumed it. Returning true keeps
        // the remaining events coming here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 按下事件已在 onInterceptTouchEvent 中交给列表
            return true;
        }
        // Moves within the touch slop are not forwarded; forwarding starts once the vertical
        // distance from the down point passes it.
        if (!mForwarding && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            mForwarding = true;
        }
        if (mForwarding) {
            forward(ev);
        }
        return true;
    }

    /**
     * 把事件换算到列表的坐标系后交给列表
     */
    private void forward(MotionEvent ev) {
        // Works on a copy so the offset does not alter the event the caller still owns; the copy
        // is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(ev);
        // The offset is the header's position plus its translation minus the list's position. With
        // both tops at 0 and a header translation of -120, y shifts by -120.
        event.offsetLocation(getLeft() + getTranslationX() - mRecyclerView.getLeft(),
                getTop() + getTranslationY() - mRecyclerView.getTop());
        mRecyclerView.onTouchEvent(event);
        event.recycle();
    }
}
