/*
 * Finds each view that TaskInfoFragment marks with @BindView in the inflated layout and assigns it
 * to the matching field, then clears those fields on unbind. This object is the Unbinder that
 * ButterKnife.bind returns to the fragment.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.widget.PicWebView;

public class TaskInfoFragment_ViewBinding implements Unbinder {
  private TaskInfoFragment target;

  @UiThread
  public TaskInfoFragment_ViewBinding(TaskInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTaskNameTv = Utils.findRequiredViewAsType(source, R.id.tv_activityquestion_taskName, "field 'mTaskNameTv'", TextView.class);
    target.mTeacherAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_activityquestion_teacherAvatar, "field 'mTeacherAvatarIv'", CircleImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.tv_activityquestion_teacherName, "field 'mTeacherNameTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_activityquestion_createTime, "field 'mCreateTimeTv'", TextView.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.wv_activityquestion_content, "field 'mContentWv'", PicWebView.class);
    target.mImgsCgv = Utils.findRequiredViewAsType(source, R.id.cgv_activityquestion_imgs, "field 'mImgsCgv'", AeduConstraintGridView.class);
    target.mAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_activityquestion_attachments, "field 'mAttachmentsRcv'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is the only state here; setting it to null makes a second unbind throw instead of
    // clearing the fields twice.
    TaskInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.mTaskNameTv = null;
    target.mTeacherAvatarIv = null;
    target.mTeacherNameTv = null;
    target.mCreateTimeTv = null;
    target.mContentWv = null;
    target.mImgsCgv = null;
    target.mAttachmentsRcv = null;
  }
}
