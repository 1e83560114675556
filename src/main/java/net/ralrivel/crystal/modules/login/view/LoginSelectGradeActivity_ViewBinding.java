/*
 * Connects LoginSelectGradeActivity to its layout. The school text, grade grid, confirm button and
 * check icon are each found by id under the root, which is the decor view when only the activity
 * is passed. The confirm button also gets a click listener that calls onViewClicked. unbind nulls
 * all four fields and removes that listener, and it throws IllegalStateException if the bindings
 * were already cleared.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginSelectGradeActivity_ViewBinding implements Unbinder {
  private LoginSelectGradeActivity target;

  /**
   * The confirm view is held here only so that unbind can remove its click listener.
   */
  private View view2131232078;

  @UiThread
  public LoginSelectGradeActivity_ViewBinding(LoginSelectGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectGradeActivity_ViewBinding(final LoginSelectGradeActivity target, View source) {
    this.target = target;

    View view;
    target.mChooseGradeSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_login_choose_grade_school, "field 'mChooseGradeSchoolTv'", TextView.class);
    target.mChooseGradeListTv = Utils.findRequiredViewAsType(source, R.id.tv_login_choose_grade_list, "field 'mChooseGradeListTv'", AeduConstraintGridView.class);
    // The view is looked up once, then used both for the typed field through castView and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    view2131232078 = view;
    // Repeated taps in quick succession are dropped by the debouncing listener, so a single
    // confirm is not handled twice.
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
    LoginSelectGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled up front, which makes the guard above throw on any repeat call.
    this.target = null;

    target.mChooseGradeSchoolTv = null;
    target.mChooseGradeListTv = null;
    target.mBottomButtonConfirmTv = null;
    target.mSetPhoneCommitSymbolIc = null;

    view2131232078.setOnClickListener(null);
    view2131232078 = null;
  }
}
