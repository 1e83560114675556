/*
 * ButterKnife binding for TodayPushNoDataOrCompletedFragment: the constructor fills the fragment's
 * two view fields from the inflated layout, and unbind clears them again.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TodayPushNoDataOrCompletedFragment_ViewBinding implements Unbinder {
  private TodayPushNoDataOrCompletedFragment target;

  @UiThread
  public TodayPushNoDataOrCompletedFragment_ViewBinding(TodayPushNoDataOrCompletedFragment target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is absent from the layout or the view is not of the
    // requested type.
    target.noWorkContentTv = Utils.findRequiredViewAsType(source, R.id.tv_today_push_no_data_or_completed_content, "field 'noWorkContentTv'", TextView.class);
    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.iv_today_push_no_data_or_completed_icon, "field 'mIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayPushNoDataOrCompletedFragment target = this.target;
    // Unbinding works only once: the target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWorkContentTv = null;
    target.mIconIv = null;
  }
}
