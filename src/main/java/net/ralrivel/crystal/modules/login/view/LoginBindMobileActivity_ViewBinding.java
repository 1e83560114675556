/*
 * Connects a LoginBindMobileActivity to its layout. The constructor finds each required view and
 * fills the activity's fields. It sends clicks on three views to onViewClicked and clicks on the
 * left action-bar button to finishAPP, each through a debounced listener. The four clicked views
 * are kept here so unbind can clear the activity's fields and detach their listeners. unbind may
 * run only once.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginBindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is rejected.
   */
  private LoginBindMobileActivity target;

  private View getVerifyCodeView;

  private View bottomButtonConfirmView;

  private View skipView;

  /**
   * The only stored reference to the left action-bar button, which has no field on the activity.
   */
  private View finishAppView;

  @UiThread
  public LoginBindMobileActivity_ViewBinding(LoginBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindMobileActivity_ViewBinding(final LoginBindMobileActivity target, View source) {
    this.target = target;

    target.mInputPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'mInputPhoneEt'", EditText.class);
    target.mInputVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.et_login_input_verify_code, "field 'mInputVerifyCodeEt'", EditText.class);
    // The container is found as a plain View with no type check, matching its View-typed field.
    target.mInputVerifyCodeContainerLl = Utils.findRequiredView(source, R.id.ll_login_input_verify_code_container, "field 'mInputVerifyCodeContainerLl'");
    View view;
    // Three views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_login_get_verify_code, "field 'mGetVerifyCodeBtn' and method 'onViewClicked'");
    target.mGetVerifyCodeBtn = Utils.castView(view, R.id.btn_login_get_verify_code, "field 'mGetVerifyCodeBtn'", AeduRoundedCornerTextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    bottomButtonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_skip, "field 'mSkipBtn' and method 'onViewClicked'");
    target.mSkipBtn = Utils.castView(view, R.id.btn_login_skip, "field 'mSkipBtn'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. The button is looked up in the same source tree as the
    // others, so it must belong to the bound hierarchy or construction throws.
    view = Utils.findRequiredView(source, R.id.actionbtn_action_bar_leftbtn, "method 'finishAPP'");
    finishAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAPP(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindMobileActivity target = this.target;
    // Fails on a repeated call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneEt = null;
    target.mInputVerifyCodeEt = null;
    target.mInputVerifyCodeContainerLl = null;
    target.mGetVerifyCodeBtn = null;
    target.mBottomButtonConfirmTv = null;
    target.mSkipBtn = null;

    // Detaching the listeners removes the views' references back to the activity through the
    // anonymous classes.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    bottomButtonConfirmView.setOnClickListener(null);
    bottomButtonConfirmView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    finishAppView.setOnClickListener(null);
    finishAppView = null;
  }
}
