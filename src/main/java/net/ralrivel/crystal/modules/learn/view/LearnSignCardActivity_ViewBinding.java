/*
 * Looks up two required TextViews in a LearnSignCardActivity's layout, stores them into the
 * activity's fields, and clears them on unbind. No listeners are attached, so unlike binders that
 * also route clicks, this one keeps no view references of its own.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class LearnSignCardActivity_ViewBinding implements Unbinder {
  private LearnSignCardActivity target;

  @UiThread
  public LearnSignCardActivity_ViewBinding(LearnSignCardActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnSignCardActivity_ViewBinding(LearnSignCardActivity target, View source) {
    this.target = target;

    target.mSignCardDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_commom_signCardDays, "field 'mSignCardDaysTv'", TextView.class);
    // If this lookup throws, mSignCardDaysTv has already been assigned.
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnSignCardActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignCardDaysTv = null;
    target.mTextView2 = null;
  }
}
