/*
 * Connects WrongTopicsDoResultActivity's fields to the views in its layout and wires its two
 * clicks. The constructor looks up each required view by id under source, which is the window's
 * decor view when only the activity is passed, and stores it in the activity's package-private
 * field. It gives the next-action text and the bottom button debouncing listeners that call
 * onViewClicked. unbind undoes all of this by nulling the fields and removing the listeners, and
 * it may be called only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;

public class WrongTopicsDoResultActivity_ViewBinding implements Unbinder {
    private WrongTopicsDoResultActivity target;

    /**
     * These two fields keep the clickable views so that unbind can detach their listeners later.
     */
    private View view2131232481;
    private View view2131232077;

    @UiThread
    public WrongTopicsDoResultActivity_ViewBinding(WrongTopicsDoResultActivity target) {
        // With only the activity given, the lookup searches its whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongTopicsDoResultActivity_ViewBinding(final WrongTopicsDoResultActivity target, View source) {
        this.target = target;

        View view;
        // Utils throws if the id is not found or has the wrong type, and the quoted field text is
        // used in that error message.
        target.mRedoDoneInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_redo_done_info, "field 'mRedoDoneInfoTv'", TextView.class);
        target.mRedoDoneStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_redo_done_status, "field 'mRedoDoneStatusTv'", TextView.class);
        // For a clickable field, the view is found once, cast to the field's type, stored for
        // unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_wrongtopics_redo_next_act, "field 'mRedoNextActTv' and method 'onViewClicked'");
        target.mRedoNextActTv = Utils.castView(view, R.id.tv_wrongtopics_redo_next_act, "field 'mRedoNextActTv'", TextView.class);
        view2131232481 = view;
        // DebouncingOnClickListener ignores quick repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRedoNextDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_redo_next_description, "field 'mRedoNextDescriptionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_common_bottom_button, "field 'mBottomButtonTv' and method 'onViewClicked'");
        target.mBottomButtonTv = Utils.castView(view, R.id.tv_common_bottom_button, "field 'mBottomButtonTv'", AeduRoundedCornerTextView.class);
        view2131232077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTopPanelLl = Utils.findRequiredViewAsType(source, R.id.ll_wrongtopics_top_panel, "field 'mTopPanelLl'", LinearLayout.class);
        target.mMiddleArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_middle_arrow, "field 'mMiddleArrowIv'", ImageView.class);
        target.mBottomPanelLl = Utils.findRequiredViewAsType(source, R.id.ll_wrongtopics_bottom_panel, "field 'mBottomPanelLl'", LinearLayout.class);
        target.mButtonPanelRl = Utils.findRequiredViewAsType(source, R.id.rl_wrongtopics_button_panel, "field 'mButtonPanelRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongTopicsDoResultActivity target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so any repeat call fails at the check above.
        this.target = null;

        target.mRedoDoneInfoTv = null;
        target.mRedoDoneStatusTv = null;
        target.mRedoNextActTv = null;
        target.mRedoNextDescriptionTv = null;
        target.mBottomButtonTv = null;
        target.mTopPanelLl = null;
        target.mMiddleArrowIv = null;
        target.mBottomPanelLl = null;
        target.mButtonPanelRl = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through the listener instances.
        view2131232481.setOnClickListener(null);
        view2131232481 = null;
        view2131232077.setOnClickListener(null);
        view2131232077 = null;
    }
}
