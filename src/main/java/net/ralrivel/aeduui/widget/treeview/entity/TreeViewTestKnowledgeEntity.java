/*
 * A knowledge-point tree node shaped like the course node; AeduTreeViewElementParser flattens it
 * through its own recursive method, and a null child list ends the branch.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 知识点节点。根节点本身不显示，它的子节点为树的第一层。
 */
public class TreeViewTestKnowledgeEntity {

    private String id;
    private String name;
    private List<TreeViewTestKnowledgeEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TreeViewTestKnowledgeEntity> getChildren() {
        return children;
    }
}
