/*
 * Binds ActivityQuestionActivity's bottom button to its field and to showSelectPhotoWindow, then
 * undoes both. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set. Unbind clears the field, detaches the debouncing listener and
 * throws if it runs twice.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ActivityQuestionActivity_ViewBinding implements Unbinder {
  private ActivityQuestionActivity target;

  private View view2131230823;

  @UiThread
  public ActivityQuestionActivity_ViewBinding(ActivityQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityQuestionActivity_ViewBinding(final ActivityQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'bottomBtn' and method 'showSelectPhotoWindow'");
    target.bottomBtn = Utils.castView(view, R.id.btn_bottom, "field 'bottomBtn'", Button.class);
    // The view is kept so that unbind can detach the listener from it.
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectPhotoWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBtn = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
