/*
 * Binds the SplashActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view and passes it to the
 * two-argument constructor. That constructor looks up each id and assigns the cast view to the
 * matching activity field, failing at once if a view is missing or has another type. unbind may
 * run only once per binding.
 */
package net.ralrivel.crystal.modules.launcher.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searching from the decor view covers the whole window, so this must run after the activity's
    // content view is set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message thrown when the id is absent
    // or the view is not of the given class.
    target.mDownloadSheetAppNameTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_download_sheet_app_name, "field 'mDownloadSheetAppNameTv'", TextView.class);
    target.mDownloadSheetAppVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_download_sheet_app_version, "field 'mDownloadSheetAppVersionTv'", TextView.class);
    target.mDownloadTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_download_title, "field 'mDownloadTitleTv'", TextView.class);
    target.mDownloadPercentTv = Utils.findRequiredViewAsType(source, R.id.tv_splash_download_percent, "field 'mDownloadPercentTv'", TextView.class);
    target.mDownloadProgressPb = Utils.findRequiredViewAsType(source, R.id.pb_splash_download_progress, "field 'mDownloadProgressPb'", ProgressBar.class);
    target.mDownloadProgressPanelLl = Utils.findRequiredViewAsType(source, R.id.ll_splash_download_progress_panel, "field 'mDownloadProgressPanelLl'", LinearLayout.class);
    target.mDownloadSheetRl = Utils.findRequiredViewAsType(source, R.id.rl_splash_download_sheet, "field 'mDownloadSheetRl'", RelativeLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", ImageView.class);
    target.appNameTv = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'appNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call finds target already null and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so any later unbind call is rejected.
    this.target = null;

    // Nulling each field drops the activity's references to these views, so they can be collected
    // even if the activity object is still held.
    target.mDownloadSheetAppNameTv = null;
    target.mDownloadSheetAppVersionTv = null;
    target.mDownloadTitleTv = null;
    target.mDownloadPercentTv = null;
    target.mDownloadProgressPb = null;
    target.mDownloadProgressPanelLl = null;
    target.mDownloadSheetRl = null;
    target.logoIv = null;
    target.appNameTv = null;
  }
}
