/*
 * Connects an image grid cell to its ActivityAnswerActivity.ImageViewHolder. The constructor finds
 * three views by id in source, assigns them to the holder's fields and sends taps on the delete
 * icon to onViewClicked. unbind reverses every step and may run only once per binding; a second
 * call throws.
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
 * Binds the image grid cell's views by id and connects the delete icon's click to onViewClicked.
 */
public class ActivityAnswerActivity$ImageViewHolder_ViewBinding implements Unbinder {
  private ActivityAnswerActivity.ImageViewHolder target;

  /**
   * Kept separately so unbind can still remove the listener after the holder's own field has been
   * cleared.
   */
  private View mAddImageDeleteView;

  @UiThread
  public ActivityAnswerActivity$ImageViewHolder_ViewBinding(final ActivityAnswerActivity.ImageViewHolder target, View source) {
    this.target = target;

    View view;
    target.mAddImageTargetIv = Utils.findRequiredViewAsType(source, R.id.iv_wrongtopics_add_image_target, "field 'mAddImageTargetIv'", ImageView.class);
    // One lookup serves both the field and the click listener, and the description string names
    // both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_wrongtopics_add_image_delete, "field 'mAddImageDeleteIv' and method 'onViewClicked'");
    target.mAddImageDeleteIv = Utils.castView(view, R.id.iv_wrongtopics_add_image_delete, "field 'mAddImageDeleteIv'", ImageView.class);
    mAddImageDeleteView = view;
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
    ActivityAnswerActivity.ImageViewHolder target = this.target;
    // Reading target into a local and nulling the field before anything else is what makes a
    // repeated unbind fail at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddImageTargetIv = null;
    target.mAddImageDeleteIv = null;
    target.mUploadImageLl = null;

    mAddImageDeleteView.setOnClickListener(null);
    mAddImageDeleteView = null;
  }
}
