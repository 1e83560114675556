/*
 * Binds the school-selection screen's name field, school list and OK icon into
 * LoginSelectSchoolActivity, and routes taps on the OK icon and the search label to the activity's
 * handlers. The one-argument constructor looks views up under the window's decor view and
 * delegates to the two-argument one, which does every lookup. The clicked views are kept in fields
 * so that unbind can detach their listeners later. unbind nulls the activity's fields and
 * listeners exactly once, so a binding must be constructed before it is unbound.
 */
package net.ralrivel.crystal.modules.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LoginSelectSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity and doubles as the "still bound" flag that unbind checks and clears.
   */
  private LoginSelectSchoolActivity target;

  private View mOkView;

  private View mSearchView;

  @UiThread
  public LoginSelectSchoolActivity_ViewBinding(LoginSelectSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectSchoolActivity_ViewBinding(final LoginSelectSchoolActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'mSchoolNameEt'", EditText.class);
    target.mSchoolRcView = Utils.findRequiredViewAsType(source, R.id.rc_school, "field 'mSchoolRcView'", RecyclerView.class);
    // One required lookup serves both the mOkIv field and the click listener, so a layout without
    // this id fails here at bind time rather than later on a click.
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'mOkIv' and method 'onOkClicked'");
    target.mOkIv = Utils.castView(view, R.id.iv_ok, "field 'mOkIv'", ImageView.class);
    mOkView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onOkClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearchClicked'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSelectSchoolActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolNameEt = null;
    target.mSchoolRcView = null;
    target.mOkIv = null;

    // Listeners are removed so the views no longer hold references back into the activity after
    // unbinding.
    mOkView.setOnClickListener(null);
    mOkView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
