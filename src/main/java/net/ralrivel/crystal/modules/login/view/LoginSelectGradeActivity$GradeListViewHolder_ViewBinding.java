/*
 * Binds the grade row holder's single CheckedTextView from the row's view and clears it again on
 * unbind. As with the activity bindings, calling unbind a second time throws
 * IllegalStateException.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LoginSelectGradeActivity$GradeListViewHolder_ViewBinding implements Unbinder {
  private LoginSelectGradeActivity.GradeListViewHolder target;

  @UiThread
  public LoginSelectGradeActivity$GradeListViewHolder_ViewBinding(LoginSelectGradeActivity.GradeListViewHolder target,
      View source) {
    this.target = target;

    // The lookup searches only the given row view, so each holder gets the text view of its own
    // row.
    target.mCheckedCauseItemCtv = Utils.findRequiredViewAsType(source, R.id.ctv_login_checked_cause_item, "field 'mCheckedCauseItemCtv'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSelectGradeActivity.GradeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedCauseItemCtv = null;
  }
}
