/*
 * Binds the school-year row holder's label text and selection marker from its item view by id, and
 * clears both again on unbind. The constructor must run before the holder's update or setSelected
 * touch those fields, and unbind may run only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsListActivity$SchoolYearSpinnerViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsListActivity.SchoolYearSpinnerViewHolder target;

  @UiThread
  public WrongTopicsListActivity$SchoolYearSpinnerViewHolder_ViewBinding(
      WrongTopicsListActivity.SchoolYearSpinnerViewHolder target, View source) {
    this.target = target;

    target.mSchoolAcademicYearLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopicslist_school_academic_year_label, "field 'mSchoolAcademicYearLabelTv'", TextView.class);
    target.mAcademicYearSelected = Utils.findRequiredView(source, R.id.iv_wrongtopicslist_academic_year_spinner_selected, "field 'mAcademicYearSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListActivity.SchoolYearSpinnerViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolAcademicYearLabelTv = null;
    target.mAcademicYearSelected = null;
  }
}
