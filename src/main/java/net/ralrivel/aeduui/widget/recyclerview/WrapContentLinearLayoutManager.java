/*
 * Vertical LinearLayoutManager whose only change is that a layout pass throwing
 * IndexOutOfBoundsException is logged and dropped instead of ending the app.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 纵向 LinearLayoutManager。数据源在布局过程中被替换时，RecyclerView 可能抛出
 * IndexOutOfBoundsException（Inconsistency detected），这里记录后忽略本次布局，
 * 等下一次 notify 再重新布局。
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLLM";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from the superclass
            // layout still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren", e);
        }
    }
}
