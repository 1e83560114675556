/*
 * Butter Knife binder for one ChoseTimeHolder row. It looks up the label, check mark and row
 * layout inside the given item view and stores them in the holder. unbind nulls those references
 * and may run only once.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskChoseTimeActivity$ChoseTimeHolder_ViewBinding implements Unbinder {
  private TaskChoseTimeActivity.ChoseTimeHolder target;

  @UiThread
  public TaskChoseTimeActivity$ChoseTimeHolder_ViewBinding(TaskChoseTimeActivity.ChoseTimeHolder target,
      View source) {
    this.target = target;

    // Each lookup is scoped to source, the row's own view, and throws if the id is absent or has a
    // different type.
    target.mChoseTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_chose_time, "field 'mChoseTimeTv'", TextView.class);
    target.mChoseTimeIv = Utils.findRequiredViewAsType(source, R.id.iv_item_chose_time, "field 'mChoseTimeIv'", ImageView.class);
    target.mChoseTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_item_chose_time, "field 'mChoseTimeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskChoseTimeActivity.ChoseTimeHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoseTimeTv = null;
    target.mChoseTimeIv = null;
    target.mChoseTimeRl = null;
  }
}
