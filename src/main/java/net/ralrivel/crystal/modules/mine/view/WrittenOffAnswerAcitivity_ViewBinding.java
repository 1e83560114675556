/*
 * Binds the answer screen's message text and confirm button to WrittenOffAnswerAcitivity's fields,
 * and routes debounced button clicks to onViewClicked. unbind clears both fields and the listener,
 * and may run only once.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrittenOffAnswerAcitivity_ViewBinding implements Unbinder {
  private WrittenOffAnswerAcitivity target;

  private View view2131230819;

  @UiThread
  public WrittenOffAnswerAcitivity_ViewBinding(WrittenOffAnswerAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffAnswerAcitivity_ViewBinding(final WrittenOffAnswerAcitivity target, View source) {
    this.target = target;

    View view;
    target.mMsgShowTv = Utils.findRequiredViewAsType(source, R.id.tv_answer_msgShow, "field 'mMsgShowTv'", TextView.class);
    // The button is fetched as a plain View so one reference can take the listener and be kept in
    // view2131230819 for unbind.
    view = Utils.findRequiredView(source, R.id.btn_answer_know, "field 'mKnowBtn' and method 'onViewClicked'");
    target.mKnowBtn = Utils.castView(view, R.id.btn_answer_know, "field 'mKnowBtn'", Button.class);
    view2131230819 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a double tap does not start MineSettingActivity twice.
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
    WrittenOffAnswerAcitivity target = this.target;
    // Throws if bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgShowTv = null;
    target.mKnowBtn = null;

    view2131230819.setOnClickListener(null);
    view2131230819 = null;
  }
}
