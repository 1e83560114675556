/*
 * Binds the four text views of a calendar detail row holder by resource id and releases them
 * again; ButterKnife.bind on a DetailHolder reaches this constructor, and unbind undoes it. The
 * constructor must run against the inflated row view before update writes to the fields.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineCalendarDetailActivity$DetailHolder_ViewBinding implements Unbinder {
  private MineCalendarDetailActivity.DetailHolder target;

  @UiThread
  public MineCalendarDetailActivity$DetailHolder_ViewBinding(
      MineCalendarDetailActivity.DetailHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type stops binding with an
    // exception that names the field.
    target.mTvCalendarDetailDate = Utils.findRequiredViewAsType(source, R.id.tv_calendar_detail_date, "field 'mTvCalendarDetailDate'", TextView.class);
    target.mTvCalendardetailSpecialtyName = Utils.findRequiredViewAsType(source, R.id.tv_calendardetail_specialtyName, "field 'mTvCalendardetailSpecialtyName'", TextView.class);
    target.mTvCalendardetailTaskType = Utils.findRequiredViewAsType(source, R.id.tv_calendardetail_taskType, "field 'mTvCalendardetailTaskType'", TextView.class);
    target.mTvCalendardetailTaskName = Utils.findRequiredViewAsType(source, R.id.tv_calendardetail_taskName, "field 'mTvCalendardetailTaskName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCalendarDetailActivity.DetailHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail here instead of quietly
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCalendarDetailDate = null;
    target.mTvCalendardetailSpecialtyName = null;
    target.mTvCalendardetailTaskType = null;
    target.mTvCalendardetailTaskName = null;
  }
}
