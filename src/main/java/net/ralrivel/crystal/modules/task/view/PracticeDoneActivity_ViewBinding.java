package net.ralrivel.crystal.modules.task.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class PracticeDoneActivity_ViewBinding implements Unbinder {
  private PracticeDoneActivity target;

  private View view2131230858;

  @UiThread
  public PracticeDoneActivity_ViewBinding(PracticeDoneActivity target) {
    // With no source view given, the activity's whole decor view is the root that both ids are
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDoneActivity_ViewBinding(final PracticeDoneActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted text names the field
    // in that error.
    target.mCurrentStateTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceDone_currentState, "field 'mCurrentStateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_practiceDone_refresh, "method 'refreshPracticeResult'");
    // Kept so unbind can detach the listener; the field name is only derived from the resource id.
    view2131230858 = view;
    // The anonymous listener captures target, so the button keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshPracticeResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDoneActivity target = this.target;
    // The target is cleared on the first call, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentStateTv = null;

    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
