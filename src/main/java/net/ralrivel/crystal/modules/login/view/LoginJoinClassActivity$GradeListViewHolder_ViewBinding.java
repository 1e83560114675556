/*
 * Stores a grade cell's CheckedTextView into a GradeListViewHolder and nulls it on unbind, in the
 * same shape as the class-cell binder. Both grids inflate the same item layout, which is why the
 * id and the field name match across the two binders.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LoginJoinClassActivity$GradeListViewHolder_ViewBinding implements Unbinder {
  private LoginJoinClassActivity.GradeListViewHolder target;

  @UiThread
  public LoginJoinClassActivity$GradeListViewHolder_ViewBinding(LoginJoinClassActivity.GradeListViewHolder target, View source) {
    this.target = target;

    // Throws if the inflated cell lacks this id or the view there is not a CheckedTextView.
    target.mCheckedCauseItemCtv = Utils.findRequiredViewAsType(source, R.id.ctv_login_checked_cause_item, "field 'mCheckedCauseItemCtv'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginJoinClassActivity.GradeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedCauseItemCtv = null;
  }
}
