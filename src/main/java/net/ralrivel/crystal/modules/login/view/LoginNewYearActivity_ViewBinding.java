/*
 * Binds LoginNewYearActivity's name, school, academic year, confirm button and icon fields to
 * views in its layout, and sends confirm taps to onViewClicked with the tapped view. Each lookup
 * throws during construction if the view is missing or has the wrong type. unbind reverses this by
 * nulling the fields and removing the listener.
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

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginNewYearActivity_ViewBinding implements Unbinder {
  private LoginNewYearActivity target;

  /**
   * Held so unbind can remove the listener set on it.
   */
  private View viewTvCommonBottomButtonConfirm;

  @UiThread
  public LoginNewYearActivity_ViewBinding(LoginNewYearActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginNewYearActivity_ViewBinding(final LoginNewYearActivity target, View source) {
    this.target = target;

    View view;
    target.mNewYearRealNameTv = Utils.findRequiredViewAsType(source, R.id.tv_login_new_year_real_name, "field 'mNewYearRealNameTv'", TextView.class);
    target.mNewYearSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_login_new_year_school, "field 'mNewYearSchoolTv'", TextView.class);
    target.mNewYearAcademicYearTv = Utils.findRequiredViewAsType(source, R.id.tv_login_new_year_academic_year, "field 'mNewYearAcademicYearTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    viewTvCommonBottomButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view along; the activity's handler ignores it and just advances the
        // flow.
        target.onViewClicked(p0);
      }
    });
    target.mSetPhoneCommitSymbolIc = Utils.findRequiredViewAsType(source, R.id.ic_mine_set_phone_commit_symbol, "field 'mSetPhoneCommitSymbolIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewYearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local and then cleared, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.mNewYearRealNameTv = null;
    target.mNewYearSchoolTv = null;
    target.mNewYearAcademicYearTv = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;

    viewTvCommonBottomButtonConfirm.setOnClickListener(null);
    viewTvCommonBottomButtonConfirm = null;
  }
}
