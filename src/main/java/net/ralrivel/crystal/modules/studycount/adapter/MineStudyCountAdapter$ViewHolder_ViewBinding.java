/*
 * Looks up each view of a study-count list row by its id and stores it in the matching field of a
 * MineStudyCountAdapter.ViewHolder, then clears those fields again on unbind. The constructor
 * fills every field at once, so the holder's update code can use them right away. unbind reverses
 * that, and it may be called only once per binding.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineStudyCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private MineStudyCountAdapter.ViewHolder target;

  @UiThread
  public MineStudyCountAdapter$ViewHolder_ViewBinding(MineStudyCountAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or has another view type;
    // the quoted field name goes into that error message.
    target.mIvSubject = Utils.findRequiredViewAsType(source, R.id.iv_study_count_subject, "field 'mIvSubject'", ImageView.class);
    target.mLlCentre = Utils.findRequiredViewAsType(source, R.id.ll_studycount_centre, "field 'mLlCentre'", LinearLayout.class);
    target.mRlDown = Utils.findRequiredViewAsType(source, R.id.rl_study_count_down, "field 'mRlDown'", RelativeLayout.class);
    target.mPbRate = Utils.findRequiredViewAsType(source, R.id.pb_studycount, "field 'mPbRate'", ProgressBar.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_stuycount_rate, "field 'mTvRate'", TextView.class);
    target.mTvBlindSpoNumber = Utils.findRequiredViewAsType(source, R.id.tv_studycount_blind_spot_number, "field 'mTvBlindSpoNumber'", TextView.class);
    target.spotTv = Utils.findRequiredViewAsType(source, R.id.tv_blind_spot, "field 'spotTv'", TextView.class);
    target.mTvgraspDegree = Utils.findRequiredViewAsType(source, R.id.tv_graspDegree, "field 'mTvgraspDegree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStudyCountAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the line below has already nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder cannot
    // keep them alive.
    target.mIvSubject = null;
    target.mLlCentre = null;
    target.mRlDown = null;
    target.mPbRate = null;
    target.mTvRate = null;
    target.mTvBlindSpoNumber = null;
    target.spotTv = null;
    target.mTvgraspDegree = null;
  }
}
