/*
 * Binds StudycountIlliteracyRecordActivity's recordAedRvRvw field to its view with ButterKnife and
 * clears it again on unbind. One constructor searches the activity's window decor view, and the
 * other searches a given source view.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;

public class StudycountIlliteracyRecordActivity_ViewBinding implements Unbinder {
  private StudycountIlliteracyRecordActivity target;

  @UiThread
  public StudycountIlliteracyRecordActivity_ViewBinding(
      StudycountIlliteracyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudycountIlliteracyRecordActivity_ViewBinding(
      StudycountIlliteracyRecordActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the source has no view with this id.
    target.recordAedRvRvw = Utils.findRequiredViewAsType(source, R.id.rvw_studycount_recordAedRv, "field 'recordAedRvRvw'", AeduRecyclerViewHeaderWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudycountIlliteracyRecordActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordAedRvRvw = null;
  }
}
