/*
 * Binds the province activity's list field to the recycler view in its layout, searching the decor
 * view by default, and clears the field on unbind.
 */
package net.ralrivel.crystal.common.area.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class AreaProvinceSelectorActivity_ViewBinding implements Unbinder {
    private AreaProvinceSelectorActivity target;

    @UiThread
    public AreaProvinceSelectorActivity_ViewBinding(AreaProvinceSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaProvinceSelectorActivity_ViewBinding(AreaProvinceSelectorActivity target, View source) {
        this.target = target;

        // The layout set in onCreate must contain this id with a matching view type, or binding
        // fails.
        target.mProvinceListRcv = Utils.findRequiredViewAsType(source, R.id.rcv_area_province_list, "field 'mProvinceListRcv'", AeduSwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaProvinceSelectorActivity target = this.target;
        // Throwing on a repeated unbind shows the binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProvinceListRcv = null;
    }
}
