/*
 * Draws a vertical list of items as centred text and lets the user move it by dragging, flinging
 * or tapping; the item in the middle band counts as selected. All positioning comes from mScrollY,
 * in pixels, which puts item n in the middle at n * mItemHeight and stays between 0 and maxScroll.
 * Dragging moves mScrollY directly, while flings, snaps and taps run on a Scroller. computeScroll
 * copies the Scroller into mScrollY on each frame and, once it stops, onScrollFinished rounds to
 * an item and notifies the listener only when the position changed. The setters move mScrollY
 * without any callback.
 */
package net.ralrivel.crystal.widget.picker.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.widget.picker.IDebug;

/**
 * 滚轮选择器：竖直滚动的文字列表，停止时中间一项为选中项
 */
public class WheelPicker extends View implements IDebug {

    /**
     * 选中项变化监听
     */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int DEFAULT_VISIBLE_ITEM_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Scroller mScroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;
    private final int mTouchSlop;

    /**
     * Never null: setData replaces a null list with an empty one, and the drawing, touch and
     * scroll code rely on that.
     */
    private List<?> mData = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;

    private int mVisibleItemCount = DEFAULT_VISIBLE_ITEM_COUNT;
    private int mItemTextColor = Color.parseColor("#888888");
    private int mSelectedItemTextColor = Color.parseColor("#333333");
    private float mItemTextSize;
    private int mItemSpace;
    private boolean hasIndicator = false;
    private int mIndicatorColor = Color.parseColor("#EE3333");
    private int mIndicatorSize;
    private boolean isDebug = false;

    /**
     * Row pitch in pixels, recomputed from the paint whenever the text size changes; snapping and
     * the setters leave mScrollY at a multiple of it.
     */
    private int mItemHeight;
    /**
     * 滚动距离：第position项在中间时为position * mItemHeight
     */
    private int mScrollY = 0;
    /**
     * Set directly by the setters and by onScrollFinished after a scroll, so it lags behind
     * mScrollY while a scroll is still running.
     */
    private int mSelectedItemPosition = 0;

    private float mLastTouchY;
    private float mDownTouchY;
    /**
     * Becomes true once the finger has moved past the touch slop from the down point; an up
     * without it is treated as a tap.
     */
    private boolean isDragging = false;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are 18sp text with a 12dp gap between rows, and an indicator at least 1px thick
        // even on low-density screens.
        mItemTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mItemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        mIndicatorSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mItemTextSize);
        computeItemHeight();

        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    private void computeItemHeight() {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // One text line rounded up plus the gap, e.g. a 28px line with a 24px gap gives 52px rows;
        // the examples below use 52.
        mItemHeight = (int) Math.ceil(fm.descent - fm.ascent) + mItemSpace;
    }

    /**
     * 设置数据，选中项超出范围时选中最后一项
     */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        // Keeps the old position if it still exists, else takes the last item: position 30 on a
        // list shrunk to 30 items becomes 29. An empty list gives 0, and no listener call is made.
        int position = Math.min(mSelectedItemPosition, Math.max(0, mData.size() - 1));
        // A running fling is stopped, otherwise computeScroll would keep moving mScrollY over the
        // new list.
        mScroller.forceFinished(true);
        mSelectedItemPosition = position;
        mScrollY = position * mItemHeight;
        // Layout is requested because the widest item text sets the measured width.
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    /**
     * 直接选中某一项，不回调监听
     */
    public void setSelectedItemPosition(int position) {
        // The position is clamped, e.g. -3 becomes 0 and 40 on a 31-item list becomes 30.
        if (mData.isEmpty()) {
            mSelectedItemPosition = 0;
            mScrollY = 0;
        } else {
            position = Math.max(0, Math.min(position, mData.size() - 1));
            mScroller.forceFinished(true);
            mSelectedItemPosition = position;
            mScrollY = position * mItemHeight;
        }
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setVisibleItemCount(int count) {
        // An odd count keeps the selected item exactly in the middle.
        mVisibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setItemTextColor(int color) {
        mItemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(float size) {
        mItemTextSize = size;
        mPaint.setTextSize(size);
        computeItemHeight();
        // A new text size changes the row pitch, so mScrollY is recomputed to keep the same item
        // in the middle.
        mScrollY = mSelectedItemPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        mIndicatorSize = size;
        invalidate();
    }

    @Override
    public void setDebug(boolean debug) {
        isDebug = debug;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest item text in the current paint plus horizontal padding; height is
        // mVisibleItemCount rows, e.g. 5 × 52 = 260px plus vertical padding. resolveSize lets the
        // parent's specs cap or override both.
        int maxTextWidth = 0;
        for (Object item : mData) {
            maxTextWidth = Math.max(maxTextWidth, (int) Math.ceil(mPaint.measureText(String.valueOf(item))));
        }
        int desiredWidth = maxTextWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = mItemHeight * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative, so shifting the baseline by half of ascent + descent puts the visual
        // middle of the text on itemCenterY.
        float baselineOffset = -(fm.ascent + fm.descent) / 2;
        // For 5 visible items half is 3, so at mScrollY 156 (item 3) items 0 to 6 are drawn; the
        // extra row on each side fills the edges while the wheel sits between items.
        int half = mVisibleItemCount / 2 + 1;
        int first = Math.max(0, mScrollY / mItemHeight - half);
        int last = Math.min(mData.size() - 1, mScrollY / mItemHeight + half);

        mPaint.setStyle(Paint.Style.FILL);
        for (int i = first; i <= last; i++) {
            // Offset of the item from the centre: at mScrollY 140, item 3 is at +16 and is drawn
            // in the selected colour, while item 2 at -36 is not.
            int distance = i * mItemHeight - mScrollY;
            float itemCenterY = centerY + distance;
            boolean selected = Math.abs(distance) < mItemHeight / 2f;
            mPaint.setColor(selected ? mSelectedItemTextColor : mItemTextColor);
            // Items fade towards the top and bottom edges.
            float ratio = Math.min(1f, Math.abs(distance) / (float) (mItemHeight * half));
            // ratio reaches 1 at half rows from the centre (3 × 52 = 156px for 5 items), so alpha
            // runs from 255 in the middle down to 102 at that distance and beyond.
            mPaint.setAlpha((int) (255 * (1f - 0.6f * ratio)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, itemCenterY + baselineOffset, mPaint);
        }
        // Restores full opacity on the shared paint before the indicator and debug drawing.
        mPaint.setAlpha(255);

        if (hasIndicator) {
            mPaint.setColor(mIndicatorColor);
            float top = centerY - mItemHeight / 2f;
            float bottom = centerY + mItemHeight / 2f;
            // The two bars sit just outside the centre band, one ending at its top edge and one
            // starting at its bottom edge, each mIndicatorSize thick across the full width.
            canvas.drawRect(0, top - mIndicatorSize, getWidth(), top, mPaint);
            canvas.drawRect(0, bottom, getWidth(), bottom + mIndicatorSize, mPaint);
        }

        if (isDebug) {
            mPaint.setColor(Color.MAGENTA);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getPaddingLeft(), centerY - mItemHeight / 2f,
                    getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled wheel, or one with nothing to show, leaves the event to View's default
        // handling.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent such as a ScrollView from taking over the gesture
                    // once the finger moves vertically.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Touching a moving wheel stops it where it is; the up event then snaps or flings
                // from there.
                mScroller.forceFinished(true);
                mLastTouchY = event.getY();
                mDownTouchY = mLastTouchY;
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDragging && Math.abs(event.getY() - mDownTouchY) > mTouchSlop) {
                    isDragging = true;
                }
                if (isDragging) {
                    // Moving the finger down gives a positive delta and a smaller mScrollY, which
                    // brings earlier items to the middle; clampScroll stops the list at the first
                    // and last item.
                    mScrollY = clampScroll((int) (mScrollY - (event.getY() - mLastTouchY)));
                    invalidate();
                }
                // The last Y is updated even before the slop is passed, so the first drag step
                // moves by the latest delta rather than jumping by the slop distance.
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // Velocity is in pixels per second, capped at the system maximum; it is
                    // negated for the Scroller because an upward swipe (negative velocity) must
                    // increase mScrollY.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinimumFlingVelocity) {
                        mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                        // The fling ends on an item, so no separate snap is needed.
                        mScroller.setFinalY(nearestItemScroll(mScroller.getFinalY()));
                    } else {
                        snap();
                    }
                } else {
                    // A tap on an item above or below the middle scrolls it into the middle.
                    int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
                    // The tap's offset from the centre is added to mScrollY and rounded to an
                    // item, e.g. at mScrollY 104 a tap 52px below the centre targets 156, which is
                    // item 3.
                    int target = clampScroll(nearestItemScroll((int) (mScrollY + event.getY() - centerY)));
                    mScroller.startScroll(0, mScrollY, 0, target - mScrollY);
                    // performClick runs click listeners and accessibility handling for the tap,
                    // while the scroll itself finishes through computeScroll.
                    performClick();
                }
                invalidate();
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                snap();
                invalidate();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Consuming every event keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; each step copies the Scroller position into
        // mScrollY, and postInvalidate asks for another frame until computeScrollOffset returns
        // false.
        if (mScroller.computeScrollOffset()) {
            mScrollY = clampScroll(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // The last step lands on an item, so this is where flings, snaps and taps report
                // their result.
                onScrollFinished();
            }
            postInvalidate();
        }
    }

    private void snap() {
        isDragging = false;
        int target = nearestItemScroll(mScrollY);
        // When the wheel is already on an item no scroll starts, so computeScroll would never
        // reach its finished branch; the selection is reported directly instead.
        if (target != mScrollY) {
            mScroller.startScroll(0, mScrollY, 0, target - mScrollY);
        } else {
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        if (mData.isEmpty()) {
            return;
        }
        // Rounds to the nearest row, e.g. 140 / 52 ≈ 2.7 gives item 3.
        int position = Math.max(0, Math.min(mData.size() - 1, Math.round(mScrollY / (float) mItemHeight)));
        // The listener fires only on a real change, so a drag that ends on the same item stays
        // silent.
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mData.get(position), position);
            }
        }
    }

    private int nearestItemScroll(int scrollY) {
        // For example 130 / 52 = 2.5 rounds up to 3, giving 156; clamping makes a fling past
        // either end stop on the first or last item.
        return clampScroll(Math.round(scrollY / (float) mItemHeight) * mItemHeight);
    }

    private int clampScroll(int scrollY) {
        return Math.max(0, Math.min(scrollY, maxScroll()));
    }

    private int maxScroll() {
        // An empty list or a single item allows no scrolling at all.
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
