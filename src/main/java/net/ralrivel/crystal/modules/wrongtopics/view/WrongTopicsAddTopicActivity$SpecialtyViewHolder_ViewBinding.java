/*
 * Binds and releases the checked text view of a specialty row holder. The constructor stores it on
 * the holder under the field name mCheckedCauseItemCtv, and unbind clears it.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsAddTopicActivity$SpecialtyViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsAddTopicActivity.SpecialtyViewHolder target;

  @UiThread
  public WrongTopicsAddTopicActivity$SpecialtyViewHolder_ViewBinding(
      WrongTopicsAddTopicActivity.SpecialtyViewHolder target, View source) {
    this.target = target;

    // Throws, with the quoted field description in its message, if the row layout lacks this id or
    // the view is not a CheckedTextView.
    target.mCheckedCauseItemCtv = Utils.findRequiredViewAsType(source, R.id.ctv_wrongtopics_checked_specialty_item, "field 'mCheckedCauseItemCtv'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsAddTopicActivity.SpecialtyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedCauseItemCtv = null;
  }
}
