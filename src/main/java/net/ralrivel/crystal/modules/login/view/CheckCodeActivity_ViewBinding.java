/*
 * Binds CheckCodeActivity's three annotated view fields to views found in its layout, and clears
 * them again on unbind.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.CodeEditText;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  private CheckCodeActivity target;

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    // Uses the window's decor view as the lookup root, which is why onCreate calls setContentView
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEditText'", CodeEditText.class);
    target.mCodeAgainTv = Utils.findRequiredViewAsType(source, R.id.tv_get_code_again, "field 'mCodeAgainTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumTv = null;
    target.mCodeEditText = null;
    target.mCodeAgainTv = null;
  }
}
