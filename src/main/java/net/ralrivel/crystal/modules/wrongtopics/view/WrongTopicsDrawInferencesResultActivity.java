/*
 * Shows the score of a finished draw-inferences exercise and offers answer review and a check-in.
 * initView parses the submitted result JSON into score, starCount and examId, lights starCount of
 * the five face icons and prints the rounded accuracy. The analyze text opens the answer cards for
 * examId. The bottom button asks the presenter to make a check-in card, and the presenter reports
 * back through initMakeCardSuccess or initMakeCardError.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.view.LearnSignCardActivity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsCompletePresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsCompletePresenter;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.TextViewExt;

import org.json.JSONException;
import org.json.JSONObject;

public class WrongTopicsDrawInferencesResultActivity extends BaseActivity<IWrongTopicsCompleteView, IWrongTopicsCompletePresenter> implements IWrongTopicsCompleteView {

    @BindView(R.id.iv_wrong_topics_complete_first_face)
    ImageView mFirstFaceIv;

    @BindView(R.id.iv_wrong_topics_complete_second_face)
    ImageView mSecondFaceIv;

    @BindView(R.id.iv_wrong_topics_complete_third_face)
    ImageView mThirdFaceIv;

    @BindView(R.id.iv_wrong_topics_complete_fourth_face)
    ImageView mFourthFaceIv;

    @BindView(R.id.iv_wrong_topics_complete_fifth_face)
    ImageView mFifthFaceIv;

    @BindView(R.id.tv_wrong_topics_complete_accuracy)
    TextViewExt mAccuracyTve;

    @BindView(R.id.tv_wrong_topics_complete_analyze)
    TextViewExt mAnalyzeTve;

    @BindView(R.id.btn_bottom)
    Button mBtn;

    private int starCount;
    private double score;
    private String examId;
    private String sectionName;

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtnBack, RelativeLayout relativeLayout, TextView actionBarTitle, LinearLayout actionBarLayout) {
        super.initViewsInActionBar(actionBtnBack, relativeLayout, actionBarTitle, actionBarLayout);
        // The back button shows a close icon on this screen.
        actionBtnBack.setImageResource(R.mipmap.back_x);
        actionBarTitle.setText("举一反三");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topics_draw_inferences_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        sectionName = getIntent().getStringExtra("sectionName");
        String data = getIntent().getStringExtra("data");
        // If parsing fails, the fields keep 0, 0.0 and null, so every face is dark, the accuracy
        // reads 0% and examId is passed on as null.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            JSONObject object = jsonObject.getJSONObject("object");
            score = object.getDouble("score");
            starCount = object.getInt("starCount");
            examId = object.getString("examId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImageView[] arr = {mFirstFaceIv, mSecondFaceIv, mThirdFaceIv, mFourthFaceIv, mFifthFaceIv};
        // With starCount 3, indexes 0 to 2 get light_face and 3 to 4 get dark_face. A count above
        // 5 lights all five faces, and zero or a negative count lights none.
        for (int i = 0; i < 5; i++) {
            if (i < starCount) {
                arr[i].setImageResource(R.mipmap.light_face);
            } else {
                arr[i].setImageResource(R.mipmap.dark_face);
            }
        }
        // A score of 87.6 rounds to 88 and is shown as 本次正确率88%; the %% in the pattern prints a
        // literal percent sign.
        mAccuracyTve.setText(String.format(Locale.getDefault(), "本次正确率%s%%", (int) Math.round(score)));
    }


    @OnClick(R.id.tv_wrong_topics_complete_analyze)
    protected void onAnalyze(View view) {
        Intent intent = new Intent();
        intent.setClass(this, WrongTopicsAnswerCardsActivity.class);
        // The exam id is passed under the key answerPaperRecordId.
        intent.putExtra("answerPaperRecordId", examId);
        intent.putExtra("sectionName", sectionName);
        startActivity(intent);
    }

    @OnClick(R.id.btn_bottom)
    protected void onMakeCard(View view) {
        getPresenter().makeCard();
    }


    @Override
    protected IWrongTopicsCompletePresenter createPresenter() {
        return new WrongTopicsCompletePresenter(this, this);
    }

    @Override
    protected IWrongTopicsCompleteView createView() {
        return this;
    }

    @Override
    public void initMakeCardSuccess(int signCardDays) {
        Intent intent = new Intent();
        intent.setClass(this, LearnSignCardActivity.class);
        // The day count is sent as a string extra, and this screen closes once the check-in screen
        // opens.
        intent.putExtra("signCardDays", String.valueOf(signCardDays));
        startActivity(intent);
        finish();
    }

    @Override
    public void initMakeCardError(int code, String message) {
        // The same failure toast is shown for every code and message.
        ToastUtil.show("打卡失败！");
    }
}
