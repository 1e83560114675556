/*
 * Arranges adapter-supplied views in a grid. The column count comes from the widest child and the
 * available width, and leftover width is shared evenly between the columns. The adapter both
 * supplies the views and holds the selection. Each adapter notification runs populate(), which
 * offers existing children back as convertView and reapplies the selected and checked state.
 * onMeasure computes the column count, the column spacing and the expanded and collapsed heights,
 * which onLayout, getColCount and setSingleLine all read. Those values are therefore only
 * meaningful after a measure pass. Single-line mode limits the height to the first row, optionally
 * animating through mAnimatedHeight.
 */
package net.ralrivel.aeduui.widget.constraint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;

/**
 * 按条目宽度自动排列的网格控件。
 * <p>
 * 每个条目按自身内容测量，列数由控件宽度和最宽条目决定（布局完成后才知道，见
 * {@link #setOnLayoutCompleteListener}），同一行条目之间平均分配剩余空间。
 * 选中状态保存在 {@link Adapter} 中，被选中的条目会被设置为 selected，条目里的
 * {@link Checkable} 控件会被设置为 checked。
 */
public class AeduConstraintGridView extends ViewGroup {

    /**
     * Duration in milliseconds of the height animation in setSingleLine.
     */
    private static final long ANIMATION_DURATION = 300;

    private Adapter<?> mAdapter;
    private AeduOnItemClickListener mOnItemClickListener;
    private OnLayoutCompleteListener mOnLayoutCompleteListener;

    /**
     * 点击条目时是否改变选中状态
     */
    private boolean mAllowSelectedOnClick = true;
    /**
     * 是否允许点击已选中的条目取消选中
     */
    private boolean mCancelable = true;
    /**
     * 是否只显示第一行
     */
    private boolean mSingleLine = false;
    /**
     * True only between the start and the end of the animator created in setSingleLine.
     */
    private boolean mAnimating = false;
    /**
     * 动画过程中的高度，-1 表示没有动画
     */
    private int mAnimatedHeight = -1;

    /**
     * Written by every onMeasure and never below 1.
     */
    private int mColCount = 1;
    /**
     * Gap actually used between columns, derived in onMeasure; it is 0 when there is one column.
     */
    private int mHorizontalSpacing = 0;
    /**
     * Smallest gap allowed between columns when deciding how many columns fit.
     */
    private final int mMinSpacing;
    private final int mVerticalSpacing;
    /**
     * Both heights are recorded by onMeasure and include vertical padding. setSingleLine uses them
     * as animation targets.
     */
    private int mCollapsedHeight;
    private int mExpandedHeight;

    /**
     * Any change or invalidation of the adapter rebuilds the children.
     */
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public AeduConstraintGridView(Context context) {
        this(context, null);
    }

    public AeduConstraintGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMinSpacing = dp(10);
        mVerticalSpacing = dp(10);
    }

    public void setAdapter(Adapter<?> adapter) {
        // Unregistering the old adapter stops it from rebuilding this view after it has been
        // replaced.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // Children from the old adapter are removed so they are not handed to the new adapter's
        // getView as convertView.
        removeAllViews();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        populate();
    }

    public void setOnItemClickListener(AeduOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLayoutCompleteListener(OnLayoutCompleteListener listener) {
        mOnLayoutCompleteListener = listener;
    }

    /**
     * 选中指定位置的条目（单选，原来的选中被替换）
     */
    public void setSelected(int position) {
        if (mAdapter != null) {
            // Without an adapter this does nothing. With one, the adapter notifies its observers,
            // which runs populate and reapplies the state.
            mAdapter.setSelected(position);
        }
    }

    /**
     * 获得选中条目的位置，升序
     */
    public List<Integer> getSelectedIndex() {
        if (mAdapter == null) {
            return new ArrayList<Integer>();
        }
        return mAdapter.getSelectedIndex();
    }

    /**
     * @param cancelable false 时点击已选中的条目不会取消选中
     */
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * @param allow false 时点击条目只回调监听器，不改变选中状态
     */
    public void setAllowSelectedOnClick(boolean allow) {
        mAllowSelectedOnClick = allow;
    }

    /**
     * 当前的列数，布局完成后有效
     */
    public int getColCount() {
        return mColCount;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /**
     * 设置是否只显示第一行
     *
     * @param singleLine true 只显示第一行
     * @param animate    是否以动画改变高度
     */
    public void setSingleLine(boolean singleLine, boolean animate) {
        mSingleLine = singleLine;
        // Without animation, or before the first layout (height 0), the view simply remeasures
        // with the new mode.
        if (!animate || getHeight() == 0) {
            requestLayout();
            return;
        }
        int start = getHeight();
        // The target height comes from the last measure pass. Each frame stores the animated value
        // in mAnimatedHeight and requests layout, so onMeasure reports that height.
        int end = singleLine ? mCollapsedHeight : mExpandedHeight;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAnimatedHeight = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimating = false;
                // Resetting to -1 makes onMeasure fall back to the collapsed or expanded height
                // according to mSingleLine.
                mAnimatedHeight = -1;
                requestLayout();
            }
        });
        mAnimating = true;
        animator.start();
    }

    /**
     * 按适配器的数据生成条目，已有的条目视图会被复用
     */
    private void populate() {
        if (mAdapter == null) {
            removeAllViews();
            return;
        }
        int count = mAdapter.getCount();
        // Selections at or beyond the new count are dropped before rebuilding, so isSelected never
        // reports a position with no child.
        mAdapter.retainSelected(count);
        for (int i = 0; i < count; i++) {
            // The child currently at index i is offered as convertView for position i.
            View convertView = i < getChildCount() ? getChildAt(i) : null;
            View child = mAdapter.getView(i, convertView, this);
            // When the adapter returns a different view, it replaces the child at i. A view that
            // still has a parent is detached first, because addView throws for a child that
            // already has one.
            if (child != convertView) {
                if (convertView != null) {
                    removeViewAt(i);
                }
                if (child.getParent() instanceof ViewGroup) {
                    ((ViewGroup) child.getParent()).removeView(child);
                }
                addView(child, i, generateDefaultLayoutParams());
            }
            final int position = i;
            // The click listener is set again on every pass, including on reused views, and
            // captures position i.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(v, position);
                }
            });
        }
        // Drops surplus children when the count has shrunk.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        applySelectedState();
        requestLayout();
    }

    private void onItemClicked(View itemView, int position) {
        // The selection changes before the listener runs, so getSelectedIndex() inside the
        // listener already reflects this click.
        if (mAllowSelectedOnClick && mAdapter != null) {
            mAdapter.toggleSelected(position, mCancelable);
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, itemView, position);
        }
    }

    private void applySelectedState() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = mAdapter != null && mAdapter.isSelected(i);
            View child = getChildAt(i);
            child.setSelected(selected);
            setChecked(child, selected);
        }
    }

    /**
     * Recurses through the whole subtree, so Checkable views at any depth get the state. A
     * Checkable ViewGroup is both set and descended into.
     */
    private static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setChecked(group.getChildAt(i), checked);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        // Children are measured against at most the inner width, or unbounded when the width is
        // unspecified. Height is always unbounded, so each child takes its natural height.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - paddingH), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int count = getChildCount();
        int cellWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
            cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
        }

        int available;
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With an unspecified width, the available width is whatever puts every child in a
            // single row with the minimum spacing.
            available = count * cellWidth + Math.max(0, count - 1) * mMinSpacing;
        } else {
            available = Math.max(0, widthSize - paddingH);
        }
        // n columns fit when n*cell + (n-1)*min <= available, which gives n = (available + min) /
        // (cell + min). For example, 330px available, a 100px cell and a 10px minimum give 340 /
        // 110 = 3 columns. At least one column is used even when a single cell is wider than the
        // available width.
        int cols = Math.max(1, (available + mMinSpacing) / Math.max(1, cellWidth + mMinSpacing));
        if (count > 0) {
            // Never more columns than children, so a few items still spread across the whole row.
            cols = Math.min(cols, Math.max(1, count));
        }
        mColCount = cols;
        // The leftover width is split over the gaps: continuing the example, (330 - 3*100) / 2 =
        // 15px. The remainder of the integer division stays at the right edge. With one column the
        // spacing is 0.
        mHorizontalSpacing = cols > 1 ? (available - cols * cellWidth) / (cols - 1) : 0;

        // Ceiling division: 7 children in 3 columns give 3 rows.
        int rows = count == 0 ? 0 : (count + cols - 1) / cols;
        int totalHeight = 0;
        int firstRowHeight = 0;
        // Each row is as tall as its tallest child, and vertical spacing is added only between
        // rows, not after the last one.
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            for (int col = 0; col < cols; col++) {
                int index = row * cols + col;
                if (index >= count) {
                    break;
                }
                rowHeight = Math.max(rowHeight, getChildAt(index).getMeasuredHeight());
            }
            if (row == 0) {
                firstRowHeight = rowHeight;
            } else {
                totalHeight += mVerticalSpacing;
            }
            totalHeight += rowHeight;
        }
        mExpandedHeight = totalHeight + paddingV;
        mCollapsedHeight = firstRowHeight + paddingV;

        // The animated height takes precedence, then single-line mode, then the full height.
        int height = mAnimatedHeight >= 0 ? mAnimatedHeight : (mSingleLine ? mCollapsedHeight : mExpandedHeight);
        // An EXACTLY width is used as given. Otherwise the width is the content width, capped at
        // the spec size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : available + paddingH;
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize lets the parent's height spec limit or override the computed height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Uses the column count from the last measure pass.
        int cols = Math.max(1, mColCount);
        // The cell width is recomputed exactly as in onMeasure, so the cells line up with the
        // measured spacing.
        int cellWidth = 0;
        for (int i = 0; i < count; i++) {
            cellWidth = Math.max(cellWidth, getChildAt(i).getMeasuredWidth());
        }
        int top = getPaddingTop();
        for (int rowStart = 0; rowStart < count; rowStart += cols) {
            int left = getPaddingLeft();
            int rowHeight = 0;
            for (int index = rowStart; index < Math.min(count, rowStart + cols); index++) {
                View child = getChildAt(index);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // 条目在自己的格子里水平居中
                int childLeft = left + (cellWidth - childWidth) / 2;
                child.layout(childLeft, top, childLeft + childWidth, top + childHeight);
                left += cellWidth + mHorizontalSpacing;
                rowHeight = Math.max(rowHeight, childHeight);
            }
            // Every row is laid out even in single-line mode; only the measured height changes.
            top += rowHeight + mVerticalSpacing;
        }
        // Called after every layout pass, so getColCount() is current inside this callback.
        if (mOnLayoutCompleteListener != null) {
            mOnLayoutCompleteListener.onLayoutComplete();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added by populate get wrap_content on both axes.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 布局完成监听
     */
    public interface OnLayoutCompleteListener {
        void onLayoutComplete();
    }

    /**
     * 网格控件的适配器，同时保存选中状态（单选）。
     */
    public abstract static class Adapter<T> extends AeduBaseAdapter<T> {

        /**
         * Held as a list, but setSelected keeps at most one entry in it.
         */
        private final List<Integer> mSelectedIndex = new ArrayList<Integer>();

        public Adapter(@NonNull Context context) {
            super(context);
        }

        public Adapter(@NonNull Context context, @NonNull List<T> data) {
            super(context, data);
        }

        /**
         * 选中指定位置，原来的选中被替换
         */
        public void setSelected(int position) {
            mSelectedIndex.clear();
            // An out-of-range position such as -1 just clears the selection.
            if (position >= 0 && position < getCount()) {
                mSelectedIndex.add(position);
            }
            // Notifying makes every observing grid run populate, which reapplies the selected and
            // checked state.
            notifyDataSetChanged();
        }

        public boolean isSelected(int position) {
            return mSelectedIndex.contains(position);
        }

        /**
         * 获得选中位置的副本，升序
         */
        public List<Integer> getSelectedIndex() {
            // Returns a sorted copy, so callers cannot change the stored selection.
            List<Integer> result = new ArrayList<Integer>(mSelectedIndex);
            Collections.sort(result);
            return result;
        }

        /**
         * 点击切换选中状态
         *
         * @param cancelable 是否允许取消已选中的条目
         */
        void toggleSelected(int position, boolean cancelable) {
            // Tapping an already selected item with cancelable set to false changes nothing and
            // sends no notification.
            if (isSelected(position)) {
                if (!cancelable) {
                    return;
                }
                // Integer.valueOf is needed here; remove(int) would remove by index rather than by
                // value.
                mSelectedIndex.remove(Integer.valueOf(position));
                notifyDataSetChanged();
            } else {
                // An unselected item replaces any previous selection.
                setSelected(position);
            }
        }

        /**
         * 数据变少后去掉越界的选中位置
         */
        void retainSelected(int count) {
            // Iterates backwards so that removing by index does not skip entries. It does not
            // notify, because its caller populate applies the state itself.
            for (int i = mSelectedIndex.size() - 1; i >= 0; i--) {
                if (mSelectedIndex.get(i) >= count) {
                    mSelectedIndex.remove(i);
                }
            }
        }
    }
}
