/*
 * Multi-select section tree where only leaf rows show a checkbox and the whole row takes the tap.
 * A leaf tap flips that leaf's selected flag alone, while a parent tap only folds or unfolds it.
 * Each tap is then reported with the element and its visible position.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 课程章节树（多选）：点击有子节点的行展开或收起，点击末级节切换该节的选中状态。
 */
public class AeduMulitpleSelectedSectionAeduTreeViewAdapter extends AeduTreeViewAdapter {

    private final Context context;

    public AeduMulitpleSelectedSectionAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
        super(treeElements);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TreeViewRowHolder holder = TreeViewRowHolder.obtain(context, convertView, parent);
        final AeduTreeViewElement element = currentElements.get(position);
        // Parents bind without a checkbox, so any selected flag they carry shows only as the title
        // color.
        holder.bind(element, !element.isHasChild());
        // The checkbox does not take taps itself, so a tap on it reaches the row's listener, and
        // the box shows the flag after the refresh.
        holder.checkCb.setClickable(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.isHasChild()) {
                    toggleFold(position);
                } else {
                    element.setSelected(!element.isSelected());
                    notifyDataSetChanged();
                }
                if (onCustomTreeViewItemOnClickListener != null) {
                    onCustomTreeViewItemOnClickListener.onItemClick(element, position);
                }
            }
        });
        return holder.itemView;
    }
}
