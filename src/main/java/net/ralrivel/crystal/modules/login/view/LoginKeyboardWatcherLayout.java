/*
 * Linear layout that passes every size change to one optional listener, so a screen can react when
 * the soft keyboard resizes the window. The listener is called after the superclass has handled
 * the change. It receives the new and old width and height unchanged.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听尺寸变化的布局，软键盘弹出或收起使窗口大小改变时通知监听者
 */
public class LoginKeyboardWatcherLayout extends LinearLayout {

    /**
     * Only one listener is kept. Setting another replaces it, and setting null turns reporting
     * off.
     */
    private OnSizeChangeListener mOnSizeChangeListener;

    public LoginKeyboardWatcherLayout(Context context) {
        super(context);
    }

    public LoginKeyboardWatcherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginKeyboardWatcherLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.mOnSizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSizeChangeListener != null) {
            mOnSizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * 尺寸变化监听
     */
    public interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }
}
