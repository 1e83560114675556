/*
 * RelativeLayout that takes every touch gesture away from its children.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 拦截所有触摸事件的RelativeLayout：子控件收不到触摸，整个区域按一个控件响应点击
 */
public class InterceptTouchEventRelativeLayout extends RelativeLayout {

    public InterceptTouchEventRelativeLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on the down event sends the whole gesture to the layout's own
        // onTouchEvent, so its click listener fires for a tap anywhere inside and the children
        // never see the touches.
        return true;
    }
}
