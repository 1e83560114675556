/*
 * Wires LoginJoinClassActivity's fields to views in its layout and sends taps on the bottom
 * confirm button to the activity's no-argument onViewClicked. The constructor looks up every view
 * once and fails fast if one is missing or has the wrong type. unbind later removes the click
 * listener and nulls the same fields, so the activity stops holding view references.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginJoinClassActivity_ViewBinding implements Unbinder {
  private LoginJoinClassActivity target;

  /**
   * Kept only so unbind can remove the click listener from the confirm button.
   */
  private View viewTvCommonBottomButtonConfirm;

  @UiThread
  public LoginJoinClassActivity_ViewBinding(LoginJoinClassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginJoinClassActivity_ViewBinding(final LoginJoinClassActivity target, View source) {
    this.target = target;

    View view;
    target.mJoinClassSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_login_join_class_school, "field 'mJoinClassSchoolTv'", TextView.class);
    target.mJoinClassGradeListCgv = Utils.findRequiredViewAsType(source, R.id.cgv_login_join_class_grade_list, "field 'mJoinClassGradeListCgv'", AeduConstraintGridView.class);
    target.mJoinClassClassListCgv = Utils.findRequiredViewAsType(source, R.id.cgv_login_join_class_class_list, "field 'mJoinClassClassListCgv'", AeduConstraintGridView.class);
    target.mJoinClassNoClassTv = Utils.findRequiredViewAsType(source, R.id.tv_login_join_class_no_class, "field 'mJoinClassNoClassTv'", TextView.class);
    // Looked up as a plain View first, because the same lookup serves both the typed field below
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    viewTvCommonBottomButtonConfirm = view;
    // The debouncing listener drops rapid repeat taps, so a double tap runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSetPhoneCommitSymbolIc = Utils.findRequiredViewAsType(source, R.id.ic_mine_set_phone_commit_symbol, "field 'mSetPhoneCommitSymbolIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginJoinClassActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJoinClassSchoolTv = null;
    target.mJoinClassGradeListCgv = null;
    target.mJoinClassClassListCgv = null;
    target.mJoinClassNoClassTv = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;

    viewTvCommonBottomButtonConfirm.setOnClickListener(null);
    viewTvCommonBottomButtonConfirm = null;
  }
}
