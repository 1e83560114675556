/*
 * ViewPager whose swipe handling can be switched off through setScanScroll, while page changes
 * made in code keep working.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手指滑动翻页的ViewPager，setCurrentItem不受影响
 */
public class CustomViewPager extends ViewPager {

    /**
     * 是否允许手指滑动翻页
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否允许手指滑动翻页
     *
     * @param isCanScroll true允许，false禁止
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps the pager from claiming drags, so its children still receive their
        // touches.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With scrolling disabled the pager ignores the events it receives, so no drag moves the
        // page.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
