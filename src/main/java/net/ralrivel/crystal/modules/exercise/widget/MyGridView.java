/*
 * Grid view that measures itself at its full content height instead of a bounded one, and reports
 * and logs any failure during measurement rather than letting it propagate.
 */
package net.ralrivel.crystal.modules.exercise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.GridView;

import com.umeng.analytics.MobclickAgent;

import net.ralrivel.crystal.modules.CrystalApp;

public class MyGridView extends GridView {

    private final String TAG = MyGridView.class.getSimpleName();
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // AT_MOST with the largest size that fits in a MeasureSpec's size bits lets the grid
            // lay out every row, so it grows to fit all of its items.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } catch (Exception e) {
            MobclickAgent.reportError(CrystalApp.getInstance(),e);
            Log.e(TAG,Log.getStackTraceString(e));
        }
    }
}
