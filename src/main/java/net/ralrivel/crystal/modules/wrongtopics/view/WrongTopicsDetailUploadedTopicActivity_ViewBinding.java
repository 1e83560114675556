/*
 * Looks up the activity's image container, upload-time text and cause grid by id and stores them
 * on its fields, and nulls all three on unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches a given root. Each binding can be
 * unbound only once.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;

public class WrongTopicsDetailUploadedTopicActivity_ViewBinding implements Unbinder {
  private WrongTopicsDetailUploadedTopicActivity target;

  @UiThread
  public WrongTopicsDetailUploadedTopicActivity_ViewBinding(
      WrongTopicsDetailUploadedTopicActivity target) {
    // Uses the decor view as the search root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongTopicsDetailUploadedTopicActivity_ViewBinding(
      WrongTopicsDetailUploadedTopicActivity target, View source) {
    this.target = target;

    target.mImageContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_wrongtopics_image_container, "field 'mImageContainerLl'", LinearLayout.class);
    target.mUploadTimeWv = Utils.findRequiredViewAsType(source, R.id.wv_wrongtopics_upload_time, "field 'mUploadTimeWv'", TextView.class);
    target.mMistakeCauseWv = Utils.findRequiredViewAsType(source, R.id.wv_wrongtopics_uploaded_topic_detail_cause, "field 'mMistakeCauseWv'", AeduConstraintGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTopicsDetailUploadedTopicActivity target = this.target;
    // Once target is cleared, any later unbind throws instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageContainerLl = null;
    target.mUploadTimeWv = null;
    target.mMistakeCauseWv = null;
  }
}
