/*
 * Fills every view field of the reply-detail holder from the inflated reply item, and clears them
 * again when unbind is called. The constructor looks the views up one by one inside source, so the
 * item layout must contain all eighteen ids. unbind checks and clears the target reference before
 * it nulls the fields, so it can run only once. After unbind the holder keeps no view references
 * and must be bound again before its fields are used.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.crystal.R;

public class TaskDiscussActivity$DiscussReplyDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; non-null from construction until the first unbind.
   */
  private TaskDiscussActivity.DiscussReplyDetailViewHolder target;

  @UiThread
  public TaskDiscussActivity$DiscussReplyDetailViewHolder_ViewBinding(
      TaskDiscussActivity.DiscussReplyDetailViewHolder target, View source) {
    // Stored before the lookups so unbind can reach this holder even though the lookups assign
    // straight into it.
    this.target = target;

    // Lookups run in this order; if one throws, the fields assigned before it keep their views and
    // the binding object is never returned.
    target.replylistContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscuss_replylist_container, "field 'replylistContainerLl'", LinearLayout.class);
    target.replylistIconIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscuss_replylist_icon, "field 'replylistIconIv'", CircleImageView.class);
    target.replylistContentTagIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscuss_replylist_content_tag, "field 'replylistContentTagIv'", ImageView.class);
    target.taskdiscussReplylistReplierNameTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_replier_name, "field 'taskdiscussReplylistReplierNameTv'", TextView.class);
    target.taskdiscussReplylistWarningTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_warning, "field 'taskdiscussReplylistWarningTv'", TextView.class);
    target.taskdiscussReplylistWebViewContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_item_taskdiscuss_replylist_webview_container, "field 'taskdiscussReplylistWebViewContainerRl'", RelativeLayout.class);
    // The class argument, not the id prefix, sets the cast, so this id must point at a
    // rounded-corner linear layout.
    target.aeduUIRoundedCornerLinearLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_taskdiscuss_replylist_content_container, "field 'aeduUIRoundedCornerLinearLayout'", AeduUIRoundedCornerLinearLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_txt_form_html, "field 'mContentTv'", TextView.class);
    // Image attachments are bound to a constraint grid view, while the next line binds the
    // remaining attachments to a swipe recycler view.
    target.mImageAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_item_taskdiscuss_replylist_image_attachments, "field 'mImageAttachmentsRcv'", AeduConstraintGridView.class);
    target.mAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_item_taskdiscuss_replylist_other_attachments, "field 'mAttachmentsRcv'", AeduSwipeRecyclerView.class);
    target.replylistContentLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscuss_replylist_content, "field 'replylistContentLl'", LinearLayout.class);
    target.taskdiscussReplylistMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_msg, "field 'taskdiscussReplylistMsgTv'", TextView.class);
    // Bound as a TextView although the field name ends in Iv; code using this field sees only
    // TextView methods.
    target.taskdiscussReplylistDeleteBtnIv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_msg_delete_btn, "field 'taskdiscussReplylistDeleteBtnIv'", TextView.class);
    target.taskdiscussReplylistThumbsupIv = Utils.findRequiredViewAsType(source, R.id.iv_item_taskdiscuss_replylist_thumbsup, "field 'taskdiscussReplylistThumbsupIv'", ImageView.class);
    target.taskdiscussReplylistThumbsupTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_thumbsup, "field 'taskdiscussReplylistThumbsupTv'", TextView.class);
    target.taskdiscussReplylistCommentIv = Utils.findRequiredViewAsType(source, R.id.iv_item_taskdiscuss_replylist_comment, "field 'taskdiscussReplylistCommentIv'", ImageView.class);
    target.taskdiscussReplylistCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_replylist_comment, "field 'taskdiscussReplylistCommentTv'", TextView.class);
    target.taskdiscussReplylistStateContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_item_taskdiscuss_replylist_state_container, "field 'taskdiscussReplylistStateContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be nulled after this.target is already cleared.
    TaskDiscussActivity.DiscussReplyDetailViewHolder target = this.target;
    // Guards against a second unbind, which would find target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the item's views, so the holder does not keep the view tree
    // alive after unbinding.
    target.replylistContainerLl = null;
    target.replylistIconIv = null;
    target.replylistContentTagIv = null;
    target.taskdiscussReplylistReplierNameTv = null;
    target.taskdiscussReplylistWarningTv = null;
    target.taskdiscussReplylistWebViewContainerRl = null;
    target.aeduUIRoundedCornerLinearLayout = null;
    target.mContentTv = null;
    target.mImageAttachmentsRcv = null;
    target.mAttachmentsRcv = null;
    target.replylistContentLl = null;
    target.taskdiscussReplylistMsgTv = null;
    target.taskdiscussReplylistDeleteBtnIv = null;
    target.taskdiscussReplylistThumbsupIv = null;
    target.taskdiscussReplylistThumbsupTv = null;
    target.taskdiscussReplylistCommentIv = null;
    target.taskdiscussReplylistCommentTv = null;
    target.taskdiscussReplylistStateContainerLl = null;
  }
}
