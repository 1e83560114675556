/*
 * Shows the subject mastery-rate tree as a ListView whose rows come from
 * AeduStudyCountSubjectRateTreeViewAdapter. The view holds the current flat element list and hands
 * all display work to the adapter. initData builds the elements from topic data through
 * AeduStudyCountTreeViewParser, refreshData builds them from a knowledge entity through the
 * library parser, and showData passes a ready-made list straight through.
 */
package net.ralrivel.crystal.modules.studycount.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.entity.TreeViewTestKnowledgeEntity;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;
import net.ralrivel.crystal.modules.studycount.adapter.AeduStudyCountSubjectRateTreeViewAdapter;
import net.ralrivel.crystal.modules.studycount.entity.TopicListDataEntity;
import net.ralrivel.crystal.modules.studycount.utils.AeduStudyCountTreeViewParser;

public class AeduStudyCountSubjectRateTreeView extends ListView {

    private String TAG = "TreeView";

    private List<AeduTreeViewElement> treeElements = null;

    private AeduStudyCountSubjectRateTreeViewAdapter adapter = null;

    /**
     * Only the XML-inflation constructor exists. The adapter gets an empty list here, so the list
     * has an adapter before any data arrives.
     */
    public AeduStudyCountSubjectRateTreeView(Context context,
											 AttributeSet attrs) {
        super(context, attrs);
        treeElements = new ArrayList<>();
        adapter = new AeduStudyCountSubjectRateTreeViewAdapter(context, treeElements);
        setAdapter(adapter);
    }


    public void initData(List<TopicListDataEntity> topicListDataEntity){
        // The parser returns null for a null or empty topic list, so treeElements can become null
        // here and the adapter receives null.
        treeElements =AeduStudyCountTreeViewParser.parser(topicListDataEntity);
        adapter.initData(treeElements);
    }

    public void showData(List<AeduTreeViewElement> elements){
        adapter.showCurrentElements(elements);
    }

    public void refreshData(TreeViewTestKnowledgeEntity data) {
        // The null check covers a null stored by initData. Otherwise the previous list is emptied
        // in place before the field is replaced.
        if (treeElements != null) treeElements.clear();
        treeElements =AeduTreeViewElementParser.getKnowledgeTreeNodeElements(data);
        adapter.refreshData(treeElements);
    }
    // 获得TreeView的选中的Section element项
    public List<AeduTreeViewElement> getSelectSectionElments() {
        return adapter.getSelementTreeElements();
    }

    public void setOnCustomTreeViewItemOnClickListener(AeduTreeViewAdapter.OnCustomTreeViewItemOnClickListener onCustomTreeViewItemOnClickListener){
        adapter.setOnCustomTreeViewItemOnClickListener(onCustomTreeViewItemOnClickListener);
    }
}
