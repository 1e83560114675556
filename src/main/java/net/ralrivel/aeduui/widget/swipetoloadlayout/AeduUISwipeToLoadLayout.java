/*
 * Turns vertical drags that the content can no longer scroll into a translation of the content,
 * which reveals a header or footer label lying underneath. Touch events go through detectDrag from
 * both onInterceptTouchEvent and onTouchEvent. Once a drag starts, onTouchEvent moves the content
 * through setOffset. On release it either enters a busy status through setRefreshing(true) or
 * setLoadingMore(true), or animates back. The touch path and the public setters share mStatus and
 * mOffset, and no new drag can start until the busy status is cleared again.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的容器。
 * <p>
 * 布局中的第一个子控件为内容（一般是列表）。内容已滚动到顶部时下拉、已滚动到底部时上拉，
 * 拉动距离超过头部（尾部）高度后松手即进入刷新（加载）状态并回调监听器；
 * 数据处理完成后调用 setRefreshing(false) / setLoadingMore(false) 收回。
 */
public class AeduUISwipeToLoadLayout extends FrameLayout {

    /**
     * Only one status holds at a time; a non-default status blocks new drags and blocks entering
     * the other busy status.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    /**
     * Says which label the current gesture is pulling; DRAG_NONE means the touch is not being
     * handled as a pull.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    /**
     * 手指移动距离与内容移动距离之比
     */
    private static final float DRAG_RATIO = 0.5f;
    private static final long ANIMATION_DURATION = 200;

    private View mTargetView;
    private TextView mHeaderTv;
    private TextView mFooterTv;
    /**
     * Height in pixels of both labels, and also the offset a pull must reach to trigger; 60dp is
     * 120px at density 2.
     */
    private final int mTriggerOffset;
    private final int mTouchSlop;

    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private int mStatus = STATUS_DEFAULT;
    private int mDragMode = DRAG_NONE;
    private float mDownY;
    /**
     * Current translationY of the content: positive shows the header, negative shows the footer, 0
     * is at rest. Every animation starts from this value.
     */
    private float mOffset;
    private ValueAnimator mAnimator;

    private AeduUIOnRefreshListener mOnRefreshListener;
    private AeduOnLoadMoreListener mOnLoadMoreListener;

    public AeduUISwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public AeduUISwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTriggerOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 头部和尾部在内容之下，内容移动后露出
        mHeaderTv = createIndicator();
        // Both labels are added here, before any XML children, so they take the lowest indexes and
        // the content, added later, draws above them.
        addView(mHeaderTv, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerOffset, Gravity.TOP));
        mFooterTv = createIndicator();
        addView(mFooterTv, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerOffset, Gravity.BOTTOM));
    }

    private TextView createIndicator() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setVisibility(INVISIBLE);
        return textView;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Every addView overload ends up in this one, so children added by XML inflation and by
        // code both pass through here.
        super.addView(child, index, params);
        // 第一个添加的非头部、尾部控件作为内容
        if (mTargetView == null && child != mHeaderTv && child != mFooterTv) {
            mTargetView = child;
        }
    }

    public void setOnRefreshListener(AeduUIOnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(AeduOnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * 设置刷新状态。true 时进入刷新状态并回调刷新监听；false 时结束刷新，内容收回。
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Ignored while already refreshing or loading more, or when refresh is disabled, so
            // one refresh never calls the listener twice.
            if (mStatus != STATUS_DEFAULT || !mRefreshEnabled) {
                return;
            }
            mStatus = STATUS_REFRESHING;
            mHeaderTv.setText("正在刷新...");
            mHeaderTv.setVisibility(VISIBLE);
            // Animates from wherever the pull left the content to exactly the header height, so it
            // settles with the header fully shown.
            animateOffsetTo(mTriggerOffset);
            if (mOnRefreshListener != null) {
                // Runs right after the animation starts, on the calling thread;
                // setRefreshing(false) must be called later to clear the status.
                mOnRefreshListener.onRefresh();
            }
        } else if (mStatus == STATUS_REFRESHING) {
            mStatus = STATUS_DEFAULT;
            animateOffsetTo(0);
        }
    }

    /**
     * 设置加载更多状态。true 时进入加载状态并回调加载监听；false 时结束加载，内容收回。
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus != STATUS_DEFAULT || !mLoadMoreEnabled) {
                return;
            }
            mStatus = STATUS_LOADING_MORE;
            mFooterTv.setText("正在加载...");
            mFooterTv.setVisibility(VISIBLE);
            // The negative target slides the content up by the footer height.
            animateOffsetTo(-mTriggerOffset);
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        } else if (mStatus == STATUS_LOADING_MORE) {
            mStatus = STATUS_DEFAULT;
            animateOffsetTo(0);
        }
    }

    private boolean canTargetScrollUp() {
        // true means the content is not at its top, so a downward pull still belongs to the
        // content.
        return mTargetView != null && mTargetView.canScrollVertically(-1);
    }

    private boolean canTargetScrollDown() {
        return mTargetView != null && mTargetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is never intercepted, so the content still gets taps and its own scrolling;
        // returning true on a MOVE takes the rest of the gesture from the child.
        return detectDrag(ev);
    }

    /**
     * 按下时记录位置，移动超过阈值且内容已到顶部（底部）时开始拖动
     *
     * @return true 表示开始拖动
     */
    private boolean detectDrag(MotionEvent ev) {
        // While busy, or before a content child exists, every event is left to normal dispatch.
        if (mTargetView == null || mStatus != STATUS_DEFAULT || !isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Example with an 8px touch slop: a move 10px below the down point, with the list
                // at its top and refresh enabled, starts a downward drag; a 5px move does not.
                if (dy > mTouchSlop && mRefreshEnabled && !canTargetScrollUp()) {
                    startDrag(DRAG_DOWN, ev.getY());
                    return true;
                }
                if (dy < -mTouchSlop && mLoadMoreEnabled && !canTargetScrollDown()) {
                    startDrag(DRAG_UP, ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startDrag(int mode, float y) {
        mDragMode = mode;
        // The start point is reset to the current y, so the offset begins at 0 instead of jumping
        // by the slop distance.
        mDownY = y;
        if (mAnimator != null) {
            // Stops a running return animation so it does not fight the finger.
            mAnimator.cancel();
        }
        if (getParent() != null) {
            // Keeps ancestors, such as a scrolling parent, from taking the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragMode == DRAG_NONE) {
            // 内容没有消费按下事件时，后续事件直接到这里，同样在这里判断是否开始拖动
            int action = ev.getActionMasked();
            // UP or CANCEL with no drag in progress gets the default FrameLayout handling.
            if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
                return super.onTouchEvent(ev);
            }
            // When this starts a drag, the same MOVE event falls through to the switch below and
            // yields offset 0, because mDownY was just set to its y.
            boolean dragging = detectDrag(ev);
            if (!dragging) {
                // 接收按下事件，才能收到之后的移动事件
                return action == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Finger travel is halved, so at density 2 the 120px trigger needs a 240px pull.
                float offset = (ev.getY() - mDownY) * DRAG_RATIO;
                if (mDragMode == DRAG_DOWN) {
                    // Clamped so moving back past the start point rests at 0 and never pulls the
                    // other way.
                    offset = Math.max(0, offset);
                    mHeaderTv.setText(offset >= mTriggerOffset ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, offset);
                    mFooterTv.setText(-offset >= mTriggerOffset ? "释放加载更多" : "上拉加载更多");
                }
                setOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = mDragMode;
                mDragMode = DRAG_NONE;
                // CANCEL never triggers, even past the threshold; it always springs back.
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // mOffset holds the value from the last MOVE, so the final position decides the
                // trigger, not the furthest one reached.
                if (release && mode == DRAG_DOWN && mOffset >= mTriggerOffset) {
                    setRefreshing(true);
                } else if (release && mode == DRAG_UP && -mOffset >= mTriggerOffset) {
                    setLoadingMore(true);
                } else {
                    animateOffsetTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mTargetView != null) {
            // translationY moves only the drawing; the content's layout bounds do not change.
            mTargetView.setTranslationY(offset);
        }
        // Visibility follows the sign of the offset, so once an animation reaches 0 both labels
        // are hidden again.
        mHeaderTv.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooterTv.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    private void animateOffsetTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The earlier animator is cancelled first so only one update listener writes mOffset at a
        // time, and each new animation starts from wherever the content currently is.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }
}
