/*
 * Binds the diary fragment's RecyclerView field and clears it again. ButterKnife.bind in the
 * fragment creates this binding, and unbind drops the target, so a second call throws
 * IllegalStateException.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingDiaryFragment_ViewBinding implements Unbinder {
  private TrainingDiaryFragment target;

  @UiThread
  public TrainingDiaryFragment_ViewBinding(TrainingDiaryFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.mDiaryRcView = Utils.findRequiredViewAsType(source, R.id.rc_training_diary, "field 'mDiaryRcView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingDiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiaryRcView = null;
  }
}
