/*
 * Binds the four views of a blind-spot list screen into fields of the activity, and clears them
 * again on unbind. Each lookup goes by a resource id and a required type. The first constructor
 * searches the window's decor view, so it should be used only after the activity has set its
 * content view.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;

public class WrongTopicsBlindSpotsListActivity_ViewBinding implements Unbinder {
    private WrongTopicsBlindSpotsListActivity target;

    @UiThread
    public WrongTopicsBlindSpotsListActivity_ViewBinding(WrongTopicsBlindSpotsListActivity target) {
        // The decor view holds the whole window, so every id in the activity's layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongTopicsBlindSpotsListActivity_ViewBinding(WrongTopicsBlindSpotsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type. The quoted field name appears only in that error message.
        target.mBlindClearedCount = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_blind_points_cleared, "field 'mBlindClearedCount'", TextView.class);
        target.mBlindTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_blind_points_total, "field 'mBlindTotalCount'", TextView.class);
        target.mViewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mViewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.stl_wrongtopicslist_swipe_to_load_layout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongTopicsBlindSpotsListActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBlindClearedCount = null;
        target.mBlindTotalCount = null;
        target.mViewHeaderWrapper = null;
        target.mSwipeToLoadLayout = null;
    }
}
