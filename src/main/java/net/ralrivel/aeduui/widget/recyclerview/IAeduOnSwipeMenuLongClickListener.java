package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;

/**
 * 滑动菜单项长按监听
 */
public interface IAeduOnSwipeMenuLongClickListener {

    /**
     * @param menuView      被长按的菜单项
     * @param position      所在列表项的位置
     * @param menuPosition  菜单项的序号
     * @return true 表示消费了长按事件
     */
    boolean onLongClick(View menuView, int position, int menuPosition);
}
