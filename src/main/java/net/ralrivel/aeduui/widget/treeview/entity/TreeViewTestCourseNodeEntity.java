/*
 * A course tree node made of id, name and a nested child list of the same type, which
 * AeduTreeViewElementParser walks recursively; a null or empty list ends that branch.
 */
package net.ralrivel.aeduui.widget.treeview.entity;

import java.util.List;

/**
 * 课程节点（课程、章、节）。根节点本身不显示，它的子节点为树的第一层。
 */
public class TreeViewTestCourseNodeEntity {

    private String id;
    private String name;
    private List<TreeViewTestCourseNodeEntity> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TreeViewTestCourseNodeEntity> getChildren() {
        return children;
    }
}
