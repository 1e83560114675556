/*
 * Binds the answer-mode popup's three views to its fields and wires each one to a click handler on
 * the popup. For each view, the constructor finds it in the popup's inflated content, casts it
 * into the field, keeps it in a private field and attaches a debouncing listener. Unbind later
 * reads those kept views to detach the listeners and throws if it runs a second time.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ActivityQuestionActivity$SelectAnswerModePopupWindow_ViewBinding implements Unbinder {
  private ActivityQuestionActivity.SelectAnswerModePopupWindow target;

  /**
   * Each kept view exists only so that unbind can remove the listener from the same view it was
   * attached to.
   */
  private View view2131231458;

  private View view2131231459;

  private View view2131230820;

  @UiThread
  public ActivityQuestionActivity$SelectAnswerModePopupWindow_ViewBinding(final ActivityQuestionActivity.SelectAnswerModePopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_answermode_image, "field 'mImageLl' and method 'onSelectImageMode'");
    target.mImageLl = Utils.castView(view, R.id.ll_answermode_image, "field 'mImageLl'", LinearLayout.class);
    view2131231458 = view;
    // DebouncingOnClickListener ignores further taps until the first has been handled, so a quick
    // double tap does not start the answer screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectImageMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answermode_video, "field 'mVideoLl' and method 'onSelectVideoMode'");
    target.mVideoLl = Utils.castView(view, R.id.ll_answermode_video, "field 'mVideoLl'", LinearLayout.class);
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVideoMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_answermode_close, "field 'mCloseBtn' and method 'closeWindow'");
    target.mCloseBtn = Utils.castView(view, R.id.btn_answermode_close, "field 'mCloseBtn'", Button.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityQuestionActivity.SelectAnswerModePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLl = null;
    target.mVideoLl = null;
    target.mCloseBtn = null;

    // Removing the listeners stops the anonymous listener classes, which hold the popup, from
    // being kept alive by the views.
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
