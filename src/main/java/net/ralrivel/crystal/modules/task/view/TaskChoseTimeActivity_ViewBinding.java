/*
 * Butter Knife binder for TaskChoseTimeActivity. ButterKnife.bind in its onCreate uses it to fill
 * the recycler view field from the decor view. unbind nulls that field and throws if it is called
 * again.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class TaskChoseTimeActivity_ViewBinding implements Unbinder {
  private TaskChoseTimeActivity target;

  @UiThread
  public TaskChoseTimeActivity_ViewBinding(TaskChoseTimeActivity target) {
    // The decor view serves as root, so the id is found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskChoseTimeActivity_ViewBinding(TaskChoseTimeActivity target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or it is not an AeduSwipeRecyclerView.
    target.mChoseTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_task_chose_time, "field 'mChoseTimeRl'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskChoseTimeActivity target = this.target;
    // Guards against a second unbind after the target reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoseTimeRl = null;
  }
}
