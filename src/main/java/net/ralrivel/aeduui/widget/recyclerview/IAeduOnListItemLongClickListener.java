package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项长按监听
 */
public interface IAeduOnListItemLongClickListener {

    /**
     * @param itemView 被长按的列表项
     * @param parent   所在的列表
     * @param position 列表项位置
     * @return true 表示消费了长按事件
     */
    boolean onLongClick(View itemView, ViewGroup parent, int position);
}
