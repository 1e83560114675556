/*
 * ButterKnife binding for one city list row. The constructor finds the name TextView and the arrow
 * ImageView inside the row view and stores them on the holder, and it fails if either id is
 * missing from that view. unbind nulls both fields and drops the holder reference.
 */
package net.ralrivel.crystal.common.area.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class AreaCitySelectorActivity$CityViewHolder_ViewBinding implements Unbinder {
  private AreaCitySelectorActivity.CityViewHolder target;

  @UiThread
  public AreaCitySelectorActivity$CityViewHolder_ViewBinding(AreaCitySelectorActivity.CityViewHolder target,
      View source) {
    this.target = target;

    target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'mAreaNameTv'", TextView.class);
    target.mAreaArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'mAreaArrowIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaCitySelectorActivity.CityViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAreaNameTv = null;
    target.mAreaArrowIv = null;
  }
}
