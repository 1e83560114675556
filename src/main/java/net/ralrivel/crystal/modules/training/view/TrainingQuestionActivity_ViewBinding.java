/*
 * Binds the question screen's views and click handlers to TrainingQuestionActivity, and releases
 * them again. The constructor looks up each required view under a root view, writes it into the
 * activity's package-visible fields, and attaches debouncing click listeners that call the
 * activity's handler methods. unbind reverses this: it clears the fields and listeners, and it may
 * run only once per binding.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingQuestionActivity_ViewBinding implements Unbinder {
    private TrainingQuestionActivity target;

    /**
     * These three fields keep the views that get click listeners so unbind can detach them later.
     */
    private View view2131230876;
    private View view2131231386;
    private View view2131230877;

    @UiThread
    public TrainingQuestionActivity_ViewBinding(TrainingQuestionActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole content of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingQuestionActivity_ViewBinding(final TrainingQuestionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has a different type, and the
        // message names the field.
        target.mStemTv = Utils.findRequiredViewAsType(source, R.id.tv_training_question_stem, "field 'mStemTv'", TextView.class);
        target.mOptionsRcView = Utils.findRequiredViewAsType(source, R.id.rc_training_question_options, "field 'mOptionsRcView'", RecyclerView.class);
        // The commit button is both a field and a click target, so it is looked up once, cast for
        // the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.btn_training_question_commit, "field 'mCommitBtn' and method 'onCommitClicked'");
        target.mCommitBtn = Utils.castView(view, R.id.btn_training_question_commit, "field 'mCommitBtn'", Button.class);
        view2131230876 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onCommitClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitClicked(p0);
            }
        });
        target.mStateIv = Utils.findRequiredViewAsType(source, R.id.iv_training_question_top_state, "field 'mStateIv'", ImageView.class);
        target.mErrorTab = Utils.findRequiredViewAsType(source, R.id.ll_training_question_error_tab, "field 'mErrorTab'", LinearLayout.class);
        target.mQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mQuestionType'", TextView.class);
        // The close icon and the go-on button are only click targets and are not stored in
        // activity fields.
        view = Utils.findRequiredView(source, R.id.iv_training_question_close, "method 'onCloseClicked'");
        view2131231386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_training_question_go_on, "method 'onGoOnClicked'");
        view2131230877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoOnClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingQuestionActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStemTv = null;
        target.mOptionsRcView = null;
        target.mCommitBtn = null;
        target.mStateIv = null;
        target.mErrorTab = null;
        target.mQuestionType = null;

        // Removing the listeners keeps the views from holding the activity through the anonymous
        // listeners.
        view2131230876.setOnClickListener(null);
        view2131230876 = null;
        view2131231386.setOnClickListener(null);
        view2131231386 = null;
        view2131230877.setOnClickListener(null);
        view2131230877 = null;
    }
}
