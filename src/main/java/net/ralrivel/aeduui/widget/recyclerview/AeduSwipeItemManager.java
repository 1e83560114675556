/*
 * Coordinates the swipe menus of one list so that at most one is open. A layout that starts
 * opening registers here, and the previously open one is told to close. A layout that finishes
 * closing clears itself from the record. The animating flag is shared, and whichever layout is
 * animating sets it.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * 滑动菜单管理器：同一个列表中最多只有一个打开的菜单。
 */
public class AeduSwipeItemManager {

    /**
     * 当前打开（或正在打开）的菜单布局
     */
    private AeduSwipeMenuLayout mOpenLayout;
    /**
     * Shared by every layout using this manager; the most recent setAnimating call wins.
     */
    private boolean mAnimating;

    /**
     * 关闭当前打开的菜单
     */
    public void closeMenu() {
        if (mOpenLayout != null) {
            mOpenLayout.smoothClose();
        }
    }

    /**
     * 是否有打开的菜单
     */
    public boolean isOpen() {
        return mOpenLayout != null && mOpenLayout.isOpen();
    }

    /**
     * 菜单是否正在打开或关闭
     */
    public boolean isAnimating() {
        return mAnimating;
    }

    /**
     * 触摸点是否落在打开的菜单上
     *
     * @param e 列表坐标系下的触摸事件
     */
    public boolean isTouchOnMenu(MotionEvent e) {
        if (mOpenLayout == null) {
            return false;
        }
        Rect rect = new Rect();
        mOpenLayout.getHitRect(rect);
        // The row's hit rect is narrowed to its rightmost strip, as wide as the menu, where the
        // menu appears. The event must be in the coordinates of the row's parent.
        rect.left = rect.right - mOpenLayout.getMenuWidth();
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    void setAnimating(boolean animating) {
        mAnimating = animating;
    }

    /**
     * 某个菜单开始打开，其它打开的菜单随之关闭
     */
    void onMenuOpening(AeduSwipeMenuLayout layout) {
        // Opening the same layout again does not close it.
        if (mOpenLayout != null && mOpenLayout != layout) {
            mOpenLayout.smoothClose();
        }
        mOpenLayout = layout;
    }

    void onMenuClosed(AeduSwipeMenuLayout layout) {
        // Clears the record only for the same layout, so a close from an older layout does not
        // erase a newer open one.
        if (mOpenLayout == layout) {
            mOpenLayout = null;
        }
    }
}
