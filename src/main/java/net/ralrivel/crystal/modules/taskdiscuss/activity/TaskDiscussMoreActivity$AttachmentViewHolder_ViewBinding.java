/*
 * Binds the attachment row holder's name text view to the row layout and sets it back to null on
 * unbind; the holder is kept only between those two calls.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskDiscussMoreActivity$AttachmentViewHolder_ViewBinding implements Unbinder {
  private TaskDiscussMoreActivity.AttachmentViewHolder target;

  @UiThread
  public TaskDiscussMoreActivity$AttachmentViewHolder_ViewBinding(
      TaskDiscussMoreActivity.AttachmentViewHolder target, View source) {
    this.target = target;

    // The lookup throws with the quoted field name in its message if the row lacks this id or
    // holds another view type.
    target.mAttachmentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskactivity_attachmentName, "field 'mAttachmentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussMoreActivity.AttachmentViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttachmentNameTv = null;
  }
}
