/*
 * Binds and releases the one view a causes row holder uses. The constructor finds the row's
 * checked text view and stores it on the holder, and unbind clears that field and the link to the
 * holder.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsAddTopicActivity$CausesViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsAddTopicActivity.CausesViewHolder target;

  @UiThread
  public WrongTopicsAddTopicActivity$CausesViewHolder_ViewBinding(
      WrongTopicsAddTopicActivity.CausesViewHolder target, View source) {
    this.target = target;

    target.mCheckedCauseItemCtv = Utils.findRequiredViewAsType(source, R.id.ctv_wrongtopics_checked_cause_item, "field 'mCheckedCauseItemCtv'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsAddTopicActivity.CausesViewHolder target = this.target;
    // The target is cleared before the field, so a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedCauseItemCtv = null;
  }
}
