/*
 * Ties MineFragment's fields and click handling to its inflated layout. The constructor finds each
 * required view by id and casts it into the matching fragment field. For the eight clickable ids,
 * it also keeps the view in a field of its own and sets a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it clears the target, nulls the fragment's fields, detaches
 * each listener and drops the kept views. MineFragment obtains this binding through
 * ButterKnife.bind in onViewCreated and calls unbind in onDestroyView.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. The three display-only
   * text views get no listener and need no such field.
   */
  private View mAvtarView;
  private View mUserFlowersView;
  private View mPersonInfoView;
  private View mSettingView;
  private View mClassView;
  private View mCalendarView;
  private View mFeedBackView;
  private View mProtectEyeSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_mine_avtar, "field 'mAvtarIv' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so changing the widget type in the
    // layout fails here at bind time.
    target.mAvtarIv = Utils.castView(view, R.id.iv_mine_avtar, "field 'mAvtarIv'", CircleImageView.class);
    mAvtarView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only, so each is found and cast in one call, with no listener.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_name, "field 'mUserNameTv'", TextView.class);
    target.mUserSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_school, "field 'mUserSchoolTv'", TextView.class);
    target.mUserFlowersTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_flowers, "field 'mUserFlowersTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_user_flowers, "field 'mUserFlowersLl' and method 'onViewClicked'");
    target.mUserFlowersLl = Utils.castView(view, R.id.ll_mine_user_flowers, "field 'mUserFlowersLl'", LinearLayout.class);
    mUserFlowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_person_info, "field 'mPersonInfoTv' and method 'onViewClicked'");
    target.mPersonInfoTv = Utils.castView(view, R.id.tv_mine_person_info, "field 'mPersonInfoTv'", AeduSupperTextView.class);
    mPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting, "field 'mSettingTv' and method 'onViewClicked'");
    target.mSettingTv = Utils.castView(view, R.id.tv_mine_setting, "field 'mSettingTv'", AeduSupperTextView.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_class, "field 'mTvMineClass' and method 'onViewClicked'");
    target.mTvMineClass = Utils.castView(view, R.id.tv_mine_class, "field 'mTvMineClass'", AeduSupperTextView.class);
    mClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_calendar, "field 'mTvMineCalendar' and method 'onViewClicked'");
    target.mTvMineCalendar = Utils.castView(view, R.id.tv_mine_calendar, "field 'mTvMineCalendar'", AeduSupperTextView.class);
    mCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_feed_back, "field 'mTvMineFeedBack' and method 'onViewClicked'");
    target.mTvMineFeedBack = Utils.castView(view, R.id.tv_mine_feed_back, "field 'mTvMineFeedBack'", AeduSupperTextView.class);
    mFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_protect_eye_setting, "field 'mTvMineProtectEyeSetting' and method 'onViewClicked'");
    target.mTvMineProtectEyeSetting = Utils.castView(view, R.id.tv_mine_protect_eye_setting, "field 'mTvMineProtectEyeSetting'", AeduSupperTextView.class);
    mProtectEyeSettingView = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any field is touched.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree, which matters
    // because the fragment can outlive it after onDestroyView.
    target.mAvtarIv = null;
    target.mUserNameTv = null;
    target.mUserSchoolTv = null;
    target.mUserFlowersTv = null;
    target.mUserFlowersLl = null;
    target.mPersonInfoTv = null;
    target.mSettingTv = null;
    target.mTvMineClass = null;
    target.mTvMineCalendar = null;
    target.mTvMineFeedBack = null;
    target.mTvMineProtectEyeSetting = null;

    // Each listener refers to the target fragment, so it is removed before the view reference is
    // dropped.
    mAvtarView.setOnClickListener(null);
    mAvtarView = null;
    mUserFlowersView.setOnClickListener(null);
    mUserFlowersView = null;
    mPersonInfoView.setOnClickListener(null);
    mPersonInfoView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mClassView.setOnClickListener(null);
    mClassView = null;
    mCalendarView.setOnClickListener(null);
    mCalendarView = null;
    mFeedBackView.setOnClickListener(null);
    mFeedBackView = null;
    mProtectEyeSettingView.setOnClickListener(null);
    mProtectEyeSettingView = null;
  }
}
