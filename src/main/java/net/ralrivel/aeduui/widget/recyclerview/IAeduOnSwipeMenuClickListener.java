package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;

/**
 * 滑动菜单项点击监听
 */
public interface IAeduOnSwipeMenuClickListener {

    /**
     * @param menuView      被点击的菜单项
     * @param position      所在列表项的位置
     * @param menuPosition  菜单项的序号
     */
    void onClick(View menuView, int position, int menuPosition);
}
