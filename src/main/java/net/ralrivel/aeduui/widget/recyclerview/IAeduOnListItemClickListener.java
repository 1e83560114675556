package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项点击监听
 */
public interface IAeduOnListItemClickListener {

    /**
     * @param itemView 被点击的列表项
     * @param parent   所在的列表
     * @param position 列表项位置
     */
    void onClick(View itemView, ViewGroup parent, int position);
}
