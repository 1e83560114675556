/*
 * Binds the settings screen's views to fields of MineSettingActivity using Butter Knife, and sends
 * every click on those views to the activity's single onViewClicked method. The constructor finds
 * each view by resource id under the given root and casts it into the matching activity field. It
 * also keeps its own reference to the view and attaches a debouncing click listener. unbind
 * reverses all of this and may run only once; afterwards the activity's view fields are null.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.util.MSwitchButton;

/**
 * Holds the activity from construction until unbind. A null target means unbind has already run,
 * and that is how a second call is detected.
 */
public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  /**
   * One field per clicked view, kept so unbind can detach the listener. It still works after the
   * activity's field is cleared, and for the feedback entry, which has no activity field at all.
   */
  private View viewTvMinesettingPersional;
  private View viewTvMinesettingPersionalsetting;
  private View viewTvMinesettingParentcontrol;
  private View viewTvMinesettingMore;
  private View viewTvMinesettingLaw;
  private View viewTvMineSettingAboutUs;
  private View viewTvMineSettingUpdate;
  private View viewRlMineSettingPlayVideoInWifiOnly;
  private View viewSbMineSettingPlayVideoInWifiOnly;
  private View viewTvMineSettingClearCache;
  private View viewTvMineSettingLogout;
  private View viewTvMinesettingFeedback;

  /**
   * Searches under the window's decor view, so every id below must already be in the activity's
   * content when this runs, that is, after its layout has been set.
   */
  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_persional, "field 'mPersionalTv' and method 'onViewClicked'");
    target.mPersionalTv = Utils.castView(view, R.id.tv_mineSetting_persional, "field 'mPersionalTv'", AeduSupperTextView.class);
    viewTvMinesettingPersional = view;
    // DebouncingOnClickListener drops any click on a debounced view that arrives before the main
    // thread has finished handling the previous one. A quick double tap therefore triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every entry calls the same handler, so the activity must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_persionalSetting, "field 'mPersionalSettingTv' and method 'onViewClicked'");
    target.mPersionalSettingTv = Utils.castView(view, R.id.tv_mineSetting_persionalSetting, "field 'mPersionalSettingTv'", AeduSupperTextView.class);
    viewTvMinesettingPersionalsetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_parentControl, "field 'mParentControlTv' and method 'onViewClicked'");
    target.mParentControlTv = Utils.castView(view, R.id.tv_mineSetting_parentControl, "field 'mParentControlTv'", AeduSupperTextView.class);
    viewTvMinesettingParentcontrol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_more, "field 'mMoreTv' and method 'onViewClicked'");
    target.mMoreTv = Utils.castView(view, R.id.tv_mineSetting_more, "field 'mMoreTv'", AeduSupperTextView.class);
    viewTvMinesettingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named mLowTv is bound to the law entry's id. The description string uses the same
    // field name, so that name is what appears in a binding error.
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_law, "field 'mLowTv' and method 'onViewClicked'");
    target.mLowTv = Utils.castView(view, R.id.tv_mineSetting_law, "field 'mLowTv'", AeduSupperTextView.class);
    viewTvMinesettingLaw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_about_us, "field 'mSettingAboutUsTv' and method 'onViewClicked'");
    target.mSettingAboutUsTv = Utils.castView(view, R.id.tv_mine_setting_about_us, "field 'mSettingAboutUsTv'", AeduSupperTextView.class);
    viewTvMineSettingAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_update, "field 'mSettingUpdateTv' and method 'onViewClicked'");
    target.mSettingUpdateTv = Utils.castView(view, R.id.tv_mine_setting_update, "field 'mSettingUpdateTv'", AeduSupperTextView.class);
    viewTvMineSettingUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row and the switch inside it are bound separately and both forward to onViewClicked. A
    // tap can reach the handler through either view, depending on which one receives it.
    view = Utils.findRequiredView(source, R.id.rl_mine_setting_play_video_in_wifi_only, "field 'mSettingPlayVideoInWifiOnlyRl' and method 'onViewClicked'");
    target.mSettingPlayVideoInWifiOnlyRl = Utils.castView(view, R.id.rl_mine_setting_play_video_in_wifi_only, "field 'mSettingPlayVideoInWifiOnlyRl'", RelativeLayout.class);
    viewRlMineSettingPlayVideoInWifiOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_mine_setting_play_video_in_wifi_only, "field 'mSettingPlayVideoInWifiOnlySb' and method 'onViewClicked'");
    // Cast to MSwitchButton, so the layout element with this id must be that class or a subclass,
    // or binding fails.
    target.mSettingPlayVideoInWifiOnlySb = Utils.castView(view, R.id.sb_mine_setting_play_video_in_wifi_only, "field 'mSettingPlayVideoInWifiOnlySb'", MSwitchButton.class);
    viewSbMineSettingPlayVideoInWifiOnly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_clear_cache, "field 'mSettingClearCacheTv' and method 'onViewClicked'");
    target.mSettingClearCacheTv = Utils.castView(view, R.id.tv_mine_setting_clear_cache, "field 'mSettingClearCacheTv'", AeduSupperTextView.class);
    viewTvMineSettingClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_logout, "field 'mSettingLogoutTv' and method 'onViewClicked'");
    // Unlike the other entries, logout is cast to a plain TextView.
    target.mSettingLogoutTv = Utils.castView(view, R.id.tv_mine_setting_logout, "field 'mSettingLogoutTv'", TextView.class);
    viewTvMineSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The feedback entry only gets a listener; no activity field receives it, which is why its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_mineSetting_feedBack, "method 'onViewClicked'");
    viewTvMinesettingFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target reference is cleared first, so any
   * later call sees null and fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views of this layout; code that reads these fields
    // after unbind gets null.
    target.mPersionalTv = null;
    target.mPersionalSettingTv = null;
    target.mParentControlTv = null;
    target.mMoreTv = null;
    target.mLowTv = null;
    target.mSettingAboutUsTv = null;
    target.mSettingUpdateTv = null;
    target.mSettingPlayVideoInWifiOnlyRl = null;
    target.mSettingPlayVideoInWifiOnlySb = null;
    target.mSettingClearCacheTv = null;
    target.mSettingLogoutTv = null;

    // Each anonymous listener captured target, so removing it cuts the link from the view back to
    // the activity before the stored view is released.
    viewTvMinesettingPersional.setOnClickListener(null);
    viewTvMinesettingPersional = null;
    viewTvMinesettingPersionalsetting.setOnClickListener(null);
    viewTvMinesettingPersionalsetting = null;
    viewTvMinesettingParentcontrol.setOnClickListener(null);
    viewTvMinesettingParentcontrol = null;
    viewTvMinesettingMore.setOnClickListener(null);
    viewTvMinesettingMore = null;
    viewTvMinesettingLaw.setOnClickListener(null);
    viewTvMinesettingLaw = null;
    viewTvMineSettingAboutUs.setOnClickListener(null);
    viewTvMineSettingAboutUs = null;
    viewTvMineSettingUpdate.setOnClickListener(null);
    viewTvMineSettingUpdate = null;
    viewRlMineSettingPlayVideoInWifiOnly.setOnClickListener(null);
    viewRlMineSettingPlayVideoInWifiOnly = null;
    viewSbMineSettingPlayVideoInWifiOnly.setOnClickListener(null);
    viewSbMineSettingPlayVideoInWifiOnly = null;
    viewTvMineSettingClearCache.setOnClickListener(null);
    viewTvMineSettingClearCache = null;
    viewTvMineSettingLogout.setOnClickListener(null);
    viewTvMineSettingLogout = null;
    viewTvMinesettingFeedback.setOnClickListener(null);
    viewTvMinesettingFeedback = null;
  }
}
