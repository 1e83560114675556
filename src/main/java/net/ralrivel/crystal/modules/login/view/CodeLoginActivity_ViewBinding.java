/*
 * Fills CodeLoginActivity's bound fields with views found by id under a root view, and forwards
 * clicks on the agreement row to checkAgreementLl through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind clears every field and the stored
 * click listener, and a second call throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Held only so that unbind can detach the click listener from the agreement row.
   */
  private View view2131231583;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mPhoneEt'", EditText.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.iv_login_phone_delete, "field 'mDeleteIv'", ImageView.class);
    target.mGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_login_get_code, "field 'mGetCodeBtn'", Button.class);
    // Looked up as a plain View first, because the same view serves both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'mUserAgreementLl' and method 'checkAgreementLl'");
    target.mUserAgreementLl = Utils.castView(view, R.id.ll_user_agreement, "field 'mUserAgreementLl'", LinearLayout.class);
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAgreementLl();
      }
    });
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.iv_agreement_tag, "field 'mTagIv'", ImageView.class);
    target.mAgreementMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement_msg, "field 'mAgreementMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mDeleteIv = null;
    target.mGetCodeBtn = null;
    target.mUserAgreementLl = null;
    target.mTagIv = null;
    target.mAgreementMsgTv = null;

    view2131231583.setOnClickListener(null);
    view2131231583 = null;
  }
}
