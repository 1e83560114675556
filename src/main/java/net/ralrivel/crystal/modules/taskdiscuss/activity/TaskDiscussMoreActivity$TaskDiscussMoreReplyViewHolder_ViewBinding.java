/*
 * Binds the eighteen views of a reply row to the fields of the reply holder and sets them back to
 * null on unbind. No click listeners are attached here; the holder sets its own listeners each
 * time it is bound, so unbind only has to drop the view references.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.crystal.R;

public class TaskDiscussMoreActivity$TaskDiscussMoreReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings have already been
   * released.
   */
  private TaskDiscussMoreActivity.TaskDiscussMoreReplyViewHolder target;

  @UiThread
  public TaskDiscussMoreActivity$TaskDiscussMoreReplyViewHolder_ViewBinding(
      TaskDiscussMoreActivity.TaskDiscussMoreReplyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only the row view passed in as source and throws with the quoted field
    // name if the id is missing or the view has another type, so a layout change that drops one of
    // these ids breaks row creation instead of leaving a null field behind.
    target.replylistIconIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscussdetail_replylist_icon, "field 'replylistIconIv'", CircleImageView.class);
    target.replylistContentTagIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscussdetail_replylist_content_tag, "field 'replylistContentTagIv'", ImageView.class);
    target.taskdiscussReplylistReplierNameWv = Utils.findRequiredViewAsType(source, R.id.wv_item_taskdiscussdetail_replylist_replier_name, "field 'taskdiscussReplylistReplierNameWv'", TextView.class);
    target.taskdiscussReplylistRepliedNameWv = Utils.findRequiredViewAsType(source, R.id.wv_item_taskdiscussdetail_replylist_replied_name, "field 'taskdiscussReplylistRepliedNameWv'", TextView.class);
    target.taskdiscussReplylistWarningTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscussdetail_replylist_warning, "field 'taskdiscussReplylistWarningTv'", TextView.class);
    // This container and the two attachment lists are the views the holder hides or shows
    // depending on the deleted and masked flags of each reply.
    target.aeduUIRoundedCornerLinearLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_item_taskdiscuss_content_container, "field 'aeduUIRoundedCornerLinearLayout'", AeduUIRoundedCornerLinearLayout.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscuss_txt_form_html, "field 'mContentTv'", TextView.class);
    // The image list is bound as a plain RecyclerView while the other-attachment list uses the
    // swipe variant, matching the field types the holder declares.
    target.mTaskDiscussDetailListImageAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_item_taskdiscussdetail_replylist_image_attachments, "field 'mTaskDiscussDetailListImageAttachmentsRcv'", RecyclerView.class);
    target.mTaskDiscussDetailListAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_item_taskdiscussdetail_replylist_other_attachments, "field 'mTaskDiscussDetailListAttachmentsRcv'", AeduSwipeRecyclerView.class);
    target.replylistContentLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscussdetail_replylist_content, "field 'replylistContentLl'", LinearLayout.class);
    target.taskdiscussReplylistMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscussdetail_replylist_msg, "field 'taskdiscussReplylistMsgTv'", TextView.class);
    target.taskdiscussReplylistMsgDeleteBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscussdetail_replylist_msg_delete_btn, "field 'taskdiscussReplylistMsgDeleteBtnTv'", TextView.class);
    target.taskdiscussReplylistThumbsupIv = Utils.findRequiredViewAsType(source, R.id.iv_item_taskdiscussdetail_replylist_thumbsup, "field 'taskdiscussReplylistThumbsupIv'", ImageView.class);
    target.taskdiscussReplylistThumbsupTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscussdetail_replylist_thumbsup, "field 'taskdiscussReplylistThumbsupTv'", TextView.class);
    target.taskdiscussReplylistCommentIv = Utils.findRequiredViewAsType(source, R.id.iv_item_taskdiscussdetail_replylist_comment, "field 'taskdiscussReplylistCommentIv'", ImageView.class);
    target.taskdiscussReplylistCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_item_taskdiscussdetail_replylist_comment, "field 'taskdiscussReplylistCommentTv'", TextView.class);
    target.taskdiscussReplylistStateContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_item_taskdiscussdetail_replylist_state_container, "field 'taskdiscussReplylistStateContainerLl'", LinearLayout.class);
    target.replylistContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscussdetail_replylist_container, "field 'replylistContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussMoreActivity.TaskDiscussMoreReplyViewHolder target = this.target;
    // Reading target into a local first lets the guard and the reset of this.target happen before
    // any field is touched, so a repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these resets does not matter; every field bound above is set back to null so
    // the holder no longer refers to the row's views.
    target.replylistIconIv = null;
    target.replylistContentTagIv = null;
    target.taskdiscussReplylistReplierNameWv = null;
    target.taskdiscussReplylistRepliedNameWv = null;
    target.taskdiscussReplylistWarningTv = null;
    target.aeduUIRoundedCornerLinearLayout = null;
    target.mContentTv = null;
    target.mTaskDiscussDetailListImageAttachmentsRcv = null;
    target.mTaskDiscussDetailListAttachmentsRcv = null;
    target.replylistContentLl = null;
    target.taskdiscussReplylistMsgTv = null;
    target.taskdiscussReplylistMsgDeleteBtnTv = null;
    target.taskdiscussReplylistThumbsupIv = null;
    target.taskdiscussReplylistThumbsupTv = null;
    target.taskdiscussReplylistCommentIv = null;
    target.taskdiscussReplylistCommentTv = null;
    target.taskdiscussReplylistStateContainerLl = null;
    target.replylistContainerLl = null;
  }
}
