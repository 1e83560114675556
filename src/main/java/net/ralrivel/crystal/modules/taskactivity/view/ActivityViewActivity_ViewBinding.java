/*
 * Binds the ActivityViewActivity layout's views into the activity's fields, wires the back button,
 * and clears all of it on unbind. The constructor looks up each view by id in a source view and
 * casts it to the field's type. It also keeps the back view so unbind can detach that view's
 * listener. Each binding can be unbound only once; a second call throws because target has already
 * been set to null.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;

public class ActivityViewActivity_ViewBinding implements Unbinder {
  private ActivityViewActivity target;

  private View backView;

  @UiThread
  public ActivityViewActivity_ViewBinding(ActivityViewActivity target) {
    // This form uses the window's decor view as the lookup root, so the activity's content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityViewActivity_ViewBinding(final ActivityViewActivity target, View source) {
    this.target = target;

    View view;
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_activityview_score, "field 'mScoreTv'", TextView.class);
    target.gradeProgressCircle = Utils.findRequiredViewAsType(source, R.id.progresscircle_activityview_grade, "field 'gradeProgressCircle'", ExerciseProgressCircle.class);
    target.mTeacherCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_activityview_teacherComment, "field 'mTeacherCommentTv'", TextView.class);
    target.mTaskinfoContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_activityview_taskinfoContainer, "field 'mTaskinfoContainerFl'", FrameLayout.class);
    target.mMyAnswerContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_activityview_myAnswerContainer, "field 'mMyAnswerContainerFl'", FrameLayout.class);
    target.mGradeRl = Utils.findRequiredViewAsType(source, R.id.rl_activityview_grade,"field 'mGradeRl'", RelativeLayout.class);
    target.mNotGradeRl = Utils.findRequiredViewAsType(source, R.id.rl_activityview_not_grade,"field 'mNotGradeRl'", RelativeLayout.class);
    target.mTeacherCommentRl = Utils.findRequiredViewAsType(source, R.id.teacher_comment_rl,"field 'mTeacherCommentRl'", RelativeLayout.class);
    // The back view is kept in backView so unbind can remove its listener. The "method 'back'"
    // text names what needed this view if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_activityview_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // forwards to target.back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind call fail at the check
    // above instead of clearing the fields a second time.
    this.target = null;

    target.mScoreTv = null;
    target.gradeProgressCircle = null;
    target.mTeacherCommentTv = null;
    target.mTaskinfoContainerFl = null;
    target.mMyAnswerContainerFl = null;
    target.mGradeRl = null;
    target.mNotGradeRl = null;
    target.mTeacherCommentRl = null;

    // Removing the listener lets the view drop the anonymous listener, which holds a reference to
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
