/*
 * Shows the practice records for one course activity, which is identified by the "targetId" extra,
 * and shows the lesson name from the "lessonName" extra as a heading. onCreate and refresh both
 * send the presenter the same one-entry condition map. The presenter passes the result back
 * through setPracticeRecordlist, which builds the adapter and the item click handler. A tap on a
 * record opens LearnGradeActivity with that record's exam id. Once a list has arrived,
 * pull-to-refresh and load-more are switched off.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.adapter.LearnPracticeRecordAeduAdapter;
import net.ralrivel.crystal.modules.learn.presenter.ILearnPracticeRecordPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnPracticeRecordPresenter;
import net.ralrivel.crystal.modules.learn.vo.LearnPracticeRecordVO;

public class LearnPracticeRecordActivity extends BaseActivity<ILearnPracticeRecordView, ILearnPracticeRecordPresenter> implements ILearnPracticeRecordView {

    /**
     * Holds the "targetId" intent extra, which is sent to the presenter as
     * "simpleCourseActivityId" both on create and on refresh.
     */
    private String targetId;
    protected AeduUISwipeToLoadLayout          swtllExercise;
    protected AeduRecyclerViewHeaderWrapper    swipeTarget;
    private TextView tvRvitemPracticerecord;
    /**
     * Replaced by a new adapter each time a non-null list is delivered.
     */
    private LearnPracticeRecordAeduAdapter     aeduAdapter;
    private String sectionCode;
    private String lessonName;

    private AeduSwipeRecyclerView recyclerView;

    @Override
    protected ILearnPracticeRecordPresenter createPresenter() {
        return new LearnPracticeRecordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_exercise_practicerecord);
        // Must run before setText below, because initViews is what assigns tvRvitemPracticerecord.
        initViews();
        Intent intent = getIntent();
        targetId = intent.getStringExtra("targetId");
        LogUtils.d("simpleCourseActivityId==>",targetId);
        lessonName = intent.getStringExtra("lessonName");
        tvRvitemPracticerecord.setText(lessonName);
        // The capacity of 1 matches the single key the request sends.
        Map<String, Object> condition = new HashMap<>(1);
        condition.put("simpleCourseActivityId",targetId);
        getPresenter().getLearnPracticeRecord(condition);
    }

    private void initViews() {
        swipeTarget = (AeduRecyclerViewHeaderWrapper) findViewById(R.id.swipe_target);
        swtllExercise = (AeduUISwipeToLoadLayout) findViewById(R.id.swtll_exercise);
        // The wrapper provides the inner list view, and the adapter and click listener are
        // attached to that list.
        recyclerView = swipeTarget.getRecyclerView();
        tvRvitemPracticerecord = (TextView) findViewById(R.id.tv_rvitem_practicerecord);
        findViewById(R.id.iv_exercise_record_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initViewsInActionBar(ActionBtn ablBack, RelativeLayout rlRight, TextView tvTitle, LinearLayout llTitleBar) {
        super.initViewsInActionBar(ablBack, rlRight, tvTitle, llTitleBar);
        rlRight.setVisibility(View.GONE);
    }

    @Override
    public void setPracticeRecordlist(final List<LearnPracticeRecordVO.ListBean> practiceRecordlist) {
        // A null list only shows the "no record" toast and leaves any adapter that is already set
        // in place.
        if (practiceRecordlist == null) {
            Toast.makeText(this, getString(R.string.no_record), Toast.LENGTH_SHORT).show();
        } else {
            aeduAdapter = new LearnPracticeRecordAeduAdapter(this,practiceRecordlist);
            recyclerView.setAdapter(aeduAdapter);
            // The listener uses the final list parameter, so position is read as an index into the
            // same list that the adapter was built from.
            recyclerView.setOnListItemClickListener(new IAeduOnListItemClickListener() {
                @Override
                public void onClick(View view, ViewGroup parent, int position) {
                    Intent it = new Intent(LearnPracticeRecordActivity.this,LearnGradeActivity.class);
                    // The target screen receives the record's exam id under the key
                    // "answerPaperRecordId".
                    it.putExtra("answerPaperRecordId",practiceRecordlist.get(position).getExamId());
                    startActivity(it);
                }
            });
            // After the first list arrives, swipe gestures can no longer reload or page this
            // screen.
            swtllExercise.setRefreshEnabled(false);
            swtllExercise.setLoadMoreEnabled(false);
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Rebuilds the same condition as onCreate, so a refresh asks for the same activity's
        // records again.
        Map<String, Object> condition = new HashMap<>(1);
        condition.put("simpleCourseActivityId",targetId);
        getPresenter().getLearnPracticeRecord(condition);
    }

    @Override
    protected ILearnPracticeRecordView createView() {
        return this;
    }
}
