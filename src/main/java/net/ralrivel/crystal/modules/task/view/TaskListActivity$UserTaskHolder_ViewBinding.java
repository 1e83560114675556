/*
 * Connects each view field of TaskListActivity.UserTaskHolder to the matching view inside one list
 * item, and later releases those references. The constructor fills all twenty-one fields from the
 * given item view, and unbind sets the same twenty-one fields back to null. Whenever a holder
 * field or a layout id is added, removed or renamed, both lists of assignments must be changed
 * together.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskListActivity$UserTaskHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private TaskListActivity.UserTaskHolder target;

  /**
   * Walks the view tree of source, so it runs on the UI thread. source is the inflated item root,
   * and every id looked up below must exist somewhere under it.
   */
  @UiThread
  public TaskListActivity$UserTaskHolder_ViewBinding(TaskListActivity.UserTaskHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent, with the quoted field text in the
    // message, and fails if the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails at bind time rather than later inside update.
    target.mDoneTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_done, "field 'mDoneTv'", TextView.class);
    target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.ll_taskList_header, "field 'mHeaderLl'", LinearLayout.class);
    target.mMainRl = Utils.findRequiredViewAsType(source, R.id.rl_taskList_main, "field 'mMainRl'", RelativeLayout.class);
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_tasklist_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mPro = Utils.findRequiredViewAsType(source, R.id.pro_taskList, "field 'mPro'", ProgressBar.class);
    target.mTaskTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_taskType, "field 'mTaskTypeTv'", TextView.class);
    target.mCalendarIv = Utils.findRequiredViewAsType(source, R.id.iv_taskList_calendar, "field 'mCalendarIv'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_date, "field 'mDateTv'", TextView.class);
    target.mCompleteNumTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_completeNum, "field 'mCompleteNumTv'", TextView.class);
    target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_percent, "field 'mPercentTv'", TextView.class);
    target.mSpecialtyNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_specialtyName, "field 'mSpecialtyNameTv'", TextView.class);
    target.mGroupDomainTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_groupDomain, "field 'mGroupDomainTv'", TextView.class);
    target.mTaskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_taskName, "field 'mTaskNameTv'", TextView.class);
    target.mLimitTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_limit_time, "field 'mLimitTimeTv'", TextView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_teacherName, "field 'mTeacherNameTv'", TextView.class);
    target.mStartBtn = Utils.findRequiredViewAsType(source, R.id.btn_taskList_start, "field 'mStartBtn'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_taskList_score, "field 'mScoreTv'", TextView.class);
    target.mExpireOrUnReviewIv = Utils.findRequiredViewAsType(source, R.id.iv_taskList_expireOrUnReview, "field 'mExpireOrUnReviewIv'", ImageView.class);
    target.mListenIv = Utils.findRequiredViewAsType(source, R.id.iv_task_list_listen, "field 'mListenIv'", ImageView.class);
    target.mEvaluatingIv = Utils.findRequiredViewAsType(source, R.id.iv_task_list_evaluating, "field 'mEvaluatingIv'", ImageView.class);
    target.mLineTv = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mLineTv'", TextView.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity.UserTaskHolder target = this.target;
    // A second call fails at once instead of silently nulling the fields of a holder that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer references the holder either.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the holder stops holding references to
    // the item's views.
    target.mDoneTv = null;
    target.mHeaderLl = null;
    target.mMainRl = null;
    target.mEmptyRl = null;
    target.mPro = null;
    target.mTaskTypeTv = null;
    target.mCalendarIv = null;
    target.mDateTv = null;
    target.mCompleteNumTv = null;
    target.mPercentTv = null;
    target.mSpecialtyNameTv = null;
    target.mGroupDomainTv = null;
    target.mTaskNameTv = null;
    target.mLimitTimeTv = null;
    target.mTeacherNameTv = null;
    target.mStartBtn = null;
    target.mScoreTv = null;
    target.mExpireOrUnReviewIv = null;
    target.mListenIv = null;
    target.mEvaluatingIv = null;
    target.mLineTv = null;
  }
}
