/*
 * Butter Knife binder for TaskListActivity. It looks up fourteen views and stores each in a field
 * of the activity. It also attaches debounced click listeners to five views: the subject and state
 * bars, the calendar icon, the selected-month label and the back button. All five forward the
 * tapped view to the single onViewClicked(View), which must tell them apart. unbind nulls every
 * field, then detaches each listener and drops the stored views. It throws if the binding was
 * already cleared.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  /**
   * The five View fields each hold one clickable view so unbind can remove its listener; their
   * names come only from resource ids.
   */
  private View view2131231566;

  private View view2131230750;

  private View view2131231565;

  private View view2131231135;

  private View view2131232172;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    // The view is first fetched as a plain View for the listener and then cast for the typed
    // field. The quoted text describes the binding in the error thrown when it is missing.
    view = Utils.findRequiredView(source, R.id.ll_task_subject, "field 'mSubjectLl' and method 'onViewClicked'");
    target.mSubjectLl = Utils.castView(view, R.id.ll_task_subject, "field 'mSubjectLl'", LinearLayout.class);
    view2131231566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler choose its action from the tapped view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_state, "field 'mStateLl' and method 'onViewClicked'");
    target.mStateLl = Utils.castView(view, R.id.ll_task_state, "field 'mStateLl'", LinearLayout.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTopV and mShadowView are stored as plain View, so they need no type check.
    target.mTopV = Utils.findRequiredView(source, R.id.v_task_top, "field 'mTopV'");
    target.mSubjectTv = Utils.findRequiredViewAsType(source, R.id.tv_task_subject, "field 'mSubjectTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'mStateTv'", TextView.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.view_root_shadow, "field 'mShadowView'");
    target.mCenterLl = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_center, "field 'mCenterLl'", LinearLayout.class);
    target.mBarContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_action_bar_container, "field 'mBarContainerRl'", RelativeLayout.class);
    target.mAcademicYearPopIv = Utils.findRequiredViewAsType(source, R.id.iv_academicYear_pop, "field 'mAcademicYearPopIv'", ImageView.class);
    target.mSelectedYearTv = Utils.findRequiredViewAsType(source, R.id.tv_homeworkList_selectedYear, "field 'mSelectedYearTv'", TextView.class);
    // The calendar icon sits in the action bar's right slot, looked up by that slot's id.
    view = Utils.findRequiredView(source, R.id.iv_actionbar_right, "field 'mCalendarIv' and method 'onViewClicked'");
    target.mCalendarIv = Utils.castView(view, R.id.iv_actionbar_right, "field 'mCalendarIv'", ImageView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeworkList_selectedMonth, "field 'mSelectedMonthTv' and method 'onViewClicked'");
    target.mSelectedMonthTv = Utils.castView(view, R.id.tv_homeworkList_selectedMonth, "field 'mSelectedMonthTv'", TextView.class);
    view2131232172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSubjectArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_homeworkList_subjectArrow, "field 'mSubjectArrowIv'", ImageView.class);
    target.mStateArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_homeworkList_stateArrow, "field 'mStateArrowIv'", ImageView.class);
    // The back button is bound only for clicks; no field in the activity receives it.
    view = Utils.findRequiredView(source, R.id.actionbtn_action_bar_back, "method 'onViewClicked'");
    view2131230750 = view;
    // Every listener captures the final target, so each clickable view keeps the activity
    // reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    // The target is nulled before any cleanup, so a repeated call throws instead of reaching the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectLl = null;
    target.mStateLl = null;
    target.mTopV = null;
    target.mSubjectTv = null;
    target.mStateTv = null;
    target.mShadowView = null;
    target.mCenterLl = null;
    target.mBarContainerRl = null;
    target.mAcademicYearPopIv = null;
    target.mSelectedYearTv = null;
    target.mCalendarIv = null;
    target.mSelectedMonthTv = null;
    target.mSubjectArrowIv = null;
    target.mStateArrowIv = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // captured target.
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131232172.setOnClickListener(null);
    view2131232172 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
  }
}
