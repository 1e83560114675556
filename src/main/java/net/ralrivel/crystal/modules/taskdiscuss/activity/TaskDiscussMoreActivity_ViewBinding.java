/*
 * Finds the swipe-to-load layout and the recycler header wrapper in a TaskDiscussMoreActivity's
 * view tree and assigns them to its fields, then clears those fields again on unbind. No listeners
 * are attached, so unbinding only nulls references.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class TaskDiscussMoreActivity_ViewBinding implements Unbinder {
  private TaskDiscussMoreActivity target;

  @UiThread
  public TaskDiscussMoreActivity_ViewBinding(TaskDiscussMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDiscussMoreActivity_ViewBinding(TaskDiscussMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has a different type.
    target.mParentSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mParentSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mParentRecyclerViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mParentRecyclerViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussMoreActivity target = this.target;
    // Nulling target before the fields are cleared makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentSwipeToLoadLayout = null;
    target.mParentRecyclerViewHeaderWrapper = null;
  }
}
