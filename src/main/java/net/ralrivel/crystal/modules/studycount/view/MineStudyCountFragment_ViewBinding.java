/*
 * Assigns the fragment's two @BindView fields from the inflated view, and clears them again on
 * unbind. The constructor fails through Utils.findRequiredViewAsType if either id is missing or
 * has the wrong type. unbind works once; a second call throws IllegalStateException because the
 * target reference was cleared by the first.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;

public class MineStudyCountFragment_ViewBinding implements Unbinder {
  private MineStudyCountFragment target;

  @UiThread
  public MineStudyCountFragment_ViewBinding(MineStudyCountFragment target, View source) {
    this.target = target;

    target.mTvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_current_grade, "field 'mTvUserGrade'", TextView.class);
    target.mAeduRecyclerViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.rv_fragment_study_count, "field 'mAeduRecyclerViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStudyCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserGrade = null;
    target.mAeduRecyclerViewHeaderWrapper = null;
  }
}
