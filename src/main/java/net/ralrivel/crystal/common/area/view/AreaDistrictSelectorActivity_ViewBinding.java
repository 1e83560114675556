/*
 * Connects the district selector's list field to the recycler view in its layout. The one-argument
 * constructor searches from the window's decor view, the two-argument one searches from any given
 * root, and unbind drops the reference.
 */
package net.ralrivel.crystal.common.area.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class AreaDistrictSelectorActivity_ViewBinding implements Unbinder {
    private AreaDistrictSelectorActivity target;

    @UiThread
    public AreaDistrictSelectorActivity_ViewBinding(AreaDistrictSelectorActivity target) {
        // Using the decor view as the root means the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaDistrictSelectorActivity_ViewBinding(AreaDistrictSelectorActivity target, View source) {
        this.target = target;

        target.mDistrictListRcv = Utils.findRequiredViewAsType(source, R.id.rcv_area_district_list, "field 'mDistrictListRcv'", AeduSwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaDistrictSelectorActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDistrictListRcv = null;
    }
}
