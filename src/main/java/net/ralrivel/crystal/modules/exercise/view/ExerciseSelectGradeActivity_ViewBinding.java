/*
 * Wires the bottom confirm button of ExerciseSelectGradeActivity: it finds the view, stores it in
 * sureBtn and sends debounced clicks to onViewClicked. unbind undoes both, and it works only once;
 * a second call throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ExerciseSelectGradeActivity_ViewBinding implements Unbinder {
  private ExerciseSelectGradeActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view2131230823;

  @UiThread
  public ExerciseSelectGradeActivity_ViewBinding(ExerciseSelectGradeActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseSelectGradeActivity_ViewBinding(final ExerciseSelectGradeActivity target,
      View source) {
    this.target = target;

    View view;
    // The button must exist under the source; otherwise findRequiredView fails with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.btn_bottom, "field 'sureBtn'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseSelectGradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail fast at the check
    // above.
    this.target = null;

    target.sureBtn = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
