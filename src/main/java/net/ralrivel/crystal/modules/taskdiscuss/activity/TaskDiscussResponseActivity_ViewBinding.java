/*
 * Finds each of the response screen's views and stores it into a field of the activity, then
 * clears those fields again on unbind. The one-argument constructor searches the activity's window
 * decor view; the two-argument one searches the given root. Every lookup is required and typed, so
 * a missing id or a view of the wrong class fails while binding. unbind may run once per binding;
 * a second call throws.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.util.MSwitchButton;

public class TaskDiscussResponseActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private TaskDiscussResponseActivity target;

  @UiThread
  public TaskDiscussResponseActivity_ViewBinding(TaskDiscussResponseActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDiscussResponseActivity_ViewBinding(TaskDiscussResponseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.replyToSbTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscussresponse_reply_to_sb, "field 'replyToSbTv'", TextView.class);
    target.replyContentEt = Utils.findRequiredViewAsType(source, R.id.et_activitytaskdiscussresponse_reply_content, "field 'replyContentEt'", EditText.class);
    target.replyCountTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscussresponse_reply_count, "field 'replyCountTv'", TextView.class);
    target.addImageContainerCgv = Utils.findRequiredViewAsType(source, R.id.cgv_activitytaskdiscussresponse_add_image_container, "field 'addImageContainerCgv'", AeduConstraintGridView.class);
    // This id is bound as the RelativeLayout, while the next line binds the switch view itself
    // under its own id.
    target.conclusionRl = Utils.findRequiredViewAsType(source, R.id.sb_activitytaskdiscussresponse_conclusion_container, "field 'conclusionRl'", RelativeLayout.class);
    target.conclusionSb = Utils.findRequiredViewAsType(source, R.id.sb_activitytaskdiscussresponse_conclusion, "field 'conclusionSb'", MSwitchButton.class);
    target.tvUploadPrompt = Utils.findRequiredViewAsType(source, R.id.tv_upload_prompt, "field 'tvUploadPrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first; a null field here means unbind already
    // ran, so a repeated call throws IllegalStateException.
    TaskDiscussResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from referencing its views after unbind, and any
    // later read of these fields returns null.
    target.replyToSbTv = null;
    target.replyContentEt = null;
    target.replyCountTv = null;
    target.addImageContainerCgv = null;
    target.conclusionRl = null;
    target.conclusionSb = null;
    target.tvUploadPrompt = null;
  }
}
