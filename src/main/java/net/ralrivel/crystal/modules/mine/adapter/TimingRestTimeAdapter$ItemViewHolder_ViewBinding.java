/*
 * Binds the RadioButton with id timing_rest_time_rbtn into an ItemViewHolder's field when
 * constructed, and unbind clears both that field and the held target; findRequiredViewAsType looks
 * the view up in source and casts it to RadioButton.
 */
package net.ralrivel.crystal.modules.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TimingRestTimeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimingRestTimeAdapter.ItemViewHolder target;

  @UiThread
  public TimingRestTimeAdapter$ItemViewHolder_ViewBinding(TimingRestTimeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mTimingRestTimeRbtn = Utils.findRequiredViewAsType(source, R.id.timing_rest_time_rbtn, "field 'mTimingRestTimeRbtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingRestTimeAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimingRestTimeRbtn = null;
  }
}
