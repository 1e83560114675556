/*
 * Wires a ParentControlActivity to its layout. The constructor looks up seven views by id, stores
 * them in the activity's fields, and gives the change-code row a debounced click listener that
 * forwards to onViewClicked. unbind undoes all of it, and target and view2131231738 are the state
 * the two steps share, so unbind needs a completed construction and may run only once.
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

public class ParentControlActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there, which marks the
   * binding as spent.
   */
  private ParentControlActivity target;

  private View view2131231738;

  @UiThread
  public ParentControlActivity_ViewBinding(ParentControlActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentControlActivity_ViewBinding(final ParentControlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, so a layout
    // mismatch shows up at bind time rather than as a later null field.
    target.mTitleTvTv = Utils.findRequiredViewAsType(source, R.id.tv_control_title_tv, "field 'mTitleTvTv'", TextView.class);
    target.mControlIv = Utils.findRequiredViewAsType(source, R.id.iv_parent_control, "field 'mControlIv'", ImageView.class);
    target.mClockIv = Utils.findRequiredViewAsType(source, R.id.iv_time_clock, "field 'mClockIv'", ImageView.class);
    target.mClockTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_title, "field 'mClockTitleTv'", TextView.class);
    target.mClockChangerIv = Utils.findRequiredViewAsType(source, R.id.iv_time_clock_changer, "field 'mClockChangerIv'", ImageView.class);
    target.mPassTv = Utils.findRequiredViewAsType(source, R.id.tv_control_pass, "field 'mPassTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_control_changeParentCode, "field 'mChangeParentCodeRl' and method 'onViewClicked'");
    target.mChangeParentCodeRl = Utils.castView(view, R.id.rl_control_changeParentCode, "field 'mChangeParentCodeRl'", RelativeLayout.class);
    view2131231738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentControlActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTvTv = null;
    target.mControlIv = null;
    target.mClockIv = null;
    target.mClockTitleTv = null;
    target.mClockChangerIv = null;
    target.mPassTv = null;
    target.mChangeParentCodeRl = null;

    // Removing the listener drops its captured reference to the activity.
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
  }
}
