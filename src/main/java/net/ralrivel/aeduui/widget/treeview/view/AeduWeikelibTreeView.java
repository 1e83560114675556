/*
 * Shows a course tree for a lesson library as a ListView. A TreeViewTestCourseNodeEntity is
 * converted by AeduTreeViewElementParser.getCourseTreeNodeElements into AeduTreeViewElement rows
 * for an AeduWeikeLibAeduTreeViewAdapter. The adapter is attached in the constructor over an empty
 * list, and rows only appear once initData or refreshData is called. Selection lookups and
 * click-listener setup are both forwarded to the adapter.
 */
package net.ralrivel.aeduui.widget.treeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.adapter.AeduWeikeLibAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestCourseNodeEntity;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;

public class AeduWeikelibTreeView extends ListView {

    @SuppressWarnings("unused")
	private String TAG = "TreeView";
    private List<AeduTreeViewElement> treeElements = null;
    private AeduWeikeLibAeduTreeViewAdapter adapter = null;
    public AeduWeikelibTreeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Non-null empty list for the adapter to bind to until real data is parsed.
        this.treeElements = new ArrayList<AeduTreeViewElement>();
        this.adapter = new AeduWeikeLibAeduTreeViewAdapter(context, this.treeElements);
        this.setAdapter(this.adapter);

    }

    /**
     * 初始哈数据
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
        // Empties the previously supplied list before the field is reassigned to a new parse
        // result.
        if(this.treeElements!=null) this.treeElements.clear();
        this.treeElements = AeduTreeViewElementParser.getCourseTreeNodeElements(treeNodes);
        this.adapter.refreshData(this.treeElements);
    }

    /**
     * 获取被选中的节点
     * @return
     */
    public List<AeduTreeViewElement> getSelectSectionElment(){
    	// Returns the adapter's selection, since this view holds no selection state itself.
    	return this.adapter.getSelementTreeElements();
    }


    public void setOnCustomTreeViewItemOnClickListener(AeduTreeViewAdapter.OnCustomTreeViewItemOnClickListener listener){
    	this.adapter.setOnCustomTreeViewItemOnClickListener(listener);
    }

}
