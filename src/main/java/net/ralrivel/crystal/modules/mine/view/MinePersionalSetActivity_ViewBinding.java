/*
 * Binds the privacy-settings activity's eight fields to their layout views and sends clicks from
 * three of those views to the single onViewClicked method, which tells them apart by the clicked
 * view's id. unbind clears every field and removes all three listeners.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MinePersionalSetActivity_ViewBinding implements Unbinder {
  private MinePersionalSetActivity target;

  /**
   * Keeps one reference per clickable view, only so that unbind can remove its listener.
   */
  private View rlCleanClickView;
  private View clockClickView;
  private View rlCancelClickView;

  @UiThread
  public MinePersionalSetActivity_ViewBinding(MinePersionalSetActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePersionalSetActivity_ViewBinding(final MinePersionalSetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in that message.
    target.mGoNextIv = Utils.findRequiredViewAsType(source, R.id.iv_adress_go_next, "field 'mGoNextIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'mRlClean' and method 'onViewClicked'");
    target.mRlClean = Utils.castView(view, R.id.rl_clean, "field 'mRlClean'", RelativeLayout.class);
    rlCleanClickView = view;
    // Passes the tapped view on so onViewClicked can switch on its id; the debouncing base ignores
    // repeat taps until the main thread's next pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStudyTv = Utils.findRequiredViewAsType(source, R.id.tv_persional_study, "field 'mStudyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_time_clock_changer, "field 'mClockChangerIv' and method 'onViewClicked'");
    target.mClockChangerIv = Utils.castView(view, R.id.iv_time_clock_changer, "field 'mClockChangerIv'", ImageView.class);
    clockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_cancle_left, "field 'mLeftTv'", TextView.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mSizeTv'", TextView.class);
    // The cancel row is bound even when the activity later hides it in cloud model.
    view = Utils.findRequiredView(source, R.id.rl_cancel, "field 'mRlCancel' and method 'onViewClicked'");
    target.mRlCancel = Utils.castView(view, R.id.rl_cancel, "field 'mRlCancel'", RelativeLayout.class);
    rlCancelClickView = view;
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
    MinePersionalSetActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoNextIv = null;
    target.mRlClean = null;
    target.mStudyTv = null;
    target.mClockChangerIv = null;
    target.mLeftTv = null;
    target.mIvCancel = null;
    target.mSizeTv = null;
    target.mRlCancel = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    rlCleanClickView.setOnClickListener(null);
    rlCleanClickView = null;
    clockClickView.setOnClickListener(null);
    clockClickView = null;
    rlCancelClickView.setOnClickListener(null);
    rlCancelClickView = null;
  }
}
