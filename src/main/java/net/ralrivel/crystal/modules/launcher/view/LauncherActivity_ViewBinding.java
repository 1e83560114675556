/*
 * Binds a LauncherActivity's login button and main container and routes the button's clicks to
 * onViewClicked; unbind reverses both. The one-argument constructor looks up views from the
 * window's decor view, so the content view must be set first. The two-argument form accepts any
 * root that contains both ids. unbind works only once and clears the fields before detaching the
 * listener.
 */
package net.ralrivel.crystal.modules.launcher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  private View viewBtnLauncherIntroduceLogin;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LauncherActivity_ViewBinding(final LauncherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, so construction succeeds only when the layout contains the
    // button.
    view = Utils.findRequiredView(source, R.id.btn_launcher_introduce_login, "field 'mIntroduceLoginBtn' and method 'onViewClicked'");
    target.mIntroduceLoginBtn = Utils.castView(view, R.id.btn_launcher_introduce_login, "field 'mIntroduceLoginBtn'", Button.class);
    viewBtnLauncherIntroduceLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Cast to RelativeLayout; a different widget type under this id fails here.
    target.mContainerMain = Utils.findRequiredViewAsType(source, R.id.main_viewpager_container, "field 'mContainerMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroduceLoginBtn = null;
    target.mContainerMain = null;

    viewBtnLauncherIntroduceLogin.setOnClickListener(null);
    viewBtnLauncherIntroduceLogin = null;
  }
}
