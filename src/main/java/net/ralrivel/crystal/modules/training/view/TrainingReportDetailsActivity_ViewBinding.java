/*
 * Binds the views of a training report details screen onto the activity's fields and wires one
 * click handler, then undoes both on unbind. The constructor looks up each view by id under the
 * given root and keeps the clickable view so that unbind can later detach its listener. unbind
 * works only once, because it clears the target and a second call throws.
 */
package net.ralrivel.crystal.modules.training.view;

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

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.widget.ScrollGridView;

public class TrainingReportDetailsActivity_ViewBinding implements Unbinder {
    private TrainingReportDetailsActivity target;

    /**
     * Holds the view with the topic click listener so unbind can remove that listener; the field
     * name is used as it stands.
     */
    private View view2131231959;

    @UiThread
    public TrainingReportDetailsActivity_ViewBinding(TrainingReportDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingReportDetailsActivity_ViewBinding(final TrainingReportDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_exercise_grade_back, "field 'mBackIv'", ImageView.class);
        target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_analyze_score, "field 'mScoreTv'", TextView.class);
        target.mCirclePro = Utils.findRequiredViewAsType(source, R.id.progresscircle_exercise_grade, "field 'mCirclePro'", ExerciseProgressCircle.class);
        target.mUseTimeTv = Utils.findRequiredViewAsType(source, R.id.use_time_tv, "field 'mUseTimeTv'", TextView.class);
        target.mCantShowRl = Utils.findRequiredViewAsType(source, R.id.cant_show_answer_rl, "field 'mCantShowRl'", RelativeLayout.class);
        target.mShowAnswerLl = Utils.findRequiredViewAsType(source, R.id.show_answer_ll, "field 'mShowAnswerLl'", LinearLayout.class);
        target.mQuestionCountTv = Utils.findRequiredViewAsType(source, R.id.question_count_tv, "field 'mQuestionCountTv'", TextView.class);
        target.mSubmitTimeTv = Utils.findRequiredViewAsType(source, R.id.submit_time_tv, "field 'mSubmitTimeTv'", TextView.class);
        target.mQuestionGv = Utils.findRequiredViewAsType(source, R.id.gv_analyze_question, "field 'mQuestionGv'", ScrollGridView.class);
        view = Utils.findRequiredView(source, R.id.to_topic_rl, "method 'onTopicClicked'");
        view2131231959 = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the first one has been
        // handled, so a quick double tap runs onTopicClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopicClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a repeated unbind meets null and throws.
        TrainingReportDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mScoreTv = null;
        target.mCirclePro = null;
        target.mUseTimeTv = null;
        target.mCantShowRl = null;
        target.mShowAnswerLl = null;
        target.mQuestionCountTv = null;
        target.mSubmitTimeTv = null;
        target.mQuestionGv = null;

        // Removing the listener drops the anonymous class's reference to the activity held through
        // this view.
        view2131231959.setOnClickListener(null);
        view2131231959 = null;
    }
}
