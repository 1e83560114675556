/*
 * Wires LoginResetPassActivity's view fields and its confirm click. The constructor looks up each
 * required view by id under the given root and assigns it to the activity; the one-argument form
 * uses the window's decor view as that root. unbind reverses this by nulling the fields and
 * removing the click listener. It may run only once, because a second call throws
 * IllegalStateException.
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

public class LoginResetPassActivity_ViewBinding implements Unbinder {
  private LoginResetPassActivity target;

  /**
   * The confirm view is kept so that unbind can detach its listener.
   */
  private View view2131232078;

  @UiThread
  public LoginResetPassActivity_ViewBinding(LoginResetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginResetPassActivity_ViewBinding(final LoginResetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mResetPassEt = Utils.findRequiredViewAsType(source, R.id.et_login_reset_pass, "field 'mResetPassEt'", EditText.class);
    target.mResetPassAgainEt = Utils.findRequiredViewAsType(source, R.id.et_login_reset_pass_again, "field 'mResetPassAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    view2131232078 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSetPhoneCommitSymbolIc = Utils.findRequiredViewAsType(source, R.id.ic_mine_set_phone_commit_symbol, "field 'mSetPhoneCommitSymbolIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginResetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the check above catches any second
    // unbind.
    this.target = null;

    target.mResetPassEt = null;
    target.mResetPassAgainEt = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;

    view2131232078.setOnClickListener(null);
    view2131232078 = null;
  }
}
