/*
 * Connects ConfirmDialog's message field and two button fields to the views in its window, and
 * sends clicks on both buttons to the dialog's onViewClicked, which tells them apart by view id.
 * The one-argument constructor binds against the decor view, so the dialog's content must already
 * be set. unbind clears the fields and listeners once and rejects any second call.
 */
package net.ralrivel.crystal.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Both button views are kept so that unbind can remove the listeners installed on them.
   */
  private View view2131232102;

  private View view2131232105;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mConfirmMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm_msg, "field 'mConfirmMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_left_button, "field 'mConfirmLeftButtonTv' and method 'onViewClicked'");
    target.mConfirmLeftButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_left_button, "field 'mConfirmLeftButtonTv'", TextView.class);
    view2131232102 = view;
    // Passes the clicked view through so onViewClicked can switch on its id; the debouncing
    // wrapper drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_right_button, "field 'mConfirmRightButtonTv' and method 'onViewClicked'");
    target.mConfirmRightButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_right_button, "field 'mConfirmRightButtonTv'", TextView.class);
    view2131232105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmMsgTv = null;
    target.mConfirmLeftButtonTv = null;
    target.mConfirmRightButtonTv = null;

    // Removing the listeners drops their references to the dialog, which they captured through
    // target.
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131232105.setOnClickListener(null);
    view2131232105 = null;
  }
}
