/*
 * Shows a knowledge-point tree as a ListView. AeduTreeViewElementParser turns a
 * TreeViewTestKnowledgeEntity into AeduTreeViewElement rows, which go to an
 * AeduKnowledgeAeduTreeViewAdapter. The constructor binds the adapter to an empty list, so nothing
 * shows until initData or refreshData supplies parsed elements. Selection queries and click
 * handling are passed through to that same adapter.
 */
package net.ralrivel.aeduui.widget.treeview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduKnowledgeAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestKnowledgeEntity;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;

public class AeduMulitpleKnowledgeTreeView extends ListView {

    @SuppressWarnings("unused")
	private String TAG = "TreeView";
    /**
     * Holds the most recently parsed element list; it starts as an empty list so the adapter is
     * built with a non-null list before any data arrives.
     */
    private List<AeduTreeViewElement> treeElements = null;
	private AeduKnowledgeAeduTreeViewAdapter adapter = null;
	public AeduMulitpleKnowledgeTreeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		this.treeElements = new ArrayList<AeduTreeViewElement>();
		this.adapter = new AeduKnowledgeAeduTreeViewAdapter(context, this.treeElements);
		this.setAdapter(this.adapter);
		
	}

    /**
     * 初始化数据
     * @param treeNodes
     */
    public void initData(TreeViewTestKnowledgeEntity treeNodes){
    	this.treeElements = AeduTreeViewElementParser.getKnowledgeTreeNodeElements(treeNodes);
    	this.adapter.initData(this.treeElements);
    }

    /**
     * 刷新数据
     * @param treeNodes
     */
    public void refreshData(TreeViewTestKnowledgeEntity treeNodes){
    	// Empties the list that was last handed to the adapter, then replaces the field with a
    	// freshly parsed list.
    	if(this.treeElements!=null) this.treeElements.clear();
    	this.treeElements = AeduTreeViewElementParser.getKnowledgeTreeNodeElements(treeNodes);
    	this.adapter.refreshData(this.treeElements);
    }
    
    /**
     * 获取选中的知识节点信息
     * @return
     */
    public List<AeduTreeViewElement> getSelectSectionElments(){
    	// The adapter tracks selection, not the view, so this only reports the adapter's current
    	// answer.
    	return this.adapter.getSelementTreeElements();
    }


    public void setOnCustomTreeViewItemOnClickListener(AeduTreeViewAdapter.OnCustomTreeViewItemOnClickListener listener){
    	this.adapter.setOnCustomTreeViewItemOnClickListener(listener);
    }
	
}
