/*
 * Binds the five annotated view fields of StudyCountRankingActivity to views found by id under a
 * source view, and nulls them again in unbind. No click listeners are set, so unbinding only
 * clears fields. A second unbind throws, because the target reference is cleared first.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;

public class StudyCountRankingActivity_ViewBinding implements Unbinder {
  private StudyCountRankingActivity target;

  @UiThread
  public StudyCountRankingActivity_ViewBinding(StudyCountRankingActivity target) {
    // Searches the whole window through its decor view, so setContentView must have been called
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyCountRankingActivity_ViewBinding(StudyCountRankingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class. The quoted
    // text names the field in that error.
    target.dataWrapperRv = Utils.findRequiredViewAsType(source, R.id.rv_studycount_dataWrapper, "field 'dataWrapperRv'", AeduRecyclerViewHeaderWrapper.class);
    target.rankingUserHeadCiv = Utils.findRequiredViewAsType(source, R.id.civ_studycount_ranking_userHead, "field 'rankingUserHeadCiv'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_userName, "field 'userNameTv'", TextView.class);
    target.userRankTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_userRank, "field 'userRankTv'", TextView.class);
    target.userRateTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_userRate, "field 'userRateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCountRankingActivity target = this.target;
    // target is read and then cleared before the fields are nulled, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataWrapperRv = null;
    target.rankingUserHeadCiv = null;
    target.userNameTv = null;
    target.userRankTv = null;
    target.userRateTv = null;
  }
}
