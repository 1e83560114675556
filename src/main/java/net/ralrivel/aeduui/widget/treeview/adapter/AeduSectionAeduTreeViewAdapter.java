/*
 * Single-select section tree. Tapping a leaf clears every selection in the full list and selects
 * that leaf; tapping a parent only folds or unfolds it. setDefaultSelecteElement preselects a node
 * by id and opens the path down to it, and getElementIndexById then gives its row in the visible
 * list.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 课程章节树：点击有子节点的行展开或收起，点击末级节（没有子节点）单选该节。
 */
public class AeduSectionAeduTreeViewAdapter extends AeduTreeViewAdapter {

    private final Context context;

    public AeduSectionAeduTreeViewAdapter(Context context, List<AeduTreeViewElement> treeElements) {
        super(treeElements);
        this.context = context;
    }

    /**
     * 设置默认选中的节点，并展开它的全部祖先使其可见
     *
     * @param sectionId 节点id
     */
    public void setDefaultSelecteElement(String sectionId) {
        // Clearing comes first, so an id that matches no node leaves nothing selected; a null id
        // returns right after clearing, without rebuilding or refreshing.
        clearSelected();
        if (sectionId == null) {
            return;
        }
        // Only the first node with a matching id is selected.
        for (AeduTreeViewElement element : treeElements) {
            if (sectionId.equals(element.getId())) {
                element.setSelected(true);
                expandAncestors(element);
                break;
            }
        }
        // Rebuilt because expandAncestors changed the fold flags that the visible list depends on.
        buildCurrentElements();
        notifyDataSetChanged();
    }

    /**
     * 获得节点在当前显示列表中的位置，不可见时返回 -1
     */
    public int getElementIndexById(String id) {
        for (int i = 0; i < currentElements.size(); i++) {
            // -1 is also returned for a null id and for a node hidden under a collapsed ancestor.
            if (id != null && id.equals(currentElements.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TreeViewRowHolder holder = TreeViewRowHolder.obtain(context, convertView, parent);
        final AeduTreeViewElement element = currentElements.get(position);
        // No checkbox, so selection shows as the title color.
        holder.bind(element, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (element.isHasChild()) {
                    toggleFold(position);
                } else {
                    // Also clears hidden nodes, so at most one node in the whole tree stays
                    // selected.
                    clearSelected();
                    element.setSelected(true);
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
