/*
 * Shows one discussion entry and its replies in a single list: row 0 is the entry, drawn by the
 * topic holder, and every later row is a reply, drawn by the reply holder. Loading is started
 * through the presenter; initTaskDiscussDetailSuccess receives the result, puts the entry in front
 * of the replies in tempReplyListEntities and gives that list to a new adapter. Like and delete
 * callbacks change items of that list by index and refresh the adapter, while a child-reply result
 * asks for a fresh load. The topic holder stores the author name and topic id on the presenter for
 * its comment button.
 */
package net.ralrivel.crystal.modules.taskdiscuss.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aedu.utils.AeduDateUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.dialog.AeduAlertDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.taskactivity.view.TaskVideoPreviewActivity;
import net.ralrivel.crystal.modules.taskdiscuss.config.DiscussActivityConfig;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ConclusionEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.GenderEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ITEM_TYPE;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.RoleTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ThumsUpEnum;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ImageAttachmentListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.OtherAttachmentListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.ITaskDiscussMorePresenter;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.TaskDiscussMorePresenter;
import net.ralrivel.crystal.modules.taskdiscuss.utils.HtmlFilterUtils;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussDetailView;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;
import net.ralrivel.crystal.modules.viewresource.ViewResourceActivity;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Serves both as the view the presenter reports to and as the host of every adapter and holder
 * below; the inner holders reach its presenter, canReplay and academicYear directly.
 */
public class TaskDiscussMoreActivity extends BaseActivity<ITaskDiscussDetailView,ITaskDiscussMorePresenter> implements ITaskDiscussDetailView{

    /**
     * Wrapper around the list that shows the entry and its replies; the inner RecyclerView is
     * taken out of it only once data arrives.
     */
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper mParentRecyclerViewHeaderWrapper;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout mParentSwipeToLoadLayout;
    /**
     * Assigned only in initTaskDiscussDetailSuccess; the like and delete callbacks read its
     * adapter, so they depend on that method having run first.
     */
    AeduSwipeRecyclerView mReplySRV;


    /**
     * Entry at index 0 and replies after it; the adapter draws this list, and the like and delete
     * callbacks change its items in place by index before refreshing.
     */
    private List<ReplyListEntity> tempReplyListEntities;


    /**
     * Holds the most recent delete confirmation dialog; each call to showGiveUpDialog replaces it.
     */
    private Dialog mDialog;

    /**
     * Forwarded to the reply screen; read from the intent, or from the logged-in student's record
     * when the extra is absent.
     */
    private int academicYear;
    /**
     * Set by showAlertDialog to the dialog it built most recently.
     */
    private AeduAlertDialog mAeduAlertDialog;
    /**
     * Read by the comment buttons of both holders; when false they show a toast instead of opening
     * the reply screen.
     */
    private boolean canReplay;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default value is computed before getIntExtra runs, so the login info and its student
        // must be present even when the intent does carry academicYear.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        setContentView(R.layout.activity_task_discuss_more);
        // Must follow setContentView, because binding looks the annotated views up in the content
        // view that was just set.
        ButterKnife.bind(this);
        // A missing extra leaves replying switched off.
        this.canReplay = getIntent().getBooleanExtra("canReplay", false);
    }

    @Override
    protected ITaskDiscussMorePresenter createPresenter() {
        return new TaskDiscussMorePresenter(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getResources().getString(R.string.task_discuss_detail_title_str));

    }
    @Override
    protected void initData() {
        super.initData();
        // Both ids come from the launching intent and are handed to the presenter before the first
        // request; getStringExtra gives null for a missing key.
        getPresenter().setReplyId(getIntent().getStringExtra("replyId"));
        getPresenter().setUserTaskId(getIntent().getStringExtra("userTaskId"));
        // The same false argument is used for the reload in onActivityResult, while the
        // pull-to-refresh listener below passes true.
        getPresenter().requestTaskDiscussDetailData(false);
    }

    @Override
    public void initTaskDiscussDetailSuccess(TaskDiscussDetailVO vo) {
        // The previous load's list is emptied and dropped; a new adapter is built below, so the
        // old items are not shown again.
        if(tempReplyListEntities!=null){
            tempReplyListEntities.clear();
            tempReplyListEntities = null;
        }
        // With no replies the list holds just the entry. Otherwise the entry is inserted at index
        // 0 of the list vo returns, so with 4 replies the list has 5 items and the reply that was
        // first moves to index 1.
        if(vo.getList()==null||vo.getList().size()==0){
            tempReplyListEntities = new ArrayList<ReplyListEntity>();
            tempReplyListEntities.add(vo.getObject());

        }else{
            tempReplyListEntities = vo.getList();
            tempReplyListEntities.add(0,vo.getObject());
        }

        // A fresh adapter per load; index 0 always becomes the topic row through getItemViewType.
        TaskDiscussMoreRecyclerAdapter adapter = new TaskDiscussMoreRecyclerAdapter(TaskDiscussMoreActivity.this, tempReplyListEntities);
        // Pull and load-more gestures are switched off, so the listeners set below only matter if
        // these switches are turned back on.
        mParentSwipeToLoadLayout.setRefreshEnabled(false);
        mParentSwipeToLoadLayout.setLoadMoreEnabled(false);
        // The inner list is taken here rather than in initView, so mReplySRV stays null until the
        // first successful load.
        mReplySRV=mParentRecyclerViewHeaderWrapper.getRecyclerView();
        mReplySRV.setAdapter(adapter);
        //下拉刷新
        mParentSwipeToLoadLayout.setOnRefreshListener(()->
                getPresenter().requestTaskDiscussDetailData(true)
        );
        mParentSwipeToLoadLayout.setOnLoadMoreListener(()->
                        getPresenter().requestTaskDiscussDetailLoadMoreData());

    }

    /**
     * Chooses between two row types by position and builds the matching holder; storing the list
     * and refreshing come from AeduSwipeAdapter.
     */
    class TaskDiscussMoreRecyclerAdapter extends AeduSwipeAdapter<ReplyListEntity, AeduRecyclerViewBaseViewHolder<ReplyListEntity>>{
        private Context context;


        public TaskDiscussMoreRecyclerAdapter(@NonNull Context context, @NonNull List<ReplyListEntity> list) {
            super(context, list);
            this.context = context;
        }

        @Override
        public void update(@NonNull List<ReplyListEntity> list) {
            // Only forwards to the base class; the like and delete callbacks pass it the same list
            // object after changing its items.
            super.update(list);
        }

        @Override
        protected AeduRecyclerViewBaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

            // viewType is an ITEM_TYPE ordinal from getItemViewType below; any value other than
            // the topic ordinal gets a reply holder.
            if(viewType == ITEM_TYPE.ITEM_TYPE_TOPIC.ordinal()){
                return new TaskDiscussMoreTopicViewHolder(
                        inflate(R.layout.item_task_discuss_more_topic),context);
            }
            return new TaskDiscussMoreReplyViewHolder(
                    inflate(R.layout.item_task_discuss_more_detail),context);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is the entry; every other position, for example 1 or 7, is a
            // reply.
            ITEM_TYPE item_type = (position == 0 ? ITEM_TYPE.ITEM_TYPE_TOPIC : ITEM_TYPE.ITEM_TYPE_REPLY);
            return item_type.ordinal();
        }

    }

    /**
     * Draws the entry at row 0, including its text, inline and attached images, other attachments,
     * floor and time, author, tags and counts, and handles taps on its like, comment and delete
     * controls.
     */
    class TaskDiscussMoreTopicViewHolder extends AeduRecyclerViewBaseViewHolder<ReplyListEntity>{

        @BindView(R.id.iv_taskdiscussdetail_reply_icon)
        CircleImageView replyIconIv;
        @BindView(R.id.iv_taskdiscussdetail_content_tag)
        ImageView contentTagIv;
        @BindView(R.id.wv_taskdiscussdetail_replier_name)
        TextView taskdiscussdetailReplierNameWv;

        @BindView(R.id.tv_taskdiscussdetail_txt_form_html)
        TextView mTopicContentTv;
        @BindView(R.id.rcv_taskdiscussdetail_image_attachments)
        RecyclerView mTaskDiscussDetailImageAttachmentsRcv;
        @BindView(R.id.rcv_taskdiscussdetail_other_attachments)
        AeduSwipeRecyclerView mTaskDiscussDetailAttachmentsRcv;
        @BindView(R.id.rl_taskdiscussdetail_content_container)
        AeduUIRoundedCornerLinearLayout aeduUIRoundedCornerLinearLayout;


        @BindView(R.id.ll_taskdiscussdetail_topic_container)
        LinearLayout topicContainerLl;
        @BindView(R.id.tv_taskdiscussdetail_msg)
        TextView taskdiscussdetailMsgTv;
        @BindView(R.id.tv_taskdiscussdetail_delete_btn)
        TextView taskdiscussdetailDeleteBtnTv;

        @BindView(R.id.iv_taskdiscussdetail_thumbsup)
        ImageView taskdiscussdetailThumbsupIv;
        @BindView(R.id.tv_taskdiscussdetail_thumbsup_count)
        TextView taskdiscussdetailThumbsupTv;
        @BindView(R.id.iv_taskdiscusdetail_comment)
        ImageView taskdiscusdetailCommentIv;
        @BindView(R.id.tv_taskdiscussdetail_comment_count)
        TextView taskdiscussdetailCommentTv;
        @BindView(R.id.ll_taskdiscussdetail_state_container)
        LinearLayout taskdiscussdetailStateContainerLl;

        @BindView(R.id.rcv_item_taskdiscussmore_child_replyList)
        AeduSwipeRecyclerView mChildRecyclerView;


        private Context mContext;

        public TaskDiscussMoreTopicViewHolder(View itemView,Context context) {
            super(itemView);
            mContext = context;
            // Binds the annotated fields to views inside this row, not to the activity's content
            // view.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(value = {R.id.iv_taskdiscusdetail_comment
                , R.id.iv_taskdiscussdetail_thumbsup
                , R.id.tv_taskdiscussdetail_delete_btn
                , R.id.tv_taskdiscussdetail_comment_count
                , R.id.tv_taskdiscussdetail_thumbsup_count})
        public void onViewClick(View view) {
            // One handler serves five views: the delete text, the two comment controls and the two
            // like controls; the branch is chosen by view id.
            switch (view.getId()) {
                case R.id.tv_taskdiscussdetail_delete_btn:

                    break;
                case R.id.tv_taskdiscussdetail_comment_count:
                case R.id.iv_taskdiscusdetail_comment:
                    // Checked first, so a muted user gets the toast even when the entry is deleted
                    // or masked.
                    if(!canReplay){
                        ToastUtil.show("该内容被禁言了!");
                        return;
                    }


                    // Breaking out of the labeled block skips the intent, so a deleted or masked
                    // entry at index 0 gets no reply screen and no message.
                    openReply:{
                        if (tempReplyListEntities.get(0).getIsDeleted() == 1 || tempReplyListEntities.get(0).getIsMasked() == 1) {
                            break openReply;
                        }
                        // 去回复页面
                        Intent intent = new Intent(TaskDiscussMoreActivity.this, TaskDiscussResponseActivity.class);
                        // Opens a second-level reply to the entry. The name and topic id come from
                        // the presenter, stored when the topic row was bound. A child-reply result
                        // for this request triggers a reload in onActivityResult.
                        intent.putExtra("replymodeltype", ReplyModelTypeEnum.SECONDREPLY.getValue());
                        intent.putExtra("discussTopicId", getPresenter().getDicussTopicId());
                        intent.putExtra("userTaskId", getPresenter().getUserTaskId());
                        intent.putExtra("hasFinal", ConclusionEnum.UNCONCLUSION.getValue());
                        intent.putExtra("replyToSb", getPresenter().getUserName());
                        intent.putExtra("replyId", getPresenter().getReplyId());
                        intent.putExtra("academicYear", academicYear);
                        // The position sent along is the topic position kept by the presenter, not
                        // a row index of this list.
                        intent.putExtra("position",getPresenter().getTopicPosition());
                        // This request code is the one onActivityResult checks before reloading.
                        startActivityForResult(intent, DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY);
                    }
                    break;
                case R.id.iv_taskdiscussdetail_thumbsup:
                case R.id.tv_taskdiscussdetail_thumbsup_count:
                    thumbsUp:{
                        // The entry's author id is compared with the current user's id; equals is
                        // called on the author id, so it must not be null here.
                        if (tempReplyListEntities.get(0).getUserId().equals(CrystalContext.getInstance().getCurrentUser().getId())) {
                            ToastUtil.show(getResources().getString(R.string.task_discuss_thumsup_myself));
                            break thumbsUp;
                        } else if (ThumsUpEnum.EXISTTHUMBSUP.getValue() == tempReplyListEntities.get(0).getIsExistUserGood()
                                ||tempReplyListEntities.get(0).getIsDeleted() == 1
                                ||tempReplyListEntities.get(0).getIsMasked() == 1) {
                            // An entry that is already liked, deleted or masked is ignored without
                            // a message; only otherwise does the presenter get a like request for
                            // the page's reply id and topic position.
                            break thumbsUp;
                        }
                        // 去点赞
                        getPresenter().requestTaskDiscussDetailthumbsUp(getPresenter().getReplyId(),getPresenter().getTopicPosition());
                    }

                    break;
            }
        }

        /**
         * Rebuilds the entry row from entity; it also writes the author name and topic id into the
         * presenter, which onViewClick reads later, so this row must be bound before its comment
         * button is used.
         */
        @Override
        public void update(int position, ReplyListEntity entity) {


            //-----------------------------解析html,获取正文(文字+图片)
            final ArrayList<String> imageList = HtmlFilterUtils.getImageList(entity.getReplyContent());
            // getDisplayStr gives the text without markup; when it is empty the text view is
            // hidden.
            final String clearHtmlResult = HtmlFilterUtils.getDisplayStr(entity.getReplyContent());
            final ArrayList<ImageAttachmentListEntity> imgEntityList = new ArrayList<ImageAttachmentListEntity>();

            if (!TextUtils.isEmpty(clearHtmlResult)) {
                mTopicContentTv.setText(clearHtmlResult);
            } else {
                mTopicContentTv.setVisibility(View.GONE);
            }

            // The grid source is the entity's image attachments first, then one entry per image
            // found in the HTML, each marked as an image so the grid holder loads it as a picture
            // and not as a video.
            List<ImageAttachmentListEntity> imgEntityAttachmentList = new ArrayList<>();
            if (entity.getImageAttachmentList() != null) {
                imgEntityAttachmentList.addAll(entity.getImageAttachmentList());
            }
            if (imageList == null || imageList.size() == 0) {
                //nothing
            } else {
                // Example: 2 attached images and 3 inline images give 5 grid items, in the order
                // attached then inline.
                for (int i = 0; i < imageList.size(); i++) {
                    ImageAttachmentListEntity imageAttachmentListEntity = new ImageAttachmentListEntity();
                    imageAttachmentListEntity.setAbsFilePath(imageList.get(i));
                    imageAttachmentListEntity.setImage(true);
                    imgEntityAttachmentList.add(imageAttachmentListEntity);
                }
            }

            // With no images the grid is hidden; otherwise a new 3-column vertical grid and a new
            // adapter are set, so 5 items lay out as a row of 3 and a row of 2.
            if (imgEntityAttachmentList.size() == 0) {
                mTaskDiscussDetailImageAttachmentsRcv.setVisibility(View.GONE);
            } else {
                mTaskDiscussDetailImageAttachmentsRcv.setVisibility(View.VISIBLE);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(TaskDiscussMoreActivity.this, 3, GridLayoutManager.VERTICAL, false);
                mTaskDiscussDetailImageAttachmentsRcv.setLayoutManager(gridLayoutManager);
                ImageAttachmentAdapter imageAttachmentAdapter = new ImageAttachmentAdapter(TaskDiscussMoreActivity.this, imgEntityAttachmentList);
                mTaskDiscussDetailImageAttachmentsRcv.setAdapter(imageAttachmentAdapter);
            }



            // Only a null list hides the attachment area; an empty list still shows it, with no
            // rows.
            if (entity.getOtherAttachmentList() == null) {
                mTaskDiscussDetailAttachmentsRcv.setVisibility(View.GONE);
            } else {
                mTaskDiscussDetailAttachmentsRcv.setVisibility(View.VISIBLE);
                AttachmentAdapter attachmentAdapter = new AttachmentAdapter(TaskDiscussMoreActivity.this, entity.getOtherAttachmentList());
                mTaskDiscussDetailAttachmentsRcv.setAdapter(attachmentAdapter);
                mChildRecyclerView=mTaskDiscussDetailAttachmentsRcv;

            }


            //-----------------------------赋值
            String dateStr = AeduDateUtils.date2String(
                    "MM-dd HH:mm:ss",
                    AeduDateUtils.String2Date(
                            entity.getReplyTime(),
                            "yyyy-MM-dd HH:mm:ss"
                    )
            );
            // The reply time is parsed with the full pattern and printed without the year; the
            // info line then reads floor number, the floor string and that time.
            StringBuffer msg = new StringBuffer()
                    .append(entity.getFloor())
                    .append(getResources().getString(R.string.task_discuss_floor_str))
                    .append(dateStr);

            taskdiscussdetailMsgTv.setText(msg.toString());

            // The entry row never shows a delete button; both counts are taken straight from the
            // entity.
            taskdiscussdetailDeleteBtnTv.setVisibility(View.GONE);
            taskdiscussdetailThumbsupTv.setText(String.valueOf(entity.getGoodCount()));
            taskdiscussdetailCommentTv.setText(String.valueOf(entity.getRepliedCount()));
            // Stored on the presenter because onViewClick runs later and reads these values from
            // there instead of from the entity.
            getPresenter().setUserName(entity.getUserName());
            getPresenter().setDicussTopicId(entity.getDicussTopicId());






            // The default avatar depends on role and gender: teacher icons for teachers and the
            // generic avatars for everyone else, male when the gender equals MALE and female in
            // every other case.
            int defaultIcon;

            if (RoleTypeEnum.parse(entity.getUserRoleType()) == RoleTypeEnum.TEACHER) {
                if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
                    defaultIcon = R.mipmap.ic_default_male_teacher_icon;
                } else {
                    defaultIcon = R.mipmap.ic_default_female_teacher_icon;
                }
                String name = entity.getUserName();
                StringBuffer userName = new StringBuffer(8);
                // Teacher names of up to 4 characters are shown whole with the teacher suffix;
                // longer ones keep their first 3 characters, then the ellipsis string, then the
                // suffix, so a 6-character name shows 3 characters followed by two strings. The
                // name must not be null.
                if (name.length() <= 4) {
                    userName.append(name);
                    userName.append(getResources().getString(R.string.task_discuss_teacher_str));
                } else {
                    userName.append(name.substring(0, 3));
                    userName.append(getResources().getString(R.string.task_discuss_ellipsis));
                    userName.append(getResources().getString(R.string.task_discuss_teacher_str));
                }
                taskdiscussdetailReplierNameWv.setText(userName.toString());
            } else {
                if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
                    defaultIcon = R.mipmap.ic_mine_default_avtar_male;
                } else {
                    defaultIcon = R.mipmap.ic_mine_default_avtar_female;
                }
                String name = entity.getUserName();
                StringBuffer userName = new StringBuffer(8);
                if (name.length() <= 4) {
                    userName.append(name);
                } else {
                    userName.append(name.substring(0, 3)).append(getResources().getString(R.string.task_discuss_ellipsis));
                }
                taskdiscussdetailReplierNameWv.setText(entity.getUserName());
            }
            //-----------设置头像
            ImageUtil.load(replyIconIv, entity.getAbsUserImagePath(), 50, 50, getResources().getDrawable(defaultIcon), getResources().getDrawable(defaultIcon));

            //-----------状态设置
            if (entity.getIsTop() == 1) {
                // The flags are checked in the order top, best, final, deleted, masked and each
                // match overwrites the icon, so the last matching flag decides; an entry that is
                // both top and masked shows the shield icon.
                contentTagIv.setVisibility(View.VISIBLE);
                contentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_stick);
                getPresenter().setIsTagVisibility(true);

            }
            if (entity.getIsBest() == 1) {
                contentTagIv.setVisibility(View.VISIBLE);
                contentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_optimization);
                getPresenter().setIsTagVisibility(true);

            }
            if (entity.getIsFinal() == 1) {
                contentTagIv.setVisibility(View.VISIBLE);
                contentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_conclusion);
                getPresenter().setIsTagVisibility(true);
            }
            if (entity.getIsDeleted() == 1) {
                contentTagIv.setVisibility(View.VISIBLE);
                contentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_delete);
                getPresenter().setIsTagVisibility(true);
            }
            if (entity.getIsMasked() == 1) {
                contentTagIv.setVisibility(View.VISIBLE);
                contentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_shield);
                getPresenter().setIsTagVisibility(true);
            }
            // The tag is hidden only when the presenter's flag is false; the flag lives on the
            // presenter, so its value carries over between binds.
            if (!getPresenter().getIsTagVisibility()) {
                contentTagIv.setVisibility(View.GONE);
            }


            // 1 means the current user has already liked the entry and shows the pink icon; any
            // other value shows the plain icon.
            if (entity.getIsExistUserGood() == 1) {
                taskdiscussdetailThumbsupIv.setImageResource(R.mipmap.class_good_pink);
            } else {
                taskdiscussdetailThumbsupIv.setImageResource(R.mipmap.ic_task_discuss_thumbs_up_nor);
            }
        }

    }



    /**
     * Draws one reply row with its author, tag, either the content or a deleted or masked notice,
     * time and like count, plus a delete button for the author's own plain reply; its like and
     * comment taps are wired on every bind.
     */
    class TaskDiscussMoreReplyViewHolder extends AeduRecyclerViewBaseViewHolder<ReplyListEntity> {

        @BindView(R.id.iv_taskdiscussdetail_replylist_icon)
        CircleImageView replylistIconIv;
        @BindView(R.id.iv_taskdiscussdetail_replylist_content_tag)
        ImageView replylistContentTagIv;
        @BindView(R.id.wv_item_taskdiscussdetail_replylist_replier_name)
        TextView taskdiscussReplylistReplierNameWv;
        @BindView(R.id.wv_item_taskdiscussdetail_replylist_replied_name)
        TextView taskdiscussReplylistRepliedNameWv;
        @BindView(R.id.rl_item_item_taskdiscuss_content_container)
        AeduUIRoundedCornerLinearLayout aeduUIRoundedCornerLinearLayout;

        @BindView(R.id.tv_item_taskdiscuss_txt_form_html)
        TextView mContentTv;
        @BindView(R.id.rcv_item_taskdiscussdetail_replylist_image_attachments)
        RecyclerView mTaskDiscussDetailListImageAttachmentsRcv;
        @BindView(R.id.rcv_item_taskdiscussdetail_replylist_other_attachments)
        AeduSwipeRecyclerView mTaskDiscussDetailListAttachmentsRcv;
        @BindView(R.id.tv_item_taskdiscussdetail_replylist_warning)
        TextView taskdiscussReplylistWarningTv;

        @BindView(R.id.ll_taskdiscussdetail_replylist_content)
        LinearLayout replylistContentLl;
        @BindView(R.id.tv_item_taskdiscussdetail_replylist_msg)
        TextView taskdiscussReplylistMsgTv;
        @BindView(R.id.tv_item_taskdiscussdetail_replylist_msg_delete_btn)
        TextView taskdiscussReplylistMsgDeleteBtnTv;

        @BindView(R.id.iv_item_taskdiscussdetail_replylist_thumbsup)
        ImageView taskdiscussReplylistThumbsupIv;
        @BindView(R.id.tv_item_taskdiscussdetail_replylist_thumbsup)
        TextView taskdiscussReplylistThumbsupTv;
        @BindView(R.id.iv_item_taskdiscussdetail_replylist_comment)
        ImageView taskdiscussReplylistCommentIv;
        @BindView(R.id.tv_item_taskdiscussdetail_replylist_comment)
        TextView taskdiscussReplylistCommentTv;
        @BindView(R.id.ll_item_taskdiscussdetail_replylist_state_container)
        LinearLayout taskdiscussReplylistStateContainerLl;
        @BindView(R.id.ll_taskdiscussdetail_replylist_container)
        LinearLayout replylistContainerLl;

        private Context mContext;

        public TaskDiscussMoreReplyViewHolder(View itemView,Context context) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }


        /**
         * Most views are set for both outcomes on each bind, because holders are reused for other
         * replies and would otherwise keep the previous row's visibility.
         */
        @Override
        public void update(int position, ReplyListEntity entity) {

            // Avatar choice follows the same role and gender rules as the entry row.
            int defaultIcon;
            if (RoleTypeEnum.parse(entity.getUserRoleType()) == RoleTypeEnum.TEACHER) {

                if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
                    defaultIcon = R.mipmap.ic_default_male_teacher_icon;
                } else {
                    defaultIcon = R.mipmap.ic_default_female_teacher_icon;
                }
                String name = entity.getUserName();
                StringBuffer userName = new StringBuffer(8);
                if (name.length() <= 4) {
                    userName.append(name);
                    userName.append(getResources().getString(R.string.task_discuss_teacher_str));
                } else {
                    userName.append(name.substring(0, 3));
                    userName.append(getResources().getString(R.string.task_discuss_ellipsis));
                    userName.append(getResources().getString(R.string.task_discuss_teacher_str));
                }
                taskdiscussReplylistReplierNameWv.setText(userName.toString());

            } else {
                if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
                    defaultIcon = R.mipmap.ic_mine_default_avtar_male;
                } else {
                    defaultIcon = R.mipmap.ic_mine_default_avtar_female;
                }
                String name = entity.getUserName();
                StringBuffer userName = new StringBuffer(8);
                // Non-teacher names are cut the same way without the teacher suffix: 4 characters
                // or fewer stay whole, longer names keep 3 characters plus the ellipsis string.
                if (name.length() <= 4) {
                    userName.append(name);
                } else {
                    userName.append(name.substring(0, 3)).append(getResources().getString(R.string.task_discuss_ellipsis));
                }
                taskdiscussReplylistReplierNameWv.setText(userName.toString());
            }
            // The avatar is requested at 35 by 35, with the role and gender default passed for
            // both drawable arguments.
            ImageUtil.load(replylistIconIv, entity.getAbsUserImagePath(), 35, 35, getResources().getDrawable(defaultIcon), getResources().getDrawable(defaultIcon));

            String dateStr;

            // Becomes true whenever the tag icon is made visible below; if it stays false the icon
            // is hidden, which clears a tag left over from a reused row.
            boolean isTeacherTag = false;
            // Top, best and final each overwrite the icon, so the later match wins, and the
            // deleted or masked branches below overwrite all three.
            if (entity.getIsTop() == 1) {
                replylistContentTagIv.setVisibility(View.VISIBLE);
                replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_stick);
                isTeacherTag = true;
            }
            if (entity.getIsBest() == 1) {
                replylistContentTagIv.setVisibility(View.VISIBLE);
                replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_optimization);
                isTeacherTag = true;
            }
            if (entity.getIsFinal() == 1) {
                replylistContentTagIv.setVisibility(View.VISIBLE);
                replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_conclusion);
                isTeacherTag = true;
            }

            // Deleted but not masked: delete icon and deleted notice, with the text, content
            // container and both attachment lists hidden.
            if (entity.getIsMasked() != 1 && entity.getIsDeleted() == 1) {
                replylistContentTagIv.setVisibility(View.VISIBLE);
                replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_delete);
                taskdiscussReplylistWarningTv.setVisibility(View.VISIBLE);
                taskdiscussReplylistWarningTv.setText(getResources().getString(R.string.task_discuss_delete_str));
                mContentTv.setVisibility(View.GONE);
                aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
                mTaskDiscussDetailListImageAttachmentsRcv.setVisibility(View.GONE);
                mTaskDiscussDetailListAttachmentsRcv.setVisibility(View.GONE);
                isTeacherTag = true;

            } else if (entity.getIsMasked() == 1 && entity.getIsDeleted() != 1) {
                //任何被屏蔽的内容（包含用户优选的，有状态的，最终评估的），都不再显示其正文、图片、附件。
                replylistContentTagIv.setVisibility(View.VISIBLE);
                // Masked but not deleted: the same views are hidden, with the shield icon and the
                // masked notice.
                replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_shield);
                taskdiscussReplylistWarningTv.setVisibility(View.VISIBLE);
                taskdiscussReplylistWarningTv.setText(getResources().getString(R.string.task_discuss_masked_str));
                mContentTv.setVisibility(View.GONE);
                aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
                mTaskDiscussDetailListImageAttachmentsRcv.setVisibility(View.GONE);
                mTaskDiscussDetailListAttachmentsRcv.setVisibility(View.GONE);
                isTeacherTag = true;
            } else {
                // Plain rows land here, and so do rows flagged both deleted and masked, since
                // neither branch above matches them; for the flagged case the block further down
                // hides the content container and the like and comment controls again.
                taskdiscussReplylistWarningTv.setVisibility(View.GONE);
                mContentTv.setVisibility(View.VISIBLE);
                aeduUIRoundedCornerLinearLayout.setVisibility(View.VISIBLE);

                //解析html,获取正文(文字+图片)
                final ArrayList<String> imageList = HtmlFilterUtils.getImageList(entity.getReplyContent());
                final String clearHtmlResult = HtmlFilterUtils.getDisplayStr(entity.getReplyContent());
                final ArrayList<ImageAttachmentListEntity> imgEntityList = new ArrayList<ImageAttachmentListEntity>();

                // Empty display text hides the text view, even though it was made visible just
                // above.
                if (!TextUtils.isEmpty(clearHtmlResult)) {
                    mContentTv.setText(clearHtmlResult);
                } else {
                    mContentTv.setVisibility(View.GONE);
                }
                // Same merge as in the entry row: attached images first, then the images found in
                // the HTML.
                List<ImageAttachmentListEntity> imgEntityAttachmentList = new ArrayList<>();
                if (entity.getImageAttachmentList() != null) {
                    imgEntityAttachmentList.addAll(entity.getImageAttachmentList());
                }

                if (imageList == null || imageList.size() == 0) {
                    //nothing
                } else {
                    for (int i = 0; i < imageList.size(); i++) {
                        ImageAttachmentListEntity imageAttachmentListEntity = new ImageAttachmentListEntity();
                        imageAttachmentListEntity.setAbsFilePath(imageList.get(i));
                        imageAttachmentListEntity.setImage(true);
                        imgEntityAttachmentList.add(imageAttachmentListEntity);
                    }
                }
                // The 3-column grid and its adapter are rebuilt on every bind.
                if (imgEntityAttachmentList.size() == 0) {
                    mTaskDiscussDetailListImageAttachmentsRcv.setVisibility(View.GONE);
                } else {
                    mTaskDiscussDetailListImageAttachmentsRcv.setVisibility(View.VISIBLE);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(TaskDiscussMoreActivity.this, 3, GridLayoutManager.VERTICAL, false);
                    mTaskDiscussDetailListImageAttachmentsRcv.setLayoutManager(gridLayoutManager);
                    ImageAttachmentAdapter imageAttachmentAdapter = new ImageAttachmentAdapter(TaskDiscussMoreActivity.this, imgEntityAttachmentList);
                    mTaskDiscussDetailListImageAttachmentsRcv.setAdapter(imageAttachmentAdapter);
                }



                // Hidden only for a null list, not for an empty one.
                if (entity.getOtherAttachmentList() == null) {
                    mTaskDiscussDetailListAttachmentsRcv.setVisibility(View.GONE);
                } else {
                    mTaskDiscussDetailListAttachmentsRcv.setVisibility(View.VISIBLE);
                    AttachmentAdapter attachmentAdapter = new AttachmentAdapter(TaskDiscussMoreActivity.this, entity.getOtherAttachmentList());
                    mTaskDiscussDetailListAttachmentsRcv.setAdapter(attachmentAdapter);
                }
            }
            if (isTeacherTag != true) {
                replylistContentTagIv.setVisibility(View.GONE);
            }

            // Time without the year; reply rows show no floor number in front of it.
            dateStr = AeduDateUtils.date2String(
                    "MM-dd HH:mm:ss",
                    AeduDateUtils.String2Date(
                            entity.getReplyTime(),
                            "yyyy-MM-dd HH:mm:ss"
                    )
            );
            taskdiscussReplylistMsgTv.setText(dateStr);


            taskdiscussReplylistThumbsupTv.setText(String.valueOf(entity.getGoodCount()));
            // The comment count is never shown on reply rows; it is hidden here and again in both
            // branches below.
            taskdiscussReplylistCommentTv.setVisibility(View.GONE);

            // The delete button appears only on the current user's own reply that carries none of
            // the deleted, top, best, final or masked flags; equals is called on the reply's user
            // id, so that id must not be null.
            if (entity.getUserId().equals(CrystalContext.getInstance().getCurrentUser().getId())
                    && entity.getIsDeleted() != 1
                    && entity.getIsTop() != 1
                    && entity.getIsBest() != 1
                    && entity.getIsFinal() != 1
                    && entity.getIsMasked() != 1) {
                taskdiscussReplylistMsgDeleteBtnTv.setVisibility(View.VISIBLE);
                taskdiscussReplylistMsgDeleteBtnTv.setText(getResources().getString(R.string.task_discuss_detail_delete));
                // The listener captures this bind's entity and position and opens the confirmation
                // dialog, which sends the delete request only after the user confirms.
                taskdiscussReplylistMsgDeleteBtnTv.setOnClickListener(view -> {
                    showGiveUpDialog(entity.getReplyId(),position);

                });
            } else {
                taskdiscussReplylistMsgDeleteBtnTv.setVisibility(View.GONE);
            }

            //--------------点赞评论栏设置
            if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
                aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
                taskdiscussReplylistThumbsupTv.setVisibility(View.GONE);
                taskdiscussReplylistCommentTv.setVisibility(View.GONE);
                taskdiscussReplylistThumbsupIv.setVisibility(View.GONE);
                taskdiscussReplylistCommentIv.setVisibility(View.GONE);

            } else {
                aeduUIRoundedCornerLinearLayout.setVisibility(View.VISIBLE);
                taskdiscussReplylistThumbsupTv.setVisibility(View.VISIBLE);
                taskdiscussReplylistThumbsupTv.setText(String.valueOf(entity.getGoodCount()));
                taskdiscussReplylistCommentTv.setVisibility(View.GONE);
                taskdiscussReplylistThumbsupIv.setVisibility(View.VISIBLE);
                taskdiscussReplylistCommentIv.setVisibility(View.VISIBLE);
                // parse maps the raw flag to the enum; only EXISTTHUMBSUP gets the pink icon.
                if (ThumsUpEnum.parse(entity.getIsExistUserGood()) == ThumsUpEnum.EXISTTHUMBSUP) {
                    taskdiscussReplylistThumbsupIv.setImageResource(R.mipmap.class_good_pink);
                } else {
                    taskdiscussReplylistThumbsupIv.setImageResource(R.mipmap.ic_task_discuss_thumbs_up_nor);
                }
                // Same rules as the entry's like button: the user's own reply gives a toast, an
                // existing like or a deleted or masked reply does nothing, and otherwise the
                // presenter gets this reply's id and row position.
                taskdiscussReplylistThumbsupIv.setOnClickListener(view -> {

                    if (entity.getUserId().equals(CrystalContext.getInstance().getCurrentUser().getId())) {
                        ToastUtil.show(getActivity().getResources().getString(R.string.task_discuss_thumsup_myself));
                    } else if (entity.getIsExistUserGood() == ThumsUpEnum.EXISTTHUMBSUP.getValue() || entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
                        //nothing to do
                    } else {
                        // 去点赞
                        getActivity().getPresenter().requestTaskDiscussDetailthumbsUp(entity.getReplyId(),position);

                    }

                });

                // A muted user gets a toast and deleted or masked replies are ignored; otherwise
                // the reply screen opens addressed to this reply's author and topic, with the
                // page's reply id and this row's position, under the request code that
                // onActivityResult checks.
                taskdiscussReplylistCommentIv.setOnClickListener(view -> {

                    openReply:{
                        if(!getActivity().canReplay){
                            ToastUtil.show("该内容被禁言了!");
                            break openReply;
                        }

                        if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
                            //nothing to do
                        } else {
                            // 去回复页面
                            Intent intent = new Intent(mContext, TaskDiscussResponseActivity.class);
                            intent.putExtra("replymodeltype", ReplyModelTypeEnum.SECONDREPLY.getValue());
                            intent.putExtra("discussTopicId", entity.getDicussTopicId());
                            intent.putExtra("userTaskId", getPresenter().getUserTaskId());
                            intent.putExtra("hasFinal", ConclusionEnum.UNCONCLUSION.getValue());
                            intent.putExtra("replyToSb", entity.getUserName());
                            intent.putExtra("replyId", getPresenter().getReplyId());
                            intent.putExtra("position",position);
                            intent.putExtra("academicYear", academicYear);
                            getActivity().startActivityForResult(intent, DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY);
                        }
                    }

                });
            }


        }

        /**
         * Lets the lambdas refer to the outer activity by name.
         */
        private TaskDiscussMoreActivity getActivity() {
            return TaskDiscussMoreActivity.this;
        }

    }

    /**
     * Applies a confirmed like locally instead of reloading: the item is marked liked, its count
     * goes up by one, and the adapter is refreshed from the same list. For a reply, position
     * indexes tempReplyListEntities directly, so position 3 is the third reply after the entry at
     * index 0.
     */
    @Override
    public void initThumbsUpSuccess(int position,boolean isReply) {

        if(isReply){
            tempReplyListEntities.get(position).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
            tempReplyListEntities.get(position).setGoodCount(tempReplyListEntities.get(position).getGoodCount()+1);
            ((AeduSwipeAdapter)mReplySRV.getAdapter()).update(tempReplyListEntities);
            // A worker thread sleeps 300 ms and then posts the scroll to the UI thread, so the
            // liked row is scrolled to after the refresh call has returned; an interrupt only cuts
            // the wait short.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(()->{
                        mReplySRV.getLayoutManager().scrollToPosition(position);
                    });
                }
            }).start();



        }else{
            // Entry case: the count is read first, then the flag and the count plus one are
            // written, so 7 likes become 8; no scroll follows.
            int goodCount = tempReplyListEntities.get(0).getGoodCount();
            tempReplyListEntities.get(0).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
            tempReplyListEntities.get(0).setGoodCount(goodCount+1);
            ((AeduSwipeAdapter)mReplySRV.getAdapter()).update(tempReplyListEntities);

        }

    }

    /**
     * Only sets the deleted flag and refreshes, and the row then takes the deleted branch of its
     * holder. For a reply, position is an index into tempReplyListEntities; otherwise index 0, the
     * entry, is marked.
     */
    @Override
    public void initDeleteSuccess(int position,boolean isReply) {

        if(isReply){
            tempReplyListEntities.get(position).setIsDeleted(1);
            ((AeduSwipeAdapter)mReplySRV.getAdapter()).update(tempReplyListEntities);
        }else{
            tempReplyListEntities.get(0).setIsDeleted(1);
            ((AeduSwipeAdapter)mReplySRV.getAdapter()).update(tempReplyListEntities);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply screen opened with this request code that returns the child-reply result
        // causes a full reload. Any other result leaves the list as it is.
        if(requestCode==DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY&&resultCode==DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSDCHILDREPLY){
            getPresenter().requestTaskDiscussDetailData(false);
        }
    }



    /**
     * 获取指定视频的帧
     *
     * @param targetFile
     *            源视频文件路径
     * @return 获取的Bitmap 对象
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String targetFile, int width, int height) {
        // Reads one frame of the video through MediaMetadataRetriever, or returns null when
        // setting the source or reading the frame throws a RuntimeException.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // From ICE_CREAM_SANDWICH on, the overload that takes a header map is used, here with
            // an empty map; older versions use the path-only form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(targetFile, new HashMap<String, String>());
            } else {
                retriever.setDataSource(targetFile);
            }
            // getFrameAtTime without a time lets the retriever pick a representative frame.
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
        } finally {
            // release runs in every case, and any RuntimeException or IOException it throws is
            // ignored, so the bitmap, possibly null, is still returned.
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
            }
        }
        return bitmap;
    }


    /**
     * Adapter for the image grids of both holders; every item uses the same holder type.
     */
    private class ImageAttachmentAdapter extends AeduSwipeAdapter<ImageAttachmentListEntity, ImageAttachmentViewHolder> {
        public ImageAttachmentAdapter(@NonNull Context context, @NonNull List<ImageAttachmentListEntity> list) {
            super(context, list);
        }

        @Override
        @NonNull
        protected ImageAttachmentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ImageAttachmentViewHolder(inflate(R.layout.item_taskdiscuss_image_attachment));
        }
    }

    /**
     * Shows an image thumbnail or a video frame and opens the matching viewer on tap; attachments
     * of any other kind only show a toast when tapped.
     */
    class ImageAttachmentViewHolder extends AeduRecyclerViewBaseViewHolder<ImageAttachmentListEntity> {
        @BindView(R.id.iv_taskdiscuss_image_attachment_icon)
        ImageView mIv;

        public ImageAttachmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(int position, ImageAttachmentListEntity imageAttachmentListEntity) {

            // Images load at 90 by 90, with the image placeholder passed for both drawable
            // arguments.
            if (imageAttachmentListEntity.isImage()) {
                ImageUtil.load(mIv, imageAttachmentListEntity.getAbsFilePath(), 90, 90, getResources().getDrawable(R.mipmap.bg_default_image_attachment), getResources().getDrawable(R.mipmap.bg_default_image_attachment));
            } else if (imageAttachmentListEntity.isAndroidVideo()) {
                // 必须放在子线程中处理
                mIv.setImageResource(R.mipmap.bg_default_video_attachment);
                // The frame is read on a new thread and posted back to the UI thread; a null
                // result leaves the video placeholder set just before.
                new Thread(() -> {
                    Bitmap bitmap = createVideoThumbnail(imageAttachmentListEntity.getAbsFilePath(), 512, 512);
                    ImageAttachmentViewHolder.this.getActivity().runOnUiThread(() -> {
                        if (bitmap != null) {
                            mIv.setImageBitmap(bitmap);
                        }
                    });
                }).start();
            }
            // Picks the viewer by kind: a one-item path list under EXTRA_PATHS for images, the
            // video preview for Android videos, and a toast for anything else.
            mIv.setOnClickListener((View view) -> {
                if (imageAttachmentListEntity.isImage()) {
                    Intent intent = new Intent(ImageAttachmentViewHolder.this.getActivity(), ImageViewerActivity.class);
                    ArrayList<String> strings = new ArrayList<String>(1);
                    strings.add(imageAttachmentListEntity.getAbsFilePath());
                    intent.putStringArrayListExtra("EXTRA_PATHS", strings);
                    ImageAttachmentViewHolder.this.getActivity().startActivity(intent);
                } else if (imageAttachmentListEntity.isAndroidVideo()) {
                    Intent intent = new Intent(ImageAttachmentViewHolder.this.getActivity(), TaskVideoPreviewActivity.class);
                    intent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, imageAttachmentListEntity.getAbsFilePath());
                    ImageAttachmentViewHolder.this.getActivity().startActivity(intent);
                } else {
                    ToastUtil.show("此格式不支持在线查看，请到电脑端查看。");
                }
            });
        }

        private TaskDiscussMoreActivity getActivity() {
            return TaskDiscussMoreActivity.this;
        }
    }

    /**
     * Adapter for the other-attachment lists of both holders.
     */
    private class AttachmentAdapter extends AeduSwipeAdapter<OtherAttachmentListEntity,AttachmentViewHolder> {
        public AttachmentAdapter(@NonNull Context context, @NonNull List<OtherAttachmentListEntity> list) {
            super(context, list);
        }

        @Override
        @NonNull
        protected AttachmentViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new AttachmentViewHolder(inflate(R.layout.item_taskactivity_attachment));
        }
    }

    /**
     * Shows an attachment's name and opens the attachment when the name is tapped.
     */
    class AttachmentViewHolder extends AeduRecyclerViewBaseViewHolder<OtherAttachmentListEntity> {
        @BindView(R.id.tv_taskactivity_attachmentName)
        TextView mAttachmentNameTv;

        public AttachmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(int position, OtherAttachmentListEntity otherAttachmentListEntity) {
            mAttachmentNameTv.setText(otherAttachmentListEntity.getName());
            mAttachmentNameTv.setOnClickListener((View view) -> {
                // Checks run in the order image, video, then whether ViewResourceActivity can show
                // the path; the first match decides, and a file that matches none gets a toast.
                if (otherAttachmentListEntity.isImage()) {
                    Intent intent = new Intent(AttachmentViewHolder.this.getActivity(), ImageViewerActivity.class);
                    ArrayList<String> strings = new ArrayList<String>(1);
                    strings.add(otherAttachmentListEntity.getAbsFilePath());
                    intent.putStringArrayListExtra("EXTRA_PATHS", strings);
                    AttachmentViewHolder.this.getActivity().startActivity(intent);
                } else if (otherAttachmentListEntity.isVideo()) {
                    Intent intent = new Intent(AttachmentViewHolder.this.getActivity(), TaskVideoPreviewActivity.class);
                    intent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, otherAttachmentListEntity.getAbsFilePath());
                    AttachmentViewHolder.this.getActivity().startActivity(intent);
                } else if (ViewResourceActivity.canView(otherAttachmentListEntity.getAbsFilePath())) {
                    Intent intent = new Intent(AttachmentViewHolder.this.getActivity(), ViewResourceActivity.class);
                    // Web office files are opened from their PPT play path and all others from
                    // their file path; the name goes along as resource_name.
                    if (otherAttachmentListEntity.isWebOffice()) {
                        intent.putExtra("resource_url", otherAttachmentListEntity.getPptPlayPath());
                    } else {
                        intent.putExtra("resource_url", otherAttachmentListEntity.getAbsFilePath());
                    }
                    intent.putExtra("resource_name", otherAttachmentListEntity.getName());
                    AttachmentViewHolder.this.getActivity().startActivity(intent);
                } else {
                    ToastUtil.show("此格式不支持在线查看，请到电脑端查看。");
                }
            });
        }

        private TaskDiscussMoreActivity getActivity() {
            return TaskDiscussMoreActivity.this;
        }
    }



    @Override
    public void showRefreshLoading() {
        AeduFaceLoadingDialog.show(this);
    }

    @Override
    public void dismissRefreshLoading() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected ITaskDiscussDetailView createView() {
        return this;
    }

    /**
     * Shows a centered confirmation dialog for deleting one reply; cancel and close only dismiss
     * it, while confirm dismisses it and asks the presenter to delete replyId at the given list
     * position.
     */
    public void showGiveUpDialog(String replyId,int position) {


        View view = LayoutInflater.from(this).inflate(R.layout.layout_ask_and_answer_delete_dialog, null);
        mDialog = new Dialog(this, R.style.dialog_common_style_1);

        mDialog.setContentView(view);
        // Size is set to wrap content with centered gravity before the dialog is shown.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();

        TextView msgTv = (TextView) view.findViewById(R.id.tv_dialog_alert_msg);
        msgTv.setText("确定删除？");

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing keeps a dialog that is already closed from being dismissed again.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                getPresenter().requestTaskDiscussDetailDelete(replyId,position);
                mDialog.dismiss();

            }
        });


    }

    @Override
    public void initTaskDiscussDetailRefreshOrLoadMoreSuccess(List<ReplyListEntity> list, boolean isRefresh) {


    }


    /**
     * Builds and shows a two-button alert, adding the positive button before the negative one.
     * Both buttons get weight 1.5 and the same side margins, so they share the row width evenly.
     * mAeduAlertDialog keeps only the most recently built dialog.
     */
    public synchronized AeduAlertDialog showAlertDialog(Context context, String title, String message,
                                                        String negativeBtnText, View.OnClickListener listener1,
                                                        String positiveBtnText, View.OnClickListener listener2) {
        mAeduAlertDialog = new AeduAlertDialog(context);
        // TextUtils.isEmpty is true for null as well as empty text, and in either case the first
        // text line is hidden instead of showing blank.
        if (TextUtils.isEmpty(title)) {
            mAeduAlertDialog.setmTvText1Invisible();
        } else {
            mAeduAlertDialog.getText1().setText(title);
        }
        mAeduAlertDialog.getText2().setText(message);
        //positiveButton
        Button positiveBtn = new Button(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1.5f;
        params.setMargins(AeduAndroidUtils.dip2px(context, 10f), 0, AeduAndroidUtils.dip2px(context, 10f), 0);
        positiveBtn.setLayoutParams(params);
        positiveBtn.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
        positiveBtn.setTextColor(Color.WHITE);
        positiveBtn.setTextSize(15);
        positiveBtn.setText(positiveBtnText);
        positiveBtn.setOnClickListener(listener2);
        mAeduAlertDialog.addButton(positiveBtn);
        //negativeButton
        Button negativeBtn = new Button(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.weight = 1.5f;
        params2.setMargins(AeduAndroidUtils.dip2px(context, 10f), 0, AeduAndroidUtils.dip2px(context, 10f), 0);
        negativeBtn.setLayoutParams(params2);
        negativeBtn.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
        negativeBtn.setTextColor(Color.WHITE);
        negativeBtn.setTextSize(15);
        negativeBtn.setText(negativeBtnText);
        negativeBtn.setOnClickListener(listener1);
        mAeduAlertDialog.addButton(negativeBtn);
        mAeduAlertDialog.show();
        return mAeduAlertDialog;
    }




}
