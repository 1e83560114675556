/*
 * Single-select tree where any row, parent or leaf, can be the selected one. A tap clears all
 * selections and selects the tapped node. It then folds or unfolds the node if it has children,
 * and reports it to the click listener with its visible position.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 微课库目录树：点击任一行单选该节点（章或节），有子节点时同时展开或收起。
 */
public class AeduWeikeLibAeduTreeViewAdapter extends AeduTreeViewAdapter {

    private final Context context;

    public AeduWeikeLibAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
        super(treeElements);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TreeViewRowHolder holder = TreeViewRowHolder.obtain(context, convertView, parent);
        final AeduTreeViewElement element = currentElements.get(position);
        holder.bind(element, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelected();
                // Selection is set before toggleFold so the one refresh that toggleFold triggers
                // also draws the new highlight; leaves take the else branch for their refresh.
                element.setSelected(true);
                if (element.isHasChild()) {
                    toggleFold(position);
                } else {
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
