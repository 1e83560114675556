/*
 * Connects AskAndAnswerHomeActivity's widget fields to views found by ID under a root view, and
 * routes clicks on five of them to the activity's handler methods through debounced listeners. All
 * lookups run once, in the constructor. unbind clears every assigned field, detaches each listener
 * and may run only once.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.widget.RefreshScrollView;

public class AskAndAnswerHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private AskAndAnswerHomeActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these five views, each of which
   * captures target.
   */
  private View askQuestionBtnView;
  private View backIvView;
  private View chooseGradeLlView;
  private View chooseSubjectTvView;
  private View recordRlView;

  @UiThread
  public AskAndAnswerHomeActivity_ViewBinding(AskAndAnswerHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskAndAnswerHomeActivity_ViewBinding(final AskAndAnswerHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this ID or the view is not a RefreshScrollView; the quoted text only
    // names the field in that error.
    target.mRootSclv = Utils.findRequiredViewAsType(source, R.id.sclv_askAndAnswer_root, "field 'mRootSclv'", RefreshScrollView.class);
    // Each clickable view is looked up once as a plain View, then cast for the field and also kept
    // in askQuestionBtnView for its listener.
    view = Utils.findRequiredView(source, R.id.btn_askAndAnswer_askQuestion, "field 'mAskQuestionBtn' and method 'onViewClicked'");
    target.mAskQuestionBtn = Utils.castView(view, R.id.btn_askAndAnswer_askQuestion, "field 'mAskQuestionBtn'", Button.class);
    askQuestionBtnView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread after a handled click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.rl_askAndAnswer_top, "field 'mTopRl'", RelativeLayout.class);
    target.mHomeA1Rl = Utils.findRequiredViewAsType(source, R.id.rl_askAndAnswer_home_a1, "field 'mHomeA1Rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_askAndAnswer_back, "field 'mBackIv' and method 'clickFinish'");
    target.mBackIv = Utils.castView(view, R.id.iv_askAndAnswer_back, "field 'mBackIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduSwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_askAndAnswer_chooseGrade, "field 'mChooseGradeLl' and method 'onChooseGradeClicked'");
    target.mChooseGradeLl = Utils.castView(view, R.id.ll_askAndAnswer_chooseGrade, "field 'mChooseGradeLl'", LinearLayout.class);
    chooseGradeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseGradeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_askAndAnswer_chooseSubject, "field 'mChooseSubjectTv' and method 'onClickedChooseSubject'");
    target.mChooseSubjectTv = Utils.castView(view, R.id.tv_askAndAnswer_chooseSubject, "field 'mChooseSubjectTv'", TextView.class);
    chooseSubjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedChooseSubject();
      }
    });
    target.mSeleteTagRev = Utils.findRequiredViewAsType(source, R.id.rev_askAndAnswer_seleteTag, "field 'mSeleteTagRev'", RecyclerView.class);
    target.mGradeShowTv = Utils.findRequiredViewAsType(source, R.id.tv_askAndAnswer_grade_show, "field 'mGradeShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_askAndAnswer_record, "field 'mRecordRl' and method 'myRecordClicked'");
    target.mRecordRl = Utils.castView(view, R.id.rl_askAndAnswer_record, "field 'mRecordRl'", RelativeLayout.class);
    recordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myRecordClicked();
      }
    });
    target.mRedPointIv = Utils.findRequiredViewAsType(source, R.id.iv_notice_red_point, "field 'mRedPointIv'", ImageView.class);
    target.mRlListviewParent = Utils.findRequiredViewAsType(source, R.id.rl_listview_parent, "field 'mRlListviewParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AskAndAnswerHomeActivity target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call, while the steps below keep working
    // through the local copy.
    this.target = null;

    target.mRootSclv = null;
    target.mAskQuestionBtn = null;
    target.mTopRl = null;
    target.mHomeA1Rl = null;
    target.mBackIv = null;
    target.mSwipeTarget = null;
    target.mChooseGradeLl = null;
    target.mChooseSubjectTv = null;
    target.mSeleteTagRev = null;
    target.mGradeShowTv = null;
    target.mRecordRl = null;
    target.mRedPointIv = null;
    target.mRlListviewParent = null;

    // Detaching the listeners matters because otherwise the views would keep the anonymous
    // listeners and, through them, the activity alive.
    askQuestionBtnView.setOnClickListener(null);
    askQuestionBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    chooseGradeLlView.setOnClickListener(null);
    chooseGradeLlView = null;
    chooseSubjectTvView.setOnClickListener(null);
    chooseSubjectTvView = null;
    recordRlView.setOnClickListener(null);
    recordRlView = null;
  }
}
