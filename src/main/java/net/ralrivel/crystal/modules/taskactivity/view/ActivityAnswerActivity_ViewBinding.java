/*
 * Binds ActivityAnswerActivity's view fields to views in its layout and clears them again.
 * Construction looks up every field from a root view and fails at once if an id is absent or the
 * view has the wrong widget type. Unbind releases the fields. The two are meant to run once each,
 * in that order, on the UI thread.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;

public class ActivityAnswerActivity_ViewBinding implements Unbinder {
  private ActivityAnswerActivity target;

  @UiThread
  public ActivityAnswerActivity_ViewBinding(ActivityAnswerActivity target) {
    // Using the window's decor view as the root searches the activity's whole content, so the
    // activity must have called setContentView before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAnswerActivity_ViewBinding(ActivityAnswerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_taskactivity_content, "field 'mContentEt'", EditText.class);
    target.mAnswerTxtNumTv = Utils.findRequiredViewAsType(source, R.id.tv_activityanswer_answerTxtNum, "field 'mAnswerTxtNumTv'", TextView.class);
    target.operateContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_activityanswer_operateContainer, "field 'operateContainerRl'", RelativeLayout.class);
    target.mImageCgv = Utils.findRequiredViewAsType(source, R.id.cgv_activityanswer_image, "field 'mImageCgv'", AeduConstraintGridView.class);
    target.mImageLl = Utils.findRequiredViewAsType(source, R.id.ll_activityanswer_image, "field 'mImageLl'", LinearLayout.class);
    target.mVideoCgv = Utils.findRequiredViewAsType(source, R.id.cgv_activityanswer_video, "field 'mVideoCgv'", AeduConstraintGridView.class);
    target.mVideoLl = Utils.findRequiredViewAsType(source, R.id.ll_activityanswer_video, "field 'mVideoLl'", LinearLayout.class);
    target.tvUploadPrompt = Utils.findRequiredViewAsType(source, R.id.tv_upload_prompt, "field 'tvUploadPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAnswerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mAnswerTxtNumTv = null;
    target.operateContainerRl = null;
    target.mImageCgv = null;
    target.mImageLl = null;
    target.mVideoCgv = null;
    target.mVideoLl = null;
    target.tvUploadPrompt = null;
  }
}
