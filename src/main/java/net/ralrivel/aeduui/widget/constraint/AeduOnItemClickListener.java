package net.ralrivel.aeduui.widget.constraint;

import android.view.View;
import android.view.ViewGroup;

/**
 * {@link AeduConstraintGridView} 的条目点击监听
 */
public interface AeduOnItemClickListener {

    /**
     * @param parent   所在的网格控件
     * @param itemView 被点击的条目
     * @param position 条目位置
     */
    void onItemClick(ViewGroup parent, View itemView, int position);
}
