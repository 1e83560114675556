/*
 * Connects WrongTopicsDrawInferencesResultActivity's fields to the views in its layout and wires
 * two clicks. The constructor looks up each required view by id under source, which is the
 * window's decor view when only the activity is passed, and stores it in the activity's field. It
 * gives the analyze text a debouncing listener that calls onAnalyze and the bottom button one that
 * calls onMakeCard. unbind nulls every field, removes both listeners, and throws if it is called a
 * second time.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.TextViewExt;

public class WrongTopicsDrawInferencesResultActivity_ViewBinding implements Unbinder {
    private WrongTopicsDrawInferencesResultActivity target;

    /**
     * These fields keep the two clickable views so that unbind can detach their listeners.
     */
    private View view2131232469;
    private View view2131230823;

    @UiThread
    public WrongTopicsDrawInferencesResultActivity_ViewBinding(WrongTopicsDrawInferencesResultActivity target) {
        // With only the activity given, the lookup searches its whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongTopicsDrawInferencesResultActivity_ViewBinding(final WrongTopicsDrawInferencesResultActivity target, View source) {
        this.target = target;

        View view;
        // If a face view is missing or is not an ImageView, Utils throws an error naming the
        // quoted field.
        target.mFirstFaceIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_complete_first_face, "field 'mFirstFaceIv'", ImageView.class);
        target.mSecondFaceIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_complete_second_face, "field 'mSecondFaceIv'", ImageView.class);
        target.mThirdFaceIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_complete_third_face, "field 'mThirdFaceIv'", ImageView.class);
        target.mFourthFaceIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_complete_fourth_face, "field 'mFourthFaceIv'", ImageView.class);
        target.mFifthFaceIv = Utils.findRequiredViewAsType(source, R.id.iv_wrong_topics_complete_fifth_face, "field 'mFifthFaceIv'", ImageView.class);
        target.mAccuracyTve = Utils.findRequiredViewAsType(source, R.id.tv_wrong_topics_complete_accuracy, "field 'mAccuracyTve'", TextViewExt.class);
        // The analyze text is bound both as mAnalyzeTve and as the click source for onAnalyze, so
        // a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_wrong_topics_complete_analyze, "field 'mAnalyzeTve' and method 'onAnalyze'");
        target.mAnalyzeTve = Utils.castView(view, R.id.tv_wrong_topics_complete_analyze, "field 'mAnalyzeTve'", TextViewExt.class);
        view2131232469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAnalyze(p0);
            }
        });
        // The bottom button is bound as mBtn, and its clicks call onMakeCard.
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'mBtn' and method 'onMakeCard'");
        target.mBtn = Utils.castView(view, R.id.btn_bottom, "field 'mBtn'", Button.class);
        view2131230823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMakeCard(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongTopicsDrawInferencesResultActivity target = this.target;
        // A repeated unbind call fails here with IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call to unbind fails the null check above.
        this.target = null;

        target.mFirstFaceIv = null;
        target.mSecondFaceIv = null;
        target.mThirdFaceIv = null;
        target.mFourthFaceIv = null;
        target.mFifthFaceIv = null;
        target.mAccuracyTve = null;
        target.mAnalyzeTve = null;
        target.mBtn = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // click callbacks.
        view2131232469.setOnClickListener(null);
        view2131232469 = null;
        view2131230823.setOnClickListener(null);
        view2131230823 = null;
    }
}
