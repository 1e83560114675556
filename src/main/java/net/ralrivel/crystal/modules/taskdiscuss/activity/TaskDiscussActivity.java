/*
 * Shows one task discussion as a single scrolling list. Row 0 is the topic (teacher, content,
 * attachments, and a switch between all replies and the user's own replies); the other rows are
 * replies. The presenter fetches data and reports back through the init...Success callbacks. These
 * rebuild two caches, mTempMainReplyEntities and mTempMyReplyEntities, each holding a topic entry
 * made by makeTopicReplyListEntity at index 0 ahead of the replies. The presenter's isMyReplyList
 * flag picks which cache is on screen; thumbs-up, delete and child-reply results change that cache
 * by position and then find the twin entry in the other cache by replyId. In group mode an
 * action-bar popup changes the chosen group, and replies open TaskDiscussResponseActivity, whose
 * results onActivityResult tells apart by resultCode.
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
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aedu.utils.AeduDateUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;
import net.ralrivel.aeduui.widget.dialog.AeduAlertDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.roundcorner.AeduUIRoundedCornerLinearLayout;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewer;
import net.ralrivel.crystal.modules.taskactivity.view.ImageVideoAdapter;
import net.ralrivel.crystal.modules.taskactivity.view.TaskVideoPreviewActivity;
import net.ralrivel.crystal.modules.taskactivity.vo.ImageAttachmentVO;
import net.ralrivel.crystal.modules.taskdiscuss.config.DiscussActivityConfig;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ConclusionEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.GenderEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ITEM_TYPE;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.RoleTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ThumsUpEnum;
import net.ralrivel.crystal.modules.taskdiscuss.entity.GroupListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ImageAttachmentListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.OtherAttachmentListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussTopicEntity;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.ITaskDiscussPresenter;
import net.ralrivel.crystal.modules.taskdiscuss.presenter.TaskDiscussPresenter;
import net.ralrivel.crystal.modules.taskdiscuss.utils.HtmlFilterUtils;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussView;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussReplyListVO;
import net.ralrivel.crystal.modules.viewresource.ViewResourceActivity;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Acts as its own ITaskDiscussView, so every init...Success method is a callback from the
 * presenter built in createPresenter. All callbacks share the two reply caches and mTempRcv, and
 * the ones that cast mTempRcv's adapter need initMainReplyListDataSuccess to have run at least
 * once.
 */
public class TaskDiscussActivity extends BaseActivity<ITaskDiscussView, ITaskDiscussPresenter> implements ITaskDiscussView {

	/**
	 * Last dialog built by showAlertDialog; each call replaces it with a new instance.
	 */
	private AeduAlertDialog mAeduAlertDialog;
	private static String TAG = "TaskDiscussActivity";
	/**
	 * Bottom reply button. Its background and the canReplay flag are both set from the topic's
	 * replyEnable value once the topic arrives.
	 */
	@BindView(R.id.btn_bottom)
	Button btn;

	@BindView(R.id.swipeToLoadLayout)
	AeduUISwipeToLoadLayout aeduUISwipeToLoadLayout;
	@BindView(R.id.swipe_target)
	AeduRecyclerViewHeaderWrapper aeduRecyclerViewHeaderWrapper;

	//作业学年
	private int academicYear;
	/**
	 * Container of the bottom reply button, whose visibility also acts as a flag. Only
	 * showGroupSelector changes it: it is hidden when a group other than the intent's groupId is
	 * picked. While it is hidden, the my-replies views drop entries with userRoleType 2.
	 */
	private RelativeLayout bottomRl;

	/***
	 * 判断回复话题的时间间隔，防止两秒内多次快速点击收到多个请求
	 */
	private long lastClickTime;
	/***
	 * 是否可以回复话题
	 */
	private boolean canReplay;
	/**
	 * A new popup is built on every showGroupSelector call; the action-bar click reads this field
	 * only to avoid opening a second popup while one is showing.
	 */
	private PopupWindow groupPopupWindow;
	/**
	 * Set to this in onCreate and used as the Context when the topic and reply image grids launch
	 * the image viewer or video preview.
	 */
	private TaskDiscussActivity instance;
	/**
	 * Delete confirmation dialog, replaced on each delete tap; its button listeners read this
	 * field, so they act on the most recently created dialog.
	 */
	private Dialog mDialog;
	/**
	 * Views inflated in initViewsInActionBar: rightTv shows the chosen group's name and rightll is
	 * the tappable container that opens the group popup. initData and later callbacks change
	 * rightll's visibility, so it has to exist before they run.
	 */
	private TextView rightTv;
	private ImageView rightIv;
	private LinearLayout rightll;
	/**
	 * Action bar row, used as the anchor the group popup drops down from.
	 */
	private RelativeLayout titleRl;

	private static final FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	/**
	 * Cache for the my-replies view. Once built it holds the topic entry at index 0 followed by
	 * replies. Null means it has not been fetched, or was dropped after a new top-level reply; the
	 * next switch to this view then fetches it again.
	 */
	private List<ReplyListEntity> mTempMyReplyEntities;
	/**
	 * Cache for the all-replies view, with the same layout and the same meaning of null as the
	 * my-replies cache. The adapter made in initMainReplyListDataSuccess is created over this
	 * list.
	 */
	private List<ReplyListEntity> mTempMainReplyEntities;

	/**
	 * RecyclerView inside the header wrapper, first assigned in initMainReplyListDataSuccess.
	 * Other callbacks cast its adapter and call update on it to switch or refresh what is shown.
	 */
	AeduSwipeRecyclerView mTempRcv;

	/**
	 * The presenter receives this activity twice, once as Context and once as the view it reports
	 * to.
	 */
	@Override
	protected ITaskDiscussPresenter createPresenter() {
		return new TaskDiscussPresenter(this, this);
	}

	@Override
	protected ITaskDiscussView createView() {
		return this;
	}

	/**
	 * Replaces the base action bar's right-hand content with a group selector view. The selector
	 * stays hidden here; initData shows it only for group discussions.
	 */
	@Override
	protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
		super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
		this.titleRl = actionBarRl;
		rightBtn.removeAllViews();
		View actionBarRightView = View.inflate(this, R.layout.view_taskdiscuss_right, null);
		rightTv = (TextView) actionBarRightView.findViewById(R.id.tv_taskdiscuss_right_view_msg);
		rightIv = (ImageView) actionBarRightView.findViewById(R.id.iv_taskdiscuss_right_view_icon);
		rightll = (LinearLayout) actionBarRightView.findViewById(R.id.ll_taskdiscuss_right_view_container);
		rightll.setOnClickListener((View view) -> {
			// True when no popup has been built yet or the last one was dismissed, so a second tap
			// while the popup is open does nothing.
			if (groupPopupWindow == null || groupPopupWindow != null && !groupPopupWindow.isShowing()) {
				showGroupSelector();
			}
		});
		LinearLayout.LayoutParams rightRealLayoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rightRealLayoutLp.gravity = Gravity.CENTER;
		// LayoutParams margins are in pixels, so this is 30px whatever the screen density.
		rightRealLayoutLp.rightMargin = 30;
		rightBtn.addView(actionBarRightView, rightRealLayoutLp);
		rightll.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// academicYear comes from the launching intent and falls back to the logged-in student's
		// academic year. It is passed to the topic and list requests and forwarded to every screen
		// opened from here.
		super.onCreate(savedInstanceState);
		//从Intent中获取作业学年
		academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
		setContentView(R.layout.activity_task_discuss);
		ButterKnife.bind(this);
		// Replying stays blocked until initTaskDiscussTopicDataSuccess reads the topic's
		// replyEnable flag; until then the bottom button and the comment icons only show the muted
		// toast.
		canReplay = false;
		instance = this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void initView() {
		super.initView();
		bottomRl = (RelativeLayout) findViewById(R.id.rl_bottom_btn);
		btn.setText(getResources().getString(R.string.task_discuss_reply_str));
	}

	/**
	 * Opens the reply screen for a new top-level reply. The muted check comes before the
	 * two-second guard, so a blocked tap shows the toast every time and does not move
	 * lastClickTime.
	 */
	@OnClick({R.id.btn_bottom})
	public void onViewClick(View v) {
		if (!canReplay) {
			ToastUtil.show("该内容被禁言了!");
			return;
		}
		//如果快速多次点击，每间隔两秒才能响应一次点击事件
		long currentTime = System.currentTimeMillis();
		// Rejected taps leave lastClickTime unchanged. Example: taps at 10,000 ms and 11,500 ms
		// differ by 1,500, so the second is ignored; a tap at 12,000 ms differs by 2,000 from the
		// stored 10,000 and goes through.
		if (currentTime - lastClickTime < 2000) {
			return;
		}
		lastClickTime = currentTime;

		Intent replyIntent = new Intent();
		replyIntent.putExtra("academicYear", academicYear); //携带作业学年信息
		replyIntent.setClass(this, TaskDiscussResponseActivity.class);
		// Both modes send the topic id and userTaskId; group mode also sends hasFinal from the
		// presenter's isFinal. For any other discuss type only academicYear is attached.
		if (getPresenter().getDiscussType() == ReplyModelTypeEnum.CLASSREPLY.getValue()) {
			replyIntent.putExtra("replymodeltype", ReplyModelTypeEnum.CLASSREPLY.getValue());
			replyIntent.putExtra("discussTopicId", getPresenter().getDiscussTopicId());
			replyIntent.putExtra("userTaskId", getPresenter().getUserTaskId());
		} else if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) {
			replyIntent.putExtra("replymodeltype", ReplyModelTypeEnum.GROUPREPLY.getValue());
			replyIntent.putExtra("discussTopicId", getPresenter().getDiscussTopicId());
			replyIntent.putExtra("userTaskId", getPresenter().getUserTaskId());
			replyIntent.putExtra("hasFinal", getPresenter().getIsFinal());
		}
		// The reply screen's request code is the same for top-level replies and second replies.
		// Results are handled in onActivityResult by resultCode, not by request code.
		startActivityForResult(replyIntent, DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY);
	}

	@Override
	protected void initData() {
		super.initData();
		//在初始化界面之前，获取需要的部分数据
		getPresenter().setUserTaskId(getIntent().getStringExtra("userTaskId"));
		// userTaskId and discussType are stored on the presenter before any request below is
		// issued. A missing replymodeltype extra means a class discussion.
		getPresenter().setDiscussType(getIntent().getIntExtra("replymodeltype", ReplyModelTypeEnum.CLASSREPLY.getValue()));
		ReplyModelTypeEnum replyType = ReplyModelTypeEnum.parse(getPresenter().getDiscussType());
		if (replyType == ReplyModelTypeEnum.CLASSREPLY) {
			rightll.setVisibility(View.GONE);
			setTitle(getResources().getString(R.string.task_discuss_title_class_discuss));
		} else if (replyType == ReplyModelTypeEnum.GROUPREPLY) {
			//获取groupId和chooseGroupId
			getPresenter().setGroupId(getIntent().getStringExtra("groupId"));
			// The chosen group starts as the user's own group, so the first list loaded belongs to
			// it and the group popup marks it as selected.
			getPresenter().setChooseGroupId(getPresenter().getGroupId());
			rightll.setVisibility(View.VISIBLE);
			setTitle(getResources().getString(R.string.task_discuss_title_group_discuss));
		}
		// The topic request leads to canReplay and the group list being set; the main-list request
		// builds the list that appears on screen.
		getPresenter().requestTaskDiscussTopic(academicYear);
		// The all-replies view is the starting view, so the flag is cleared before the list
		// request whose callbacks depend on it.
		getPresenter().setisMyReplyList(false);
		getPresenter().requestMainListData(academicYear);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This result means a new top-level reply was posted. Both page numbers go back to 1 and
		// the visible list is reloaded. The other cached list is dropped so that it is fetched
		// fresh when the user switches to it.
		if (resultCode == DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSACTIVITY) {
			//更新数据
			int replyType = data.getIntExtra("replymodeltype", ReplyModelTypeEnum.CLASSREPLY.getValue());
			if (replyType == ReplyModelTypeEnum.CLASSREPLY.getValue()) {
				getPresenter().setMyReplyPageNo(1);
				getPresenter().setMainReplyPageNo(1);
				if (getPresenter().getisMyReplyList()) {
					mTempMainReplyEntities = null;
					getPresenter().requestTaskDiscussListFromMine(academicYear);
				} else {
					mTempMyReplyEntities = null;
					getPresenter().requestMainListData(academicYear);
				}
			} else if (replyType == ReplyModelTypeEnum.GROUPREPLY.getValue()) {
				// Without a loaded group list the group branch does nothing at all: no page reset
				// and no reload.
				if (getPresenter().getGroupListEntities() == null) {
					return;
				}
				// The chosen group goes back to the user's own group, and the loop writes that
				// group's name into the action bar. The loop has no break, so every matching entry
				// is applied.
				getPresenter().setChooseGroupId(getPresenter().getGroupId());
				for (int i = 0; i < getPresenter().getGroupListEntities().size(); i++) {
					if (getPresenter().getGroupListEntities().get(i).getGroupId().equals(getPresenter().getChooseGroupId())) {
						rightll.setVisibility(View.VISIBLE);
						rightTv.setText(getPresenter().getGroupListEntities().get(i).getGroupName());
					}
				}
				getPresenter().setMyReplyPageNo(1);
				getPresenter().setMainReplyPageNo(1);
				if (getPresenter().getisMyReplyList()) {
					mTempMainReplyEntities = null;
					getPresenter().requestTaskDiscussListFromMine(academicYear);
				} else {
					mTempMyReplyEntities = null;
					getPresenter().requestMainListData(academicYear);
				}
			}
		} else if (resultCode == DiscussActivityConfig.RESPONSECODE_TO_TASKDISCUSSDCHILDREPLY) {
			// Falls back to 0, the topic entry, when the extra is missing.
			int position = data.getIntExtra("position", 0);
			// This result carries the index of the reply that received a second reply, taken from
			// the "position" extra set when opening the reply screen. Its count is raised by one
			// in the visible list. The twin entry in the other list is then found by replyId so
			// that both lists agree when the user switches.
			if (getPresenter().getisMyReplyList()) { //在我的回复列表
				mTempMyReplyEntities.get(position).setRepliedCount(mTempMyReplyEntities.get(position).getRepliedCount() + 1);
				((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
				// If the other cache was never loaded or was dropped, there is nothing to mirror.
				if (mTempMainReplyEntities == null || mTempMainReplyEntities.size() == 0) {
					return;
				}
				for (int i = 0; i < mTempMainReplyEntities.size(); i++) { //在总回复列表
					// Entries without a replyId on either side are skipped, so equals is never
					// called on null. The loop has no break, so every entry with the same replyId
					// is raised, and the changed cache is not pushed to the adapter until the user
					// switches to it.
					if (mTempMainReplyEntities.get(i).getReplyId() == null || mTempMyReplyEntities.get(position).getReplyId() == null) {
						continue;
					}
					if (mTempMainReplyEntities.get(i).getReplyId().equals(mTempMyReplyEntities.get(position).getReplyId())) {
						mTempMainReplyEntities.get(i).setRepliedCount(mTempMainReplyEntities.get(i).getRepliedCount() + 1);
					}
				}
			} else { //在总回复列表
				mTempMainReplyEntities.get(position).setRepliedCount(mTempMainReplyEntities.get(position).getRepliedCount() + 1);
				((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
				//更新完总回复列表的回复数，还得把我的回复列表对应的话题的回复数也更新
				if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
					return;
				}
				// Same mirroring in the other direction. The my-replies cache is changed in place
				// and shown once the user switches to it.
				for (int i = 0; i < mTempMyReplyEntities.size(); i++) { //在自己的回复列表
					if (mTempMyReplyEntities.get(i).getReplyId() == null || mTempMainReplyEntities.get(position).getReplyId() == null) {
						continue;
					}
					if (mTempMyReplyEntities.get(i).getReplyId().equals(mTempMainReplyEntities.get(position).getReplyId())) {
						mTempMyReplyEntities.get(i).setRepliedCount(mTempMyReplyEntities.get(i).getRepliedCount() + 1);
					}
				}
			}
		}
	}

	@Override
	public void initTaskDiscussTopicDataSuccess(TaskDiscussTopicEntity vo) {
		// Any replyEnable value other than 1, including 0, greys the button and blocks replying.
		if (1 != vo.getReplyEnable()) {
			//btn灰色
			btn.setBackgroundResource(R.drawable.shape_learn_solid_sure_btn_not_check_999);
			canReplay = false;
		} else {
			//btn正常显示
			btn.setBackgroundResource(R.drawable.shape_learn_solid_sure_btn_21c483);
			canReplay = true;
		}


		// Only group discussions use the group list; class mode stops after setting the reply
		// state.
		if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) {
			//如果是组讨论
			if (vo.getGroupList() == null || vo.getGroupList().size() == 0) {
				// With no groups the list is not stored. While the presenter's list is null,
				// onActivityResult's group branch returns early.
				return;
			}
			//保存组列表，供右上角选择组时使用
			getPresenter().setGroupListEntities(vo.getGroupList());
			//处理右上角的选择组件
			for (GroupListEntity groupListEntity : vo.getGroupList()) {
				// Only the user's own group, the groupId taken from the intent, is named in the
				// action bar here; other groups are reached through the popup.
				if (groupListEntity.getGroupId().equals(getPresenter().getGroupId())) {
					rightll.setVisibility(View.VISIBLE);
					rightTv.setText(groupListEntity.getGroupName());
				}
			}
		}
	}

	@Override
	public void initMainReplyListDataSuccess(TaskDiscussReplyListVO vo) {
		// Rebuilds the all-replies cache from a fresh first page, with the topic entry at index 0,
		// and puts a new adapter on the list. It also registers the pull-to-refresh and load-more
		// listeners, which read the presenter flag at the time of the gesture to pick a cache.
		TaskDiscussReplyListEntity entity = vo.getObject();
		//主要是为了更新DiscussTopicId,在回复话题的时候会用到
		getPresenter().setDiscussTopicId(entity.getDiscussTopicId());
		//如果处理组讨论，还需要更新组讨论的最终结论状态
		if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) {
			// isFinal is taken only while the user's own group is chosen. Viewing another group
			// keeps the own group's conclusion state, which the topic row uses when deciding on
			// the warning.
			if (getPresenter().getGroupId().equals(getPresenter().getChooseGroupId())) {
				getPresenter().setIsFinal(entity.getIsFinal());
			}
		}
		//将TaskDiscussReplyListEntity中除了replyList的值赋给ReplyListEntity，这个ReplyListEntity代表的就是话题
		ReplyListEntity reply = makeTopicReplyListEntity(entity);

		// The old cache is emptied first; if no replies arrive below, the empty list is then
		// replaced by a new one holding only the topic.
		if (mTempMainReplyEntities != null) {
			mTempMainReplyEntities.clear();
		}
		//先将entity中的replyList取到
		if (entity.getReplyList() != null && entity.getReplyList().size() != 0) {
			if (getPresenter().getDiscussType() == ReplyModelTypeEnum.CLASSREPLY.getValue()) {  //班级回复话题
				//获取回复的数据
				mTempMainReplyEntities = entity.getReplyList();
			} else if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) { //组回复话题
				// With a final conclusion, the replies are kept for any chosen group. Without one,
				// another group's replies are discarded and its list holds only the topic.
				if (getPresenter().getIsFinal() == 1) {
					mTempMainReplyEntities = entity.getReplyList();
				} else {
					//需要判断这个数据是属于即选择的组的，还是属于登录进来的组的
					if (getPresenter().getChooseGroupId().equals(getPresenter().getGroupId())) { //是登陆进来的组
						mTempMainReplyEntities = entity.getReplyList();
					} else {
						//是选择的组
						mTempMainReplyEntities = null;
					}
				}
			}
		}
		// Example: three replies arrive for the user's own group, and the cache becomes [topic,
		// r1, r2, r3]. For another group without a conclusion it becomes [topic].
		if (mTempMainReplyEntities == null || mTempMainReplyEntities.size() == 0) {
			mTempMainReplyEntities = new ArrayList<ReplyListEntity>();
			mTempMainReplyEntities.add(reply);
		} else {
			//要将话题内容作为第一条数据，所以需要添加
			mTempMainReplyEntities.add(0, reply);
		}

		// A new adapter is made on every main-list load, replacing whatever adapter the list had,
		// including one showing the my-replies cache.
		TaskDiscussRecyclerAdapter adapter = new TaskDiscussRecyclerAdapter(this, mTempMainReplyEntities);
		aeduUISwipeToLoadLayout.setRefreshEnabled(true);
		aeduUISwipeToLoadLayout.setLoadMoreEnabled(true);
		mTempRcv = aeduRecyclerViewHeaderWrapper.getRecyclerView();
		mTempRcv.setAdapter(adapter);
		// Pull to refresh: a missing or empty cache for the current view triggers a full reload
		// and stops the spinner at once. Otherwise an update request is made with isRefresh true.
		aeduUISwipeToLoadLayout.setOnRefreshListener(() -> {
			if (getPresenter().getisMyReplyList()) {
				if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
					aeduUISwipeToLoadLayout.setRefreshing(false);
					getPresenter().requestTaskDiscussListFromMine(academicYear);
				} else {
					getPresenter().requestUpdateReplyListData(true, academicYear);
				}
			} else {
				if (mTempMainReplyEntities == null || mTempMainReplyEntities.size() == 0) {
					aeduUISwipeToLoadLayout.setRefreshing(false);
					getPresenter().requestMainListData(academicYear);
				} else {
					getPresenter().requestUpdateReplyListData(true, academicYear);
				}
			}
		});
		// 上拉加载
		aeduUISwipeToLoadLayout.setOnLoadMoreListener(() -> {
			// Load more: with no cache there is nothing to page after, so the spinner is just
			// stopped. Otherwise an update request is made with isRefresh false.
			if (getPresenter().getisMyReplyList()) {
				if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
					aeduUISwipeToLoadLayout.setLoadingMore(false);
				} else {
					getPresenter().requestUpdateReplyListData(false, academicYear);
				}
			} else {
				if (mTempMainReplyEntities == null || mTempMainReplyEntities.size() == 0) {
					aeduUISwipeToLoadLayout.setLoadingMore(false);
				} else {
					getPresenter().requestUpdateReplyListData(false, academicYear);
				}
			}
		});
	}

	@Override
	public void initMyReplyListSuccess(TaskDiscussReplyListVO vo) {
		// Rebuilds the my-replies cache. Unlike the main-list callback it keeps the existing
		// adapter and only calls update on mTempRcv, so the main list must already have been
		// shown.
		TaskDiscussReplyListEntity entity = vo.getObject();
		//将TaskDiscussReplyListEntity中除了replyList的值赋给ReplyListEntity，这个ReplyListEntity代表的就是话题
		ReplyListEntity reply = makeTopicReplyListEntity(entity);
		// Emptied first; if the response has no replies, the empty cache is replaced by a new list
		// holding just the topic.
		if (mTempMyReplyEntities != null) {
			mTempMyReplyEntities.clear();
		}
		//先将entity中的replyList取到
		if (entity.getReplyList() != null && entity.getReplyList().size() != 0) {
			mTempMyReplyEntities = entity.getReplyList();
		}
		if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
			mTempMyReplyEntities = new ArrayList<ReplyListEntity>();
			mTempMyReplyEntities.add(reply);
		} else {
			mTempMyReplyEntities.add(0, reply);
		}
		// With the bottom bar visible the full cache is shown. Otherwise a filtered copy without
		// userRoleType 2 entries is shown, while the cache itself keeps every entry. Example:
		// [topic, A with role 1, B with role 2] is shown as [topic, A], as long as the topic
		// entry's role value is not 2.
		if (bottomRl.getVisibility() == View.VISIBLE) {
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
		} else {
			List<ReplyListEntity> gList = new ArrayList<>();
			for (ReplyListEntity l : mTempMyReplyEntities) {
				//过滤掉userRoleType为2的回复
				if (l.getUserRoleType() != 2) {
					gList.add(l);
				}
			}
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(gList);
		}
		// Index 0 is the topic, so the checks run only when there is at least one reply. They run
		// off the UI thread on a copy of the list, and stop if the cached list is dropped while
		// the loop runs.
		if (mTempMyReplyEntities.size() > 1) {
			final List<ReplyListEntity> myReplies = new ArrayList<>(mTempMyReplyEntities);
			new Thread(new Runnable() {
				@Override
				public void run() {
					for (int i = 1; i < myReplies.size(); i++) {
						if (mTempMyReplyEntities == null) {
							return;
						}
						if (myReplies.get(i).getReplyId() == null) {
							continue;
						}

						// Without a main cache the presenter gets only the replyId; with one it
						// also gets the copied list and the index of the entry being checked.
						if (mTempMainReplyEntities == null) {
							getPresenter().requestCheckUserReplyInMainList(myReplies.get(i).getReplyId(), TaskDiscussActivity.this.academicYear);
						} else {
							getPresenter().requestCheckUserReplyInMainList(myReplies, i, myReplies.get(i).getReplyId(), TaskDiscussActivity.this.academicYear);
						}
					}
				}
			}).start();
		}
	}

	/***
	 * 将TaskDiscussReplyListEntity中除了replyList的值赋给ReplyListEntity，这个ReplyListEntity代表的就是话题
	 *
	 * @param entity
	 * @return
	 */
	private ReplyListEntity makeTopicReplyListEntity(TaskDiscussReplyListEntity entity) {
		// Only topic and teacher fields, the attachment lists and the reply list are filled. Reply
		// fields such as replyId, userId and the counters stay as a new ReplyListEntity has them.
		// The topic row reads getReplyList on this entry to choose between its no-replies and
		// with-replies layouts.
		ReplyListEntity reply = new ReplyListEntity();
		reply.setCurrentUserId(entity.getCurrentUserId());
		reply.setDicussTopicId(entity.getDiscussTopicId());
		reply.setIsFinal(entity.getIsFinal());
		reply.setTeacherId(entity.getTeacherId());
		reply.setTeacherImagePath(entity.getTeacherImagePath());
		reply.setTeacherName(entity.getTeacherName());
		reply.setTopicContent(entity.getTopicContent());
		reply.setTopicCreateTime(entity.getTopicCreateTime());
		reply.setTopicTitle(entity.getTopicTitle());
		reply.setTeacherGender(entity.getTeacherGender());
		//将图片数据放进去
		reply.setImageAttachmentList(entity.getImageAttachmentList());
		//将附件数据放进去
		reply.setOtherAttachmentList(entity.getOtherAttachmentList());
		//将回复内容放进去
		reply.setReplyList(entity.getReplyList());
		return reply;
	}

	@Override
	public void initUpdataReplyListDataSuccess(TaskDiscussReplyListVO vo, boolean isRefresh) {
		// Handles a refreshed first page or a further page for the cache on screen, chosen by the
		// presenter flag together with isRefresh.
		List<ReplyListEntity> replyList = vo.getObject().getReplyList();
		// An empty page changes no list. For load more, the stored page number of the current view
		// is stepped back by one, for example from 3 to 2.
		if (replyList == null || replyList.size() == 0) {
			if (isRefresh) {
				aeduUISwipeToLoadLayout.setRefreshing(false);
			} else {
				aeduUISwipeToLoadLayout.setLoadingMore(false);
				if (getPresenter().getisMyReplyList()) {
					getPresenter().setMyReplyPageNo(getPresenter().getMyReplyPageNo() - 1);
				} else {
					getPresenter().setMainReplyPageNo(getPresenter().getMainReplyPageNo() - 1);
				}
			}
			return;
		}

		//将TaskDiscussReplyListEntity中除了replyList的值赋给ReplyListEntity，这个ReplyListEntity代表的就是话题
		ReplyListEntity reply = makeTopicReplyListEntity(vo.getObject());

		if (getPresenter().getisMyReplyList() && isRefresh) {
			//我的回复列表下拉更新
			aeduUISwipeToLoadLayout.setRefreshing(false);
			// Contents are replaced in place with the topic first, so this list object stays the
			// one other code holds. The role filter for a hidden bottom bar is then applied as in
			// initMyReplyListSuccess.
			mTempMyReplyEntities.clear();
			mTempMyReplyEntities.add(reply);
			mTempMyReplyEntities.addAll(replyList);
			if (bottomRl.getVisibility() == View.VISIBLE) {
				((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
			} else {
				List<ReplyListEntity> gList = new ArrayList<>();
				for (ReplyListEntity l : mTempMyReplyEntities) {
					//过滤掉userRoleType为2的回复
					if (l.getUserRoleType() != 2) {
						gList.add(l);
					}
				}
				((AeduSwipeAdapter) mTempRcv.getAdapter()).update(gList);
			}

		} else if (getPresenter().getisMyReplyList() && !isRefresh) {
			//我的回复列表上拉加载更多
			for (int i = mTempMyReplyEntities.size() - 1; i >= 0 && i >= (mTempMyReplyEntities.size() - getPresenter().getMyReplyPageSize()); i--) {
				// Removes from the new page any reply already among the last pageSize cached
				// entries, matched by replyId. Example: pageSize 10 and a cache of 25 entries
				// checks indexes 24 down to 15; if 3 of the 10 new replies are already there, 7
				// are appended. With a cache of pageSize entries or fewer, the scan reaches index
				// 0, the topic entry.
				ReplyListEntity e1 = mTempMyReplyEntities.get(i);
				for (Iterator<ReplyListEntity> replyEntityIterator = replyList.iterator(); replyEntityIterator.hasNext();) {
					ReplyListEntity e2 = replyEntityIterator.next();
					if (e1.getReplyId().equals(e2.getReplyId())) {
						replyEntityIterator.remove();
					}
				}
			}
			aeduUISwipeToLoadLayout.setLoadingMore(false);
			// If every new reply was a duplicate, the page number is stepped back by one and
			// nothing is appended.
			if (replyList.size() == 0) {
				getPresenter().setMyReplyPageNo(getPresenter().getMyReplyPageNo() - 1);
				return;
			}
			mTempMyReplyEntities.addAll(replyList);
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
		} else if (!getPresenter().getisMyReplyList() && isRefresh) {
			//总回复列表下拉更新
			aeduUISwipeToLoadLayout.setRefreshing(false);
			// The main refresh replaces the contents in place with the topic first, and shows the
			// result without a role filter.
			mTempMainReplyEntities.clear();
			mTempMainReplyEntities.add(reply);
			mTempMainReplyEntities.addAll(replyList);
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
		} else if (!getPresenter().getisMyReplyList() && !isRefresh) {
			//总回复列表上拉加载
			for (int i = mTempMainReplyEntities.size() - 1; i >= 0 && i >= (mTempMainReplyEntities.size() - getPresenter().getMainReplyPageSize()); i--) {
				// Same duplicate scan as the my-replies branch, bounded by the main list's page
				// size.
				ReplyListEntity e1 = mTempMainReplyEntities.get(i);
				for (Iterator<ReplyListEntity> replyEntityIterator = replyList.iterator(); replyEntityIterator.hasNext();) {
					ReplyListEntity e2 = replyEntityIterator.next();
					if (e1.getReplyId().equals(e2.getReplyId())) {
						replyEntityIterator.remove();
					}
				}
			}
			// The spinner stops before the emptiness check, so it also stops when the whole page
			// turned out to be duplicates.
			aeduUISwipeToLoadLayout.setLoadingMore(false);
			if (replyList.size() == 0) {
				getPresenter().setMainReplyPageNo(getPresenter().getMainReplyPageNo() - 1);
				return;
			}
			mTempMainReplyEntities.addAll(replyList);
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
		}
	}

	@Override
	public void initThumbsUpSuccess(int position) {
		if (getPresenter().getisMyReplyList()) { //在我的回复列表
			mTempMyReplyEntities.get(position).setGoodCount(mTempMyReplyEntities.get(position).getGoodCount() + 1);
			mTempMyReplyEntities.get(position).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
			// The main cache may not exist yet; the my-replies branch then has nothing to mirror.
			if (mTempMainReplyEntities == null) {
				return;
			}
			//更新完自己的回复列表，还需要更新总回复列表
			for (int i = 1; i < mTempMainReplyEntities.size(); i++) { //在总回复列表
				if (mTempMainReplyEntities.get(i).getReplyId().equals(mTempMyReplyEntities.get(position).getReplyId())) {
					mTempMainReplyEntities.get(i).setGoodCount(mTempMainReplyEntities.get(i).getGoodCount() + 1);
					mTempMainReplyEntities.get(i).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
					break;
				}
			}
		} else { //在总回复列表
			mTempMainReplyEntities.get(position).setGoodCount(mTempMainReplyEntities.get(position).getGoodCount() + 1);
			mTempMainReplyEntities.get(position).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
			//更新完总回复列表的点赞，还得把我的回复列表对应的话题的点赞数也更新
			if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
				return;
			}
			for (int i = 1; i < mTempMyReplyEntities.size(); i++) { //在自己的回复列表
				if (mTempMyReplyEntities.get(i).getReplyId().equals(mTempMainReplyEntities.get(position).getReplyId())) {
					mTempMyReplyEntities.get(i).setGoodCount(mTempMyReplyEntities.get(i).getGoodCount() + 1);
					mTempMyReplyEntities.get(i).setIsExistUserGood(ThumsUpEnum.EXISTTHUMBSUP.getValue());
					break;
				}
			}
		}
	}

	@Override
	public void initDeleteSuccess(int position) {
		if (getPresenter().getisMyReplyList()) {
			mTempMyReplyEntities.get(position).setIsDeleted(1);
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
			if (mTempMainReplyEntities == null) {
				return;
			}
			//更新完自己的回复列表，还需要更新总回复列表
			for (int i = 1; i < mTempMainReplyEntities.size(); i++) {
				if (mTempMainReplyEntities.get(i).getReplyId().equals(mTempMyReplyEntities.get(position).getReplyId())) {
					mTempMainReplyEntities.get(i).setIsDeleted(1);
					break;
				}
			}
		} else {
			mTempMainReplyEntities.get(position).setIsDeleted(1);
			((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
			if (mTempMyReplyEntities == null || mTempMyReplyEntities.size() == 0) {
				return;
			}
			//更新完总回复列表的删除状态，还得把我的回复列表对应的回复也更新
			for (int i = 1; i < mTempMyReplyEntities.size(); i++) { //在自己的回复列表
				if (mTempMyReplyEntities.get(i).getReplyId().equals(mTempMainReplyEntities.get(position).getReplyId())) {
					mTempMyReplyEntities.get(i).setIsDeleted(1);
					break;
				}
			}
		}
	}

	/**
	 * Lists the non-grid attachments of a topic or reply as tappable names, handing its own item
	 * list to every holder it creates.
	 */
	private class AttachmentAdapter extends AeduSwipeAdapter<OtherAttachmentListEntity, AttachmentViewHolder> {

		public AttachmentAdapter(@NonNull Context context, @NonNull List<OtherAttachmentListEntity> itemList) {
			super(context, itemList);

			// Each holder keeps this adapter's list, so the viewer shows the images of its own
			// reply.
			mItems = itemList;
		}

		private final List<OtherAttachmentListEntity> mItems;

		@NonNull
		@Override
		protected AttachmentViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
			// Holders are given the adapter's list so that a tap can gather the paths of all
			// sibling attachments.
			AttachmentViewHolder holder = new AttachmentViewHolder(inflate(R.layout.item_taskactivity_attachment));
			holder.mAdapterItems = mItems;
			return holder;
		}
	}

	/**
	 * One attachment name row. Tapping it opens an image viewer, a video preview or the resource
	 * viewer, depending on the entity's type.
	 */
	class AttachmentViewHolder extends AeduRecyclerViewBaseViewHolder<OtherAttachmentListEntity> {

		@BindView(R.id.tv_taskactivity_attachmentName)
		TextView mAttachmentNameTv;

		List<OtherAttachmentListEntity> mAdapterItems;

		public AttachmentViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void update(final int position, final OtherAttachmentListEntity entity) {

			mAttachmentNameTv.setText(entity.getName());
			mAttachmentNameTv.setOnClickListener(v -> {
				// The URL list holds every attachment of this adapter, not only images, so
				// position indexes the tapped entry in it. Example: attachments [doc, img1, img2]
				// with a tap on img2 open the viewer at index 2.
				if (entity.isImage()) {
					ArrayList<String> urls = new ArrayList<>(mAdapterItems.size());
					for (int i = 0; i < mAdapterItems.size(); i++) {
						urls.add(mAdapterItems.get(i).getAbsFilePath());
					}
					ImageViewer.start(outerActivity(), position, urls);
				} else if (entity.isVideo()) {
					Intent atIntent = new Intent(outerActivity(), TaskVideoPreviewActivity.class);
					atIntent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, entity.getAbsFilePath());
					outerActivity().startActivity(atIntent);
				} else {
					// Files that ViewResourceActivity cannot show only get a toast. Web-office
					// files open through their play path; others open through their file path.
					if (ViewResourceActivity.canView(entity.getAbsFilePath())) {
						Intent intent = new Intent(outerActivity(), ViewResourceActivity.class);
						if (entity.isWebOffice()) {
							intent.putExtra("resource_url", entity.getPptPlayPath());
						} else {
							intent.putExtra("resource_url", entity.getAbsFilePath());
						}
						intent.putExtra("resource_name", entity.getName());
						outerActivity().startActivity(intent);
					} else {
						ToastUtil.show("此格式不支持在线查看，请到电脑端查看。");
					}
				}
			});
		}


		private TaskDiscussActivity outerActivity() {
			return TaskDiscussActivity.this;
		}
	}

	/**
	 * Binds row 0: the topic, its images and attachments, and the switch between all replies and
	 * the user's own replies. It also sets the pull gestures, the switcher and the group warning
	 * from discuss type, conclusion state and chosen group.
	 */
	class DiscussTopicViewHolder extends AeduRecyclerViewBaseViewHolder<ReplyListEntity> {
		@BindView(R.id.civ_activitytaskdiscuss_teacher_icon)
		CircleImageView teacherIconCiv;
		@BindView(R.id.tv_activitytaskdiscuss_topic_title)
		TextView topicTitleTv;
		@BindView(R.id.tv_activitytaskdiscuss_name_and_time)
		TextView nameAndTimeTv;
		@BindView(R.id.tv_activitytaskdiscuss_topic_txt_form_html)
		TextView topicContentTv;
		@BindView(R.id.rcv_activitytaskdiscuss_topic_image_attachments)
		AeduConstraintGridView mTopicImageAttachmentsRcv;
		@BindView(R.id.rcv_activitytaskdiscuss_topic_other_attachments)
		AeduSwipeRecyclerView mTopicAttachmentsRcv;
		@BindView(R.id.tv_activitytaskdiscuss_reply_from_positive_sequence)
		TextView replyFromPositiveSequenceTv;
		@BindView(R.id.tv_activitytaskdiscuss_reply_from_mine)
		TextView replyFromMineTv;
		@BindView(R.id.rl_activitytaskdiscuss_reply_from_type_container)
		RelativeLayout replyFromTypeContainerLl;
		@BindView(R.id.rcv_activitytaskdiscuss_replyList)
		AeduSwipeRecyclerView replyListRcv;
		@BindView(R.id.ll_activitytaskdiscuss_topic_container)
		LinearLayout topicContainerLl;
		@BindView(R.id.ll_activitytaskdiscuss_no_group_reply_warning)
		LinearLayout noGroupReplyWarningLl;
		private Context context;
		/**
		 * The enclosing screen, read by the delayed scroll tasks that take this holder.
		 */
		final TaskDiscussActivity activity = TaskDiscussActivity.this;

		public DiscussTopicViewHolder(View itemView, Context context) {
			super(itemView);
			this.context = context;
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void update(int position, ReplyListEntity entity) {
			topicTitleTv.setText(entity.getTopicTitle());
			int genderImageId;
			// Any gender value other than MALE gets the female teacher icon.
			if (entity.getTeacherGender() == GenderEnum.MALE.getValue()) {
				genderImageId = R.mipmap.ic_default_male_teacher_icon;
			} else {
				genderImageId = R.mipmap.ic_default_female_teacher_icon;
			}

			// The same icon serves as both placeholder and error image.
			ImageUtil.load(teacherIconCiv, entity.getTeacherImagePath(), 30, 30,
					getResources().getDrawable(genderImageId),
					getResources().getDrawable(genderImageId));


			String teacherName = entity.getTeacherName();
			StringBuffer tehcerNameBuffer = new StringBuffer(8);
			// Names of up to four characters are kept whole; longer ones keep their first three
			// characters plus the ellipsis string. Example: a six-character name shows three
			// characters, the ellipsis and then the teacher suffix.
			if (teacherName.length() <= 4) {
				tehcerNameBuffer.append(teacherName).append(getResources().getString(R.string.task_discuss_teacher_str));
			} else {
				tehcerNameBuffer.append(teacherName.substring(0, 3)).append(getResources().getString(R.string.task_discuss_ellipsis))
						.append(getResources().getString(R.string.task_discuss_teacher_str));
			}

			nameAndTimeTv.setText(tehcerNameBuffer.toString() + getResources().getString(R.string.task_discuss_blank) + entity.getTopicCreateTime());

			// The topic body is HTML: image URLs found in it go to the grid, and the rest becomes
			// display text.
			ArrayList<String> absImagePaths = HtmlFilterUtils.getImageList(entity.getTopicContent());
			String contentText = HtmlFilterUtils.getDisplayStr(entity.getTopicContent());
			ArrayList<String> relanames = new ArrayList<>();
			if (!TextUtils.isEmpty(contentText)) {
				topicContentTv.setText(contentText);
			} else {
				topicContentTv.setVisibility(View.GONE);
			}
			List<ImageAttachmentListEntity> imgList = new ArrayList<>();
			if (entity.getImageAttachmentList() != null) {
				imgList.addAll(entity.getImageAttachmentList());
			}
			// Inline images are inserted at the front in their HTML order, ahead of listed
			// attachments. Example: inline [x, y] and attachments [a] give [x, y, a].
			if (absImagePaths != null && absImagePaths.size() != 0) {
				for (int i = 0; i < absImagePaths.size(); i++) {
					ImageAttachmentListEntity ia = new ImageAttachmentListEntity();
					ia.setAbsFilePath(absImagePaths.get(i));
					ia.setImage(true);
					imgList.add(i, ia);
				}
			}
			// convertToImageVideoVOs returns null for an empty list, but the grid only receives
			// the result when imgList is non-empty.
			final List<ImageAttachmentVO> imgVideoVOList = convertToImageVideoVOs(imgList);

			if (imgList.size() == 0) {
				mTopicImageAttachmentsRcv.setVisibility(View.GONE);
			} else {
				mTopicImageAttachmentsRcv.setVisibility(View.VISIBLE);
				ImageVideoAdapter adapter = new ImageVideoAdapter(TaskDiscussActivity.this, imgVideoVOList);
				mTopicImageAttachmentsRcv.setAdapter(adapter);
				mTopicImageAttachmentsRcv.setOnItemClickListener(new AeduOnItemClickListener() {
					@Override
					public void onItemClick(ViewGroup parent, View view, int position) {
						ImageAttachmentVO vo = imgVideoVOList.get(position);
						if (vo.isImage()) {
							List<String> imageUrls = new ArrayList<String>(imgVideoVOList.size());
							for (int i = 0; i < imgVideoVOList.size(); i++) {
								imageUrls.add(imgVideoVOList.get(i).getAbsFilePath());
							}
							// Every grid entry's path goes into the URL list, videos included, so
							// position matches the tapped cell.
							ImageViewer.start(instance, position, imageUrls);
						} else if (vo.isAndroidVideo()) {
							Intent atIntent = new Intent(instance, TaskVideoPreviewActivity.class);
							atIntent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, vo.getAbsFilePath());
							startActivity(atIntent);
						}
					}
				});
			}

			// Shown for any non-null list, including an empty one.
			if (entity.getOtherAttachmentList() == null) {
				mTopicAttachmentsRcv.setVisibility(View.GONE);
			} else {
				mTopicAttachmentsRcv.setVisibility(View.VISIBLE);
				AttachmentAdapter adapter = new AttachmentAdapter(TaskDiscussActivity.this, entity.getOtherAttachmentList());
				mTopicAttachmentsRcv.setAdapter(adapter);
			}
			//处理两个回复切换的情况
			replyFromPositiveSequenceTv.setOnClickListener((v) -> {
				//设置参数，修改显示样式
				getPresenter().setisMyReplyList(false);
				// Switching to all replies fetches only when the cache is null. A present cache is
				// shown at once, and then a background thread asks the presenter to check each
				// reply id against the user's list, stopping if the cache is dropped meanwhile.
				replyFromPositiveSequenceTv.setTextColor(ContextCompat.getColor(outerActivity(),R.color.aedu_common_color));
				replyFromMineTv.setTextColor(ContextCompat.getColor(outerActivity(),R.color.common_text_color_999));
				//判断是否已经获取到该组的所有回复的数据，如果没有，那么调用接口获取
				if (mTempMainReplyEntities == null) {
					getPresenter().requestMainListData(academicYear);
				} else {
					((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMainReplyEntities);
					final List<ReplyListEntity> mainReplies = new ArrayList<>(mTempMainReplyEntities);
					new Thread(new Runnable() {
						@Override
						public void run() {
							for (int i = 1; i < mainReplies.size(); i++) {
								if (mTempMainReplyEntities == null) {
									return;
								}
								if (mainReplies.get(i).getReplyId() != null) {
									getPresenter().requestCheckUserReplyInMyList(mainReplies.get(i).getReplyId(), academicYear);
								}
							}
						}
					}).start();
				}
			});
			replyFromMineTv.setOnClickListener((v) -> {
				//设置参数，修改显示样式
				getPresenter().setisMyReplyList(true);
				// Switching to my replies with the bottom bar shown displays the full cache and
				// checks each reply against the main list in the background, as
				// initMyReplyListSuccess does. With the bar hidden, a filtered copy without
				// userRoleType 2 entries is shown and no checks run.
				replyFromPositiveSequenceTv.setTextColor(ContextCompat.getColor(outerActivity(),R.color.common_text_color_999));
				replyFromMineTv.setTextColor(ContextCompat.getColor(outerActivity(),R.color.aedu_common_color));
				//判断是否已经获取到自己的回复的数据，如果没有，那么调用接口获取
				if (mTempMyReplyEntities == null) {
					getPresenter().requestTaskDiscussListFromMine(academicYear);
				} else {
					if (bottomRl.getVisibility() == View.VISIBLE) {
						((AeduSwipeAdapter) mTempRcv.getAdapter()).update(mTempMyReplyEntities);
						final List<ReplyListEntity> myReplies = new ArrayList<>(mTempMyReplyEntities);
						new Thread(new Runnable() {
							@Override
							public void run() {
								for (int i = 1; i < myReplies.size(); i++) {
									if (mTempMyReplyEntities == null) {
										return;
									}
									if (myReplies.get(i).getReplyId() != null) {
										if (mTempMainReplyEntities == null) {
											getPresenter().requestCheckUserReplyInMainList(myReplies.get(i).getReplyId(), academicYear);
										} else {
											getPresenter().requestCheckUserReplyInMainList(myReplies, i, myReplies.get(i).getReplyId(), academicYear);
										}
									}
								}
							}
						}).start();
					} else {
						List<ReplyListEntity> gList = new ArrayList<>();
						for (ReplyListEntity l : mTempMyReplyEntities) {
							//过滤掉userRoleType为2的回复
							if (l.getUserRoleType() != 2) {
								gList.add(l);
							}
						}
						((AeduSwipeAdapter) mTempRcv.getAdapter()).update(gList);
					}
				}
			});

			// The topic entry's reply list tells whether the topic has any replies; every layout
			// choice below depends on it.
			List<ReplyListEntity> replyData = entity.getReplyList();

			// No replies: pull gestures are turned off, and the switcher stays visible only in
			// my-replies mode, so the user can still switch back.
			if (replyData == null || replyData.size() == 0) {

				if (getPresenter().getDiscussType() == ReplyModelTypeEnum.CLASSREPLY.getValue()) {
					aeduUISwipeToLoadLayout.setRefreshEnabled(false);
					aeduUISwipeToLoadLayout.setLoadMoreEnabled(false);
					if (getPresenter().getisMyReplyList()) {
						replyFromTypeContainerLl.setVisibility(View.VISIBLE);
					} else {
						replyFromTypeContainerLl.setVisibility(View.GONE);
					}
					return;
				}
				//确认是处理组回复
				if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) {
					aeduUISwipeToLoadLayout.setRefreshEnabled(false);
					aeduUISwipeToLoadLayout.setLoadMoreEnabled(false);
					if (getPresenter().getisMyReplyList()) {
						replyFromTypeContainerLl.setVisibility(View.VISIBLE);
					} else {
						replyFromTypeContainerLl.setVisibility(View.GONE);
					}
					//如果已经有最终结论或者选中的是本组，不显示提示
					if (getPresenter().getIsFinal() == 1 || getPresenter().getGroupId().equals(getPresenter().getChooseGroupId())) {
						// Hidden when the discussion has a final conclusion or the own group is
						// chosen; otherwise the warning appears for another group's empty list.
						noGroupReplyWarningLl.setVisibility(View.GONE);
					} else {
						noGroupReplyWarningLl.setVisibility(View.VISIBLE);
						new Thread(new Runnable() {
							// This field initializer runs when the Runnable is created on the
							// calling thread, so the copy is taken before the thread starts. A
							// null cache makes the thread return at once.
							final List<ReplyListEntity> mainReplies = mTempMainReplyEntities == null ? null : new ArrayList<>(mTempMainReplyEntities);

							@Override
							public void run() {
								if (mainReplies == null) {
									return;
								}
								for (int i = 1; i < mainReplies.size(); i++) {
									if (mainReplies.get(i).getReplyId() != null) {
										getPresenter().requestCheckUserReplyInMyList(mainReplies.get(i).getReplyId(), academicYear);
									}
								}
							}
						}).start();
					}
				}
				return;
			}

			// Class discussions with replies show the switcher and hide the warning; the pull
			// gestures keep whatever state they had.
			if (getPresenter().getDiscussType() == ReplyModelTypeEnum.CLASSREPLY.getValue()) {
				replyFromTypeContainerLl.setVisibility(View.VISIBLE);
				noGroupReplyWarningLl.setVisibility(View.GONE);
			} else if (getPresenter().getDiscussType() == ReplyModelTypeEnum.GROUPREPLY.getValue()) {

				// Group discussions enable pulling and the switcher when there is a final
				// conclusion or the own group is chosen. Another group without a conclusion gets
				// the warning, with no pulling and no switcher.
				if (getPresenter().getIsFinal() == 1) {
					aeduUISwipeToLoadLayout.setRefreshEnabled(true);
					aeduUISwipeToLoadLayout.setLoadMoreEnabled(true);
					replyFromTypeContainerLl.setVisibility(View.VISIBLE);
					noGroupReplyWarningLl.setVisibility(View.GONE);
				} else {
					if (getPresenter().getChooseGroupId().equals(getPresenter().getGroupId())) {
						aeduUISwipeToLoadLayout.setRefreshEnabled(true);
						aeduUISwipeToLoadLayout.setLoadMoreEnabled(true);
						replyFromTypeContainerLl.setVisibility(View.VISIBLE);
						noGroupReplyWarningLl.setVisibility(View.GONE);
					} else {
						aeduUISwipeToLoadLayout.setRefreshEnabled(false);
						aeduUISwipeToLoadLayout.setLoadMoreEnabled(false);
						replyFromTypeContainerLl.setVisibility(View.GONE);
						noGroupReplyWarningLl.setVisibility(View.VISIBLE);
						new Thread(new Runnable() {
							final List<ReplyListEntity> mainReplies = mTempMainReplyEntities == null ? null : new ArrayList<>(mTempMainReplyEntities);

							@Override
							public void run() {
								if (mainReplies == null){
									return;
								}
								for (int i = 1; i < mainReplies.size(); i++) {
									if (mainReplies.get(i).getReplyId() != null){
										getPresenter().requestCheckUserReplyInMyList(mainReplies.get(i).getReplyId(), academicYear);
									}
								}
							}
						}).start();
					}
				}
			}
		}

		private TaskDiscussActivity outerActivity() {
			return TaskDiscussActivity.this;
		}
	}

	/**
	 * Binds one reply: author avatar and name, floor and time, state tags, content with inline
	 * images and attachments, and the like, comment, delete and open-detail actions. A deleted or
	 * masked reply shows only its warning, with no actions.
	 */
	class DiscussReplyDetailViewHolder extends AeduRecyclerViewBaseViewHolder<ReplyListEntity> {
		@BindView(R.id.iv_taskdiscuss_replylist_icon)
		CircleImageView replylistIconIv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_replier_name)
		TextView taskdiscussReplylistReplierNameTv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_msg)
		TextView taskdiscussReplylistMsgTv;
		@BindView(R.id.iv_taskdiscuss_replylist_content_tag)
		ImageView replylistContentTagIv;
		@BindView(R.id.ll_item_taskdiscuss_replylist_state_container)
		LinearLayout taskdiscussReplylistStateContainerLl;
		@BindView(R.id.ll_taskdiscuss_replylist_content)
		LinearLayout replylistContentLl;
		@BindView(R.id.ll_taskdiscuss_replylist_container)
		LinearLayout replylistContainerLl;
		@BindView(R.id.tv_item_taskdiscuss_replylist_warning)
		TextView taskdiscussReplylistWarningTv;
		@BindView(R.id.rl_item_taskdiscuss_replylist_webview_container)
		RelativeLayout taskdiscussReplylistWebViewContainerRl;
		@BindView(R.id.iv_item_taskdiscuss_replylist_comment)
		ImageView taskdiscussReplylistCommentIv;
		@BindView(R.id.iv_item_taskdiscuss_replylist_thumbsup)
		ImageView taskdiscussReplylistThumbsupIv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_comment)
		TextView taskdiscussReplylistCommentTv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_thumbsup)
		TextView taskdiscussReplylistThumbsupTv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_msg_delete_btn)
		TextView taskdiscussReplylistDeleteBtnIv;
		@BindView(R.id.tv_item_taskdiscuss_replylist_txt_form_html)
		TextView mContentTv;
		@BindView(R.id.rcv_item_taskdiscuss_replylist_image_attachments)
		AeduConstraintGridView mImageAttachmentsRcv;
		@BindView(R.id.rcv_item_taskdiscuss_replylist_other_attachments)
		AeduSwipeRecyclerView mAttachmentsRcv;
		@BindView(R.id.rl_item_taskdiscuss_replylist_content_container)
		AeduUIRoundedCornerLinearLayout aeduUIRoundedCornerLinearLayout;
		private Context mContext;
		private ReplyListEntity data;


		public DiscussReplyDetailViewHolder(View itemView, Context context) {
			super(itemView);
			this.mContext = context;
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void update(final int position, ReplyListEntity entity) {
			data = entity;
			//处理用户图标以及名称，如果是老师，那么需要显示老师标签
			int genderImageId;
			// Teachers get teacher icons and the teacher suffix after their name; anyone else gets
			// the plain avatar. Both use the same four-character cut as the topic row.
			if (RoleTypeEnum.parse(entity.getUserRoleType()) == RoleTypeEnum.TEACHER) {
				if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
					genderImageId = R.mipmap.ic_default_male_teacher_icon;
				} else {
					genderImageId = R.mipmap.ic_default_female_teacher_icon;
				}
				String replierName = entity.getUserName();
				StringBuffer repilerNameBuffer = new StringBuffer(8);
				if (replierName.length() <= 4) {
					repilerNameBuffer.append(replierName).append(getResources().getString(R.string.task_discuss_teacher_str));
				} else {
					repilerNameBuffer.append(replierName.substring(0, 3)).append(getResources().getString(R.string.task_discuss_ellipsis))
							.append(getResources().getString(R.string.task_discuss_teacher_str));
				}
				taskdiscussReplylistReplierNameTv.setText(repilerNameBuffer.toString());
			} else {
				if (entity.getUserGender() == GenderEnum.MALE.getValue()) {
					genderImageId = R.mipmap.ic_mine_default_avtar_male;
				} else {
					genderImageId = R.mipmap.ic_mine_default_avtar_female;
				}
				String replierName = entity.getUserName();
				StringBuffer repilerNameBuffer = new StringBuffer(8);
				if (replierName.length() <= 4) {
					repilerNameBuffer.append(replierName);
				} else {
					repilerNameBuffer.append(replierName.substring(0, 3))
							.append(getResources().getString(R.string.task_discuss_ellipsis));
				}
				taskdiscussReplylistReplierNameTv.setText(repilerNameBuffer.toString());
			}

			ImageUtil.load(replylistIconIv, entity.getAbsUserImagePath(), 48, 48,
					getResources().getDrawable(genderImageId),
					getResources().getDrawable(genderImageId));

			//处理层数以及添加时间/回复时间
			String replyTimeStr = entity.getReplyTime();
			// Reply times arrive as yyyy-MM-dd HH:mm:ss and are shown as MM-dd HH:mm:ss, after the
			// floor number and floor label.
			String time = AeduDateUtils.date2String("MM-dd HH:mm:ss", AeduDateUtils.String2Date(replyTimeStr, "yyyy-MM-dd HH:mm:ss"));
			StringBuffer msgBuffer = new StringBuffer(30).append(entity.getFloor()).append(getResources().getString(R.string.task_discuss_floor_str)).append(time);
			taskdiscussReplylistMsgTv.setText(msgBuffer.toString());

			//该条目的标签是否显示
			boolean isTag = false;

			//如果置顶
			if (entity.getIsTop() == 1) {
				// Each tag check that follows overwrites the image set by an earlier one. The
				// conclusion tag therefore wins over best, and best over top, while the deleted
				// and masked states below override all three.
				replylistContentTagIv.setVisibility(View.VISIBLE);
				replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_stick);
				isTag = true;
			}
			//如果是最优
			if (entity.getIsBest() == 1) {
				replylistContentTagIv.setVisibility(View.VISIBLE);
				replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_optimization);
				isTag = true;
			}
			//如果是最终结论
			if (entity.getIsFinal() == 1) {
				replylistContentTagIv.setVisibility(View.VISIBLE);
				replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_conclusion);
				isTag = true;
			}

			//如果被删除且未被屏蔽
			if (entity.getIsMasked() != 1 && entity.getIsDeleted() == 1) { // 1:是；0:否
				// Three cases follow. Deleted and not masked shows the delete tag and warning;
				// masked and not deleted shows the shield tag and warning; any other combination
				// renders the content.
				replylistContentTagIv.setVisibility(View.VISIBLE);
				replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_delete);
				taskdiscussReplylistWarningTv.setVisibility(View.VISIBLE);
				taskdiscussReplylistWarningTv.setText(getResources().getString(R.string.task_discuss_delete_str));
				mImageAttachmentsRcv.setVisibility(View.GONE);
				mAttachmentsRcv.setVisibility(View.GONE);
				mContentTv.setVisibility(View.GONE);
				aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
				isTag = true;
			} else if (entity.getIsMasked() != 1 || entity.getIsDeleted() == 1) {
				taskdiscussReplylistWarningTv.setVisibility(View.GONE);
				mContentTv.setVisibility(View.VISIBLE);
				aeduUIRoundedCornerLinearLayout.setVisibility(View.VISIBLE);
				//处理内容
				ArrayList<String> absImagePaths = HtmlFilterUtils.getImageList(entity.getReplyContent());
				String contentText = HtmlFilterUtils.getDisplayStr(entity.getReplyContent());

				if (!TextUtils.isEmpty(contentText)) {
					mContentTv.setText(contentText);
				} else {
					mContentTv.setVisibility(View.GONE);
				}
				// Same ordering as the topic row: inline images come first, then listed
				// attachments.
				List<ImageAttachmentListEntity> iaeList = new ArrayList<>();
				if (entity.getImageAttachmentList() != null) {
					iaeList.addAll(entity.getImageAttachmentList());
				}
				if (absImagePaths != null && absImagePaths.size() != 0) {
					for (int i = 0; i < absImagePaths.size(); i++) {
						ImageAttachmentListEntity iae = new ImageAttachmentListEntity();
						//添加图片数据
						iae.setAbsFilePath(absImagePaths.get(i));
						iae.setImage(true);
						iaeList.add(i, iae);
					}
				}
				final List<ImageAttachmentVO> imgVideoVOList = convertToImageVideoVOs(iaeList);
				if (iaeList.size() == 0) {
					mImageAttachmentsRcv.setVisibility(View.GONE);
				} else {
					mImageAttachmentsRcv.setVisibility(View.VISIBLE);
					ImageVideoAdapter adapter = new ImageVideoAdapter(TaskDiscussActivity.this, imgVideoVOList);
					mImageAttachmentsRcv.setAdapter(adapter);
					mImageAttachmentsRcv.setOnItemClickListener(new AeduOnItemClickListener() {
						@Override
						public void onItemClick(ViewGroup parent, View view, int position1) {

							ImageAttachmentVO vo = imgVideoVOList.get(position1);
							if (vo.isImage()) {
								List<String> imageUrls = new ArrayList<String>(imgVideoVOList.size());
								for (int j = 0; j < imgVideoVOList.size(); j++) {
									imageUrls.add(imgVideoVOList.get(j).getAbsFilePath());
								}
								ImageViewer.start(instance, position1, imageUrls);
							} else if (vo.isAndroidVideo()) {
								Intent atIntent = new Intent(instance, TaskVideoPreviewActivity.class);
								atIntent.putExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL, vo.getAbsFilePath());
								startActivity(atIntent);
							}
						}
					});
				}

				// As in the topic row, any non-null list shows the attachment rows.
				if (entity.getOtherAttachmentList() == null) {
					mAttachmentsRcv.setVisibility(View.GONE);
				} else {
					mAttachmentsRcv.setVisibility(View.VISIBLE);
					AttachmentAdapter adapter = new AttachmentAdapter(TaskDiscussActivity.this, entity.getOtherAttachmentList());
					mAttachmentsRcv.setAdapter(adapter);
				}
			} else {
				//如果被屏蔽
				replylistContentTagIv.setVisibility(View.VISIBLE);
				replylistContentTagIv.setImageResource(R.mipmap.ic_task_discuss_tag_shield);
				taskdiscussReplylistWarningTv.setVisibility(View.VISIBLE);
				taskdiscussReplylistWarningTv.setText(getResources().getString(R.string.task_discuss_masked_str));
				mImageAttachmentsRcv.setVisibility(View.GONE);
				mAttachmentsRcv.setVisibility(View.GONE);
				mContentTv.setVisibility(View.GONE);
				aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
				isTag = true;
			}

			// Rows are reused by the list, so a tag left visible from an earlier bind must be
			// hidden when this reply has none.
			if (isTag != true) {
				replylistContentTagIv.setVisibility(View.GONE);
			}

			// Deleted or masked replies lose the content box and every action. Only live replies
			// show counts, the like and comment icons and possibly the delete button.
			if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
				aeduUIRoundedCornerLinearLayout.setVisibility(View.GONE);
				//设置不可见
				taskdiscussReplylistThumbsupIv.setVisibility(View.GONE);
				taskdiscussReplylistCommentIv.setVisibility(View.GONE);
				taskdiscussReplylistCommentTv.setVisibility(View.GONE);
				taskdiscussReplylistThumbsupTv.setVisibility(View.GONE);
				//设置删除按钮不可见
				taskdiscussReplylistDeleteBtnIv.setVisibility(View.GONE);
			} else {
				aeduUIRoundedCornerLinearLayout.setVisibility(View.VISIBLE);
				taskdiscussReplylistCommentTv.setVisibility(View.VISIBLE);
				taskdiscussReplylistThumbsupTv.setVisibility(View.VISIBLE);
				taskdiscussReplylistThumbsupIv.setVisibility(View.VISIBLE);
				taskdiscussReplylistCommentIv.setVisibility(View.VISIBLE);
				//处理评论和点赞
				taskdiscussReplylistCommentTv.setText(String.valueOf(entity.getRepliedCount()));
				taskdiscussReplylistThumbsupTv.setText(String.valueOf(entity.getGoodCount()));
				//如果是本人，没被删除，没被置顶，没被最优，也没有最终结论，显示删除按钮
				if (entity.getUserId().equals(CrystalContext.getInstance().getCurrentUser().getId()) && entity.getIsDeleted() != 1
						&& entity.getIsTop() != 1 && entity.getIsBest() != 1 && entity.getIsFinal() != 1) {
					taskdiscussReplylistDeleteBtnIv.setVisibility(View.VISIBLE);
					taskdiscussReplylistDeleteBtnIv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// A new dialog is built for each tap and stored in mDialog, which its
							// buttons read.
							View dialogViews = LayoutInflater.from(mContext).inflate(R.layout.layout_ask_and_answer_delete_dialog, null);
							mDialog = new Dialog(mContext, R.style.dialog_common_style_1);
							mDialog.setContentView(dialogViews);
							//获取对话框所在的窗体
							Window dialogWindow = mDialog.getWindow();
							//获得窗体的属性
							WindowManager.LayoutParams lp = dialogWindow.getAttributes();
							//窗口宽度自适应
							lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
							//窗口高度自适应
							lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
							//窗口居中
							lp.gravity = Gravity.CENTER;
							//将属性设置给窗体
							mDialog.getWindow().setAttributes(lp);
							//显示对话框
							mDialog.show();
							TextView dialog_alert_msg = (TextView) dialogViews.findViewById(R.id.tv_dialog_alert_msg);
							dialog_alert_msg.setText("确定删除？");
							//删除取消按钮
							dialogViews.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (mDialog.isShowing()) {
										mDialog.dismiss();
									}
								}
							});

							//关闭按钮
							dialogViews.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (mDialog.isShowing()) {
										mDialog.dismiss();
									}
								}
							});
							// Confirm dismisses the dialog and asks the presenter to delete this
							// reply, passing its replyId and row position; initDeleteSuccess takes
							// a position into the cache on screen.
							dialogViews.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									//这里写点击删除后的处理
									if (mDialog.isShowing()) {
										mDialog.dismiss();
									}
									//请求删除该回复
									getPresenter().deleteReplyItem(entity.getReplyId(), position);
									mDialog.dismiss();
								}
							});
						}
					});
				} else {
					taskdiscussReplylistDeleteBtnIv.setVisibility(View.GONE);
				}
				//处理点赞状态
				if (entity.getIsExistUserGood() == 1) {
					// An isExistUserGood value of 1 means the user already liked this reply, so
					// the pink icon is shown.
					taskdiscussReplylistThumbsupIv.setImageResource(R.mipmap.class_good_pink);
				} else {
					taskdiscussReplylistThumbsupIv.setImageResource(R.mipmap.ic_task_discuss_thumbs_up_nor);
				}
				//处理点赞被点击
				taskdiscussReplylistThumbsupIv.setOnClickListener((v) -> {
					//本人点赞不能通过
					if (entity.getUserId().equals(CrystalContext.getInstance().getCurrentUser().getId())) {
						// Guards run in order: the user's own reply gets a toast, while a deleted,
						// masked or already liked reply is ignored silently. Only then is the like
						// sent with the row position.
						ToastUtil.show(outerActivity().getResources().getString(R.string.task_discuss_thumsup_myself));
						return;
					}
					//被删除或者被屏蔽不可以点赞，已经点赞不可以再点
					if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
						return;
					}
					if (entity.getIsExistUserGood() == 1) {
						return;
					}
					outerActivity().getPresenter().ThumbsUpReplyItem(entity.getReplyId(), position);
				});

				//处理评论被点击
				taskdiscussReplylistCommentIv.setOnClickListener((v) -> {
					// The second-reply screen gets SECONDREPLY, the reply's topic id and id, the
					// author's name and an unconcluded hasFinal. It shares the request code used
					// for top-level replies, and onActivityResult recognises its result by
					// resultCode.
					if (!outerActivity().canReplay) {
						ToastUtil.show("该内容被禁言了!");
						return;
					}
					//被删除或者被屏蔽回复不可以二次回复
					if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
						return;
					}
					Intent twicReplayIntent = new Intent(outerActivity(), TaskDiscussResponseActivity.class);
					twicReplayIntent.putExtra("replymodeltype", ReplyModelTypeEnum.SECONDREPLY.getValue());
					twicReplayIntent.putExtra("discussTopicId", entity.getDicussTopicId());
					twicReplayIntent.putExtra("userTaskId", outerActivity().getPresenter().getUserTaskId());
					twicReplayIntent.putExtra("hasFinal", ConclusionEnum.UNCONCLUSION.getValue());
					twicReplayIntent.putExtra("replyToSb", entity.getUserName());
					twicReplayIntent.putExtra("replyId", entity.getReplyId());
					// The index is sent out and comes back with the child-reply result, so the count
					// can be raised on the right entry.
					twicReplayIntent.putExtra("position", position);
					twicReplayIntent.putExtra("academicYear", academicYear);
					startActivityForResult(twicReplayIntent, DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSRESPONSEACTIVITY);
				});

				//处理容器被点击事件
				replylistContainerLl.setOnClickListener((v) -> {
					//被删除或者被屏蔽不能被打开查看
					if (entity.getIsDeleted() == 1 || entity.getIsMasked() == 1) {
						return;
					}
					// Opens the reply's detail screen, passing canReplay so that muting carries
					// over.
					Intent intent = new Intent();
					intent.setClass(outerActivity(), TaskDiscussMoreActivity.class);
					intent.putExtra("userTaskId", outerActivity().getPresenter().getUserTaskId());
					intent.putExtra("replyId", entity.getReplyId());
					intent.putExtra("canReplay", canReplay);
					intent.putExtra("academicYear", academicYear);
					// Opens the reply detail screen. onActivityResult does not match on this request
					// code.
					startActivityForResult(intent, DiscussActivityConfig.REQUESTCODE_TO_TASKDISCUSSDETAILACTIVITY);
				});
			}
		}

		private TaskDiscussActivity outerActivity() {
			return TaskDiscussActivity.this;
		}
	}

	/**
	 * View type comes only from position: row 0 uses the topic holder and every other row the
	 * reply holder. Any list given to update must therefore keep the topic entry at index 0.
	 */
	class TaskDiscussRecyclerAdapter extends AeduSwipeAdapter<ReplyListEntity, AeduRecyclerViewBaseViewHolder<ReplyListEntity>> {

		private Context context;

		public TaskDiscussRecyclerAdapter(@NonNull Context context, @NonNull List<ReplyListEntity> itemList) {
			super(context, itemList);
			this.context = context;
		}

		@Override
		public void update(@NonNull List<ReplyListEntity> itemList) {
			super.update(itemList);
		}

		@Override
		protected AeduRecyclerViewBaseViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
			if (viewType == ITEM_TYPE.ITEM_TYPE_TOPIC.ordinal()) {
				return new DiscussTopicViewHolder(inflate(R.layout.item_task_discuss), context);
			} else {
				return new DiscussReplyDetailViewHolder(inflate(R.layout.item_task_discuss_detail), context);
			}
		}

		@Override
		public int getItemViewType(int position) {
			ITEM_TYPE itemType = position == 0 ? ITEM_TYPE.ITEM_TYPE_TOPIC : ITEM_TYPE.ITEM_TYPE_REPLY;
			return itemType.ordinal();
		}

		@Override
		public void onViewAttachedToWindow(InnerViewHolder<ReplyListEntity, AeduRecyclerViewBaseViewHolder<ReplyListEntity>> holder) {
			super.onViewAttachedToWindow(holder);
		}

		@Override
		public void onViewRecycled(InnerViewHolder<ReplyListEntity, AeduRecyclerViewBaseViewHolder<ReplyListEntity>> holder) {
			super.onViewRecycled(holder);
		}
	}

	/**
	 * Lists the groups in the selector popup; each row's check mark follows the presenter's chosen
	 * group id.
	 */
	class ChooseGroupAdapter extends AeduSwipeAdapter<GroupListEntity, ChooseGroupHolder> {


		public ChooseGroupAdapter(@NonNull Context context, @NonNull List<GroupListEntity> itemList) {
			super(context, itemList);
		}

		public ChooseGroupAdapter(@NonNull Context context) {
			super(context);
		}

		@NonNull
		@Override
		protected ChooseGroupHolder onCreateHolder(ViewGroup viewGroup, int i) {
			return new ChooseGroupHolder(inflate(R.layout.item_task_discuss_chose_group));
		}
	}


	class ChooseGroupHolder extends AeduRecyclerViewBaseViewHolder<GroupListEntity> {

		@BindView(R.id.tv_item_taskdiscuss_choose_group_name)
		TextView groupNameTv;
		@BindView(R.id.iv_item_taskdiscuss_choose_group_selecter)
		ImageView groupSelecterIv;
		@BindView(R.id.rl_item_taskdiscuss_choose_group_container)
		RelativeLayout groupContainerRl;

		public ChooseGroupHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@Override
		public void update(final int position, GroupListEntity entity) {
			groupNameTv.setText(entity.getGroupName());

			// Compared on every bind, so the check mark follows the presenter's current choice.
			if (getPresenter().getChooseGroupId().equals(entity.getGroupId())) {
				groupSelecterIv.setVisibility(View.VISIBLE);
			} else {
				groupSelecterIv.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds a new popup over the presenter's group list each time. Picking a group sets the
	 * bottom bar by comparing it with the intent's groupId. Picking a group other than the current
	 * choice resets both page numbers, returns to the all-replies view and reloads its list; the
	 * popup is dismissed either way.
	 */
	private void showGroupSelector() {
		View contentView = getLayoutInflater().inflate(R.layout.pop_task_discuss_choose_group, null, false);
		AeduSwipeRecyclerView groupRcv = (AeduSwipeRecyclerView) contentView.findViewById(R.id.rcv_taskdiscuss_choose_group);
		ChooseGroupAdapter adapter = new ChooseGroupAdapter(this, getPresenter().getGroupListEntities());
		groupRcv.setAdapter(adapter);
		groupRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
			@Override
			public void onClick(View view, ViewGroup parent, int position) {
				// Compares with the groupId extra from the launching intent, the same value
				// initData stored as the presenter's group id.
				if (!getIntent().getStringExtra("groupId").equals(getPresenter().getGroupListEntities().get(position).getGroupId())) {
					bottomRl.setVisibility(View.GONE);
				} else {
					bottomRl.setVisibility(View.VISIBLE);
				}
				// Re-picking the current group skips the reload and only closes the popup.
				if (!getPresenter().getGroupListEntities().get(position).getGroupId().equals(getPresenter().getChooseGroupId())) {
					getPresenter().setChooseGroupId(getPresenter().getGroupListEntities().get(position).getGroupId());
					rightll.setVisibility(View.VISIBLE);
					rightTv.setText(getPresenter().getGroupListEntities().get(position).getGroupName());
					getPresenter().setisMyReplyList(false);
					getPresenter().setMyReplyPageNo(1);
					getPresenter().setMainReplyPageNo(1);
					getPresenter().requestMainListData(academicYear);
				}
				groupPopupWindow.dismiss();
			}
		});
		groupPopupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Drops down below the action bar row at full width.
		groupPopupWindow.showAsDropDown(titleRl);
	}

	/**
	 * Copies each attachment into the value type the image grid adapter takes. A null or empty
	 * list gives null rather than an empty list.
	 */
	private List<ImageAttachmentVO> convertToImageVideoVOs(List<ImageAttachmentListEntity> list) {
		if (list == null || list.isEmpty()) {
			return null;
		}

		List<ImageAttachmentVO> voList = new ArrayList<ImageAttachmentVO>(list.size());
		for (ImageAttachmentListEntity item : list) {
			ImageAttachmentVO vo = new ImageAttachmentVO();
			vo.setImage(item.isImage());
			vo.setTargetId(item.getTargetId());
			vo.setAbsFilePath(item.getAbsFilePath());
			vo.setAbsThumbnailPath(item.getAbsThumbnailPath());
			vo.setAndroidVideo(item.isAndroidVideo());
			vo.setFilePath(item.getFilePath());
			vo.setName(item.getName());
			voList.add(vo);
		}
		return voList;
	}


	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private Bitmap createVideoThumbnail(String url, int width, int height) {
		Bitmap bitmap = null;
		// setDataSource with a header map is only available from API 14, hence the version check.
		// Any runtime failure leaves the result null, and release is always attempted.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				retriever.setDataSource(url, new HashMap<String, String>());
			} else {
				retriever.setDataSource(url);
			}
			// getFrameAtTime with no argument returns a frame chosen by the retriever.
			bitmap = retriever.getFrameAtTime();
		} catch (RuntimeException ex) {
		} finally {
			try {
				retriever.release();
			} catch (RuntimeException | java.io.IOException ex) {
			}
		}
		return bitmap;
	}

	@Override
	public void showLoadingDialog() {
		AeduFaceLoadingDialog.show(this);
	}

	@Override
	public void dismissLoadingDialog() {
		AeduFaceLoadingDialog.dismiss();
	}

	/**
	 * Builds and shows a two-button alert. The left button takes the second text and listener and
	 * the right button the first. Each button has weight 1.5, so both share the row equally, with
	 * 10dp side margins converted to pixels. An empty or null title hides the title line.
	 */
	public synchronized AeduAlertDialog showAlertDialog(Context context, String title, String message, String firstBtnText, View.OnClickListener firstBtnClick,
														String secondBtnText, View.OnClickListener secondBtnClick) {
		mAeduAlertDialog = new AeduAlertDialog(context);
		if (TextUtils.isEmpty(title)) {
			mAeduAlertDialog.setmTvText1Invisible();
		} else {
			mAeduAlertDialog.getText1().setText(title);
		}
		mAeduAlertDialog.getText2().setText(message);


		Button leftButton = new Button(context);
		LinearLayout.LayoutParams btnFirstLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		btnFirstLayoutParams.weight = 1.5f;
		btnFirstLayoutParams.setMargins(AeduAndroidUtils.dip2px(context, 10), 0, AeduAndroidUtils.dip2px(context, 10), 0);
		leftButton.setLayoutParams(btnFirstLayoutParams);
		leftButton.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
		leftButton.setTextColor(Color.WHITE);
		leftButton.setTextSize(15);
		leftButton.setText(secondBtnText);
		leftButton.setOnClickListener(secondBtnClick);
		mAeduAlertDialog.addButton(leftButton);

		Button rightButton = new Button(context);
		LinearLayout.LayoutParams btnSecondLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		btnSecondLayoutParams.weight = 1.5f;
		btnSecondLayoutParams.setMargins(AeduAndroidUtils.dip2px(context, 10), 0, AeduAndroidUtils.dip2px(context, 10), 0);
		rightButton.setLayoutParams(btnSecondLayoutParams);
		rightButton.setBackgroundResource(R.drawable.aedu_ui_widget_btn_bg_selector);
		rightButton.setTextColor(Color.WHITE);
		rightButton.setTextSize(15);
		rightButton.setText(firstBtnText);
		rightButton.setOnClickListener(firstBtnClick);
		mAeduAlertDialog.addButton(rightButton);

		mAeduAlertDialog.show();
		return mAeduAlertDialog;
	}

}
