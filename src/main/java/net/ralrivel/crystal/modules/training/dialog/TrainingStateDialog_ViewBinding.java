/*
 * Binds the dialog's message text and its two buttons to its fields, and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set or the required lookups throw. The two-argument form searches the given view instead.
 */
package net.ralrivel.crystal.modules.training.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingStateDialog_ViewBinding implements Unbinder {
  private TrainingStateDialog target;

  @UiThread
  public TrainingStateDialog_ViewBinding(TrainingStateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingStateDialog_ViewBinding(TrainingStateDialog target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_training_state_content, "field 'mContentTv'", TextView.class);
    target.mCleanBtn = Utils.findRequiredViewAsType(source, R.id.btn_training_state_bottom_clean, "field 'mCleanBtn'", Button.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_training_state_bottom_confirm, "field 'mConfirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingStateDialog target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentTv = null;
    target.mCleanBtn = null;
    target.mConfirmBtn = null;
  }
}
