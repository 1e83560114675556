/*
 * Connects AlertDialog's three view fields to the views in its window and routes the close
 * button's clicks to onViewClicked. The constructor looks up each view by id, so it must run after
 * the layout is set. unbind reverses that work once and then refuses further calls.
 */
package net.ralrivel.crystal.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  /**
   * Kept so that unbind can detach the click listener installed on the close button.
   */
  private View view2131231201;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here, and the quoted description names the field in the
    // error.
    target.mAlertTopIconContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_dialog_alert_top_icon_container, "field 'mAlertTopIconContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_alert_close_btn, "field 'mAlertCloseBtnIv' and method 'onViewClicked'");
    target.mAlertCloseBtnIv = Utils.castView(view, R.id.iv_dialog_alert_close_btn, "field 'mAlertCloseBtnIv'", ImageView.class);
    view2131231201 = view;
    // The debouncing listener drops rapid repeat clicks before calling the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAlertMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alert_msg, "field 'mAlertMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.mAlertTopIconContainerLl = null;
    target.mAlertCloseBtnIv = null;
    target.mAlertMsgTv = null;

    view2131231201.setOnClickListener(null);
    view2131231201 = null;
  }
}
