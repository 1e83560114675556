/*
 * Wraps a list row. The content view fills the width, and a horizontal menu container is laid out
 * just past its right edge. Scrolling this layout to a positive scrollX therefore reveals the
 * menu. Horizontal drags past the touch slop are intercepted, the scroll follows the finger within
 * 0 and the menu width, and on release an animator snaps the row open or closed. Swiping is off
 * until setSwipeEnabled(true). Opening and closing are reported to an optional
 * AeduSwipeItemManager so only one row in a list stays open.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 列表项外层布局：内容占满宽度，菜单项排在内容右侧，向左滑动露出菜单。
 */
public class AeduSwipeMenuLayout extends ViewGroup {

    private static final long ANIMATION_DURATION = 200;

    private final View mContentView;
    private final LinearLayout mMenuContainer;
    private AeduSwipeItemManager mSwipeItemManager;
    /**
     * With swiping disabled, touches pass through to the children and the default handling.
     */
    private boolean mSwipeEnabled = false;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    /**
     * The running animation, if any; it is canceled when a new one starts.
     */
    private ValueAnimator mAnimator;

    public AeduSwipeMenuLayout(Context context, View contentView) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContentView = contentView;
        // The content view is detached from any previous parent, because addView throws for a view
        // that already has one.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        addView(contentView);
        mMenuContainer = new LinearLayout(context);
        mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mMenuContainer);
    }

    void setSwipeItemManager(AeduSwipeItemManager swipeItemManager) {
        mSwipeItemManager = swipeItemManager;
    }

    /**
     * 添加菜单项，按添加顺序从左到右排列
     */
    public void addMenuItem(View menu) {
        mMenuContainer.addView(menu, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        mSwipeEnabled = swipeEnabled;
    }

    public int getMenuWidth() {
        return mMenuContainer.getMeasuredWidth();
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        // The content height is exact when its layout params give a positive height; otherwise it
        // wraps within the parent's height spec.
        int contentHeightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : getChildMeasureSpec(heightMeasureSpec, 0, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.measure(widthMeasureSpec, contentHeightSpec);
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // The menu is unbounded in width and exactly as tall as the content, so the MATCH_PARENT
        // menu items take the row height.
        mMenuContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The row's height is the content's height; the menu never changes it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        mContentView.layout(0, 0, width, height);
        // The menu starts at x = width, just outside the visible area, until scrollX moves it in.
        mMenuContainer.layout(width, 0, width + mMenuContainer.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A drag starts only when horizontal movement passes the slop and exceeds vertical
                // movement, so vertical scrolling still reaches the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the down event. Here the drag starts after the slop
                // without comparing against vertical movement.
                if (!mDragging) {
                    if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                        startDrag(ev);
                    } else {
                        return true;
                    }
                }
                // Moving the finger left raises scrollX. For example, scrollX 40 with the finger
                // going from 300 to 280 gives 60, clamped to the range 0 to the menu width.
                int target = (int) (getScrollX() + (mLastX - ev.getX()));
                scrollTo(Math.max(0, Math.min(getMenuWidth(), target)), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // 超过菜单一半宽度则打开，否则收回
                    if (getScrollX() > getMenuWidth() / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            // Keeps the list from intercepting the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mSwipeItemManager != null) {
            // Reported as soon as the drag starts, so any other open row begins closing right
            // away.
            mSwipeItemManager.onMenuOpening(this);
        }
    }

    void smoothOpen() {
        if (mSwipeItemManager != null) {
            mSwipeItemManager.onMenuOpening(this);
        }
        animateTo(getMenuWidth());
    }

    void smoothClose() {
        animateTo(0);
    }

    private void animateTo(final int target) {
        if (mAnimator != null) {
            // Canceling an animator also runs its end listener, so onAnimationFinished runs for
            // the old target before the new animation starts.
            mAnimator.cancel();
        }
        if (getScrollX() == target) {
            // Already at the target, the finish step still runs, so the manager is told about a
            // close even without animation.
            onAnimationFinished(target);
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onAnimationFinished(target);
            }
        });
        if (mSwipeItemManager != null) {
            mSwipeItemManager.setAnimating(true);
        }
        mAnimator.start();
    }

    private void onAnimationFinished(int target) {
        mAnimator = null;
        if (mSwipeItemManager != null) {
            mSwipeItemManager.setAnimating(false);
            // Only a finished close is reported to the manager; a finished open was already
            // registered by onMenuOpening.
            if (target == 0) {
                mSwipeItemManager.onMenuClosed(this);
            }
        }
    }
}
