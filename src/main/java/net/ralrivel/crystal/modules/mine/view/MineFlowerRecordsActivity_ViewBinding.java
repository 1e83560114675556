/*
 * Copies the header wrapper and swipe layout of MineFlowerRecordsActivity into its fields. It also
 * attaches a click listener to the back image that forwards to the activity's onClick. The back
 * view is kept in a field so that unbind can remove that listener as well as null the two fields.
 * unbind may run only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class MineFlowerRecordsActivity_ViewBinding implements Unbinder {
  private MineFlowerRecordsActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View view2131231312;

  @UiThread
  public MineFlowerRecordsActivity_ViewBinding(MineFlowerRecordsActivity target) {
    // The lookups search the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFlowerRecordsActivity_ViewBinding(final MineFlowerRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.stl_mine_flower_records_swipe_to_load_layout, "field 'swipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_flower_records_back, "method 'onClick'");
    view2131231312 = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFlowerRecordsActivity target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderWrapper = null;
    target.swipeToLoadLayout = null;

    // Detaching the listener drops its reference to the activity.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
  }
}
