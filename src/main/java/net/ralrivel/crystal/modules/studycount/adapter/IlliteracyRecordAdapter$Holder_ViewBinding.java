/*
 * Connects the views of a record row to the fields of an IlliteracyRecordAdapter.Holder and later
 * releases them. The constructor looks up each view by id with Utils.findRequiredViewAsType, which
 * fails with a message naming the field if a view is missing or has another type.
 */
package net.ralrivel.crystal.modules.studycount.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.utils.DrawProgressCircle;

public class IlliteracyRecordAdapter$Holder_ViewBinding implements Unbinder {
  private IlliteracyRecordAdapter.Holder target;

  @UiThread
  public IlliteracyRecordAdapter$Holder_ViewBinding(IlliteracyRecordAdapter.Holder target,
      View source) {
    this.target = target;

    target.upbgRl = Utils.findRequiredViewAsType(source, R.id.rl_studycount_upbg, "field 'upbgRl'", RelativeLayout.class);
    target.subjectTv = Utils.findRequiredViewAsType(source, R.id.tv_record_subject, "field 'subjectTv'", TextView.class);
    target.courseNameTv = Utils.findRequiredViewAsType(source, R.id.tv_record_courseName, "field 'courseNameTv'", TextView.class);
    target.timerTv = Utils.findRequiredViewAsType(source, R.id.tv_record_timer, "field 'timerTv'", TextView.class);
    target.studentScorePc = Utils.findRequiredViewAsType(source, R.id.pc_record_studentScore, "field 'studentScorePc'", DrawProgressCircle.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.tv_record_data, "field 'dataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IlliteracyRecordAdapter.Holder target = this.target;
    // unbind may run only once: the target is cleared before the fields are nulled, so a second
    // call throws IllegalStateException instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upbgRl = null;
    target.subjectTv = null;
    target.courseNameTv = null;
    target.timerTv = null;
    target.studentScorePc = null;
    target.dataTv = null;
  }
}
