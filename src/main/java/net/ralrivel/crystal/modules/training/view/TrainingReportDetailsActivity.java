/*
 * Shows a finished training task's report: the correct rate as a number and a progress circle, the
 * time used, and, when the report allows it, a numbered answer grid. initView reads everything
 * from the report entity and the id extras passed in the intent. AnalyzeAdapter draws one cell per
 * question with an icon chosen by its correct code. Tapping a cell opens the analysis screen at
 * that question with the forwarded ids, and the wrong-topics link opens the wrong-topics list for
 * the report's specialty.
 */
package net.ralrivel.crystal.modules.training.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.training.presenter.ITrainingReportDetailsPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingReportDetailsPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;
import net.ralrivel.crystal.widget.ScrollGridView;

public class TrainingReportDetailsActivity extends BaseActivity<ITrainingReportDetailsView, ITrainingReportDetailsPresenter>
        implements ITrainingReportDetailsView {
    @BindView(R.id.iv_exercise_grade_back)
    ImageView mBackIv;
    @BindView(R.id.progresscircle_exercise_grade)
    ExerciseProgressCircle mCirclePro;
    @BindView(R.id.tv_analyze_score)
    TextView mScoreTv;
    @BindView(R.id.use_time_tv)
    TextView mUseTimeTv;
    @BindView(R.id.gv_analyze_question)
    ScrollGridView mQuestionGv;
    @BindView(R.id.question_count_tv)
    TextView mQuestionCountTv;
    @BindView(R.id.submit_time_tv)
    TextView mSubmitTimeTv;
    @BindView(R.id.show_answer_ll)
    LinearLayout mShowAnswerLl;
    @BindView(R.id.cant_show_answer_rl)
    RelativeLayout mCantShowRl;


    /**
     * The report comes from the "bean" extra and is dereferenced without a check, so the launching
     * screen must supply it.
     */
    private TrainingReportDetailsVo mVo;

    /**
     * These ids are not used here except to forward them unchanged to the analysis screen.
     */
    private String mUserTaskId;
    private String mAcademicYear;
    private String mAnswerPaperRecordId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_report_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mVo = (TrainingReportDetailsVo) getIntent().getSerializableExtra("bean");
        mUserTaskId = getIntent().getStringExtra("userTaskId");
        mAcademicYear = getIntent().getStringExtra("academicYear");
        mAnswerPaperRecordId = getIntent().getStringExtra("answerPaperRecordId");

        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rate is rounded half up to one decimal; for example 87.25 shows "87.3" and 90 shows
        // "90.0".
        mScoreTv.setText(String.valueOf(BigDecimal.valueOf(mVo.getRightRate()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()));
        // The circle is drawn as the rate out of 100.
        mCirclePro.setCount((float) mVo.getRightRate());
        mCirclePro.setCountAll(100);
        // The value is treated as seconds; 125 shows "用时：2′5″", while 60 or less shows seconds
        // only, so exactly 60 shows "60″".
        if (mVo.getTimeConsume() > 60) { //判读总时间是多少分钟
            mUseTimeTv.setText("用时：" + mVo.getTimeConsume() / 60 + "′" + mVo.getTimeConsume() % 60 + "″");
        } else {
            mUseTimeTv.setText("用时：" + mVo.getTimeConsume() + "″");
        }
        // When answers may not be shown, the grid, question count and submit time are left unset,
        // and only the notice layout is visible.
        if (mVo.isCanShowAnswer()) {
            mShowAnswerLl.setVisibility(View.VISIBLE);
            mCantShowRl.setVisibility(View.GONE);
            // The question count is the size of the report list, which is also the number of grid
            // cells.
            mQuestionCountTv.setText("答题卡(" + mVo.getList().size() + "题)");
            mSubmitTimeTv.setText("交卷时间:" + mVo.getOtsDataDto().getQuessubmittime());
            AnalyzeAdapter mAdapter = new AnalyzeAdapter(mVo.getList());
            mQuestionGv.setAdapter(mAdapter);
            // The grid position is passed as slideTo, so the analysis screen opens at the question
            // whose 1-based number was tapped, with formType marking the source as training.
            mQuestionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(TrainingReportDetailsActivity.this, ExerciseCheckAnalysisActivity.class);
                    intent.putExtra("userTaskId", mUserTaskId);
                    intent.putExtra("slideTo", i);
                    intent.putExtra("formType", "train");
                    intent.putExtra("answerPaperRecordId", mAnswerPaperRecordId);
                    intent.putExtra("academicYear", mAcademicYear);
                    startActivity(intent);
                }
            });
        } else {
            mShowAnswerLl.setVisibility(View.GONE);
            mCantShowRl.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.topic_list_tv)
    void onTopicClicked(View view) {
        // A raw ArrayList of three strings is passed as one serializable extra; its meaning is set
        // by the receiving screen.
        ArrayList list = new ArrayList();
        list.add("CMD_SELECT_TAB");
        list.add("0");
        list.add(mVo.getSpecialtyCode());

        Intent intent = new Intent(this, WrongTopicsListActivity.class);
        intent.putExtra("TARGET_ACTIVITIY_EXTRAS", list);
        startActivity(intent);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);

        /**
         * 根据功能刪除，增加，调整隐藏
         */
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected ITrainingReportDetailsPresenter createPresenter() {
        return new TrainingReportDetailsPresenter(this, this);
    }

    @Override
    protected ITrainingReportDetailsView createView() {
        return this;
    }

    /**
     * Caches a cell's two child views in the row's tag, so reused rows skip findViewById.
     */
    class AnalyzeViewHolder {
        ImageView mAnalyzeIv;//对错标志
        TextView mAnalyzeTv;//序号

        public AnalyzeViewHolder(View view) {
            mAnalyzeTv = view.findViewById(R.id.tv_item_analyze);
            mAnalyzeIv = view.findViewById(R.id.iv_item_analyze);
        }
    }

    /**
     * Backs the answer grid; each cell shows the question number and an icon chosen from the
     * correct code.
     */
    private class AnalyzeAdapter extends BaseAdapter {
        private List<TrainingReportDetailsVo.ListBean> mList;
        /**
         * The order matters because getView indexes this array by correct code minus one: right,
         * wrong, half right, not submitted.
         */
        private int[] imgIds = {R.mipmap.exercise_grade_right, R.mipmap.exercise_grade_wrong, R.mipmap.exercise_grade_halfright, R.mipmap.exercise_no_sub};

        public AnalyzeAdapter(List<TrainingReportDetailsVo.ListBean> itemVos) {
            mList = itemVos;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid instead of an exception.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public TrainingReportDetailsVo.ListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TrainingReportDetailsVo.ListBean viewItem = getItem(position);
            TrainingReportDetailsActivity.AnalyzeViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TrainingReportDetailsActivity.this).inflate(R.layout.adapter_task_analyze, null);
                holder = new TrainingReportDetailsActivity.AnalyzeViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TrainingReportDetailsActivity.AnalyzeViewHolder) convertView.getTag();
            }
            // Cells are numbered from 1, so position 0 shows "1".
            holder.mAnalyzeTv.setText(position + 1 + "");
            // Code 0 shares the half-right icon with code 3; codes 1 to 4 map to index code minus
            // 1, so 2 shows the wrong icon and 4 shows not submitted.
            if (viewItem.getCorrect() == 0) { //如果是半对
                holder.mAnalyzeIv.setImageResource(imgIds[2]);
            } else {
                holder.mAnalyzeIv.setImageResource(imgIds[viewItem.getCorrect() - 1]);
            }

            return convertView;
        }
    }


}
