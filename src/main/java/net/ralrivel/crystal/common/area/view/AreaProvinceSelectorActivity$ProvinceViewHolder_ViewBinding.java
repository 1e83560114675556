/*
 * Fills a province row holder's name text and arrow image from the row's item view, resolving both
 * ids against the given root. Unbind drops those references again.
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

public class AreaProvinceSelectorActivity$ProvinceViewHolder_ViewBinding implements Unbinder {
    private AreaProvinceSelectorActivity.ProvinceViewHolder target;

    @UiThread
    public AreaProvinceSelectorActivity$ProvinceViewHolder_ViewBinding(AreaProvinceSelectorActivity.ProvinceViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the item layout or the view has
        // another type, rather than leaving a null field.
        target.mAreaNameTv = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'mAreaNameTv'", TextView.class);
        target.mAreaArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_area_arrow, "field 'mAreaArrowIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaProvinceSelectorActivity.ProvinceViewHolder target = this.target;
        // The target is cleared before the fields, which makes this binding single-use, so a
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAreaNameTv = null;
        target.mAreaArrowIv = null;
    }
}
