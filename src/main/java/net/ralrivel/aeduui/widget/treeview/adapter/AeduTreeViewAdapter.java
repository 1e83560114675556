/*
 * Holds the full tree as one flat list and derives the rows to show from it. Each node carries its
 * parent id, a child flag, and fold and selected flags. buildCurrentElements rebuilds the visible
 * list from the fold flags whenever the data or the folding changes. Subclasses call toggleFold,
 * clearSelected, expandAncestors and setSelectedWithDescendants from their click handlers and then
 * refresh. Positions given to getView, toggleFold and the click listener all index the visible
 * list, not the full one.
 */
package net.ralrivel.aeduui.widget.treeview.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

/**
 * 树形列表适配器基类。
 * <p>
 * treeElements 为先序平铺的全部节点，currentElements 为当前显示的节点：
 * 第一层节点总是显示，其它节点在所有祖先都展开（fold 为 true）时显示。
 * 子类只需实现 getView。
 */
public abstract class AeduTreeViewAdapter extends BaseAdapter {

    /**
     * 全部节点
     */
    protected List<AeduTreeViewElement> treeElements;
    /**
     * 当前显示的节点
     */
    protected List<AeduTreeViewElement> currentElements = new ArrayList<AeduTreeViewElement>();
    protected OnCustomTreeViewItemOnClickListener onCustomTreeViewItemOnClickListener;

    public AeduTreeViewAdapter(List<AeduTreeViewElement> treeElements) {
        // A null list becomes an empty one; a given list is kept by reference, so later changes to
        // it show up at the next rebuild.
        this.treeElements = treeElements == null ? new ArrayList<AeduTreeViewElement>() : treeElements;
        buildCurrentElements();
    }

    /**
     * 初始化数据
     *
     * @param elements 先序平铺的全部节点，null 视为空
     */
    public void initData(List<AeduTreeViewElement> elements) {
        this.treeElements = elements == null ? new ArrayList<AeduTreeViewElement>() : elements;
        buildCurrentElements();
        notifyDataSetChanged();
    }

    /**
     * 刷新数据，节点的展开和选中状态以新数据为准
     */
    public void refreshData(List<AeduTreeViewElement> elements) {
        initData(elements);
    }

    /**
     * 直接显示给定的节点，不按展开状态过滤
     */
    public void showCurrentElements(List<AeduTreeViewElement> elements) {
        // The list is copied. It lasts only until the next buildCurrentElements, which toggleFold
        // and initData both run.
        this.currentElements = elements == null ? new ArrayList<AeduTreeViewElement>()
                : new ArrayList<AeduTreeViewElement>(elements);
        notifyDataSetChanged();
    }

    /**
     * 获得全部节点中被选中的节点
     */
    public List<AeduTreeViewElement> getSelementTreeElements() {
        // Scans every node in list order, including nodes hidden under collapsed parents.
        List<AeduTreeViewElement> selected = new ArrayList<AeduTreeViewElement>();
        for (AeduTreeViewElement element : treeElements) {
            if (element.isSelected()) {
                selected.add(element);
            }
        }
        return selected;
    }

    /**
     * 从全部节点中取出指定节点的直接子节点
     *
     * @param id 父节点id
     */
    public List<AeduTreeViewElement> getChildElementsFromAllById(String id) {
        List<AeduTreeViewElement> children = new ArrayList<AeduTreeViewElement>();
        if (id == null) {
            return children;
        }
        for (AeduTreeViewElement element : treeElements) {
            // Matches on parentId only, so grandchildren are left out; a null id gives an empty
            // list.
            if (id.equals(element.getParentId())) {
                children.add(element);
            }
        }
        return children;
    }

    public void setOnCustomTreeViewItemOnClickListener(OnCustomTreeViewItemOnClickListener listener) {
        this.onCustomTreeViewItemOnClickListener = listener;
    }

    @Override
    public int getCount() {
        return currentElements.size();
    }

    @Override
    public Object getItem(int position) {
        return currentElements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever folding changes the visible list.
        return position;
    }

    /**
     * 展开或收起当前显示的第 position 个节点，没有子节点时不做处理
     */
    protected void toggleFold(int position) {
        // position indexes currentElements; after the rebuild the same index may point at a
        // different node.
        AeduTreeViewElement element = currentElements.get(position);
        if (!element.isHasChild()) {
            return;
        }
        element.setFold(!element.isFold());
        buildCurrentElements();
        notifyDataSetChanged();
    }

    /**
     * 展开指定节点的全部祖先
     */
    protected void expandAncestors(AeduTreeViewElement element) {
        // Walks up by parentId through an id map built for this call, and stops at a node with no
        // parent id or with a parent id not found in the list.
        Map<String, AeduTreeViewElement> byId = indexById();
        AeduTreeViewElement parent = element.getParentId() == null ? null : byId.get(element.getParentId());
        while (parent != null) {
            // Example: for a third-level node this expands its second-level parent and then its
            // first-level grandparent.
            parent.setFold(true);
            parent = parent.getParentId() == null ? null : byId.get(parent.getParentId());
        }
    }

    /**
     * 取消全部节点的选中
     */
    protected void clearSelected() {
        for (AeduTreeViewElement element : treeElements) {
            element.setSelected(false);
        }
    }

    /**
     * 设置指定节点及其全部后代的选中状态
     */
    protected void setSelectedWithDescendants(AeduTreeViewElement element, boolean selected) {
        element.setSelected(selected);
        // Children are found by a full scan for each node, so a subtree of k nodes costs k passes
        // over the list.
        for (AeduTreeViewElement child : getChildElementsFromAllById(element.getId())) {
            setSelectedWithDescendants(child, selected);
        }
    }

    /**
     * 按展开状态重新计算当前显示的节点
     */
    protected void buildCurrentElements() {
        // The preorder of treeElements is kept, so each shown child stays right after its parent.
        Map<String, AeduTreeViewElement> byId = indexById();
        List<AeduTreeViewElement> visible = new ArrayList<AeduTreeViewElement>();
        for (AeduTreeViewElement element : treeElements) {
            if (isVisible(element, byId)) {
                visible.add(element);
            }
        }
        currentElements = visible;
    }

    private boolean isVisible(AeduTreeViewElement element, Map<String, AeduTreeViewElement> byId) {
        AeduTreeViewElement current = element;
        // Example: a level-3 node shows only if its parent and grandparent both have fold true; a
        // collapsed grandparent hides it even when its parent is expanded, and so does a parent id
        // that matches no node.
        while (current.isHasParent()) {
            AeduTreeViewElement parent = current.getParentId() == null ? null : byId.get(current.getParentId());
            if (parent == null || !parent.isFold()) {
                return false;
            }
            current = parent;
        }
        return true;
    }

    private Map<String, AeduTreeViewElement> indexById() {
        Map<String, AeduTreeViewElement> byId = new HashMap<String, AeduTreeViewElement>();
        for (AeduTreeViewElement element : treeElements) {
            if (element.getId() != null) {
                // With duplicate ids the later node wins; nodes without an id are left out and
                // cannot be found as parents.
                byId.put(element.getId(), element);
            }
        }
        return byId;
    }

    /**
     * 树形列表节点点击监听
     */
    public interface OnCustomTreeViewItemOnClickListener {

        /**
         * @param element  被点击的节点
         * @param position 节点在当前显示列表中的位置
         */
        void onItemClick(AeduTreeViewElement element, int position);
    }
}
