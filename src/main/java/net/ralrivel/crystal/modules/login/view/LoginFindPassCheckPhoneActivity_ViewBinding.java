/*
 * Wires the activity's views. The constructor looks up each required view by id in the source
 * view, casts it to the field's type and stores it in the activity. It gives both buttons
 * debouncing click listeners that forward to onViewClicked, and keeps those two views so unbind
 * can detach the listeners and clear every field.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginFindPassCheckPhoneActivity_ViewBinding implements Unbinder {
  private LoginFindPassCheckPhoneActivity target;

  private View view2131230845;

  private View view2131232078;

  @UiThread
  public LoginFindPassCheckPhoneActivity_ViewBinding(LoginFindPassCheckPhoneActivity target) {
    // The window's decor view is the source, so this must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFindPassCheckPhoneActivity_ViewBinding(final LoginFindPassCheckPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent or the view
    // has another type.
    target.mInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'mInputPhoneEt'", EditText.class);
    target.mInputVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_login_input_verify_code, "field 'mInputVerifyCodeEt'", EditText.class);
    target.mInputVerifyCodeContainerLl = Utils.findRequiredView(source, R.id.ll_login_input_verify_code_container, "field 'mInputVerifyCodeContainerLl'");
    view = Utils.findRequiredView(source, R.id.btn_login_get_verify_code, "field 'mGetVerifyCodeBtn' and method 'onViewClicked'");
    target.mGetVerifyCodeBtn = Utils.castView(view, R.id.btn_login_get_verify_code, "field 'mGetVerifyCodeBtn'", AeduRoundedCornerTextView.class);
    // view2131230845 keeps the get-code button so unbind can remove its listener.
    view2131230845 = view;
    // The debouncing listener drops rapid repeat clicks, and both buttons share onViewClicked,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    view2131232078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFindPassCheckPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneEt = null;
    target.mInputVerifyCodeEt = null;
    target.mInputVerifyCodeContainerLl = null;
    target.mGetVerifyCodeBtn = null;
    target.mBottomButtonConfirmTv = null;

    // Removing the listeners stops the views from holding callbacks into the activity.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
  }
}
