/*
 * Binds the two password fields and the confirm button of LoginFindPassChangePassActivity from a
 * source view and sends confirm clicks to its no-argument onViewClicked. unbind nulls the three
 * fields and detaches the listener, and it throws if run a second time.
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

public class LoginFindPassChangePassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LoginFindPassChangePassActivity target;

  private View view2131296421;

  @UiThread
  public LoginFindPassChangePassActivity_ViewBinding(LoginFindPassChangePassActivity target) {
    // Looks views up in the window's decor view, which holds the layout once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginFindPassChangePassActivity_ViewBinding(final LoginFindPassChangePassActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFindPassInputEt = Utils.findRequiredViewAsType(source, R.id.et_login_find_pass_input, "field 'mFindPassInputEt'", EditText.class);
    target.mFindPassInputAgainEt = Utils.findRequiredViewAsType(source, R.id.et_login_find_pass_input_again, "field 'mFindPassInputAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    // Kept so unbind can remove the click listener later.
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFindPassChangePassActivity target = this.target;
    // A second call fails here rather than on the already-nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindPassInputEt = null;
    target.mFindPassInputAgainEt = null;
    target.mBottomButtonConfirmTv = null;

    // Removing the listener releases its hold on the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
