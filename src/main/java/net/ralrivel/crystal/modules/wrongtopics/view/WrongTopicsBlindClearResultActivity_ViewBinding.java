/*
 * Wires the result activity to its layout. The constructor looks up each view id under a root view
 * and stores it in the activity's field. For the analysis and continue views it also installs
 * click listeners that call onAnalysis and onContinue. unbind undoes all of this and may run once
 * per binding; a second call throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.progress.HalfCircleStudyProgressView;

public class WrongTopicsBlindClearResultActivity_ViewBinding implements Unbinder {
    private WrongTopicsBlindClearResultActivity target;

    /**
     * These fields hold the two clickable views so that unbind can detach their listeners.
     */
    private View view2131232470;
    private View view2131232474;

    @UiThread
    public WrongTopicsBlindClearResultActivity_ViewBinding(WrongTopicsBlindClearResultActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongTopicsBlindClearResultActivity_ViewBinding(final WrongTopicsBlindClearResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mBlindSpotsClearResultMsg1 = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_blind_points_clear_result_msg1, "field 'mBlindSpotsClearResultMsg1'", TextView.class);
        target.mBlindSpotsClearResultMsg2 = Utils.findRequiredViewAsType(source, R.id.tv_wrongtopics_blind_points_clear_result_msg2, "field 'mBlindSpotsClearResultMsg2'", TextView.class);
        target.mHcspvBlindSpotsClearResult = Utils.findRequiredViewAsType(source, R.id.hcspv_wrongtopics_blind_points_clear_result_progress_view, "field 'mHcspvBlindSpotsClearResult'", HalfCircleStudyProgressView.class);
        target.mCurrentPercent = Utils.findRequiredViewAsType(source, R.id.hcspv_wrongtopics_blind_points_clear_result_ok_percent, "field 'mCurrentPercent'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_wrongtopics_analysis_button, "field 'mAnalysisBtnTv' and method 'onAnalysis'");
        target.mAnalysisBtnTv = Utils.castView(view, R.id.tv_wrongtopics_analysis_button, "field 'mAnalysisBtnTv'", TextView.class);
        view2131232470 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // start two screens or two check-ins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnalysis(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wrongtopics_blind_points_continue_clear, "field 'mContinueClearTv' and method 'onContinue'");
        target.mContinueClearTv = Utils.castView(view, R.id.tv_wrongtopics_blind_points_continue_clear, "field 'mContinueClearTv'", TextView.class);
        view2131232474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongTopicsBlindClearResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that the guard above catches any later call.
        this.target = null;

        target.mBlindSpotsClearResultMsg1 = null;
        target.mBlindSpotsClearResultMsg2 = null;
        target.mHcspvBlindSpotsClearResult = null;
        target.mCurrentPercent = null;
        target.mAnalysisBtnTv = null;
        target.mContinueClearTv = null;

        // Removing the listeners drops the anonymous classes that reference the activity through
        // target.
        view2131232470.setOnClickListener(null);
        view2131232470 = null;
        view2131232474.setOnClickListener(null);
        view2131232474 = null;
    }
}
