/*
 * Binds an image cell holder to its three views and sends taps on the delete icon to the holder's
 * onViewClicked. unbind clears the fields, detaches that click listener and drops the holder, and
 * it may run only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class WrongTopicsAddTopicActivity$ImageViewHolder_ViewBinding implements Unbinder {
  private WrongTopicsAddTopicActivity.ImageViewHolder target;

  /**
   * Holds the delete view so unbind can still remove its listener after the holder reference is
   * gone.
   */
  private View view2131231418;

  @UiThread
  public WrongTopicsAddTopicActivity$ImageViewHolder_ViewBinding(
      final WrongTopicsAddTopicActivity.ImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAddImageTargetIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_add_image_target, "field 'mAddImageTargetIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wrongtopics_add_image_delete, "field 'mAddImageDeleteIv' and method 'onViewClicked'");
    target.mAddImageDeleteIv = Utils.castView(view, R.id.iv_wrongtopics_add_image_delete, "field 'mAddImageDeleteIv'", ImageView.class);
    view2131231418 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUploadImageLl = Utils.findRequiredView(source, R.id.ll_wrongtopics_add_upload_image, "field 'mUploadImageLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsAddTopicActivity.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddImageTargetIv = null;
    target.mAddImageDeleteIv = null;
    target.mUploadImageLl = null;

    // Removing the listener also releases the anonymous listener's reference to the holder.
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
  }
}
