/*
 * Wires MineProtectEyeSettingsActivity's annotated fields to views in its layout, and routes
 * clicks on both switch buttons to onViewClicked through debouncing listeners. The one-argument
 * constructor searches from the window's decor view, so setContentView must already have run.
 * unbind clears the fields and listeners and may be called only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineProtectEyeSettingsActivity_ViewBinding implements Unbinder {
    private MineProtectEyeSettingsActivity target;

    private View view2131231083;
    private View view2131231084;

    @UiThread
    public MineProtectEyeSettingsActivity_ViewBinding(MineProtectEyeSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineProtectEyeSettingsActivity_ViewBinding(final MineProtectEyeSettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in the layout. The found view is kept in a
        // field so unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.ibtn_protect_eye, "field 'mIbtnProtectEye' and method 'onViewClicked'");
        target.mIbtnProtectEye = Utils.castView(view, R.id.ibtn_protect_eye, "field 'mIbtnProtectEye'", ImageButton.class);
        view2131231083 = view;
        // DebouncingOnClickListener drops rapid repeat taps. The tapped view is passed on so
        // onViewClicked can switch on its id; both buttons share this one method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_timing_rest, "field 'mIbtnTimingRest' and method 'onViewClicked'");
        target.mIbtnTimingRest = Utils.castView(view, R.id.ibtn_timing_rest, "field 'mIbtnTimingRest'", ImageButton.class);
        view2131231084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views have no click handler, so they are looked up and cast in one step and
        // nothing extra is kept.
        target.mTimeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'mTimeRv'", RecyclerView.class);
        target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineProtectEyeSettingsActivity target = this.target;
        // A second call throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbtnProtectEye = null;
        target.mIbtnTimingRest = null;
        target.mTimeRv = null;
        target.mTimeLl = null;

        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231084.setOnClickListener(null);
        view2131231084 = null;
    }
}
