/*
 * Binds the four annotated view fields of StudyCountSubjectCheckDetailsActivity to views found by
 * id under a source view, and nulls them in unbind. No listeners are attached, so unbinding only
 * clears fields. A second unbind throws because the target reference is cleared first.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.studycount.treeview.AeduStudyCountSubjectRateTreeView;
import net.ralrivel.crystal.widget.progress.CustomBackgroundProgress;

public class StudyCountSubjectCheckDetailsActivity_ViewBinding implements Unbinder {
  private StudyCountSubjectCheckDetailsActivity target;

  @UiThread
  public StudyCountSubjectCheckDetailsActivity_ViewBinding(
      StudyCountSubjectCheckDetailsActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCountSubjectCheckDetailsActivity_ViewBinding(
      StudyCountSubjectCheckDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is not in the hierarchy or the view has a different class. The quoted text
    // identifies the field in that message.
    target.topicRatePbPb = Utils.findRequiredViewAsType(source, R.id.pb_studycount_topicRatePb, "field 'topicRatePbPb'", CustomBackgroundProgress.class);
    target.topicRateTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_topicRate, "field 'topicRateTv'", TextView.class);
    target.treeViewTreeview = Utils.findRequiredViewAsType(source, R.id.treeview_studycount_treeView, "field 'treeViewTreeview'", AeduStudyCountSubjectRateTreeView.class);
    target.pointRateIv = Utils.findRequiredViewAsType(source, R.id.iv_studycount_pointRate, "field 'pointRateIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCountSubjectCheckDetailsActivity target = this.target;
    // Fails on any repeated call, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicRatePbPb = null;
    target.topicRateTv = null;
    target.treeViewTreeview = null;
    target.pointRateIv = null;
  }
}
