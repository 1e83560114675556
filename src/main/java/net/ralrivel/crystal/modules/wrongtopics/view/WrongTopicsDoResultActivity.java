/*
 * Shows the outcome of redoing a wrong question and sends the learner on to the next practice
 * step. onCreate reads the result code from the launch intent into isCorrect and sets the texts,
 * the next-action color and the button background to match it. onResume fades the panels in one
 * after another, and only on the first resume. The click handler checks isCorrect again to pick
 * the next screen, forwards the detail data and specialty code this screen was started with, and
 * then finishes this screen.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.common.JPromise;

public class WrongTopicsDoResultActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_wrongtopics_redo_done_info)
    TextView mRedoDoneInfoTv;
    @BindView(R.id.tv_wrongtopics_redo_done_status)
    TextView mRedoDoneStatusTv;
    @BindView(R.id.tv_wrongtopics_redo_next_act)
    TextView mRedoNextActTv;
    @BindView(R.id.tv_wrongtopics_redo_next_description)
    TextView mRedoNextDescriptionTv;
    @BindView(R.id.tv_common_bottom_button)
    AeduRoundedCornerTextView mBottomButtonTv;

    @BindView(R.id.ll_wrongtopics_top_panel)
    LinearLayout mTopPanelLl;
    @BindView(R.id.iv_wrongtopics_middle_arrow)
    ImageView mMiddleArrowIv;
    @BindView(R.id.ll_wrongtopics_bottom_panel)
    LinearLayout mBottomPanelLl;
    @BindView(R.id.rl_wrongtopics_button_panel)
    RelativeLayout mButtonPanelRl;

    /**
     * 修改结果。1：正确；0：错误；3：没全做对
     */
    private int isCorrect = -1;
    /**
     * Keeps the entrance animation to the first onResume, so coming back from another screen or
     * the background does not replay it.
     */
    private boolean isFirstResume = true;

    /**
     * 标志做完题后的结果
     */
    public static final String KEY_IS_CORRECT = "KEY_IS_CORRECT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topics_do_result);
        // Binding must come after setContentView so the views exist, because the branches below
        // use the bound fields straight away.
        ButterKnife.bind(this);
        setTitle(R.string.wrongtopics_redo);

        // If the extra is missing, isCorrect stays at -1.
        String tmpCorrectStr = getIntent().getStringExtra(KEY_IS_CORRECT);
        // The pattern accepts only sign characters and digits, such as "1" or "-3", so values like
        // "true" or "1.0" keep the -1 default.
        if (tmpCorrectStr != null && tmpCorrectStr.matches("[\\-\\+\\d]+")) {
            isCorrect = Integer.valueOf(tmpCorrectStr);
        }

        // 根据结果修改页面状态
        if (1 == isCorrect) {//做对了
            // Any value other than 1, 0 or 3, including the -1 default, matches no branch, and the
            // views keep whatever the layout gives them.
            mRedoDoneInfoTv.setText(R.string.wrongtopics_redo_done);
            mRedoDoneStatusTv.setText(R.string.wrongtopics_redo_is_correct);
            mRedoNextActTv.setText(R.string.wrongtopics_redo_infer_other_things_from_one_fact);
            mRedoNextDescriptionTv.setText(R.string.wrongtopics_redo_clear_blindness);
            mBottomButtonTv.setText(R.string.wrongtopics_redo_start);

            // Only the correct case uses color_999 for the next-action text; the other two cases
            // use color_444. The button text and background are the same in all three cases.
            mRedoNextActTv.setTextColor(getResources().getColor(R.color.color_999));
            mBottomButtonTv.setBackgroundResource(R.drawable.bg_common_button_normal);
        } else if (0 == isCorrect) { // 做错了
            mRedoDoneInfoTv.setText(R.string.wrongtopics_redo_done);
            mRedoDoneStatusTv.setText(R.string.wrongtopics_redo_incorrect);
            mRedoNextActTv.setText(R.string.wrongtopics_redo_again);
            mRedoNextDescriptionTv.setText(R.string.wrongtopics_redo_no_remain_blindness);
            mBottomButtonTv.setText(R.string.wrongtopics_redo_start);

            mRedoNextActTv.setTextColor(getResources().getColor(R.color.color_444));
            mBottomButtonTv.setBackgroundResource(R.drawable.bg_common_button_normal);
        } else if (3 == isCorrect) { // 没全做对
            mRedoDoneInfoTv.setText(R.string.wrongtopics_redo_done);
            mRedoDoneStatusTv.setText(R.string.wrongtopics_redo_not_all_correct);
            mRedoNextActTv.setText(R.string.wrongtopics_redo_again);
            mRedoNextDescriptionTv.setText(R.string.wrongtopics_redo_no_remain_blindness);
            mBottomButtonTv.setText(R.string.wrongtopics_redo_start);

            mRedoNextActTv.setTextColor(getResources().getColor(R.color.color_444));
            mBottomButtonTv.setBackgroundResource(R.drawable.bg_common_button_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the chain is built, so a quick later resume cannot start a
        // second run of it.
        if (isFirstResume) {
            isFirstResume = false;
            JPromise promise = new JPromise();
            // Resolving the promise when a fade ends is what the chain relies on to move to its
            // next step.
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    promise.resolve();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            // A single 300 ms fade-in is shared by all five steps. Each step clears it from the
            // previous view before starting it on the next, so only one view carries the animation
            // at a time.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(300);
            fadeInAnimation.setAnimationListener(animationListener);
            // The order is top panel, status text, arrow, bottom panel, then button panel. Each
            // view is made VISIBLE just before it fades in, so the fade plays on a view that is
            // shown.
            promise.then((nextPromise, result) -> {
                mTopPanelLl.setVisibility(View.VISIBLE);
                mTopPanelLl.startAnimation(fadeInAnimation);
            }).then((nextPromise, result) -> {
                mTopPanelLl.clearAnimation();
                mRedoDoneStatusTv.setVisibility(View.VISIBLE);
                mRedoDoneStatusTv.startAnimation(fadeInAnimation);
            }).then((nextPromise, result) -> {
                mRedoDoneStatusTv.clearAnimation();
                mMiddleArrowIv.setVisibility(View.VISIBLE);
                mMiddleArrowIv.startAnimation(fadeInAnimation);
            }).then((nextPromise, result) -> {
                mMiddleArrowIv.clearAnimation();
                mBottomPanelLl.setVisibility(View.VISIBLE);
                mBottomPanelLl.startAnimation(fadeInAnimation);
            }).then((nextPromise, result) -> {
                mBottomPanelLl.clearAnimation();
                mButtonPanelRl.setVisibility(View.VISIBLE);
                mButtonPanelRl.startAnimation(fadeInAnimation);
            }).start();
        }
    }

    @OnClick({R.id.tv_common_bottom_button, R.id.tv_wrongtopics_redo_next_act})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_common_bottom_button: {
                // Only 1 opens the draw-inferences practice. The values 0 and 3, and the -1
                // default, all take the else branch to the original question with ACTION_REDO set
                // to true.
                if (1 == isCorrect) {// 做对了，从举一反三开始重做
                    Intent intent = new Intent(this, WrongTopicsDrawInferencesDoActivity.class);
                    // The next screen parses EXTRA_DETAIL_DATA as JSON, so the extra is passed
                    // through unchanged from this screen's own intent.
                    intent.putExtra("EXTRA_DETAIL_DATA", getIntent().getStringExtra("EXTRA_DETAIL_DATA"));
                    intent.putExtra("specialtyCode", getIntent().getStringExtra("specialtyCode"));
                    startActivity(intent);
                    // Finishing here takes the result screen off the back stack, so pressing back
                    // from the next screen does not return to it.
                    finish();
                } else {// 做错了，从原题再做一遍开始重做
                    Intent intent = new Intent(this, WrongTopicsDetailOtsTopicActivity.class);
                    intent.putExtra("EXTRA_DETAIL_DATA", getIntent().getStringExtra("EXTRA_DETAIL_DATA"));
                    intent.putExtra("specialtyCode", getIntent().getStringExtra("specialtyCode"));
                    intent.putExtra("ACTION_REDO", true);
                    startActivity(intent);
                    finish();
                }
            }
            break;
        }
    }
}
