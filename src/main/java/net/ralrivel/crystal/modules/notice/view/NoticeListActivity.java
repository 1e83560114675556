/*
 * Shows one of four notice lists, picked by the "messageType" intent extra (1 homework reminders,
 * 2 class, 3 school, 4 system), and pages through it with the presenter. initData reads the type,
 * sets the title and asks for the page held in mPageNo; the pull-to-refresh and load-more
 * listeners send the same pageNo/pageSize map through the same four-way switch. The presenter
 * answers through the INoticeListView callbacks: it fills or appends to the adapter for that type,
 * stores page counters, shows or hides the empty view and closes spinners in requestComplete.
 * mPageNo and mTotalPages are shared by the listeners and updatePageNoAndTotalPages, and an item
 * click marks the notice read and opens its detail screen.
 */
package net.ralrivel.crystal.modules.notice.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.notice.Adapter.NoticeAYaoRecyclerAdapter;
import net.ralrivel.crystal.modules.notice.Adapter.NoticeKlassRecyclerAdapter;
import net.ralrivel.crystal.modules.notice.Adapter.NoticeSchoolRecyclerAdapter;
import net.ralrivel.crystal.modules.notice.Adapter.NoticeTaskRecyclerAdapter;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;
import net.ralrivel.crystal.modules.notice.entity.KlassNotify;
import net.ralrivel.crystal.modules.notice.entity.SchoolNotify;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;
import net.ralrivel.crystal.modules.notice.presenter.INoticeListPresenter;
import net.ralrivel.crystal.modules.notice.presenter.NoticeListPresenter;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 通知列表页面
 */
public class NoticeListActivity extends BaseActivity<INoticeListView, INoticeListPresenter> implements INoticeListView {
    /**
     * Reference to this activity, assigned in onCreate, used as the context for intents, dialogs,
     * toasts and adapters.
     */
    private NoticeListActivity activity;
    //显示通知的列表
    private AeduSwipeRecyclerView mRecyclerV;
    //刷新  加载更多布局
    private AeduUISwipeToLoadLayout mSwipLayout;

    /**
     * Created lazily by taskAdapterAddData on the first task result; the click listener and
     * taskListAddData dereference it when messageType is 1.
     */
    private NoticeTaskRecyclerAdapter mTaskAdapter;

    /**
     * Created lazily by klassAdapterAddData; used by clicks and appends when messageType is 2.
     */
    private NoticeKlassRecyclerAdapter mKlassAdapter;

    /**
     * Created lazily by schoolAdapterAddData; used by clicks and appends when messageType is 3.
     */
    private NoticeSchoolRecyclerAdapter mSchoolAdapter;

    /**
     * Created lazily by aYaoAdapterAddData; used by clicks and appends when messageType is 4.
     */
    private NoticeAYaoRecyclerAdapter mAYaoAdapter;
    //服务器返回的总页数
    private int mTotalPages;
    //当前页数
    private int mPageNo;
    //消息列表类型  类型（1作业提醒、2:班级通知、3:学校通知、4：系统通知）
    private int messageType;

    /**
     * Page size sent as "pageSize" with every list request.
     */
    private static final int PAGESIZE = 10;

    private RelativeLayout emptyRl;

    private ImageView emptyIv;

    private TextView emptyTv;

    @Override
    protected INoticeListPresenter createPresenter() {
        // The presenter receives this activity as context and, through createView, as its view.
        return new NoticeListPresenter(activity, createView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Starting with page 1 of 1 keeps load-more blocked (1 < 1 is false) until the presenter
        // reports real totals through updatePageNoAndTotalPages.
        mPageNo = 1;
        mTotalPages = 1;
        setContentView(R.layout.activity_notice_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipLayout = findViewById(R.id.swip_notice_list);
        mRecyclerV = findViewById(R.id.swipe_target);
        //recyclerView点击监听
        mRecyclerV.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View itemView, ViewGroup parent, int position) {
                //跳转到详情界面
                Intent intent = new Intent(activity, NoticeInfoActivity.class);
                //消息列表类型  类型（1作业提醒、2:班级通知、3:学校通知、4：系统通知）
                switch (messageType) {
                    case 1:
                        // The read flag is set before the start-time check, and on the early
                        // return below notifyDataSetChanged is not reached.
                        mTaskAdapter.getData().get(position).setRead(true);
                        // A task with a null or empty start time is treated as deleted: a toast is
                        // shown and nothing is opened.
                        if (mTaskAdapter.getData().get(position).getStartTime() == null || TextUtils.isEmpty(mTaskAdapter.getData().get(position).getStartTime())) {
                            ToastUtil.show(getResources().getString(R.string.task_been_delete));
                            return;
                        }
                        mTaskAdapter.notifyDataSetChanged();
                        TaskNotify data = mTaskAdapter.getData().get(position);
                        // Start times are parsed as yyyy-MM-dd HH:mm:ss in the device's default
                        // time zone; text in any other shape throws ParseException, which is only
                        // printed, so the click then opens nothing.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        try {
                            // A task opens only if its start time is before now; a future start
                            // shows a "not started" toast instead.
                            if (formatter.parse(data.getStartTime()).before(new Date())) {
                                //跳转到作业详情界面
                                if (mTaskAdapter.getData().get(position).getLessonActivityType() == 6) {
                                    Intent intent1 = new Intent(activity, TaskTrainDetailFirstActivity.class);
                                    // A null or empty userTaskId is sent as an empty string so the
                                    // extra is never null.
                                    intent1.putExtra("userTaskId", TextUtils.isEmpty(data.getUserTaskId()) ? "" : data.getUserTaskId());
                                    intent1.putExtra("fromType", 1);
                                    intent1.putExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
                                    startActivity(intent1);
                                } else {
                                    Intent intent1 = new Intent(activity, TaskDetailFirstActivity.class);
                                    intent1.putExtra("userTaskId", TextUtils.isEmpty(data.getUserTaskId()) ? "" : data.getUserTaskId());
                                    intent1.putExtra("fromType", 1);
                                    intent1.putExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
                                    // Only this branch adds FLAG_ACTIVITY_NEW_TASK; the train
                                    // detail branch starts without it.
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                }
                            } else {
                                // When the student's school personalised-name flag equals 1, the
                                // toast uses that school's own name for tasks in place of the
                                // string resource.
                                if (1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()) {
                                    ToastUtil.show(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName() + "还未开始");
                                } else {
                                    ToastUtil.show(getResources().getString(R.string.homework_not_start));
                                }
                            }
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // Class, school and system notices all open NoticeInfoActivity with the same
                    // extra keys; "type" is 3 for class, 2 for school and 1 for system.
                    case 2:
                        mKlassAdapter.getData().get(position).setRead(true);
                        mKlassAdapter.notifyDataSetChanged();
                        KlassNotify datas = mKlassAdapter.getData().get(position);
                        intent.putExtra("imgUrl", datas.getAbsImagePath());
                        // The teacher's name gets the "老师" suffix before it is passed on.
                        intent.putExtra("name", datas.getTeacherName() + "老师");
                        intent.putExtra("klassName", datas.getClassName());
                        intent.putExtra("createTime", datas.getCreateTime());
                        intent.putExtra("content", datas.getContent());
                        intent.putExtra("title", datas.getTitle());
                        intent.putExtra("attachmentExist", datas.getAttachmentExist());
                        intent.putExtra("type", 3);
                        intent.putExtra("id", datas.getId());
                        startActivity(intent);
                        break;
                    case 3:
                        mSchoolAdapter.getData().get(position).setRead(true);
                        mSchoolAdapter.notifyDataSetChanged();
                        SchoolNotify mdata = mSchoolAdapter.getData().get(position);
                        intent.putExtra("imgUrl", mdata.getAbsImagePath());
                        intent.putExtra("name", mdata.getSchoolMasterName() + "老师");
                        // School notices have no class, so an empty class name is passed.
                        intent.putExtra("klassName", "");
                        intent.putExtra("createTime", mdata.getCreateTime());
                        intent.putExtra("content", mdata.getContent());
                        intent.putExtra("attachmentExist", mdata.getAttachmentExist());
                        intent.putExtra("title", mdata.getTitle());
                        intent.putExtra("type", 2);
                        intent.putExtra("id", mdata.getId());
                        startActivity(intent);
                        break;

                    case 4:
                        mAYaoAdapter.getData().get(position).setRead(true);
                        mAYaoAdapter.notifyDataSetChanged();
                        // This case reads the item through getData(position), while the other
                        // cases index the list from getData().
                        AYaoNotify aData = mAYaoAdapter.getData(position);
                        // System notices pass an empty image URL and their own name with no
                        // suffix.
                        intent.putExtra("imgUrl", "");
                        intent.putExtra("name", aData.getName());
                        intent.putExtra("klassName", "");
                        intent.putExtra("createTime", aData.getCreateTime());
                        intent.putExtra("content", aData.getContent());
                        intent.putExtra("attachmentExist", aData.getAttachmentExist());
                        intent.putExtra("title", aData.getTitle());
                        intent.putExtra("type", 1);
                        intent.putExtra("id", aData.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        mSwipLayout.setRefreshEnabled(true);
        mSwipLayout.setLoadMoreEnabled(true);
        //上拉加载
        mSwipLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more runs only below the last page, e.g. mPageNo 2 and mTotalPages 3 asks
                // for page 3; the pre-increment stores and sends the new page number in one step.
                if (mPageNo < mTotalPages) {
                    // Capacity 2 matches the two parameters put in the map.
                    Map<String, String> requestParams = new HashMap<>(2);
                    requestParams.put("pageNo", "" + ++mPageNo);
                    requestParams.put("pageSize", "" + PAGESIZE);
                    // The loading dialog opened here is closed in requestComplete.
                    AeduFaceLoadingDialog.show(activity);
                    //消息列表类型  类型（1作业提醒、2:班级通知、3:学校通知、4：系统通知）
                    switch (messageType) {
                        case 1:
                            getPresenter().queryTaskNoticeList(requestParams);
                            break;
                        case 2:
                            getPresenter().queryKlassNoticeList(requestParams);
                            break;
                        case 3:
                            getPresenter().querySchoolNoticeList(requestParams);
                            break;
                        case 4:
                            getPresenter().querySystemNoticeList(requestParams);
                            break;
                        default:
                            break;
                    }
                } else {
                    //提示已经没有更多数据
                    if (1 == messageType) {
                        Toast toast = Toast.makeText(activity.getApplicationContext(),
                                "已无更多数据\n仅保留最近一个月的数据", Toast.LENGTH_SHORT);
                        // Looks up the framework id of the toast's message TextView so the two
                        // lines can be centred; getView can return null for a plain text toast,
                        // and then the text keeps its default alignment.
                        int toastId = Resources.getSystem().getIdentifier("message", "id", "android");
                        View toastView = toast.getView();
                        if (toastView != null) {
                            TextView textView = (TextView) toastView.findViewById(toastId);
                            textView.setGravity(Gravity.CENTER);
                        }
                        toast.show();
                    } else {
                        // Unlike the branch above, this toast uses the activity itself as its
                        // context.
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
                    }
                    //关闭加载更多动画
                    mSwipLayout.setLoadingMore(false);

                }
            }
        });
        //下拉刷新
        mSwipLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新到第一页
                mPageNo = 1;
                // Refresh resets to page 1 before building the request, so the result replaces the
                // list rather than adding to it.
                Map<String, String> requestParams = new HashMap<>(2);
                requestParams.put("pageNo", "" + mPageNo);
                requestParams.put("pageSize", "" + PAGESIZE);
                AeduFaceLoadingDialog.show(activity);
                //消息列表类型  类型（1作业提醒、2:班级通知、3:学校通知、4：系统通知）
                switch (messageType) {
                    case 1:
                        getPresenter().queryTaskNoticeList(requestParams);
                        break;
                    case 2:
                        getPresenter().queryKlassNoticeList(requestParams);
                        break;
                    case 3:
                        getPresenter().querySchoolNoticeList(requestParams);
                        break;
                    case 4:
                        getPresenter().querySystemNoticeList(requestParams);
                        break;
                    default:
                        break;
                }
            }
        });

        // The empty-state views are toggled by setEmptyListView.
        emptyRl = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        emptyIv = (ImageView) findViewById(R.id.iv_empty_data);
        emptyTv = (TextView) findViewById(R.id.tv_empty_data);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra gives -1, which falls to the default branch: the dialog is shown, but no
        // title is set and no request is made.
        messageType = getIntent().getIntExtra("messageType", -1);
        Map<String, String> requestParams = new HashMap<>(2);
        requestParams.put("pageNo", "" + mPageNo);
        requestParams.put("pageSize", "" + PAGESIZE);
        AeduFaceLoadingDialog.show(activity);
        switch (messageType) {
            case 1:

                // With the school's personalised name enabled, the title is that name followed by
                // "提醒".
                if (1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()) {
                    setTitle(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName() + "提醒");
                } else {
                    setTitle("作业提醒");
                }
                getPresenter().queryTaskNoticeList(requestParams);
                break;
            case 2:
                setTitle("班级通知");
                //消息列表类型  类型（1作业提醒、2:班级通知、3:学校通知、4：系统通知）
                getPresenter().queryKlassNoticeList(requestParams);
                break;
            case 3:
                setTitle("学校通知");
                getPresenter().querySchoolNoticeList(requestParams);
                break;
            case 4:
                // System notices are titled "阿幺提醒".
                setTitle("阿幺提醒");
                getPresenter().querySystemNoticeList(requestParams);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Re-running initData requests whatever page mPageNo holds at this point, which may not be
        // page 1.
        initData();
    }

    @Override
    public void requestFail() {

    }

    @Override
    public void requestSuc() {

    }

    /**
     * 每次任务请求结束后的处理
     */
    @Override
    public void requestComplete() {
        //关闭刷新动画
        mSwipLayout.setRefreshing(false);
        //关闭加载更多动画
        mSwipLayout.setLoadingMore(false);
        // Both spinner states are cleared, because the request may have come from either a refresh
        // or a load-more, and the loading dialog is dismissed as well.
        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * 刷新页数 和 总页数
     *
     * @param mPageNo     当前页数
     * @param mTotalPages 总页数
     */
    @Override
    public void updatePageNoAndTotalPages(int mPageNo, int mTotalPages) {
        // Overwrites both counters with the presenter's values; the load-more guard compares them,
        // e.g. (1, 3) allows two more pages.
        this.mPageNo = mPageNo;
        this.mTotalPages = mTotalPages;
    }

    /**
     * 下拉刷新  对适配器填充数据
     *
     * @param mList
     */
    @Override
    public void taskAdapterAddData(List<TaskNotify> mList) {
        // The first result creates the adapter, attaches it and adds one spacing decoration of the
        // dp10 dimension; later results go to update, so the decoration is added only once.
        if (mTaskAdapter == null) {
            mTaskAdapter = new NoticeTaskRecyclerAdapter(activity, mList);
            mRecyclerV.setAdapter(mTaskAdapter);
            mRecyclerV.addItemDecoration(new SpaceItemDecoration(activity, getResources().getDimensionPixelSize(R.dimen.dp10), mTaskAdapter));
        } else {
            mTaskAdapter.update(mList);
        }
    }

    /**
     * 上拉加载  对列表添加数据
     *
     * @param mList
     */
    @Override
    public void taskListAddData(List<TaskNotify> mList) {
        // Appends a further page; this expects taskAdapterAddData to have created the adapter
        // already.
        mTaskAdapter.addList(mList);
    }

    @Override
    public void noDataToast() {
        // Uses the same "no more info" string as the end-of-list toast in load-more.
        Toast.makeText(activity, activity.getResources().getString(R.string.no_more_info), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void klassAdapterAddData(List<KlassNotify> mList) {
        // Same create-once-then-update pattern as the task adapter, for class notices.
        if (mKlassAdapter == null) {
            mKlassAdapter = new NoticeKlassRecyclerAdapter(activity, mList);
            mRecyclerV.setAdapter(mKlassAdapter);
            mRecyclerV.addItemDecoration(new SpaceItemDecoration(activity, getResources().getDimensionPixelSize(R.dimen.dp10), mKlassAdapter));
        } else {
            mKlassAdapter.update(mList);
        }
    }

    @Override
    public void klassListAddData(List<KlassNotify> mList) {
        // Appends a further page of class notices to the adapter created by klassAdapterAddData.
        mKlassAdapter.addList(mList);
    }

    @Override
    public void schoolAdapterAddData(List<SchoolNotify> mList) {
        // Same create-once-then-update pattern, for school notices.
        if (mSchoolAdapter == null) {
            mSchoolAdapter = new NoticeSchoolRecyclerAdapter(activity, mList);
            mRecyclerV.setAdapter(mSchoolAdapter);
            mRecyclerV.addItemDecoration(new SpaceItemDecoration(activity, getResources().getDimensionPixelSize(R.dimen.dp10), mSchoolAdapter));
        } else {
            mSchoolAdapter.update(mList);
        }
    }

    @Override
    public void schoolListAddData(List<SchoolNotify> mList) {
        // Appends a further page of school notices to the existing adapter.
        mSchoolAdapter.addList(mList);
    }

    @Override
    public void aYaoAdapterAddData(List<AYaoNotify> mList) {
        // Same create-once-then-update pattern, for system notices.
        if (mAYaoAdapter == null) {
            mAYaoAdapter = new NoticeAYaoRecyclerAdapter(activity, mList);
            mRecyclerV.setAdapter(mAYaoAdapter);
            mRecyclerV.addItemDecoration(new SpaceItemDecoration(activity, getResources().getDimensionPixelSize(R.dimen.dp10), mAYaoAdapter));
        } else {
            mAYaoAdapter.update(mList);
        }
    }

    @Override
    public void aYaoListAddData(List<AYaoNotify> mList) {
        // Appends a further page of system notices to the existing adapter.
        mAYaoAdapter.addList(mList);
    }

    @Override
    public void setEmptyListView(boolean isEmpty) {
        // The empty view replaces the whole swipe layout, so pull-to-refresh is unavailable until
        // a non-empty result calls this with false.
        if (isEmpty) {
            //空数据
            mSwipLayout.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
            emptyIv.setImageResource(R.mipmap.ic_mine_class_empty);
            emptyTv.setText("这里空空的，什么也没有！");
            emptyTv.setTextColor(activity.getResources().getColor(R.color.common_text_color_white));
        } else {
            mSwipLayout.setVisibility(View.VISIBLE);
            emptyRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected INoticeListView createView() {
        // The activity itself is the view the presenter calls back.
        return this;
    }
}
