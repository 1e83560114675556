/*
 * Binds the views of the entry row to the topic holder and routes taps on five of them to the
 * holder's onViewClick. Plain views are only looked up; the delete text, like icon, like count,
 * comment icon and comment count are each found, cast into the holder's field, stored in a field
 * of this class and given a listener. unbind must run exactly once: it clears the holder's fields,
 * then removes the five listeners and drops the stored views.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.crystal.R;

public class TaskDiscussMoreActivity$TaskDiscussMoreTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private TaskDiscussMoreActivity.TaskDiscussMoreTopicViewHolder target;

  /**
   * Each of these five fields keeps one view that received a click listener, so unbind can detach
   * that listener later; the field names are used as they stand.
   */
  private View view2131231371;

  private View view2131232411;

  private View view2131231362;

  private View view2131232408;

  private View view2131232409;

  @UiThread
  public TaskDiscussMoreActivity$TaskDiscussMoreTopicViewHolder_ViewBinding(
      final TaskDiscussMoreActivity.TaskDiscussMoreTopicViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up first, then cast into the holder's field, then
    // stored and given its listener.
    View view;
    target.replyIconIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscussdetail_reply_icon, "field 'replyIconIv'", CircleImageView.class);
    target.contentTagIv = Utils.findRequiredViewAsType(source, R.id.iv_taskdiscussdetail_content_tag, "field 'contentTagIv'", ImageView.class);
    target.taskdiscussdetailReplierNameWv = Utils.findRequiredViewAsType(source, R.id.wv_taskdiscussdetail_replier_name, "field 'taskdiscussdetailReplierNameWv'", TextView.class);
    target.aeduUIRoundedCornerLinearLayout = Utils.findRequiredViewAsType(source, R.id.rl_taskdiscussdetail_content_container, "field 'aeduUIRoundedCornerLinearLayout'", AeduUIRoundedCornerLinearLayout.class);
    target.mTopicContentTv = Utils.findRequiredViewAsType(source, R.id.tv_taskdiscussdetail_txt_form_html, "field 'mTopicContentTv'", TextView.class);
    target.mTaskDiscussDetailImageAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_taskdiscussdetail_image_attachments, "field 'mTaskDiscussDetailImageAttachmentsRcv'", RecyclerView.class);
    target.mTaskDiscussDetailAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_taskdiscussdetail_other_attachments, "field 'mTaskDiscussDetailAttachmentsRcv'", AeduSwipeRecyclerView.class);
    target.topicContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscussdetail_topic_container, "field 'topicContainerLl'", LinearLayout.class);
    target.taskdiscussdetailMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_taskdiscussdetail_msg, "field 'taskdiscussdetailMsgTv'", TextView.class);
    // findRequiredView throws if the id is absent and castView then checks the type; both messages
    // name the field, and the first also names the method that depends on the view.
    view = Utils.findRequiredView(source, R.id.tv_taskdiscussdetail_delete_btn, "field 'taskdiscussdetailDeleteBtnTv' and method 'onViewClick'");
    target.taskdiscussdetailDeleteBtnTv = Utils.castView(view, R.id.tv_taskdiscussdetail_delete_btn, "field 'taskdiscussdetailDeleteBtnTv'", TextView.class);
    view2131232409 = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; onViewClick tells them apart by the id of the
        // tapped view, passed in as p0.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_taskdiscussdetail_thumbsup, "field 'taskdiscussdetailThumbsupIv' and method 'onViewClick'");
    target.taskdiscussdetailThumbsupIv = Utils.castView(view, R.id.iv_taskdiscussdetail_thumbsup, "field 'taskdiscussdetailThumbsupIv'", ImageView.class);
    view2131231371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdiscussdetail_thumbsup_count, "field 'taskdiscussdetailThumbsupTv' and method 'onViewClick'");
    target.taskdiscussdetailThumbsupTv = Utils.castView(view, R.id.tv_taskdiscussdetail_thumbsup_count, "field 'taskdiscussdetailThumbsupTv'", TextView.class);
    view2131232411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_taskdiscusdetail_comment, "field 'taskdiscusdetailCommentIv' and method 'onViewClick'");
    target.taskdiscusdetailCommentIv = Utils.castView(view, R.id.iv_taskdiscusdetail_comment, "field 'taskdiscusdetailCommentIv'", ImageView.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taskdiscussdetail_comment_count, "field 'taskdiscussdetailCommentTv' and method 'onViewClick'");
    target.taskdiscussdetailCommentTv = Utils.castView(view, R.id.tv_taskdiscussdetail_comment_count, "field 'taskdiscussdetailCommentTv'", TextView.class);
    view2131232408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.taskdiscussdetailStateContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_taskdiscussdetail_state_container, "field 'taskdiscussdetailStateContainerLl'", LinearLayout.class);
    // The child reply list is bound here without a listener.
    target.mChildRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_item_taskdiscussmore_child_replyList, "field 'mChildRecyclerView'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussMoreActivity.TaskDiscussMoreTopicViewHolder target = this.target;
    // Same single-use guard as in the other bindings: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyIconIv = null;
    target.contentTagIv = null;
    target.taskdiscussdetailReplierNameWv = null;
    target.aeduUIRoundedCornerLinearLayout = null;
    target.mTopicContentTv = null;
    target.mTaskDiscussDetailImageAttachmentsRcv = null;
    target.mTaskDiscussDetailAttachmentsRcv = null;
    target.topicContainerLl = null;
    target.taskdiscussdetailMsgTv = null;
    target.taskdiscussdetailDeleteBtnTv = null;
    target.taskdiscussdetailThumbsupIv = null;
    target.taskdiscussdetailThumbsupTv = null;
    target.taskdiscusdetailCommentIv = null;
    target.taskdiscussdetailCommentTv = null;
    target.taskdiscussdetailStateContainerLl = null;
    target.mChildRecyclerView = null;

    // Each anonymous listener captured target, so removing the listeners after clearing the fields
    // stops the five views from keeping the holder reachable.
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131232411.setOnClickListener(null);
    view2131232411 = null;
    view2131232408.setOnClickListener(null);
    view2131232408 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131232409.setOnClickListener(null);
    view2131232409 = null;
  }
}
