/*
 * Looks up the views of one ranking row by id and stores them in a
 * StudyCountRankAdapter.ViewHoler, then clears them on unbind. The constructor must run first.
 * unbind may run only once.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.crystal.R;

public class StudyCountRankAdapter$ViewHoler_ViewBinding implements Unbinder {
  /**
   * Null after unbind marks the bindings as cleared.
   */
  private StudyCountRankAdapter.ViewHoler target;

  @UiThread
  public StudyCountRankAdapter$ViewHoler_ViewBinding(StudyCountRankAdapter.ViewHoler target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or has the wrong view type.
    target.rankNumBtn = Utils.findRequiredViewAsType(source, R.id.btn_studycount_rankNum, "field 'rankNumBtn'", Button.class);
    target.rankingHeadCiv = Utils.findRequiredViewAsType(source, R.id.civ_studycount_rankingHead, "field 'rankingHeadCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_name, "field 'nameTv'", TextView.class);
    target.rankNumTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_rankNum, "field 'rankNumTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.tv_studycount_rank, "field 'rankTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCountRankAdapter.ViewHoler target = this.target;
    // A repeated unbind throws, since the reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankNumBtn = null;
    target.rankingHeadCiv = null;
    target.nameTv = null;
    target.rankNumTv = null;
    target.rankTv = null;
  }
}
