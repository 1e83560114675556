/*
 * Binds MineTimingRestTipActivity's two images, its text view and its close button from the
 * layout. Close-button taps go to the no-argument onViewClicked through a debouncing listener. The
 * one-argument constructor searches from the window's decor view, so the content view must be set
 * first. unbind nulls the four fields, detaches the listener and throws if called again.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class MineTimingRestTipActivity_ViewBinding implements Unbinder {
    private MineTimingRestTipActivity target;

    private View view2131231946;

    @UiThread
    public MineTimingRestTipActivity_ViewBinding(MineTimingRestTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTimingRestTipActivity_ViewBinding(final MineTimingRestTipActivity target, View source) {
        this.target = target;

        // This local is used only for the close button, the one view that also gets a listener.
        View view;
        target.mTimingRestTipBgIv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_bg_iv, "field 'mTimingRestTipBgIv'", ImageView.class);
        target.mTimingRestTipHeaderIv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_header_iv, "field 'mTimingRestTipHeaderIv'", ImageView.class);
        target.mTimingRestTipTv = Utils.findRequiredViewAsType(source, R.id.timing_rest_tip_tv, "field 'mTimingRestTipTv'", TextView.class);
        // The close button is first found as a plain View because it needs both the cast field and
        // a click listener. The other views are found and cast in one step.
        view = Utils.findRequiredView(source, R.id.timing_rest_tip_close_btn, "field 'mTimingRestTipCloseBtn' and method 'onViewClicked'");
        target.mTimingRestTipCloseBtn = Utils.castView(view, R.id.timing_rest_tip_close_btn, "field 'mTimingRestTipCloseBtn'", Button.class);
        // The button is kept so unbind can remove its listener.
        view2131231946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is ignored because the target method takes no arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTimingRestTipActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimingRestTipBgIv = null;
        target.mTimingRestTipHeaderIv = null;
        target.mTimingRestTipTv = null;
        target.mTimingRestTipCloseBtn = null;

        view2131231946.setOnClickListener(null);
        view2131231946 = null;
    }
}
