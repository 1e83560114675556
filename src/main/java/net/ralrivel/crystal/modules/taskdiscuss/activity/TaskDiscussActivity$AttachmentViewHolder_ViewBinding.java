/*
 * Binds the attachment holder's name TextView from the item view and clears it on unbind. The
 * constructor must run first, and unbind works only once per binding.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskDiscussActivity$AttachmentViewHolder_ViewBinding implements Unbinder {
  private TaskDiscussActivity.AttachmentViewHolder target;

  @UiThread
  public TaskDiscussActivity$AttachmentViewHolder_ViewBinding(
      TaskDiscussActivity.AttachmentViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field name if source has no view with this id, or
    // if that view is not a TextView.
    target.mAttachmentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskactivity_attachmentName, "field 'mAttachmentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussActivity.AttachmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttachmentNameTv = null;
  }
}
