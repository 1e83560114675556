/*
 * Wires the back arrow of AskAnswerActivity: it finds the view, stores it in answerBackIv and
 * sends debounced clicks to onViewClicked. unbind undoes both, and it works only once; a second
 * call throws IllegalStateException.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class AskAnswerActivity_ViewBinding implements Unbinder {
  private AskAnswerActivity target;

  private View viewIvAskAnswerBack;

  @UiThread
  public AskAnswerActivity_ViewBinding(AskAnswerActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskAnswerActivity_ViewBinding(final AskAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the source has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_ask_answer_back, "field 'answerBackIv' and method 'onViewClicked'");
    target.answerBackIv = Utils.castView(view, R.id.iv_ask_answer_back, "field 'answerBackIv'", ImageView.class);
    // The view is kept so unbind can still remove its listener after the field is cleared.
    viewIvAskAnswerBack = view;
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
    AskAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind hit the check above.
    this.target = null;

    target.answerBackIv = null;

    viewIvAskAnswerBack.setOnClickListener(null);
    viewIvAskAnswerBack = null;
  }
}
