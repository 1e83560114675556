/*
 * Looks up the attachment-name TextView in a row view by id, casts it, stores it in
 * AttachmentViewHolder, and nulls it again on unbind.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class AttachmentViewHolder_ViewBinding implements Unbinder {
  private AttachmentViewHolder target;

  @UiThread
  public AttachmentViewHolder_ViewBinding(AttachmentViewHolder target, View source) {
    this.target = target;

    target.mAttachmentNameTv = Utils.findRequiredViewAsType(source, R.id.tv_taskactivity_attachmentName, "field 'mAttachmentNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAttachmentNameTv = null;
  }
}
