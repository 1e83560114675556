/*
 * Copies three views of MineClassActivity out of a view tree into the activity's fields, and
 * clears them again on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks each view up by id and casts it to the field's type. unbind then
 * nulls every field it set. It can run only once per binding.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class MineClassActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind. A null value here marks the bindings as already
   * cleared.
   */
  private MineClassActivity target;

  @UiThread
  public MineClassActivity_ViewBinding(MineClassActivity target) {
    // Searches the whole window, so the activity's layout must already be set or the required
    // lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineClassActivity_ViewBinding(MineClassActivity target, View source) {
    this.target = target;

    target.mExecutiveClassTv = Utils.findRequiredViewAsType(source, R.id.tv_mine_executive_class, "field 'mExecutiveClassTv'", AeduRoundedCornerTextView.class);
    target.viewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'viewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.stl_wrongtopicslist_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineClassActivity target = this.target;
    // A second unbind call stops here rather than nulling fields on an activity it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this instance is marked as unbound.
    this.target = null;

    target.mExecutiveClassTv = null;
    target.viewHeaderWrapper = null;
    target.mSwipeToLoadLayout = null;
  }
}
