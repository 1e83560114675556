/*
 * Stacks a swipe RecyclerView, a header attached to it and an empty-view container inside one
 * RelativeLayout. init builds all three: the RecyclerView fills the layout, the header is inserted
 * first with a container for caller content, and the empty container sits below the header,
 * hidden. A data-set observer shows that container when the adapter reports zero items. Scroll
 * queries are answered by the RecyclerView, so parents see the list's scroll state.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.ralrivel.aeduui.R;

public class AeduRecyclerViewHeaderWrapper extends RelativeLayout {

    private RelativeLayout mHeaderContainer;
    private RelativeLayout mEmptyViewContainer;
    private AeduSwipeRecyclerView mRecyclerView;
    private RecyclerView.AdapterDataObserver mDataSetObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();

            // Only full onChanged notifications toggle the empty view; the range callbacks keep
            // the base class behaviour and leave it as it is.
            if(mRecyclerView == null || mRecyclerView.getAdapter() == null) {
                return;
            }

            if(mRecyclerView.getAdapter().getItemCount() == 0) {
                mEmptyViewContainer.setVisibility(VISIBLE);
            } else {
                mEmptyViewContainer.setVisibility(GONE);
            }
        }
    };

    public AeduRecyclerViewHeaderWrapper(@NonNull Context context) {
        super(context);
        init();
    }

    public AeduRecyclerViewHeaderWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AeduRecyclerViewHeaderWrapper(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mRecyclerView = new AeduSwipeRecyclerView(getContext());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        AeduRecyclerViewHeader header = new AeduRecyclerViewHeader(getContext());
        // The id lets the BELOW rule of the empty container refer to the header.
        header.setId(R.id.id_aedu_ui_recycler_view_header);
        // Index 0 puts the header first in child order, so the RecyclerView added before it is
        // drawn over it.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 将Header关联到RecyclerView
        header.attachTo(mRecyclerView);

        // 创建HeaderContainer
        mHeaderContainer = new RelativeLayout(getContext());
        header.addView(mHeaderContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 创建EmptyViewContainer
        mEmptyViewContainer = new RelativeLayout(getContext());
        LayoutParams emptyLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Keeps the empty view below the header so the header stays visible when the list is
        // empty.
        emptyLayoutParams.addRule(RelativeLayout.BELOW, header.getId());
        addView(mEmptyViewContainer, emptyLayoutParams);
        // Hidden until the observer sees an adapter with zero items.
        mEmptyViewContainer.setVisibility(GONE);

        mRecyclerView.registerDataSetObserver(mDataSetObserver);
    }

    public void setHeader(View view) {
        // Replaces any earlier header content; requestLayout is needed because the new view can
        // change the header's height.
        mHeaderContainer.removeAllViews();
        mHeaderContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    public void setEmptyView(View view) {
        mEmptyViewContainer.removeAllViews();
        // The previous empty view is removed, so only one is shown.
        mEmptyViewContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AeduSwipeRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // mRecyclerView is set in init, so the RelativeLayout answer is used only if this is
        // queried before init runs.
        if(mRecyclerView != null) {
            return mRecyclerView.canScrollHorizontally(direction);
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if(mRecyclerView != null) {
            return mRecyclerView.canScrollVertically(direction);
        }
        return super.canScrollVertically(direction);
    }
}
