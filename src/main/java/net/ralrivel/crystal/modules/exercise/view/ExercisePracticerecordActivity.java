/*
 * Shows the practice records for one section and opens the grade screen for a tapped record.
 * onCreate reads the section code and name from the launching intent, shows the name, and asks the
 * presenter for records under the key "topicCode". The records come back through
 * setPracticeRecordlist. That method builds the adapter and a click handler that passes the tapped
 * record's exam id to ExerciseGradeActivity. refresh sends the same request again using the
 * sectionCode stored in onCreate.
 */
package net.ralrivel.crystal.modules.exercise.view;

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
import net.ralrivel.crystal.modules.exercise.adapter.ExercisePracticeRecordAeduAdapter;
import net.ralrivel.crystal.modules.exercise.presenter.ExercisePracticerecordPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExercisePracticerecordPresenter;
import net.ralrivel.crystal.modules.exercise.vo.ExercisePracticeRecordVO;

/**
 * @description 特训详情，专项练习界面
 */
public class ExercisePracticerecordActivity extends BaseActivity<IExercisePracticerecordView, IExercisePracticerecordPresenter> implements IExercisePracticerecordView{

    protected AeduUISwipeToLoadLayout swtllExercise;

    protected AeduRecyclerViewHeaderWrapper swipeTarget;

    private AeduSwipeRecyclerView recyclerView;

    /**
     * Topic code taken from the intent in onCreate and reused by refresh, so a reload asks for the
     * same section; it is null if the "sectionCode" extra is missing.
     */
    private String sectionCode;

    private TextView tvRvitemPracticerecord;
    private ExercisePracticeRecordAeduAdapter aeduAdapter;

    @Override
    protected IExercisePracticerecordPresenter createPresenter() {
        return new ExercisePracticerecordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns null until the
        // layout is inflated.
        super.setContentView(R.layout.activity_exercise_practicerecord);
        initViews();

        Intent intent = getIntent();
        sectionCode = intent.getStringExtra("sectionCode");
        String sectionName = intent.getStringExtra("sectionName");
        LogUtils.d("sectionCodeName", sectionCode + sectionName);
        tvRvitemPracticerecord.setText(sectionName);
        // Capacity 1 because only the topicCode entry is sent.
        Map<String, String> param = new HashMap<String, String>(1);
        param.put("topicCode", sectionCode);
        getPresenter().getPracticeRecord(param);
    }

    private void initViews() {
        swipeTarget = (AeduRecyclerViewHeaderWrapper) findViewById(R.id.swipe_target);
        swtllExercise = (AeduUISwipeToLoadLayout) findViewById(R.id.swtll_exercise);
        // The list is nested inside the header wrapper, and the adapter and item click listener
        // are set on this inner view.
        recyclerView = swipeTarget.getRecyclerView();
        tvRvitemPracticerecord = (TextView) findViewById(R.id.tv_rvitem_practicerecord);
        findViewById(R.id.iv_exercise_record_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initViewsInActionBar(ActionBtn mBackBtn, RelativeLayout mTopTitleContent, TextView mTitleTv, LinearLayout mChatMsgIconCotainer) {
        super.initViewsInActionBar(mBackBtn, mTopTitleContent, mTitleTv, mChatMsgIconCotainer);

        // Hides the base class's title area; the layout's own back icon, wired in initViews,
        // closes the screen instead.
        mTopTitleContent.setVisibility(View.GONE);
    }

    @Override
    public void setPracticeRecordlist(final List<ExercisePracticeRecordVO.PracticeRecordBean> practiceRecordlist) {
        // A null list only shows a toast, so the adapter stays unset and the swipe settings below
        // are left as they were.
        if (practiceRecordlist == null){
            Toast.makeText(this,getString(R.string.no_record),Toast.LENGTH_SHORT).show();
            return;
        }
        aeduAdapter = new ExercisePracticeRecordAeduAdapter(this, practiceRecordlist);

        recyclerView.setAdapter(aeduAdapter);
        recyclerView.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                Intent intent = new Intent(ExercisePracticerecordActivity.this, ExerciseGradeActivity.class);
                // The listener captures the same final list the adapter was built from, so
                // position indexes the row the user tapped.
                intent.putExtra("answerPaperRecordId", practiceRecordlist.get(position).getExamId());
                startActivity(intent);
            }
        });
        // Pull-to-refresh and load-more are turned off once data is shown, so the list is only
        // reloaded when refresh is called.
        swtllExercise.setRefreshEnabled(false);
        swtllExercise.setLoadMoreEnabled(false);

    }

    @Override
    protected void refresh() {
        super.refresh();
        // Same request as onCreate, rebuilt from the stored sectionCode.
        Map<String, String> param = new HashMap<String, String>(1);
        param.put("topicCode", sectionCode);
        getPresenter().getPracticeRecord(param);
    }

    @Override
    protected IExercisePracticerecordView createView() {
        return this;
    }
}
