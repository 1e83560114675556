/*
 * Overrides the tree-view element's progress getter and setter so they read and write a field kept
 * in this subclass.
 */
package net.ralrivel.crystal.modules.studycount.entity;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;

public class StudyCountTreeViewEntity extends AeduTreeViewElement {
    //进度百分比
    private int progressRate;

    @Override
    public int getProgressRate() {
        return progressRate;
    }

    @Override
    public void setProgressRate(int progressRate) {
        this.progressRate = progressRate;
    }
}
