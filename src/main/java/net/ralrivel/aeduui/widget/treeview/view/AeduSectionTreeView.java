/*
 * Shows a course-section tree as a ListView and can preselect a section and scroll to it. A
 * TreeViewTestCourseNodeEntity is flattened by AeduTreeViewElementParser into AeduTreeViewElement
 * rows, and an AeduSectionAeduTreeViewAdapter displays them. The adapter is bound to an empty list
 * in the constructor, so initData or refreshData must supply nodes first. setDefaultSelected
 * should come after that data is loaded, because it asks the adapter to look up the row index for
 * the given id.
 */
package net.ralrivel.aeduui.widget.treeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduSectionAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;

public class AeduSectionTreeView extends ListView {

    @SuppressWarnings("unused")
	private String TAG = "TreeView";
    private List<AeduTreeViewElement> treeElements = null;
    private AeduSectionAeduTreeViewAdapter adapter = null;
    public AeduSectionTreeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Starts empty so the adapter is created with a non-null list before any course data
        // exists.
        this.treeElements = new ArrayList<AeduTreeViewElement>();
        this.adapter = new AeduSectionAeduTreeViewAdapter(context, this.treeElements);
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
        // Clears the list previously given to the adapter before a new parsed list takes its
        // place.
        if(this.treeElements!=null) this.treeElements.clear();
        this.treeElements = AeduTreeViewElementParser.getCourseTreeNodeElements(treeNodes);
        this.adapter.refreshData(this.treeElements);
    }

    /**
     * 设置默认选中的节点并滚动到该节点
     */
    public void setDefaultSelected(final String sectionId){
        // The adapter records which element counts as selected; nothing is redrawn yet.
        this.adapter.setDefaultSelecteElement(sectionId);
        // Posting defers the refresh and scroll to a later pass of the view's UI message queue,
        // after the current call returns.
        this.post(new Runnable(){
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                // Scrolls to whatever position the adapter reports for sectionId, using the list
                // the adapter has after notifyDataSetChanged.
                AeduSectionTreeView.this.setSelection(adapter.getElementIndexById(sectionId));
            }
        });
    }

    /**
     * 获取选中元素
     * @return
     */
    public List<AeduTreeViewElement> getSelectSectionElment(){
        return this.adapter.getSelementTreeElements();
    }


    /**
     * 点击事件监听
     * @param listener
     */
    public void setOnCustomTreeViewItemOnClickListener(AeduTreeViewAdapter.OnCustomTreeViewItemOnClickListener listener){
        this.adapter.setOnCustomTreeViewItemOnClickListener(listener);
    }

}
