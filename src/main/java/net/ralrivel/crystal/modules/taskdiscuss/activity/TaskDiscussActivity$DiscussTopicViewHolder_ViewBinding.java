/*
 * Looks up the topic header views, the reply-filter controls and the reply list inside source and
 * assigns them to the topic holder's fields. unbind undoes exactly these assignments, once, after
 * which the fields are null. The scroll tasks read topicContainerLl from this holder, so they rely
 * on this constructor having run and unbind not yet having been called.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;

public class TaskDiscussActivity$DiscussTopicViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private TaskDiscussActivity.DiscussTopicViewHolder target;

  @UiThread
  public TaskDiscussActivity$DiscussTopicViewHolder_ViewBinding(
      TaskDiscussActivity.DiscussTopicViewHolder target, View source) {
    this.target = target;

    // The scroll tasks measure this container's height.
    target.topicContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_activitytaskdiscuss_topic_container, "field 'topicContainerLl'", LinearLayout.class);
    target.topicTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscuss_topic_title, "field 'topicTitleTv'", TextView.class);
    target.teacherIconCiv = Utils.findRequiredViewAsType(source, R.id.civ_activitytaskdiscuss_teacher_icon, "field 'teacherIconCiv'", CircleImageView.class);
    target.nameAndTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscuss_name_and_time, "field 'nameAndTimeTv'", TextView.class);
    target.topicContentTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscuss_topic_txt_form_html, "field 'topicContentTv'", TextView.class);
    // Topic image attachments use a grid view; the next line binds the other attachments to a
    // swipe recycler view.
    target.mTopicImageAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_activitytaskdiscuss_topic_image_attachments, "field 'mTopicImageAttachmentsRcv'", AeduConstraintGridView.class);
    target.mTopicAttachmentsRcv = Utils.findRequiredViewAsType(source, R.id.rcv_activitytaskdiscuss_topic_other_attachments, "field 'mTopicAttachmentsRcv'", AeduSwipeRecyclerView.class);
    target.noGroupReplyWarningLl = Utils.findRequiredViewAsType(source, R.id.ll_activitytaskdiscuss_no_group_reply_warning, "field 'noGroupReplyWarningLl'", LinearLayout.class);
    // Cast to RelativeLayout as the class argument says, even though the field name ends in Ll.
    target.replyFromTypeContainerLl = Utils.findRequiredViewAsType(source, R.id.rl_activitytaskdiscuss_reply_from_type_container, "field 'replyFromTypeContainerLl'", RelativeLayout.class);
    target.replyFromPositiveSequenceTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscuss_reply_from_positive_sequence, "field 'replyFromPositiveSequenceTv'", TextView.class);
    target.replyFromMineTv = Utils.findRequiredViewAsType(source, R.id.tv_activitytaskdiscuss_reply_from_mine, "field 'replyFromMineTv'", TextView.class);
    // Each lookup throws, naming the field, if the id is missing or the view has another class.
    target.replyListRcv = Utils.findRequiredViewAsType(source, R.id.rcv_activitytaskdiscuss_replyList, "field 'replyListRcv'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDiscussActivity.DiscussTopicViewHolder target = this.target;
    // A repeated unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the topic views once the binding ends.
    target.topicContainerLl = null;
    target.topicTitleTv = null;
    target.teacherIconCiv = null;
    target.nameAndTimeTv = null;
    target.topicContentTv = null;
    target.mTopicImageAttachmentsRcv = null;
    target.mTopicAttachmentsRcv = null;
    target.noGroupReplyWarningLl = null;
    target.replyFromTypeContainerLl = null;
    target.replyFromPositiveSequenceTv = null;
    target.replyFromMineTv = null;
    target.replyListRcv = null;
  }
}
