/*
 * Connects a LoginActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's login, changePassVisibility, back, checkAgreementLl and findPass methods. The five
 * clicked views are also kept in this object's own fields, so unbind can later clear the
 * activity's view fields and detach every listener set here. The constructor must run before
 * unbind, and unbind may run only once.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Setting it to null in unbind is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Views that received click listeners are kept here because unbind needs each one to detach its
   * listener. The find-pass view has no matching field on the activity, so this is its only stored
   * reference.
   */
  private View loginBtnView;

  private View passVisibilityView;

  private View backView;

  private View userAgreementView;

  private View findPassView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's view tree once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type. The
    // quoted string only names the member in that error message.
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'mUserNameEt'", EditText.class);
    target.mUserPassEt = Utils.findRequiredViewAsType(source, R.id.et_login_user_pass, "field 'mUserPassEt'", EditText.class);
    View view;
    // For clickable views, the view is fetched once and assigned both to the activity field and to
    // a field here before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_launcher_introduce_login, "field 'mLoginBtn' and method 'login'");
    target.mLoginBtn = view;
    loginBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread. A fast double tap therefore calls login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.mPassContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_pass_container, "field 'mPassContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_login_eye_pass_visibility_status, "field 'mEyePassVisibilityStatusIv' and method 'changePassVisibility'");
    // castView checks the already-found view against ImageView, so the field gets a typed
    // reference while the listener stays on the same view object.
    target.mEyePassVisibilityStatusIv = Utils.castView(view, R.id.iv_login_eye_pass_visibility_status, "field 'mEyePassVisibilityStatusIv'", ImageView.class);
    passVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassVisibility(p0);
      }
    });
    target.mScrollViewLl = Utils.findRequiredViewAsType(source, R.id.ll_login_scroll_view, "field 'mScrollViewLl'", ScrollView.class);
    target.mKeyboardWatcherLl = Utils.findRequiredViewAsType(source, R.id.ll_login_keyboard_watcher, "field 'mKeyboardWatcherLl'", LoginKeyboardWatcherLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'mBackIv' and method 'back'");
    target.mBackIv = Utils.castView(view, R.id.iv_login_back, "field 'mBackIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.mRlLoginAyaoNoeye = Utils.findRequiredViewAsType(source, R.id.rl_login_ayao_noeye, "field 'mRlLoginAyaoNoeye'", RelativeLayout.class);
    target.mRlLoginAyaoHaveeye = Utils.findRequiredViewAsType(source, R.id.rl_login_ayao_haveeye, "field 'mRlLoginAyaoHaveeye'", RelativeLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_login_version, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'mUserAgreementLl' and method 'checkAgreementLl'");
    target.mUserAgreementLl = Utils.castView(view, R.id.ll_user_agreement, "field 'mUserAgreementLl'", LinearLayout.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // checkAgreementLl takes no argument, so the clicked view is not passed on.
        target.checkAgreementLl();
      }
    });
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.iv_agreement_tag, "field 'mTagIv'", ImageView.class);
    target.mAgreementMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement_msg, "field 'mAgreementMsgTv'", TextView.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'mRegisterTv'", TextView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'logoIv'", ImageView.class);
    // Only a listener is bound here. The find-pass view is not stored in any activity field, so
    // findPassView is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login_find_pass, "method 'findPass'");
    findPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findPass(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because the first call cleared target. Taking a local copy lets the
    // field be cleared before the activity's fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views, so code that reads them after
    // unbind sees null.
    target.mUserNameEt = null;
    target.mUserPassEt = null;
    target.mLoginBtn = null;
    target.mPassContainer = null;
    target.mEyePassVisibilityStatusIv = null;
    target.mScrollViewLl = null;
    target.mKeyboardWatcherLl = null;
    target.mBackIv = null;
    target.mRlLoginAyaoNoeye = null;
    target.mRlLoginAyaoHaveeye = null;
    target.mVersionTv = null;
    target.mUserAgreementLl = null;
    target.mTagIv = null;
    target.mAgreementMsgTv = null;
    target.mRegisterTv = null;
    target.logoIv = null;

    // The anonymous listeners hold the activity, so removing them releases that reference from the
    // views.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    passVisibilityView.setOnClickListener(null);
    passVisibilityView = null;
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    findPassView.setOnClickListener(null);
    findPassView = null;
  }
}
