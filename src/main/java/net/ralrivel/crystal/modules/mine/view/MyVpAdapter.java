/*
 * Pages a ViewPager through a fixed list of pre-built views. Each page object is the view itself,
 * attached to the container when shown and removed when the pager drops it.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 学习日历按月翻页的适配器，每一页是一个已创建好的View
 */
public class MyVpAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViewList;

    public MyVpAdapter(Context context, List<View> viewList) {
        this.mContext = context;
        this.mViewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a position.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same instance comes back whenever this page is shown again, so it must have no other
        // parent at that moment or addView throws.
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
