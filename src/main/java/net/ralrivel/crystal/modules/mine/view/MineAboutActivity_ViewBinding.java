/*
 * Finds the About screen's required views in a root view, stores them in the activity's fields,
 * and attaches a debounced click listener that forwards to onViewClicked. unbind reverses this by
 * clearing the fields and the listener so the activity no longer holds the views. unbind may run
 * only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;

public class MineAboutActivity_ViewBinding implements Unbinder {
  private MineAboutActivity target;

  /**
   * Kept so that unbind can later remove the click listener from this same view.
   */
  private View mAboutIntroductionsView;

  @UiThread
  public MineAboutActivity_ViewBinding(MineAboutActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAboutActivity_ViewBinding(final MineAboutActivity target, View source) {
    this.target = target;

    View view;
    target.mAboutAppNameLl = Utils.findRequiredViewAsType(source, R.id.ll_mine_about_app_name, "field 'mAboutAppNameLl'", TextView.class);
    target.mAboutVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_about_version, "field 'mAboutVersionTv'", TextView.class);
    // Looked up as a plain View first because it is both a bound field and a click target; the
    // message names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_mine_about_introductions, "field 'mAboutIntroductionsTv' and method 'onViewClicked'");
    target.mAboutIntroductionsTv = Utils.castView(view, R.id.tv_mine_about_introductions, "field 'mAboutIntroductionsTv'", AeduSupperTextView.class);
    mAboutIntroductionsView = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after one it has just
    // handled, so quick double taps do not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_logo, "field 'logoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAboutActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutAppNameLl = null;
    target.mAboutVersionTv = null;
    target.mAboutIntroductionsTv = null;
    target.logoIv = null;

    mAboutIntroductionsView.setOnClickListener(null);
    mAboutIntroductionsView = null;
  }
}
