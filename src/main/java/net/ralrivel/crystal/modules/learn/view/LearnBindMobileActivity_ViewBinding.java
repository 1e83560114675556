/*
 * Wires LearnBindMobileActivity's annotated fields and click methods to views found in its layout,
 * and undoes that wiring on unbind. The one-argument constructor searches the activity's decor
 * view. Every lookup is required, so a missing id or a wrong view type fails at bind time. The two
 * clickable views are kept in fields so that unbind can remove their listeners.
 */
package net.ralrivel.crystal.modules.learn.view;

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

public class LearnBindMobileActivity_ViewBinding implements Unbinder {
  private LearnBindMobileActivity target;

  private View view2131230838;

  private View view2131232078;

  @UiThread
  public LearnBindMobileActivity_ViewBinding(LearnBindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnBindMobileActivity_ViewBinding(final LearnBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mPhoneNumberEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    // The code button is both a field and a click target, so it is found once and then cast to its
    // type.
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'mGetCodeBtn' and method 'onGetCodeClicked'");
    target.mGetCodeBtn = Utils.castView(view, R.id.btn_get_verify_code, "field 'mGetCodeBtn'", AeduRoundedCornerTextView.class);
    view2131230838 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach
    // onGetCodeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClicked(p0);
      }
    });
    target.mSkipBtn = Utils.findRequiredViewAsType(source, R.id.btn_login_skip, "field 'mSkipBtn'", TextView.class);
    // The confirm button has no field, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "method 'onBindPhoneClicked'");
    view2131232078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindPhoneClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnBindMobileActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumberEt = null;
    target.mCodeEt = null;
    target.mGetCodeBtn = null;
    target.mSkipBtn = null;

    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
  }
}
