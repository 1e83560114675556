/*
 * Binds a VersionCheckerDialog's text views to its layout and sends taps on its left and right
 * buttons to the dialog's onViewClicked. The constructor looks up each view by id under a source
 * view, which by default is the dialog window's decor view. A lookup fails if the view is absent
 * or has the wrong type. The two button views are kept so that unbind can later detach their
 * listeners. unbind may run only once: it nulls the dialog's view fields and listeners, and a
 * second call throws.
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

public class VersionCheckerDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private VersionCheckerDialog target;

  /**
   * Left button view, held only so unbind can remove its click listener.
   */
  private View view2131232102;

  /**
   * Right button view, held only so unbind can remove its click listener.
   */
  private View view2131232105;

  @UiThread
  public VersionCheckerDialog_ViewBinding(VersionCheckerDialog target) {
    // Looks up views under the window's decor view, so the dialog must already have a window with
    // its content set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionCheckerDialog_ViewBinding(final VersionCheckerDialog target, View source) {
    this.target = target;

    View view;
    target.mVersionCheckerTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm_title, "field 'mVersionCheckerTitleTv'", TextView.class);
    target.mVersionCheckerLatestVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_version_checker_latest_version, "field 'mVersionCheckerLatestVersionTv'", TextView.class);
    target.mVersionCheckerLatestVersionSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_version_checker_latest_version_size, "field 'mVersionCheckerLatestVersionSizeTv'", TextView.class);
    // The button is first found as a plain View so it can both be cast into the field and receive
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_left_button, "field 'mVersionCheckerLeftButtonTv' and method 'onViewClicked'");
    target.mVersionCheckerLeftButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_left_button, "field 'mVersionCheckerLeftButtonTv'", TextView.class);
    view2131232102 = view;
    // The debouncing listener filters rapid repeated taps; both buttons call the same
    // onViewClicked, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_right_button, "field 'mVersionCheckerRightButtonTv' and method 'onViewClicked'");
    target.mVersionCheckerRightButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_right_button, "field 'mVersionCheckerRightButtonTv'", TextView.class);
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
    VersionCheckerDialog target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled button fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionCheckerTitleTv = null;
    target.mVersionCheckerLatestVersionTv = null;
    target.mVersionCheckerLatestVersionSizeTv = null;
    target.mVersionCheckerLeftButtonTv = null;
    target.mVersionCheckerRightButtonTv = null;

    // Removing the listeners drops the anonymous listeners that capture the dialog, so the views
    // no longer reference it.
    view2131232102.setOnClickListener(null);
    view2131232102 = null;
    view2131232105.setOnClickListener(null);
    view2131232105 = null;
  }
}
