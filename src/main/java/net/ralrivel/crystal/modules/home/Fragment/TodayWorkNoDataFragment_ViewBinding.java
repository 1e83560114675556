/*
 * Links the fragment's text field to the view with the matching id in the inflated layout, and
 * sets that field back to null on unbind.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TodayWorkNoDataFragment_ViewBinding implements Unbinder {
  private TodayWorkNoDataFragment target;

  @UiThread
  public TodayWorkNoDataFragment_ViewBinding(TodayWorkNoDataFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not a TextView; the quoted
    // field name is used in the error message.
    target.noWorkContentTv = Utils.findRequiredViewAsType(source, R.id.tv_today_work_no_data_content, "field 'noWorkContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayWorkNoDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.noWorkContentTv = null;
  }
}
