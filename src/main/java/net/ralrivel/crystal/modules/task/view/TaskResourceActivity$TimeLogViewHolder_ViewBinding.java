/*
 * Binds the timeline row holder's seven view fields to views found by id in an inflated row, and
 * unbind sets them back to null. The constructor does all lookups at once; unbind clears the
 * stored holder before nulling its fields, so a second unbind throws instead of running again.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskResourceActivity$TimeLogViewHolder_ViewBinding implements Unbinder {
  private TaskResourceActivity.TimeLogViewHolder target;

  @UiThread
  public TaskResourceActivity$TimeLogViewHolder_ViewBinding(TaskResourceActivity.TimeLogViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name in its message when the id is missing
    // from the row; the AsType variants also cast the view to LinearLayout or TextView.
    target.mResourceClassMaskUpView = Utils.findRequiredView(source, R.id.view_item_resource_class_mask_up, "field 'mResourceClassMaskUpView'");
    target.mResourceClassMaskDownView = Utils.findRequiredView(source, R.id.view_item_resource_class_mask_down, "field 'mResourceClassMaskDownView'");
    target.mResourceClassFirstLl = Utils.findRequiredViewAsType(source, R.id.ll_item_resource_class_first, "field 'mResourceClassFirstLl'", LinearLayout.class);
    target.mResourceClassView = Utils.findRequiredView(source, R.id.view_item_resource_class, "field 'mResourceClassView'");
    target.mResourceClassDateTv = Utils.findRequiredViewAsType(source, R.id.tv_item_resource_class_date, "field 'mResourceClassDateTv'", TextView.class);
    target.mResourceClassTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_resource_class_time, "field 'mResourceClassTimeTv'", TextView.class);
    target.mResourceClassLl = Utils.findRequiredViewAsType(source, R.id.ll_item_resource_class, "field 'mResourceClassLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskResourceActivity.TimeLogViewHolder target = this.target;
    // Clearing target first is what makes any repeated unbind call fail here rather than silently
    // redo the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResourceClassMaskUpView = null;
    target.mResourceClassMaskDownView = null;
    target.mResourceClassFirstLl = null;
    target.mResourceClassView = null;
    target.mResourceClassDateTv = null;
    target.mResourceClassTimeTv = null;
    target.mResourceClassLl = null;
  }
}
