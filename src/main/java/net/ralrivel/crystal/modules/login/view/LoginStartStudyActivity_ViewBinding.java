/*
 * Binds the welcome screen's two images, its confirm button and its phone-commit icon into
 * LoginStartStudyActivity, and routes taps on the confirm button to onViewClicked. The
 * one-argument constructor searches the window's decor view and delegates to the two-argument one,
 * which does every required lookup. Only the confirm view is kept, because it is the only one
 * given a listener. unbind nulls all four activity fields and removes that listener, and it may
 * run only once.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginStartStudyActivity_ViewBinding implements Unbinder {
  private LoginStartStudyActivity target;

  /**
   * The confirm view is kept only so unbind can remove its click listener.
   */
  private View mConfirmView;

  @UiThread
  public LoginStartStudyActivity_ViewBinding(LoginStartStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginStartStudyActivity_ViewBinding(final LoginStartStudyActivity target, View source) {
    this.target = target;

    View view;
    target.mStartStudyWelcomeIv = Utils.findRequiredViewAsType(source, R.id.iv_login_start_study_welcome, "field 'mStartStudyWelcomeIv'", ImageView.class);
    target.mStartStudyPersonIv = Utils.findRequiredViewAsType(source, R.id.iv_login_start_study_person, "field 'mStartStudyPersonIv'", ImageView.class);
    // A single required lookup both fills mBottomButtonConfirmTv and receives the click listener,
    // and the cast fails at bind time if the view is not an AeduRoundedCornerTextView.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    mConfirmView = view;
    // The debouncing listener collapses a quick double tap into one onViewClicked call, so
    // LoginFlow.next does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSetPhoneCommitSymbolIc = Utils.findRequiredViewAsType(source, R.id.ic_mine_set_phone_commit_symbol, "field 'mSetPhoneCommitSymbolIc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginStartStudyActivity target = this.target;
    // target works as the bound flag, so a second unbind throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStartStudyWelcomeIv = null;
    target.mStartStudyPersonIv = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;

    // Detaching the listener stops the button from referencing the activity after the activity has
    // been unbound.
    mConfirmView.setOnClickListener(null);
    mConfirmView = null;
  }
}
