/*
 * Looks up the cause item's CheckedTextView by id under the given root view and stores it on the
 * holder, and unbind later clears it. The binding keeps its holder only until the first unbind, so
 * unbind can run once per binding.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsDetailUploadedTopicActivity$CausesViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsDetailUploadedTopicActivity.CausesViewHolder target;

  @UiThread
  public WrongTopicsDetailUploadedTopicActivity$CausesViewHolder_ViewBinding(
      WrongTopicsDetailUploadedTopicActivity.CausesViewHolder target, View source) {
    this.target = target;

    // The quoted field text is used in the error Butter Knife raises when the id is absent or the
    // view has another type.
    target.mCheckedCauseItemCtv = Utils.findRequiredViewAsType(source, R.id.ctv_wrongtopics_uploaded_topic_detail_checked_cause_item, "field 'mCheckedCauseItemCtv'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsDetailUploadedTopicActivity.CausesViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedCauseItemCtv = null;
  }
}
