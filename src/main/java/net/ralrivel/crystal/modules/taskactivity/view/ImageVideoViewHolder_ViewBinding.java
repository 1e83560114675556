/*
 * Fills ImageVideoViewHolder's image and video-mask ImageViews from a cell view, finding each by
 * id as a required ImageView, and nulls both on unbind.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

public class ImageVideoViewHolder_ViewBinding implements Unbinder {
  private ImageVideoViewHolder target;

  @UiThread
  public ImageVideoViewHolder_ViewBinding(ImageVideoViewHolder target, View source) {
    this.target = target;

    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_taskactivity_myanswer_img, "field 'mImgIv'", ImageView.class);
    target.mVideoMaskIv = Utils.findRequiredViewAsType(source, R.id.iv_taskactivity_myanswer_videomask, "field 'mVideoMaskIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoViewHolder target = this.target;
    // A cleared target marks the binding as used, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
    target.mVideoMaskIv = null;
  }
}
