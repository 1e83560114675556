/*
 * Connects a video grid cell to its ActivityAnswerActivity.VideoViewHolder in the same way as the
 * image cell binding. Three views are found by id and assigned, and taps on the delete icon go to
 * onViewClicked. unbind undoes it once; calling it again throws.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.ralrivel.crystal.R;

/**
 * Binds the video grid cell's views by id and connects the delete icon's click to onViewClicked.
 */
public class ActivityAnswerActivity$VideoViewHolder_ViewBinding implements Unbinder {
  private ActivityAnswerActivity.VideoViewHolder target;

  private View mAddVideoDeleteView;

  @UiThread
  public ActivityAnswerActivity$VideoViewHolder_ViewBinding(final ActivityAnswerActivity.VideoViewHolder target, View source) {
    this.target = target;

    View view;
    // These are the image-cell ids because VideoAdapter inflates the same
    // item_wrongtopics_add_image layout as ImageAdapter.
    target.mAddVideoTargetIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_add_image_target, "field 'mAddVideoTargetIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_wrongtopics_add_image_delete, "field 'mAddVideoDeleteIv' and method 'onViewClicked'");
    target.mAddVideoDeleteIv = Utils.castView(view, R.id.iv_wrongtopics_add_image_delete, "field 'mAddVideoDeleteIv'", ImageView.class);
    mAddVideoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUploadVideoLl = Utils.findRequiredView(source, R.id.ll_wrongtopics_add_upload_image, "field 'mUploadVideoLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAnswerActivity.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddVideoTargetIv = null;
    target.mAddVideoDeleteIv = null;
    target.mUploadVideoLl = null;

    // Removing the listener drops the anonymous class's captured reference to the holder.
    mAddVideoDeleteView.setOnClickListener(null);
    mAddVideoDeleteView = null;
  }
}
