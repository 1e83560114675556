/*
 * Wires LoginFillPersonalInfoActivity's annotated fields to views found under a source view and
 * routes clicks on the confirm button and both gender rows to onViewClicked. The constructor does
 * every lookup at once and fails if a required view is missing. The three View fields keep the
 * clickable views so unbind can detach their listeners. unbind nulls the fields and listeners and
 * may run only once.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginFillPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already gone.
   */
  private LoginFillPersonalInfoActivity target;

  private View view2131296419;

  private View view2131296421;

  private View view2131296422;

  @UiThread
  public LoginFillPersonalInfoActivity_ViewBinding(LoginFillPersonalInfoActivity target) {
    // Without an explicit source it searches the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFillPersonalInfoActivity_ViewBinding(final LoginFillPersonalInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFillPersonalInfoUserNameEt = Utils.findRequiredViewAsType(source, R.id.et_login_fill_personal_info_user_name, "field 'mFillPersonalInfoUserNameEt'", EditText.class);
    // The description string names the field and method in the error raised when this id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    view2131296421 = view;
    // Debounced listener that forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetPhoneCommitSymbolIc = Utils.findRequiredViewAsType(source, R.id.ic_mine_set_phone_commit_symbol, "field 'mSetPhoneCommitSymbolIc'", ImageView.class);
    target.mBoyIv = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'mBoyIv'", ImageView.class);
    target.mGirlIv = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'mGirlIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_girl, "method 'onViewClicked'");
    view2131296419 = view;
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
    LoginFillPersonalInfoActivity target = this.target;
    // A second unbind throws here instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFillPersonalInfoUserNameEt = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;
    target.mBoyIv = null;
    target.mGirlIv = null;

    // Detaching each listener drops its reference to the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
