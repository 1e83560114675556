/*
 * Binds the activity's annotated fields and click handler to views under a root view. The
 * one-argument constructor uses the window's decor view as that root. Each field is looked up with
 * findRequiredViewAsType, which fails if the id is missing or the view has another type. The two
 * clickable views get listeners that forward to onViewClicked and are kept in fields so that
 * unbind can detach them. unbind works once; a second call throws.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class LoginJoinActivationConfirmActivity_ViewBinding implements Unbinder {
  private LoginJoinActivationConfirmActivity target;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view2131232078;

  /**
   * Holds the user agreement text view so unbind can remove its click listener.
   */
  private View view2131232231;

  @UiThread
  public LoginJoinActivationConfirmActivity_ViewBinding(
      LoginJoinActivationConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginJoinActivationConfirmActivity_ViewBinding(
      final LoginJoinActivationConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mJoinClassConfirmDefaultAvtarCiv = Utils.findRequiredViewAsType(source, R.id.civ_login_join_class_confirm_default_avtar, "field 'mJoinClassConfirmDefaultAvtarCiv'", CircleImageView.class);
    target.mJoinClassConfirmRealNameTv = Utils.findRequiredViewAsType(source, R.id.tv_login_join_class_confirm_real_name, "field 'mJoinClassConfirmRealNameTv'", TextView.class);
    target.mJoinClassConfirmGradeNameTv = Utils.findRequiredViewAsType(source, R.id.tv_login_join_class_confirm_grade_name, "field 'mJoinClassConfirmGradeNameTv'", TextView.class);
    target.mJoinClassConfirmExcutiveClassTv = Utils.findRequiredViewAsType(source, R.id.tv_login_join_class_confirm_excutive_class, "field 'mJoinClassConfirmExcutiveClassTv'", TextView.class);
    target.mJoinClassConfirmTeachingClassTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_login_join_class_confirm_teaching_class_title, "field 'mJoinClassConfirmTeachingClassTitleLl'", LinearLayout.class);
    target.mJoinClassConfirmTeachingClassContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_login_join_class_confirm_teaching_class_container, "field 'mJoinClassConfirmTeachingClassContainerLl'", LinearLayout.class);
    target.mJoinClassConfirmTransGradeTeachingClassTitleLl = Utils.findRequiredViewAsType(source, R.id.ll_login_join_class_confirm_trans_grade_teaching_class_title, "field 'mJoinClassConfirmTransGradeTeachingClassTitleLl'", LinearLayout.class);
    target.mJoinClassConfirmTransGradeTeachingClassContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_login_join_class_confirm_trans_grade_teaching_class_container, "field 'mJoinClassConfirmTransGradeTeachingClassContainerLl'", LinearLayout.class);
    // The view is looked up with findRequiredView and then cast, because it serves as both a field
    // and a click target; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv' and method 'onViewClicked'");
    target.mBottomButtonConfirmTv = Utils.castView(view, R.id.tv_common_bottom_button_confirm, "field 'mBottomButtonConfirmTv'", AeduRoundedCornerTextView.class);
    view2131232078 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not submit the activation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_join_class_confirm_user_agreement, "field 'mJoinClassConfirmUserAgreementTv' and method 'onViewClicked'");
    target.mJoinClassConfirmUserAgreementTv = Utils.castView(view, R.id.tv_login_join_class_confirm_user_agreement, "field 'mJoinClassConfirmUserAgreementTv'", TextView.class);
    view2131232231 = view;
    // Both listeners call the same onViewClicked, which branches on the view id.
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
    LoginJoinActivationConfirmActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the released
    // layout.
    target.mJoinClassConfirmDefaultAvtarCiv = null;
    target.mJoinClassConfirmRealNameTv = null;
    target.mJoinClassConfirmGradeNameTv = null;
    target.mJoinClassConfirmExcutiveClassTv = null;
    target.mJoinClassConfirmTeachingClassTitleLl = null;
    target.mJoinClassConfirmTeachingClassContainerLl = null;
    target.mJoinClassConfirmTransGradeTeachingClassTitleLl = null;
    target.mJoinClassConfirmTransGradeTeachingClassContainerLl = null;
    target.mBottomButtonConfirmTv = null;
    target.mJoinClassConfirmUserAgreementTv = null;

    // Removing the listeners stops the views from keeping a reference back to the activity through
    // the anonymous listener classes.
    view2131232078.setOnClickListener(null);
    view2131232078 = null;
    view2131232231.setOnClickListener(null);
    view2131232231 = null;
  }
}
