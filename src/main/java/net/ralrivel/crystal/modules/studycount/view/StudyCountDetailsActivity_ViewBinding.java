/*
 * Wires the view fields of StudyCountDetailsActivity to views found by id under a source view, and
 * routes clicks on five of those views to the activity's onViewClicked. The constructor looks up
 * each view, casts it to the field's type and assigns it to the target. The five clickable views
 * are also kept in this object's own fields, so that unbind can later detach their listeners after
 * nulling the activity's fields. unbind works once per binding: it clears target first, so a
 * second call throws.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.utils.DrawProgressCircle;

public class StudyCountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It is set to null in unbind, which is how a
   * repeated unbind is detected.
   */
  private StudyCountDetailsActivity target;

  /**
   * Each of these holds a view that was given a click listener, kept so unbind can remove that
   * same listener after the typed fields on the target are nulled.
   */
  private View dataPkLlView;

  private View rankingLlView;

  private View checkdetailBtnView;

  private View illiteracyRecordBtnView;

  private View beginSurplusBtnView;

  @UiThread
  public StudyCountDetailsActivity_ViewBinding(StudyCountDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCountDetailsActivity_ViewBinding(final StudyCountDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view has another class.
    // The quoted text names the field in that error message.
    target.leftDc = Utils.findRequiredViewAsType(source, R.id.dc_studycountdetail_left, "field 'leftDc'", DrawProgressCircle.class);
    target.rightDc = Utils.findRequiredViewAsType(source, R.id.dc_studycountdetail_right, "field 'rightDc'", DrawProgressCircle.class);
    // Clickable views are fetched once as a plain View and then cast for the field. The same
    // instance is stored in dataPkLlView, so the view that gets the listener is the one cleared
    // later.
    view = Utils.findRequiredView(source, R.id.ll_studycount_dataPk, "field 'dataPkLl' and method 'onViewClicked'");
    target.dataPkLl = Utils.castView(view, R.id.ll_studycount_dataPk, "field 'dataPkLl'", LinearLayout.class);
    dataPkLlView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once. All five clickable views forward to that one method,
    // which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_studycount_ranking, "field 'rankingLl' and method 'onViewClicked'");
    target.rankingLl = Utils.castView(view, R.id.ll_studycount_ranking, "field 'rankingLl'", LinearLayout.class);
    rankingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method go straight through findRequiredViewAsType and need no saved
    // reference here.
    target.knowledgeVp = Utils.findRequiredViewAsType(source, R.id.vp_studycount_knowledge, "field 'knowledgeVp'", ViewPager.class);
    target.viewPagerLinearLl = Utils.findRequiredViewAsType(source, R.id.ll_studycount_viewPager_linear, "field 'viewPagerLinearLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_studycount_checkdetail, "field 'checkdetailBtn' and method 'onViewClicked'");
    target.checkdetailBtn = Utils.castView(view, R.id.btn_studycount_checkdetail, "field 'checkdetailBtn'", Button.class);
    checkdetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.completeNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_complete_number, "field 'completeNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_studycount_illiteracy_record, "field 'illiteracyRecordBtn' and method 'onViewClicked'");
    target.illiteracyRecordBtn = Utils.castView(view, R.id.btn_studycount_illiteracy_record, "field 'illiteracyRecordBtn'", Button.class);
    illiteracyRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.blindNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_blind_number, "field 'blindNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_studycount_begin_surplus, "field 'beginSurplusBtn' and method 'onViewClicked'");
    target.beginSurplusBtn = Utils.castView(view, R.id.btn_studycount_begin_surplus, "field 'beginSurplusBtn'", Button.class);
    beginSurplusBtnView = view;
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
    StudyCountDetailsActivity target = this.target;
    // Reading target and then clearing this.target makes a second unbind fail fast instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views after unbinding.
    target.leftDc = null;
    target.rightDc = null;
    target.dataPkLl = null;
    target.rankingLl = null;
    target.knowledgeVp = null;
    target.viewPagerLinearLl = null;
    target.checkdetailBtn = null;
    target.completeNumberTv = null;
    target.illiteracyRecordBtn = null;
    target.blindNumberTv = null;
    target.beginSurplusBtn = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable through their listeners.
    dataPkLlView.setOnClickListener(null);
    dataPkLlView = null;
    rankingLlView.setOnClickListener(null);
    rankingLlView = null;
    checkdetailBtnView.setOnClickListener(null);
    checkdetailBtnView = null;
    illiteracyRecordBtnView.setOnClickListener(null);
    illiteracyRecordBtnView = null;
    beginSurplusBtnView.setOnClickListener(null);
    beginSurplusBtnView = null;
  }
}
