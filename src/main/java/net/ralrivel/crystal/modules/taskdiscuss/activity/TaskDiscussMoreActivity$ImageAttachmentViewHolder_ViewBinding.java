/*
 * Binds the image grid holder's single image view to its row layout and sets it back to null on
 * unbind; unbind may run only once.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class TaskDiscussMoreActivity$ImageAttachmentViewHolder_ViewBinding implements Unbinder {
  private TaskDiscussMoreActivity.ImageAttachmentViewHolder target;

  @UiThread
  public TaskDiscussMoreActivity$ImageAttachmentViewHolder_ViewBinding(
      TaskDiscussMoreActivity.ImageAttachmentViewHolder target, View source) {
    this.target = target;

    // If the row has no view with this id, or it is not an ImageView, the lookup throws and names
    // the field.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscuss_image_attachment_icon, "field 'mIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussMoreActivity.ImageAttachmentViewHolder target = this.target;
    // Clearing this.target before touching the field makes any repeated unbind throw rather than
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
  }
}
