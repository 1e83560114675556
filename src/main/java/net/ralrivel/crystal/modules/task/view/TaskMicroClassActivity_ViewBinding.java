/*
 * Binds the activity's list view and its task-name text view to its fields, and later clears them.
 * The one-argument constructor searches from the window's decor view, and the two-argument one
 * searches from any given root. `unbind` works only once: it nulls `target` before clearing the
 * two fields, so a second call throws `IllegalStateException`.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class TaskMicroClassActivity_ViewBinding implements Unbinder {
  private TaskMicroClassActivity target;

  @UiThread
  public TaskMicroClassActivity_ViewBinding(TaskMicroClassActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMicroClassActivity_ViewBinding(TaskMicroClassActivity target, View source) {
    this.target = target;

    target.mMicroClassRv = Utils.findRequiredViewAsType(source, R.id.rv_task_micro_class, "field 'mMicroClassRv'", AeduSwipeRecyclerView.class);
    target.mMicroNameTv = Utils.findRequiredViewAsType(source, R.id.tv_task_micro_name, "field 'mMicroNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMicroClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMicroClassRv = null;
    target.mMicroNameTv = null;
  }
}
