/*
 * Shows a tree of topic elements handed over by the launching screen. initData reads the element
 * list from the chooseElements extra and the title text from titleName, then passes the list to
 * the tree view's showData. No presenter request is made here, and the screen holds no other
 * state.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountTopicDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountTopicDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.treeview.AeduStudyCountSubjectRateTreeView;

public class StudyCountTopicDetailsActivity extends BaseActivity<IStudyCountTopicDetailsView,IStudyCountTopicDetailsPresenter> implements IStudyCountTopicDetailsView {

    @BindView(R.id.treeview_studycount_topictreeView)
    AeduStudyCountSubjectRateTreeView topictreeViewTreeview;

    /**
     * The elements from the chooseElements extra, passed to the tree view exactly as received.
     */
    private List<AeduTreeViewElement> selectItem;
    private String title;

    @Override
    protected IStudyCountTopicDetailsPresenter createPresenter() {
        return new StudyCountTopicDetailsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycount_topicdetails);
        ButterKnife.bind(this);
        setTitle(title);
    }

    @Override
    protected void initData() {
        super.initData();
        selectItem = getIntent().getParcelableArrayListExtra("chooseElements");
        title = getIntent().getStringExtra("titleName");
        topictreeViewTreeview.showData(selectItem);

    }

    @Override
    protected IStudyCountTopicDetailsView createView() {
        return this;
    }
}
