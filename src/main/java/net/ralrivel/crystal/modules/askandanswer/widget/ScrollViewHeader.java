/*
 * Inflates its own layout into itself and exposes two controls: the top margin, which pulls the
 * view partly or wholly out of sight, and a state that swaps the label text and shows the spinner
 * only while refreshing. Both margin methods work only once a parent has given the view
 * MarginLayoutParams. Before that, updateMargin does nothing and getTopMargin reads 0.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.ralrivel.crystal.R;

/**
 * RefreshScrollView 的下拉刷新头部（也用作加载更多的尾部）。
 * 通过上边距控制露出的高度；state 0 普通，1 松开即可刷新，2 正在刷新。
 */
public class ScrollViewHeader extends LinearLayout {

    private TextView mRefreshTv;
    private ProgressBar mRefreshPb;

    public ScrollViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Passing true attaches the inflated children to this view, so the findViewById calls
        // below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_scroll_view_header, this, true);
        mRefreshTv = (TextView) findViewById(R.id.refresh_text);
        mRefreshPb = (ProgressBar) findViewById(R.id.refresh_progress);
    }

    /**
     * 设置上边距，负值时头部被隐藏相应的高度
     */
    public void updateMargin(int margin) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).topMargin = margin;
            // Setting the changed params back triggers a new layout so the new margin takes
            // effect.
            setLayoutParams(params);
        }
    }

    public int getTopMargin() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            return ((MarginLayoutParams) params).topMargin;
        }
        return 0;
    }

    /**
     * @param state 0 下拉刷新，1 松开刷新，2 正在刷新
     */
    public void setState(int state) {
        switch (state) {
            case 1:
                mRefreshPb.setVisibility(View.GONE);
                mRefreshTv.setText("松开刷新");
                break;
            case 2:
                mRefreshPb.setVisibility(View.VISIBLE);
                mRefreshTv.setText("正在刷新");
                break;
            // Any other value, such as 0 or a stray 3, shows the idle text with the spinner
            // hidden.
            default:
                mRefreshPb.setVisibility(View.GONE);
                mRefreshTv.setText("下拉刷新");
                break;
        }
    }
}
