/*
 * Binds the single grid view of TaskScoreAnalyzeActivity. The constructor finds it by id under the
 * source view, by default the window's decor view, and stores it in mQuestionGv. unbind() clears
 * that field.
 */
package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.ScrollGridView;

public class TaskScoreAnalyzeActivity_ViewBinding implements Unbinder {
  private TaskScoreAnalyzeActivity target;

  @UiThread
  public TaskScoreAnalyzeActivity_ViewBinding(TaskScoreAnalyzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskScoreAnalyzeActivity_ViewBinding(TaskScoreAnalyzeActivity target, View source) {
    this.target = target;

    target.mQuestionGv = Utils.findRequiredViewAsType(source, R.id.gv_analyze_question, "field 'mQuestionGv'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScoreAnalyzeActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionGv = null;
  }
}
