/*
 * Binds the four @BindView fields of TrainingTestReportActivity to views looked up by id, which
 * ButterKnife.bind(this) relies on, and clears them again in unbind. The activity's list, header
 * and close handling all depend on these fields being filled before initView uses them.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class TrainingTestReportActivity_ViewBinding implements Unbinder {
  private TrainingTestReportActivity target;

  @UiThread
  public TrainingTestReportActivity_ViewBinding(TrainingTestReportActivity target) {
    // Uses the window's decor view as the root under which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingTestReportActivity_ViewBinding(TrainingTestReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_training_title_close, "field 'mCloseIv'", ImageView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRcView'", AeduSwipeRecyclerView.class);
    target.mTopContentTv = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'mTopContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingTestReportActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding.
    target.mCloseIv = null;
    target.mSwipeToLoadLayout = null;
    target.mRcView = null;
    target.mTopContentTv = null;
  }
}
