/*
 * Binds the result activity's view fields by resource id and clears them again. Each field is
 * looked up in the given source view and cast to its declared type; the one-argument constructor
 * uses the activity window's decor view as that source. unbind nulls every field it set and drops
 * the activity reference, so a second unbind call throws. Binding must run after the layout is
 * set, or the required lookups find no views.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.TextViewExt;

public class LearnMakePracticeResultActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private LearnMakePracticeResultActivity target;

    @UiThread
    public LearnMakePracticeResultActivity_ViewBinding(LearnMakePracticeResultActivity target) {
        // Searching the decor view covers the whole content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LearnMakePracticeResultActivity_ViewBinding(LearnMakePracticeResultActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception when the id is absent from the layout or the
        // view has another type, so a layout change surfaces here rather than later at first use.
        target.signBtn = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'signBtn'", Button.class);
        target.mResultBackIv = Utils.findRequiredViewAsType(source, R.id.iv_learn_resultBack, "field 'mResultBackIv'", ImageView.class);
        target.mExerciseFinishiProgressContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_exercise_finishiProgressContainer, "field 'mExerciseFinishiProgressContainerRl'", RelativeLayout.class);
        target.mLearnFinishiProgressContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_learn_finishiProgressContainer, "field 'mLearnFinishiProgressContainerRl'", RelativeLayout.class);
        target.mPracticeRightDataTv = Utils.findRequiredViewAsType(source, R.id.tv_learn_practiceRightData, "field 'mPracticeRightDataTv'", TextViewExt.class);
        target.mBeforFirstVisitFirstImgActivity = Utils.findRequiredViewAsType(source, R.id.activity_learn_befor_first_visit_first_img, "field 'mBeforFirstVisitFirstImgActivity'", ImageView.class);
        target.mBeforFirstVisitSecoundImgActivity = Utils.findRequiredViewAsType(source, R.id.activity_learn_befor_first_visit_secound_img, "field 'mBeforFirstVisitSecoundImgActivity'", ImageView.class);
        target.mBeforFirstVisitThirdImgActivity = Utils.findRequiredViewAsType(source, R.id.activity_learn_befor_first_visit_third_img, "field 'mBeforFirstVisitThirdImgActivity'", ImageView.class);
        target.mBeforFirstVisitFourImgActivity = Utils.findRequiredViewAsType(source, R.id.activity_learn_befor_first_visit_four_img, "field 'mBeforFirstVisitFourImgActivity'", ImageView.class);
        target.mBeforFirstVisitFiveImgActivity = Utils.findRequiredViewAsType(source, R.id.activity_learn_befor_first_visit_five_img, "field 'mBeforFirstVisitFiveImgActivity'", ImageView.class);
        target.mCheckOutAnalyseTv = Utils.findRequiredViewAsType(source, R.id.tv_exercise_checkOutAnalyse, "field 'mCheckOutAnalyseTv'", TextViewExt.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnMakePracticeResultActivity target = this.target;
        // Guards against a second unbind, since the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field releases the views for collection once the activity is done with
        // them.
        target.signBtn = null;
        target.mResultBackIv = null;
        target.mExerciseFinishiProgressContainerRl = null;
        target.mLearnFinishiProgressContainerRl = null;
        target.mPracticeRightDataTv = null;
        target.mBeforFirstVisitFirstImgActivity = null;
        target.mBeforFirstVisitSecoundImgActivity = null;
        target.mBeforFirstVisitThirdImgActivity = null;
        target.mBeforFirstVisitFourImgActivity = null;
        target.mBeforFirstVisitFiveImgActivity = null;
        target.mCheckOutAnalyseTv = null;
    }
}
