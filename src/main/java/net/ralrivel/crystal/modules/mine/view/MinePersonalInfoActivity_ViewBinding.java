/*
 * Connects MinePersonalInfoActivity's two photo image views and ten tappable rows to views in its
 * layout. The image views are only looked up. Each row is found as a View, cast to its field type,
 * stored in a matching private field, and given a debouncing listener that calls the activity's
 * single onViewClicked with the tapped view. unbind nulls all twelve activity fields, then removes
 * the listener from each stored row and forgets it, so the activity keeps no view references once
 * its layout is gone.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;

/**
 * Implements Unbinder, so whoever holds this binding is expected to call unbind once when the
 * activity's views are torn down.
 */
public class MinePersonalInfoActivity_ViewBinding implements Unbinder {
  private MinePersonalInfoActivity target;

  /**
   * One stored view per tappable row, kept only so unbind can clear its listener. The constructor
   * must set each one, because unbind calls into each directly.
   */
  private View viewTvMinePersonInfoPortrait;
  private View viewTvMinePersonInfoModifyPass;
  private View viewTvMinePersonInfoFamilyName;
  private View viewTvMinePersonInfoSex;
  private View viewTvMinePersonInfoBirthday;
  private View viewTvMinePersonInfo101Account;
  private View viewTvMinePersonInfoDistrict;
  private View viewTvMinePersonInfoSchool;
  private View viewTvMinePersonInfoGrade;
  private View viewTvMinePersonInfoClass;

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(MinePersonalInfoActivity target) {
    // Uses the window's decor view as the search root; it holds the content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersonalInfoActivity_ViewBinding(final MinePersonalInfoActivity target, View source) {
    // The target is kept for unbind, while the listeners below use the final parameter instead of
    // this field.
    this.target = target;

    View view;
    // Both image views are required: findRequiredViewAsType throws if the id is missing from the
    // layout or the view is not an ImageView.
    target.mUserPhotoIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_userPhoto, "field 'mUserPhotoIv'", ImageView.class);
    target.mPersonalPortraitIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_personal_portrait, "field 'mPersonalPortraitIv'", ImageView.class);
    // The portrait row is cast to LinearLayout, while the other rows are AeduSupperTextView.
    // Changing either layout element's type means changing the field type too.
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_portrait, "field 'mPersonInfoPortraitTv' and method 'onViewClicked'");
    target.mPersonInfoPortraitTv = Utils.castView(view, R.id.tv_mine_person_info_portrait, "field 'mPersonInfoPortraitTv'", LinearLayout.class);
    viewTvMinePersonInfoPortrait = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on a row runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes itself as p0 to the same onViewClicked, so the handler receives the
        // view that was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, store and listen steps as the portrait row; only the id, field and stored
    // view differ.
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_modify_pass, "field 'mPersonInfoModifyPassTv' and method 'onViewClicked'");
    target.mPersonInfoModifyPassTv = Utils.castView(view, R.id.tv_mine_person_info_modify_pass, "field 'mPersonInfoModifyPassTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoModifyPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_family_name, "field 'mPersonInfoFamilyNameTv' and method 'onViewClicked'");
    target.mPersonInfoFamilyNameTv = Utils.castView(view, R.id.tv_mine_person_info_family_name, "field 'mPersonInfoFamilyNameTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoFamilyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_sex, "field 'mPersonInfoSexTv' and method 'onViewClicked'");
    target.mPersonInfoSexTv = Utils.castView(view, R.id.tv_mine_person_info_sex, "field 'mPersonInfoSexTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_birthday, "field 'mPersonInfoBirthdayTv' and method 'onViewClicked'");
    target.mPersonInfoBirthdayTv = Utils.castView(view, R.id.tv_mine_person_info_birthday, "field 'mPersonInfoBirthdayTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_101_account, "field 'mPersonInfo101AccountTv' and method 'onViewClicked'");
    target.mPersonInfo101AccountTv = Utils.castView(view, R.id.tv_mine_person_info_101_account, "field 'mPersonInfo101AccountTv'", AeduSupperTextView.class);
    viewTvMinePersonInfo101Account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_district, "field 'mPersonInfoDistrictTv' and method 'onViewClicked'");
    target.mPersonInfoDistrictTv = Utils.castView(view, R.id.tv_mine_person_info_district, "field 'mPersonInfoDistrictTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_school, "field 'mPersonInfoSchoolTv' and method 'onViewClicked'");
    target.mPersonInfoSchoolTv = Utils.castView(view, R.id.tv_mine_person_info_school, "field 'mPersonInfoSchoolTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_grade, "field 'mPersonInfoGradeTv' and method 'onViewClicked'");
    target.mPersonInfoGradeTv = Utils.castView(view, R.id.tv_mine_person_info_grade, "field 'mPersonInfoGradeTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info_class, "field 'mPersonInfoClassTv' and method 'onViewClicked'");
    target.mPersonInfoClassTv = Utils.castView(view, R.id.tv_mine_person_info_class, "field 'mPersonInfoClassTv'", AeduSupperTextView.class);
    viewTvMinePersonInfoClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this method to keep the
   * clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    MinePersonalInfoActivity target = this.target;
    // A second call throws because the first one already cleared target. The local copy lets the
    // fields still be cleared after target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, including the two image views that
    // have no listener.
    target.mUserPhotoIv = null;
    target.mPersonalPortraitIv = null;
    target.mPersonInfoPortraitTv = null;
    target.mPersonInfoModifyPassTv = null;
    target.mPersonInfoFamilyNameTv = null;
    target.mPersonInfoSexTv = null;
    target.mPersonInfoBirthdayTv = null;
    target.mPersonInfo101AccountTv = null;
    target.mPersonInfoDistrictTv = null;
    target.mPersonInfoSchoolTv = null;
    target.mPersonInfoGradeTv = null;
    target.mPersonInfoClassTv = null;

    // Each listener is removed before its stored view is forgotten, because the call needs that
    // reference.
    viewTvMinePersonInfoPortrait.setOnClickListener(null);
    viewTvMinePersonInfoPortrait = null;
    viewTvMinePersonInfoModifyPass.setOnClickListener(null);
    viewTvMinePersonInfoModifyPass = null;
    viewTvMinePersonInfoFamilyName.setOnClickListener(null);
    viewTvMinePersonInfoFamilyName = null;
    viewTvMinePersonInfoSex.setOnClickListener(null);
    viewTvMinePersonInfoSex = null;
    viewTvMinePersonInfoBirthday.setOnClickListener(null);
    viewTvMinePersonInfoBirthday = null;
    viewTvMinePersonInfo101Account.setOnClickListener(null);
    viewTvMinePersonInfo101Account = null;
    viewTvMinePersonInfoDistrict.setOnClickListener(null);
    viewTvMinePersonInfoDistrict = null;
    viewTvMinePersonInfoSchool.setOnClickListener(null);
    viewTvMinePersonInfoSchool = null;
    viewTvMinePersonInfoGrade.setOnClickListener(null);
    viewTvMinePersonInfoGrade = null;
    viewTvMinePersonInfoClass.setOnClickListener(null);
    viewTvMinePersonInfoClass = null;
  }
}
