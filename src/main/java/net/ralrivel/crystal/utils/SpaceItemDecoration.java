/*
 * Adds mSpace pixels above every RecyclerView row and below the last row only, so rows are
 * separated by one gap and the list ends with the same gap it starts with.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表条目间距：每个条目上方留出space，最后一个条目下方也留出space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间距，单位像素
     */
    private final int mSpace;
    /**
     * 用来判断条目是否是最后一个
     */
    private final RecyclerView.Adapter mAdapter;

    public SpaceItemDecoration(Context context, int space, RecyclerView.Adapter adapter) {
        this.mSpace = space;
        this.mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views no longer bound to an adapter position, such as rows being removed, report
        // NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = mSpace;
        // The adapter's count is read on every layout, so the last row follows data updates.
        if (mAdapter != null && position == mAdapter.getItemCount() - 1) {
            // For example, with 3 items and mSpace 8, rows 0 and 1 get top 8 and row 2 gets top 8
            // and bottom 8.
            outRect.bottom = mSpace;
        }
    }
}
