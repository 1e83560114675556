/*
 * Binds TrainingStudyFragment's views by id under a given root and connects three clickable views
 * to its handlers, then clears all of it on unbind. Every lookup throws if its view is missing or
 * has the wrong type. The three clickable views serve both as fields and as click sources, so each
 * is looked up once, cast into its field and kept here so that unbind can detach its listener.
 * unbind works only once, because it clears the target and a later call throws.
 */
package net.ralrivel.crystal.modules.training.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TrainingStudyFragment_ViewBinding implements Unbinder {
  private TrainingStudyFragment target;

  /**
   * These hold the three clickable views for unbind; their names are used as they stand.
   */
  private View view2131231581;

  private View view2131231578;

  private View view2131231576;

  @UiThread
  public TrainingStudyFragment_ViewBinding(final TrainingStudyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView without a type, because these two fields are plain View.
    target.mLineTopView = Utils.findRequiredView(source, R.id.view_training_study_line_top, "field 'mLineTopView'");
    target.mLineBottomView = Utils.findRequiredView(source, R.id.view_training_study_line_bottom, "field 'mLineBottomView'");
    target.mListenStateIv = Utils.findRequiredViewAsType(source, R.id.iv_training_study_listen_state, "field 'mListenStateIv'", ImageView.class);
    target.mListenTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_training_study_listen_title, "field 'mListenTitleTv'", TextView.class);
    target.mListenContentLl = Utils.findRequiredViewAsType(source, R.id.ll_training_study_listen_content, "field 'mListenContentLl'", LinearLayout.class);
    target.mListenTabLl = Utils.findRequiredViewAsType(source, R.id.ll_training_study_listen_tab, "field 'mListenTabLl'", LinearLayout.class);
    target.mTestStateIv = Utils.findRequiredViewAsType(source, R.id.iv_training_study_test_state, "field 'mTestStateIv'", ImageView.class);
    target.mTestTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_training_study_test_title, "field 'mTestTitleTv'", TextView.class);
    target.mTestTabLl = Utils.findRequiredViewAsType(source, R.id.ll_training_study_test_tab, "field 'mTestTabLl'", LinearLayout.class);
    target.mAnswerExerciseStateIv = Utils.findRequiredViewAsType(source, R.id.iv_training_study_answer_exercise_state, "field 'mAnswerExerciseStateIv'", ImageView.class);
    target.mAnswerTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_training_study_answer_title, "field 'mAnswerTitleTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing-view error mentions each use; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_training_study_answer_content, "field 'mAnswerContentLl' and method 'onStudyAnswerClicked'");
    target.mAnswerContentLl = Utils.castView(view, R.id.ll_training_study_answer_content, "field 'mAnswerContentLl'", LinearLayout.class);
    view2131231576 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so one double tap opens the resource once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudyAnswerClicked(p0);
      }
    });
    target.mExerciseTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_training_study_exercise_title, "field 'mExerciseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_training_study_exercise_content, "field 'mExerciseContentLl' and method 'onPracticeClicked'");
    target.mExerciseContentLl = Utils.castView(view, R.id.ll_training_study_exercise_content, "field 'mExerciseContentLl'", LinearLayout.class);
    view2131231578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPracticeClicked(p0);
      }
    });
    target.mAnswerExerciseTabLl = Utils.findRequiredViewAsType(source, R.id.ll_training_study_answer_exercise_tab, "field 'mAnswerExerciseTabLl'", LinearLayout.class);
    target.mAnswerLabelIv = Utils.findRequiredViewAsType(source, R.id.iv_training_study_answer_label, "field 'mAnswerLabelIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_training_study_test_content, "field 'mTestContentLl' and method 'onTestClicked'");
    target.mTestContentLl = Utils.castView(view, R.id.ll_training_study_test_content, "field 'mTestContentLl'", LinearLayout.class);
    view2131231581 = view;
    // A tap goes through onTestClicked, which forwards it to the fragment's optional listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TrainingStudyFragment target = this.target;
    // Clearing the target before the fields makes any second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineTopView = null;
    target.mLineBottomView = null;
    target.mListenStateIv = null;
    target.mListenTitleTv = null;
    target.mListenContentLl = null;
    target.mListenTabLl = null;
    target.mTestStateIv = null;
    target.mTestTitleTv = null;
    target.mTestTabLl = null;
    target.mAnswerExerciseStateIv = null;
    target.mAnswerTitleTv = null;
    target.mAnswerContentLl = null;
    target.mExerciseTitleTv = null;
    target.mExerciseContentLl = null;
    target.mAnswerExerciseTabLl = null;
    target.mAnswerLabelIv = null;
    target.mTestContentLl = null;

    // Removing each listener drops the anonymous class's reference to the fragment held through
    // that view.
    view2131231576.setOnClickListener(null);
    view2131231576 = null;
    view2131231578.setOnClickListener(null);
    view2131231578 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
  }
}
