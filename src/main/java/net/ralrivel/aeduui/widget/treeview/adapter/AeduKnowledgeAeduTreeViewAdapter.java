/*
 * Multi-select tree rows where the checkbox applies to a whole subtree, while a tap on the rest of
 * the row folds a parent or toggles a leaf. Every click changes the shared element flags and
 * refreshes the list. It then reports the element and its visible position to the click listener.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 知识点树（多选）：每一行都有复选框，勾选一个知识点时连同它的全部子知识点一起勾选或取消；
 * 点击行的其它位置，有子节点时展开或收起，没有子节点时切换勾选。
 */
public class AeduKnowledgeAeduTreeViewAdapter extends AeduTreeViewAdapter {

    private final Context context;

    public AeduKnowledgeAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
        super(treeElements);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TreeViewRowHolder holder = TreeViewRowHolder.obtain(context, convertView, parent);
        final AeduTreeViewElement element = currentElements.get(position);
        holder.bind(element, true);
        // Rows are recycled, so clickability and both listeners are set again on every bind to
        // point at this row's element and position.
        holder.checkCb.setClickable(true);
        holder.checkCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new value is the opposite of this node's own flag and is written to every
                // descendant found by parentId, overriding their own states.
                setSelectedWithDescendants(element, !element.isSelected());
                // The refresh redraws the descendants' rows too, which may be other visible rows
                // holding the new state.
                notifyDataSetChanged();
                if (onCustomTreeViewItemOnClickListener != null) {
                    onCustomTreeViewItemOnClickListener.onItemClick(element, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.isHasChild()) {
                    toggleFold(position);
                } else {
                    // A leaf changes only itself; a tap on a parent's row never changes selection.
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
