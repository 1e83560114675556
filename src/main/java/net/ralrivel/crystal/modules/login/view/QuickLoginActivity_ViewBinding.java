/*
 * Binds the quick-login screen's phone label, agreement row, checkbox image and agreement text
 * into QuickLoginActivity. Taps on the agreement row, the one-tap button and the other-login
 * button are routed to checkAgreementLl, onQuickLoginClicked and onOtherLoginClicked. The
 * one-argument constructor searches the window's decor view and delegates to the two-argument one.
 * Each clicked view is kept in a field so unbind can remove its listener. unbind clears the four
 * activity fields and all three listeners, and it may run only once.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
  /**
   * target is cleared on unbind and doubles as the guard against a second unbind.
   */
  private QuickLoginActivity target;

  private View mAgreementView;

  private View mOneLoginView;

  private View mOtherLoginView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileTv = Utils.findRequiredViewAsType(source, R.id.tv_quickLogin_mobile, "field 'mMobileTv'", TextView.class);
    // The agreement row is looked up once, and that view both fills mUserAgreementLl and takes the
    // listener that toggles the checkbox.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'mUserAgreementLl' and method 'checkAgreementLl'");
    target.mUserAgreementLl = Utils.castView(view, R.id.ll_user_agreement, "field 'mUserAgreementLl'", LinearLayout.class);
    mAgreementView = view;
    // checkAgreementLl takes no View argument, so the click parameter is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgreementLl();
      }
    });
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.iv_agreement_tag, "field 'mTagIv'", ImageView.class);
    target.mAgreementMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement_msg, "field 'mAgreementMsgTv'", TextView.class);
    // The one-tap button and the other-login button have no activity fields and are looked up only
    // to attach listeners. Both lookups are still required, so a missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_qucik_oneLogin, "method 'onQuickLoginClicked'");
    mOneLoginView = view;
    // Debouncing keeps a double tap from sending two geetQuickLogin requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickLoginClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_other_login, "method 'onOtherLoginClicked'");
    mOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherLoginClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickLoginActivity target = this.target;
    // If bindings are already cleared, unbind throws rather than dereferencing the null view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileTv = null;
    target.mUserAgreementLl = null;
    target.mTagIv = null;
    target.mAgreementMsgTv = null;

    // All three stored views lose their listeners, so none of them keeps a reference to the
    // unbound activity.
    mAgreementView.setOnClickListener(null);
    mAgreementView = null;
    mOneLoginView.setOnClickListener(null);
    mOneLoginView = null;
    mOtherLoginView.setOnClickListener(null);
    mOtherLoginView = null;
  }
}
