/*
 * Binds the four views of one test-report list row into the holder's fields, and clears them again
 * on unbind. The constructor finds each view by id under the row's root view and casts it to the
 * field's type. unbind nulls the stored target and the fields, so a second call fails.
 */
package net.ralrivel.crystal.modules.training.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingTestReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrainingTestReportAdapter.ViewHolder target;

  @UiThread
  public TrainingTestReportAdapter$ViewHolder_ViewBinding(TrainingTestReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row layout or the view is of another
    // type; the quoted field name only feeds that error message.
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_training_test_report_createTime, "field 'mCreateTimeTv'", TextView.class);
    target.mQuestionCountTv = Utils.findRequiredViewAsType(source, R.id.tv_training_test_report_questionCount, "field 'mQuestionCountTv'", TextView.class);
    target.mRightRateTv = Utils.findRequiredViewAsType(source, R.id.tv_training_test_report_rightRate, "field 'mRightRateTv'", TextView.class);
    target.mLookReportBtn = Utils.findRequiredViewAsType(source, R.id.btn_training_test_report_look, "field 'mLookReportBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingTestReportAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateTimeTv = null;
    target.mQuestionCountTv = null;
    target.mRightRateTv = null;
    target.mLookReportBtn = null;
  }
}
