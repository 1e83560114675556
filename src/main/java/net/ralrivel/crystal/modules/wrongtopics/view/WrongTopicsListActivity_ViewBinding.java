/*
 * Wires the list activity's fields to views found by id and routes clicks on the back button, both
 * tabs, the blind-spots button and the year selector row to onViewClicked. Each clickable view is
 * also kept in a field so that unbind can detach its listener; unbind then clears all seven view
 * fields and may run only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.SchoolYearSpinner;

public class WrongTopicsListActivity_ViewBinding implements Unbinder {
  private WrongTopicsListActivity target;

  private View view2131230886;

  private View view2131232486;

  private View view2131232485;

  private View view2131230887;

  private View view2131231595;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  @UiThread
  public WrongTopicsListActivity_ViewBinding(WrongTopicsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicsListActivity_ViewBinding(final WrongTopicsListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with the quoted field and method description.
    view = Utils.findRequiredView(source, R.id.btn_wrongtopicslist_back, "field 'mBackBtn' and method 'onViewClicked'");
    target.mBackBtn = Utils.castView(view, R.id.btn_wrongtopicslist_back, "field 'mBackBtn'", ImageView.class);
    view2131230886 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not handle the same
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongtopicslist_newest_spots, "field 'mNewestSpotsTv' and method 'onViewClicked'");
    target.mNewestSpotsTv = Utils.castView(view, R.id.tv_wrongtopicslist_newest_spots, "field 'mNewestSpotsTv'", WrongTopicsListTabItem.class);
    view2131232486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wrongtopicslist_my_uploads, "field 'mMyUploadsTv' and method 'onViewClicked'");
    target.mMyUploadsTv = Utils.castView(view, R.id.tv_wrongtopicslist_my_uploads, "field 'mMyUploadsTv'", WrongTopicsListTabItem.class);
    view2131232485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrongtopicslist_blind_spots, "field 'mBlindSpotsBtn' and method 'onViewClicked'");
    target.mBlindSpotsBtn = Utils.castView(view, R.id.btn_wrongtopicslist_blind_spots, "field 'mBlindSpotsBtn'", TextView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrongtopicslist_school_year_spinner, "field 'schoolYearSpinnerLl' and method 'onViewClicked'");
    target.schoolYearSpinnerLl = Utils.castView(view, R.id.ll_wrongtopicslist_school_year_spinner, "field 'schoolYearSpinnerLl'", AeduUIRoundedCornerLinearLayout.class);
    view2131231595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The value label and the selector take no clicks, so only their fields are set.
    target.mSchoolYearSpinnerValueLl = Utils.findRequiredViewAsType(source, R.id.ll_wrongtopicslist_school_year_spinner_value, "field 'mSchoolYearSpinnerValueLl'", TextView.class);
    target.mSchoolYearSelector = Utils.findRequiredViewAsType(source, R.id.spin_wrongtopics_school_year_selector, "field 'mSchoolYearSelector'", SchoolYearSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsListActivity target = this.target;
    // A second unbind fails because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mNewestSpotsTv = null;
    target.mMyUploadsTv = null;
    target.mBlindSpotsBtn = null;
    target.schoolYearSpinnerLl = null;
    target.mSchoolYearSpinnerValueLl = null;
    target.mSchoolYearSelector = null;

    // Detaching the listeners stops later taps on the held views from calling into the unbound
    // activity.
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131232486.setOnClickListener(null);
    view2131232486 = null;
    view2131232485.setOnClickListener(null);
    view2131232485 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231595.setOnClickListener(null);
    view2131231595 = null;
  }
}
