/*
 * Fills and clears the four view fields of ImageCodeCheckDialog by resource ID, matching the
 * BindView annotations the dialog uses when it binds itself to its inflated layout.
 */
package net.ralrivel.crystal.modules.login.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ImageCodeCheckDialog_ViewBinding implements Unbinder {
  private ImageCodeCheckDialog target;

  @UiThread
  public ImageCodeCheckDialog_ViewBinding(ImageCodeCheckDialog target) {
    // With no source view given, the search runs over the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageCodeCheckDialog_ViewBinding(ImageCodeCheckDialog target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the message names
    // the field.
    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_value, "field 'mValueEt'", EditText.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_verifyCode_code, "field 'mCodeIv'", ImageView.class);
    target.mCancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_verifyCode_cancle, "field 'mCancelBtn'", Button.class);
    target.mOkBtn = Utils.findRequiredViewAsType(source, R.id.btn_verifyCode_ok, "field 'mOkBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCodeCheckDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // running again.
    this.target = null;

    target.mValueEt = null;
    target.mCodeIv = null;
    target.mCancelBtn = null;
    target.mOkBtn = null;
  }
}
