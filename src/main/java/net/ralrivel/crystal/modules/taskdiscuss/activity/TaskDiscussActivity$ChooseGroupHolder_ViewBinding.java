/*
 * Finds the three views of a group-choice item inside source and stores them in the holder's
 * fields, then nulls the same fields on unbind. The target reference acts as the bound flag: it is
 * set in the constructor and cleared first in unbind, so a second unbind throws instead of
 * silently nulling fields again.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskDiscussActivity$ChooseGroupHolder_ViewBinding implements Unbinder {
  private TaskDiscussActivity.ChooseGroupHolder target;

  @UiThread
  public TaskDiscussActivity$ChooseGroupHolder_ViewBinding(
      TaskDiscussActivity.ChooseGroupHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field name when the id is absent or the view is
    // not of the given class; fields assigned before a failing lookup stay set.
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_choose_group_name, "field 'groupNameTv'", TextView.class);
    target.groupSelecterIv = Utils.findRequiredViewAsType(source, R.id.iv_item_taskdiscuss_choose_group_selecter, "field 'groupSelecterIv'", ImageView.class);
    target.groupContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_item_taskdiscuss_choose_group_container, "field 'groupContainerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussActivity.ChooseGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.groupNameTv = null;
    target.groupSelecterIv = null;
    target.groupContainerRl = null;
  }
}
