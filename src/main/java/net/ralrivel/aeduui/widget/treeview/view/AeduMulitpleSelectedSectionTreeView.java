/*
 * Shows a course-section tree that allows multiple selections as a ListView.
 * AeduTreeViewElementParser.getCourseTreeNodeElements flattens a TreeViewTestCourseNodeEntity into
 * AeduTreeViewElement rows for an AeduMulitpleSelectedSectionAeduTreeViewAdapter. The adapter is
 * attached in the constructor with an empty list, and initData or refreshData must then be called
 * with course nodes before any rows appear. Reading selected elements and setting the click
 * listener both go straight to the adapter.
 */
package net.ralrivel.aeduui.widget.treeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduMulitpleSelectedSectionAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;

public class AeduMulitpleSelectedSectionTreeView extends ListView {

    @SuppressWarnings("unused")
    private String TAG = "=MulitpleSelectedSectionTreeView=";
    private List<AeduTreeViewElement> treeElements = null;
    private AeduMulitpleSelectedSectionAeduTreeViewAdapter adapter = null;
    public AeduMulitpleSelectedSectionTreeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Empty list so the adapter has a non-null list to bind to before initData or refreshData
        // runs.
        this.treeElements = new ArrayList<AeduTreeViewElement>();
        this.adapter = new AeduMulitpleSelectedSectionAeduTreeViewAdapter(context, this.treeElements);
        this.setAdapter(this.adapter);

    }

    /**
     * 初始化数据
     * @param treeNodes
     */
    public void initData(TreeViewTestCourseNodeEntity treeNodes){
        this.treeElements = AeduTreeViewElementParser.getCourseTreeNodeElements(treeNodes);
        this.adapter.initData(this.treeElements);
    }

    /**
     * 刷新数据
     * @param treeNodes
     */
    public void refreshData(TreeViewTestCourseNodeEntity treeNodes){
        // Clears the list object the adapter last received before the field points at a newly
        // parsed list.
        if(this.treeElements!=null) this.treeElements.clear();
        this.treeElements = AeduTreeViewElementParser.getCourseTreeNodeElements(treeNodes);
        this.adapter.refreshData(this.treeElements);
    }

    /**
     * 获取选中的节点信息
     * @return
     */
    public List<AeduTreeViewElement> getSelectSectionElment(){
        // Selection state lives in the adapter; this view keeps none of its own.
        return this.adapter.getSelementTreeElements();
    }


    public void setOnCustomTreeViewItemOnClickListener(AeduTreeViewAdapter.OnCustomTreeViewItemOnClickListener listener){
        // Clicks are handled by the adapter's rows, so the listener is registered there.
        this.adapter.setOnCustomTreeViewItemOnClickListener(listener);
    }

}
