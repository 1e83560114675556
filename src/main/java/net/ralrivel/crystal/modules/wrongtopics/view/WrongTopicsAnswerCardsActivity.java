/*
 * Shows the result card of a wrong-topics blind-clear exercise. onCreate reads the record id and
 * asks the presenter for the card. The presenter answers through initBlindClearAnswerCardSuccess,
 * which either shows a no-data panel or fills in the score, accuracy, time and a grid with one
 * marker per question. Tapping a grid cell opens WrongTopicsAnalysisActivity at that question.
 * refresh and the refresh button repeat the presenter request with the same record id.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsBlindClearAnswerCardEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsAnswerCardsPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsAnswerCardsPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearAnswerCardVO;
import net.ralrivel.crystal.widget.ScrollGridView;

public class WrongTopicsAnswerCardsActivity extends BaseActivity<IWrongTopicsAnswerCardsView
        , IWrongTopicsAnswerCardsPresenter> implements IWrongTopicsAnswerCardsView {
    @BindView(R.id.rl_wrong_topics_blind_clear_card_top_container)
    RelativeLayout mTopBl;
    @BindView(R.id.rl_wrong_topics_blind_clear_card_back)
    RelativeLayout mBackBl;
    @BindView(R.id.pgc_wrong_topics_blind_clear_card_grade)
    ExerciseProgressCircle mProgressEPC;
    @BindView(R.id.fl_wrong_topics_blind_clear_card)
    FrameLayout mDatafl;
    @BindView(R.id.tv_wrong_topics_blind_clear_card_time)
    TextView mAnswerTime;
    @BindView(R.id.iv_wrong_topics_blind_clear_card_grade_best)
    ImageView mGradeMsgIv;
    @BindView(R.id.tv_wrong_topics_blind_clear_card_accuracy)
    TextView mAccuracyTv;
    @BindView(R.id.rl_wrong_topics_blind_clear_card_flower)
    RelativeLayout mFlowerNumRl;
    @BindView(R.id.tv_wrong_topics_blind_clear_card_flower_num)
    TextView mFlowerNumTv;
    @BindView(R.id.tv_wrong_topics_blind_clear_card_answer_card)
    TextView mAnswerNumTv;
    @BindView(R.id.tv_wrong_topics_blind_clear_card_sub_time)
    TextView mExamTimeTv;
    @BindView(R.id.gv_wrong_topics_blind_clear_card_question)
    ScrollGridView mQuestionSGV;
    @BindView(R.id.btn_wrong_topics_blind_clear_card_refresh)
    Button mRefreshBtn;
    @BindView(R.id.rl_wrong_topics_blind_clear_card_no_data)
    RelativeLayout mNoDataRl;
    @BindView(R.id.iv_wrong_topics_blind_clear_card_no_data_back)
    ImageView mNoDataBackIv;
    /**
     * Holds the intent's answerPaperRecordId; it is reused on refresh and handed to the analysis
     * screen.
     */
    private String examId;
    private String sectionName;


    @Override
    protected IWrongTopicsAnswerCardsPresenter createPresenter() {
        return new WrongTopicsAnswerCardsPresenter(this, this);
    }

    @Override
    protected IWrongTopicsAnswerCardsView createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topics_answer_cards);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra("answerPaperRecordId");
        sectionName = getIntent().getStringExtra("sectionName");
        // The top container stays hidden until a non-null card arrives, so no empty header shows
        // while loading.
        mTopBl.setVisibility(View.GONE);
        getPresenter().getBlindClearAnswerCard(examId);
    }

    @Override
    public void initBlindClearAnswerCardSuccess(WrongTopicsBlindClearAnswerCardVO wrongTopicsBlindClearAnswerCardVO) {
        // A null card shows the no-data panel; the top container is left in whatever state it
        // already had.
        if (wrongTopicsBlindClearAnswerCardVO == null) {
            mNoDataRl.setVisibility(View.VISIBLE);
            mDatafl.setVisibility(View.GONE);
        } else {
            mNoDataRl.setVisibility(View.GONE);
            mDatafl.setVisibility(View.VISIBLE);
            mTopBl.setVisibility(View.VISIBLE);
            // A score of 0 hides the flower row; a score of 3 shows "x 3".
            if (wrongTopicsBlindClearAnswerCardVO.getStudentScore() == 0) {
                mFlowerNumRl.setVisibility(View.GONE);
            } else {
                mFlowerNumRl.setVisibility(View.VISIBLE);
                mFlowerNumTv.setText(String.format(Locale.getDefault(), "x %s", wrongTopicsBlindClearAnswerCardVO.getStudentScore()));
            }
            // The accuracy percentage is rounded to a whole number half-to-even before the grade
            // image is chosen. For example, 59.5 becomes 60 and gets the middle image, 58.5
            // becomes 58 and gets the low image, and 99.5 becomes 100 and gets the best image.
            double rightRate = new BigDecimal(wrongTopicsBlindClearAnswerCardVO.getRightRate()).setScale(0, BigDecimal.ROUND_HALF_EVEN).doubleValue();
            if (rightRate < 60.0) {
                mGradeMsgIv.setImageResource(R.mipmap.exercise_grade_low);
            } else if (rightRate == 100.0) {
                mGradeMsgIv.setImageResource(R.mipmap.exercise_grade_best);
            } else {
                mGradeMsgIv.setImageResource(R.mipmap.exercise_grade_middle);
            }
            // The label embeds the question count.
            mAnswerNumTv.setText(String.format(Locale.getDefault(), "答题卡（%s题）", wrongTopicsBlindClearAnswerCardVO.getQuestionCount()));
            // The circle's full scale is 100, so the rounded percentage is used directly; for
            // example, 87.4 fills 87 of 100.
            mProgressEPC.setCountAll(100);
            mProgressEPC.setCount(new BigDecimal(wrongTopicsBlindClearAnswerCardVO.getRightRate()).setScale(0, BigDecimal.ROUND_HALF_EVEN).intValue());
            // Splits the time into minutes and seconds without zero padding; an integer value of
            // 125 is shown as 2'5".
            mAnswerTime.setText(String.format(Locale.getDefault(), "%s'%s\"", wrongTopicsBlindClearAnswerCardVO.getTimeConsume() / 60, wrongTopicsBlindClearAnswerCardVO.getTimeConsume() % 60));
            // Uses the same half-to-even rounding, so 87.4 is shown as "87%".
            mAccuracyTv.setText(new BigDecimal(wrongTopicsBlindClearAnswerCardVO.getRightRate()).setScale(0, BigDecimal.ROUND_HALF_EVEN).toString() + "%");
            mExamTimeTv.setText(wrongTopicsBlindClearAnswerCardVO.getSubmitTime());
            // A new adapter is built on each load, so a refresh replaces the whole grid.
            BlindClearAnalyzeAdapter mAdapter = new BlindClearAnalyzeAdapter(wrongTopicsBlindClearAnswerCardVO.getList());
            mQuestionSGV.setAdapter(mAdapter);
            mQuestionSGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(WrongTopicsAnswerCardsActivity.this, WrongTopicsAnalysisActivity.class);
                    intent.putExtra("answerPaperRecordId", examId);
                    intent.putExtra("slideTo", position);
                    startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.rl_wrong_topics_blind_clear_card_back, R.id.iv_wrong_topics_blind_clear_card_no_data_back})
    protected void onBack(View view) {
        this.onBackPressed();
    }

    @Override
    protected void refresh() {
        // Repeats the initial load with the same record id; the result again arrives in
        // initBlindClearAnswerCardSuccess.
        getPresenter().getBlindClearAnswerCard(examId);
    }

    @OnClick(R.id.btn_wrong_topics_blind_clear_card_refresh)
    protected void OnCardRefresh(View view) {
        this.refresh();
    }

    private class BlindClearAnalyzeAdapter extends BaseAdapter {

        private List<WrongTopicsBlindClearAnswerCardEntity> mList;
        /**
         * Indexed by correct minus 1: a value of 1 shows the right image, 2 wrong, 3 half-right
         * and 4 not submitted; a value of 0 is mapped to the half-right image before indexing.
         */
        private int[] imgIds = new int[]{R.mipmap.exercise_grade_right, R.mipmap.exercise_grade_wrong, R.mipmap.exercise_grade_halfright, R.mipmap.exercise_no_sub};

        public BlindClearAnalyzeAdapter(List<WrongTopicsBlindClearAnswerCardEntity> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            // A null list yields zero cells, so getItem and getView are never reached.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public WrongTopicsBlindClearAnswerCardEntity getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            WrongTopicsBlindClearAnswerCardEntity mEntity = getItem(i);
            AnalyzeViewHolder holder;
            // Inflates only when there is no recycled view; recycled views reuse the holder stored
            // in their tag to skip the id lookups.
            if (view == null) {
                view = LayoutInflater.from(WrongTopicsAnswerCardsActivity.this).inflate(R.layout.adapter_task_analyze, null);
                holder = new AnalyzeViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (AnalyzeViewHolder) view.getTag();
            }
            // Cells are labelled from 1, so index 0 shows "1".
            holder.mAnalyzeTv.setText(i + 1 + "");
            if (mEntity.getCorrect() == 0) {
                holder.mAnalyzeIv.setImageResource(imgIds[2]);
            } else {
                holder.mAnalyzeIv.setImageResource(imgIds[mEntity.getCorrect() - 1]);
            }
            return view;
        }
    }

    /**
     * Caches the number and marker views of one grid cell.
     */
    class AnalyzeViewHolder {
        TextView mAnalyzeTv;
        ImageView mAnalyzeIv;

        public AnalyzeViewHolder(View view) {
            mAnalyzeTv = (TextView) view.findViewById(R.id.tv_item_analyze);
            mAnalyzeIv = (ImageView) view.findViewById(R.id.iv_item_analyze);
        }
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl
            , TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The action bar is hidden because this screen has its own refresh button.
        actionBarRl.setVisibility(View.GONE);
    }
}
