/*
 * Shows the outcome of one blind-spot clearing exam. onCreate reads topicCode, score, starCount
 * and examId from the launching Intent and asks the presenter for that topic's result. The
 * presenter answers through initBlindClearResultSuccess, which picks one of three messages, fills
 * the half-circle progress view and stores isComplete and the topic name. The continue button then
 * either asks the presenter for a check-in, when the result is complete, or reopens the exam for
 * the same topic. The analysis button opens the answer cards for examId, and the two check-in
 * callbacks open the sign-card page or show a toast.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.view.LearnSignCardActivity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsBlindClearResultEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsBlindClearResultPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsBlindClearResultPresenter;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.progress.HalfCircleStudyProgressView;

/**
 * 错题本-->知识盲点--->扫盲结果
 *
 */

public class WrongTopicsBlindClearResultActivity extends BaseActivity<IWrongTopicsBlindClearResultView, IWrongTopicsBlindClearResultPresenter> implements IWrongTopicsBlindClearResultView {
    @BindView(R.id.tv_wrongtopics_blind_points_clear_result_msg1)
    TextView mBlindSpotsClearResultMsg1;

    @BindView(R.id.tv_wrongtopics_blind_points_clear_result_msg2)
    TextView mBlindSpotsClearResultMsg2;

    @BindView(R.id.hcspv_wrongtopics_blind_points_clear_result_progress_view)
    HalfCircleStudyProgressView mHcspvBlindSpotsClearResult;

    @BindView(R.id.hcspv_wrongtopics_blind_points_clear_result_ok_percent)
    TextView mCurrentPercent;

    @BindView(R.id.tv_wrongtopics_analysis_button)
    TextView mAnalysisBtnTv;

    @BindView(R.id.tv_wrongtopics_blind_points_continue_clear)
    TextView mContinueClearTv;

    /**
     * Identifies the topic for the presenter request, for refresh and for the exam page that
     * onContinue reopens.
     */
    public String topicCode;
    private String examId;
    private int score;//考试得分
    private int starCount;//考试星
    private String mTempTopicName;
    /**
     * Written by initBlindClearResultSuccess; it stays false until a result arrives, so a continue
     * tap before that reopens the exam.
     */
    private boolean isComplete;//扫盲完全完成？


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topics_blind_clear_result);
        ButterKnife.bind(this);

        //初始化标题栏显示
        setTitle("扫盲结果");

        //初始化传递过来的数据
        topicCode = getIntent().getStringExtra("topicCode");
        // A missing extra gives 0; this value, not the presenter result, is what the percent label
        // shows.
        score = getIntent().getIntExtra("score", 0);
        // The fallback is the field itself, which is still 0 at this point.
        starCount = getIntent().getIntExtra("starCount", starCount);
        examId = getIntent().getStringExtra("examId");

        //页面初始化
        getPresenter().getBlindClearResult(topicCode);
    }

    @Override
    protected IWrongTopicsBlindClearResultPresenter createPresenter() {
        return new WrongTopicsBlindClearResultPresenter(this, this);
    }

    @Override
    public void initBlindClearResultSuccess(WrongTopicsBlindClearResultEntity entity) {
        // A positive changeDegree with the target still above current means improved but not done,
        // e.g. change 5, target 80, current 60; a positive change with current at or above target
        // means complete, e.g. change 5, target 80, current 85; a change of 0 or less lands in the
        // last branch whatever the degrees are.
        if (entity.getChangeDegree() > 0 && entity.getTargetDegree() > entity.getCurrentDegree()) {
            //     较之前有提高
            isComplete = false;
            mBlindSpotsClearResultMsg1.setText(getResources().getString(R.string.blind_spots_clear_fantastic));
            mBlindSpotsClearResultMsg2.setText(getResources().getString(R.string.blind_spots_clear_mastery_up));
            mContinueClearTv.setText("继续扫盲");
        } else if (entity.getChangeDegree() > 0 && entity.getTargetDegree() <= entity.getCurrentDegree()) {
            //     完全过关
            isComplete = true;
            mBlindSpotsClearResultMsg1.setText(getResources().getString(R.string.blind_spots_clear_complete));
            mBlindSpotsClearResultMsg2.setText("");
            mContinueClearTv.setText("打卡");
        } else {
            //     较之前无提高
            isComplete = false;
            mBlindSpotsClearResultMsg1.setText(getResources().getString(R.string.blind_spots_clear_awkward));
            mBlindSpotsClearResultMsg2.setText(getResources().getString(R.string.blind_spots_clear_mastery_down));
            mContinueClearTv.setText("继续扫盲");
        }

        mHcspvBlindSpotsClearResult.setCurrentScore(entity.getCurrentDegree());
        mHcspvBlindSpotsClearResult.setTargetScore(entity.getTargetDegree());
        // %% prints a literal percent sign, so a score of 85 shows as 85%.
        mCurrentPercent.setText(String.format(Locale.getDefault(), "%d%%", score));
        // Kept for onAnalysis, which sends it as sectionName; it is null until a result has
        // arrived.
        mTempTopicName = entity.getTopicName();
    }

    @Override
    protected void refresh() {
        //点击刷新按钮
        getPresenter().getBlindClearResult(topicCode);
    }

    @OnClick(R.id.tv_wrongtopics_blind_points_continue_clear)
    protected void onContinue(View view) {
        // A complete result checks in through the presenter, whose reply comes back in
        // initMakeCardSusscess or initMakeCardError.
        if (isComplete) {
            getPresenter().makeCard();
        } else {
            //     则跳转到扫盲试卷作答
            Intent intent = new Intent();
            intent.setClass(WrongTopicsBlindClearResultActivity.this, WrongTopicsBlindSpotsDoActivity.class);
            intent.putExtra("topicCode", topicCode);
            startActivity(intent);
            // The exam page opens a new result page when its paper is submitted, so this page is
            // closed instead of being left on the back stack.
            finish();
        }
    }

    @OnClick(R.id.tv_wrongtopics_analysis_button)
    protected void onAnalysis(View view) {
        //     查看答案解析
        Intent intent = new Intent(this, WrongTopicsAnswerCardsActivity.class);
        // examId came from the Intent and is sent under the key answerPaperRecordId.
        intent.putExtra("answerPaperRecordId", examId);
        intent.putExtra("sectionName", mTempTopicName);
        startActivity(intent);
    }

    /**
     * 一键打卡成功
     *
     * @param signCardDays 天数
     */
    @Override
    public void initMakeCardSusscess(int signCardDays) {
        //跳转到打卡完成页
        Intent intent = new Intent();
        intent.setClass(WrongTopicsBlindClearResultActivity.this, LearnSignCardActivity.class);
        // The day count travels as a String extra, e.g. 7 becomes "7"; this page stays open
        // underneath.
        intent.putExtra("signCardDays", String.valueOf(signCardDays));
        startActivity(intent);
    }

    /**
     * 一键打卡失败
     *
     * @param code 失败code
     * @param msg  错误消息
     */
    @Override
    public void initMakeCardError(int code, String msg) {
        // code and msg are not shown; the toast text is fixed.
        ToastUtil.show("打卡失败", false);
    }

    @Override
    protected IWrongTopicsBlindClearResultView createView() {
        return this;
    }
}
