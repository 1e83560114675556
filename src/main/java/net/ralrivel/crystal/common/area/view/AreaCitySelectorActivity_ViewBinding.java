/*
 * ButterKnife binding that finds the city list recycler view and assigns it to the activity's
 * mCityListRcv, then clears that field again on unbind.
 */
package net.ralrivel.crystal.common.area.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class AreaCitySelectorActivity_ViewBinding implements Unbinder {
  private AreaCitySelectorActivity target;

  @UiThread
  public AreaCitySelectorActivity_ViewBinding(AreaCitySelectorActivity target) {
    // Without an explicit root view, the lookup searches the whole window through its decor view,
    // so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaCitySelectorActivity_ViewBinding(AreaCitySelectorActivity target, View source) {
    this.target = target;

    target.mCityListRcv = Utils.findRequiredViewAsType(source, R.id.rcv_area_city_list, "field 'mCityListRcv'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCitySelectorActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityListRcv = null;
  }
}
