/*
 * Binds the seven views of one micro-class list row to the fields of a `MicroClassViewHolder`, and
 * later clears them. The constructor looks up each view by id inside the row's root view using
 * ButterKnife's `Utils`, and casts the `LinearLayout` and `TextView` ones to their types. If an id
 * is missing, the lookup fails with the quoted field name. `unbind` drops the holder reference
 * first and then nulls every bound field, so it works only once.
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

public class TaskMicroClassActivity$MicroClassViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after `unbind`, and that null is how a repeated `unbind` is
   * detected.
   */
  private TaskMicroClassActivity.MicroClassViewHolder target;

  @UiThread
  public TaskMicroClassActivity$MicroClassViewHolder_ViewBinding(TaskMicroClassActivity.MicroClassViewHolder target,
      View source) {
    this.target = target;

    // Plain `View` fields use `findRequiredView`; typed fields use `findRequiredViewAsType` with
    // the target class.
    target.mMicroClassFirstView = Utils.findRequiredView(source, R.id.view_item_micro_class_first, "field 'mMicroClassFirstView'");
    target.mMicroClassLl = Utils.findRequiredViewAsType(source, R.id.ll_item_micro_class, "field 'mMicroClassLl'", LinearLayout.class);
    target.mMicroClassFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_item_micro_class_first, "field 'mMicroClassFirstTv'", TextView.class);
    target.mMicroClassFirstLl = Utils.findRequiredViewAsType(source, R.id.ll_item_micro_class_first, "field 'mMicroClassFirstLl'", LinearLayout.class);
    target.mMicroClassView = Utils.findRequiredView(source, R.id.view_item_micro_class, "field 'mMicroClassView'");
    target.mMicroClassDateTv = Utils.findRequiredViewAsType(source, R.id.tv_item_micro_class_date, "field 'mMicroClassDateTv'", TextView.class);
    target.mMicroClassTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_micro_class_time, "field 'mMicroClassTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMicroClassActivity.MicroClassViewHolder target = this.target;
    // A second `unbind` throws here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMicroClassFirstView = null;
    target.mMicroClassLl = null;
    target.mMicroClassFirstTv = null;
    target.mMicroClassFirstLl = null;
    target.mMicroClassView = null;
    target.mMicroClassDateTv = null;
    target.mMicroClassTimeTv = null;
  }
}
