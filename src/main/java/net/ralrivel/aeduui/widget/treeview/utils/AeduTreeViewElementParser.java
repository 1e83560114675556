/*
 * Turns a course tree or a knowledge-point tree into a flat pre-order list of AeduTreeViewElement
 * rows. Each public entry point skips the root and hands its children to a recursive helper at
 * level 1 with no parent id. The helper appends a node, then recurses into that node's children at
 * level + 1, so every node is directly followed by its whole subtree. Both helpers share
 * createElement, which derives hasParent and sets the default values.
 */
package net.ralrivel.aeduui.widget.treeview.utils;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestKnowledgeEntity;

/**
 * 把树形数据按先序平铺为 {@link AeduTreeViewElement} 列表：每个节点后面紧跟它的子节点。
 * 根节点不在列表中，它的子节点为第一层。
 */
public class AeduTreeViewElementParser {

    /**
     * 平铺课程节点树
     *
     * @param root 根节点，为 null 时返回空列表
     */
    public static List<AeduTreeViewElement> getCourseTreeNodeElements(TreeViewTestCourseNodeEntity root) {
        List<AeduTreeViewElement> elements = new ArrayList<AeduTreeViewElement>();
        if (root != null) {
            // Example: root -> [A -> [A1, A2], B] yields A (level 1), A1 (level 2), A2 (level 2,
            // last), B (level 1, last). The root itself never appears.
            addCourseNodes(elements, root.getChildren(), null, 1);
        }
        return elements;
    }

    /**
     * 平铺知识点树
     *
     * @param root 根节点，为 null 时返回空列表
     */
    public static List<AeduTreeViewElement> getKnowledgeTreeNodeElements(TreeViewTestKnowledgeEntity root) {
        List<AeduTreeViewElement> elements = new ArrayList<AeduTreeViewElement>();
        if (root != null) {
            addKnowledgeNodes(elements, root.getChildren(), null, 1);
        }
        return elements;
    }

    private static void addCourseNodes(List<AeduTreeViewElement> elements, List<TreeViewTestCourseNodeEntity> nodes,
                                       String parentId, int level) {
        if (nodes == null) {
            return;
        }
        // The index is needed only to mark the final sibling: i == nodes.size() - 1 sets
        // lastElementOfSection on the last child of each parent.
        for (int i = 0; i < nodes.size(); i++) {
            TreeViewTestCourseNodeEntity node = nodes.get(i);
            List<TreeViewTestCourseNodeEntity> children = node.getChildren();
            elements.add(createElement(node.getId(), node.getName(), parentId, level,
                    children != null && !children.isEmpty(), i == nodes.size() - 1));
            // Recursing right after the add is what keeps children directly behind their parent. A
            // null child list returns at once.
            addCourseNodes(elements, children, node.getId(), level + 1);
        }
    }

    private static void addKnowledgeNodes(List<AeduTreeViewElement> elements, List<TreeViewTestKnowledgeEntity> nodes,
                                          String parentId, int level) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            TreeViewTestKnowledgeEntity node = nodes.get(i);
            List<TreeViewTestKnowledgeEntity> children = node.getChildren();
            elements.add(createElement(node.getId(), node.getName(), parentId, level,
                    children != null && !children.isEmpty(), i == nodes.size() - 1));
            addKnowledgeNodes(elements, children, node.getId(), level + 1);
        }
    }

    private static AeduTreeViewElement createElement(String id, String title, String parentId, int level,
                                                     boolean hasChild, boolean last) {
        AeduTreeViewElement element = new AeduTreeViewElement();
        element.setId(id);
        element.setTitle(title);
        // Every row gets an empty topTitle and fold set to false. hasParent comes from parentId,
        // so only level-1 rows lack a parent.
        element.setTopTitle("");
        element.setParentId(parentId);
        element.setLevel(level);
        element.setHasParent(parentId != null);
        element.setHasChild(hasChild);
        element.setFold(false);
        element.setLastElementOfSection(last);
        return element;
    }
}
