/*
 * Binds the answer-card screen's layout views into the fields of WrongTopicsAnswerCardsActivity
 * and wires its click handlers. Both back views call onBack, and the refresh button calls
 * OnCardRefresh. The constructor stores every looked-up view on the activity, and it keeps the
 * three clickable views so unbind can detach their listeners. unbind clears everything and may run
 * only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.widget.ScrollGridView;

public class WrongTopicsAnswerCardsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; it is nulled in unbind, which makes a repeated unbind throw.
   */
  private WrongTopicsAnswerCardsActivity target;

  /**
   * Back layout in the top container, kept for listener removal.
   */
  private View view2131231826;

  /**
   * Back image on the no-data panel, kept for listener removal.
   */
  private View view2131231411;

  /**
   * Refresh button, kept for listener removal.
   */
  private View view2131230885;

  @UiThread
  public WrongTopicsAnswerCardsActivity_ViewBinding(WrongTopicsAnswerCardsActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicsAnswerCardsActivity_ViewBinding(final WrongTopicsAnswerCardsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in the error.
    target.mDatafl = Utils.findRequiredViewAsType(source, R.id.fl_wrong_topics_blind_clear_card, "field 'mDatafl'", FrameLayout.class);
    target.mProgressEPC = Utils.findRequiredViewAsType(source, R.id.pgc_wrong_topics_blind_clear_card_grade, "field 'mProgressEPC'", ExerciseProgressCircle.class);
    target.mGradeMsgIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_blind_clear_card_grade_best, "field 'mGradeMsgIv'", ImageView.class);
    target.mAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_blind_clear_card_time, "field 'mAnswerTime'", TextView.class);
    target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_blind_clear_card_accuracy, "field 'mAccuracyTv'", TextView.class);
    target.mFlowerNumRl = Utils.findRequiredViewAsType(source, R.id.rl_wrong_topics_blind_clear_card_flower, "field 'mFlowerNumRl'", RelativeLayout.class);
    target.mFlowerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_blind_clear_card_flower_num, "field 'mFlowerNumTv'", TextView.class);
    target.mAnswerNumTv = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_blind_clear_card_answer_card, "field 'mAnswerNumTv'", TextView.class);
    target.mExamTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_blind_clear_card_sub_time, "field 'mExamTimeTv'", TextView.class);
    target.mQuestionSGV = Utils.findRequiredViewAsType(source, R.id.gv_wrong_topics_blind_clear_card_question, "field 'mQuestionSGV'", ScrollGridView.class);
    // Found first as a plain view because it also gets a listener; castView then checks its type
    // before the field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_wrong_topics_blind_clear_card_back, "field 'mBackBl' and method 'onBack'");
    target.mBackBl = Utils.castView(view, R.id.rl_wrong_topics_blind_clear_card_back, "field 'mBackBl'", RelativeLayout.class);
    view2131231826 = view;
    // Debounced, so a quick double tap does not call onBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    target.mTopBl = Utils.findRequiredViewAsType(source, R.id.rl_wrong_topics_blind_clear_card_top_container, "field 'mTopBl'", RelativeLayout.class);
    target.mNoDataRl = Utils.findRequiredViewAsType(source, R.id.rl_wrong_topics_blind_clear_card_no_data, "field 'mNoDataRl'", RelativeLayout.class);
    // Second route to onBack, so the no-data panel can also leave the screen.
    view = Utils.findRequiredView(source, R.id.iv_wrong_topics_blind_clear_card_no_data_back, "field 'mNoDataBackIv' and method 'onBack'");
    target.mNoDataBackIv = Utils.castView(view, R.id.iv_wrong_topics_blind_clear_card_no_data_back, "field 'mNoDataBackIv'", ImageView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The refresh button calls OnCardRefresh, which reloads through the presenter.
    view = Utils.findRequiredView(source, R.id.btn_wrong_topics_blind_clear_card_refresh, "field 'mRefreshBtn' and method 'OnCardRefresh'");
    target.mRefreshBtn = Utils.castView(view, R.id.btn_wrong_topics_blind_clear_card_refresh, "field 'mRefreshBtn'", Button.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCardRefresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsAnswerCardsActivity target = this.target;
    // Stops a second unbind before it touches listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatafl = null;
    target.mProgressEPC = null;
    target.mGradeMsgIv = null;
    target.mAnswerTime = null;
    target.mAccuracyTv = null;
    target.mFlowerNumRl = null;
    target.mFlowerNumTv = null;
    target.mAnswerNumTv = null;
    target.mExamTimeTv = null;
    target.mQuestionSGV = null;
    target.mBackBl = null;
    target.mTopBl = null;
    target.mNoDataRl = null;
    target.mNoDataBackIv = null;
    target.mRefreshBtn = null;

    // Detaching the listeners keeps the views from calling into the cleared activity.
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
  }
}
