/*
 * Shows the user's two paged ask-and-answer records in one list view: the left tab lists peek
 * issues and the right tab lists issue action logs. leftSelected picks the tab, and mPageNo picks
 * the page that queryPeekIssueListByNo or queryIssueActionLogListByPageNo sends to the presenter,
 * along with academicYear. The presenter answers through updatePage, the two list callbacks,
 * showNodataView, requestFail and requestComplete. The list callbacks read mPage, so updatePage
 * must run before them. Tapping a row opens the question detail screen for a result, and a
 * reported deletion reloads page 1 of the current tab.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.askandanswer.adapter.IssueActionLogListAdapter;
import net.ralrivel.crystal.modules.askandanswer.adapter.PeekIssueListAdapter;
import net.ralrivel.crystal.modules.askandanswer.presenter.AskAndAnswerMyRecordPresenter;
import net.ralrivel.crystal.modules.askandanswer.presenter.IAskAndAnswerMyRecordPresenter;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLog;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueBean;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 我的提问和问答页面
 */

public class AskAndAnswerMyRecordActivity extends BaseActivity<IAskAndAnswerMyRecordView,
        IAskAndAnswerMyRecordPresenter> implements IAskAndAnswerMyRecordView {

    /**
     * This activity itself, kept as the Context for toasts, intents, adapters and the loading
     * dialog.
     */
    private AskAndAnswerMyRecordActivity mContext;
    /**
     * True while the left (peek) tab is selected. It decides which request runs, which adapter a
     * clicked row is read from, and which empty-list text is shown.
     */
    private boolean leftSelected = true;
    private int mTotalPage;
    /**
     * 1-based page to request. Refresh, a tab switch and a deletion reset it to 1. The list
     * callbacks treat 1 as "replace the list" and any higher value as "append to it".
     */
    private int mPageNo = 1;

    @BindView(R.id.tv_askAndAnswer_stole)
    TextView mStoleTv;
    @BindView(R.id.rl_askAndAnswer_stole)
    RelativeLayout mStoleRl;
    @BindView(R.id.tv_askAndAnswer_trends)
    TextView mTrendsTv;
    @BindView(R.id.iv_askAndAnswer_red_point)
    ImageView mRedPointIv;
    @BindView(R.id.rl_askAndAnswer_trends)
    RelativeLayout mTrendsRl;
    @BindView(R.id.ivArrow)
    ImageView mIvArrow;
    @BindView(R.id.tvRefresh)
    TextView mTvRefresh;
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mSwipeTarget;
    @BindView(R.id.tvLoadMore)
    TextView mTvLoadMore;
    @BindView(R.id.swip_askAndAnswer)
    AeduUISwipeToLoadLayout mSwipAskAndAnswer;
    @BindView(R.id.iv_empty_data)
    ImageView mDataIv;
    @BindView(R.id.tv_empty_data)
    TextView mDataTv;
    @BindView(R.id.iv_askAndAnswer_back)
    ImageView mBackIv;

    /**
     * Looked up by id in initView rather than through a binding.
     */
    private RelativeLayout mEmptyView;//空白页
    private PeekIssueListAdapter mPeekIssueListAdapter;
    private IssueActionLogListAdapter mIssueActionLogListAdapter;
    /**
     * Holds the first-page peek list that was last received.
     */
    private List<PeekIssueBean> mLeftList;//用于存储左边列表
    /**
     * Last paging info from the presenter. It stays null until the first updatePage call, and the
     * load-more handler checks it to decide whether another page exists.
     */
    private LoginPageEntity mPage;//用于存储分页对象

    //其他页面带来的数据
    public static final String HAVE_UN_READ = "haveUnread";
    /**
     * Serves both as the intent extra key and as the request parameter key.
     */
    public static final String ACADEMICYEAR = "academicYear";
    /**
     * Read from the intent on every initData call, defaulting to 0 when the extra is absent.
     */
    private int academicYear; //学年

    /********************************************************************
     * MVP初始化部分
     **********************************************************************/

    @Override
    protected IAskAndAnswerMyRecordView createView() {
        // The activity acts as its own view for the presenter.
        return this;
    }

    @Override
    protected IAskAndAnswerMyRecordPresenter createPresenter() {
        return new AskAndAnswerMyRecordPresenter(this, createView());
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl,
                                        TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // This screen hides the whole action bar.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_my_record);
        // Binding has to follow setContentView, because the fields are looked up in the content
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mEmptyView = (RelativeLayout) findViewById(R.id.rl_show_when_enpty_list);
        //刷新和下拉加载监听
        mSwipAskAndAnswer.setRefreshEnabled(true);
        mSwipAskAndAnswer.setLoadMoreEnabled(true);
        // Pull-to-refresh goes back to page 1, so the response replaces the current list.
        mSwipAskAndAnswer.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageNo = 1;
               initData();
            }
        });
        // Without paging info yet, load-more repeats the current page. Otherwise it moves one page
        // forward while pages remain. For example, with mPageNo 2 and totalPages 3 it requests
        // page 3. At 3 of 3 it only stops the indicators and shows the no-more toast.
        mSwipAskAndAnswer.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mPage == null) {
                    initData();
                    return;
                }
                if (mPageNo < mPage.getTotalPages()) {
                    mPageNo++;
                    initData();
                } else {
                    requestComplete();
                    ToastUtil.show(mContext.getResources().getString(R.string.no_more_info));
                }
            }
        });
        //设置item监听
        mSwipeTarget.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            // On the right tab, a log of type 4 is blocked with a toast. Otherwise the issueId
            // comes from the adapter of the current tab at the clicked position, so that adapter
            // must be the one showing.
            @Override
            public void onClick(View view, ViewGroup viewGroup, int position) {
                //在我被偷这个里面，如果问题被删除了，那么点击的时候应该判断出来
                if (!leftSelected){
                    IssueActionLog actionLog = (IssueActionLog) mIssueActionLogListAdapter.getData().get(position);
                    if (actionLog.getType() == 4){
                        Toast.makeText(mContext,"提问不存在或已被删除",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Intent intent = new Intent(mContext, AskAndAnswerQuestionDetailActivity.class);
                intent.putExtra(ACADEMICYEAR,academicYear);
                //根据相关的数据来传递对应的值
                intent.putExtra("issueId",leftSelected?
                        ((PeekIssueBean) mPeekIssueListAdapter.getData().get(position)).getIssueId():
                        ((IssueActionLog) mIssueActionLogListAdapter.getData().get(position)).getIssueId());
                // REQUESTCODE_DELETE_ISSUE is matched in onActivityResult, so a change here must
                // be made there too.
                startActivityForResult(intent,AskAndAnswerHomeActivity.REQUESTCODE_DELETE_ISSUE);

            }
        });
        //根据是否有未读动态显示红点
        if (getIntent().getBooleanExtra(HAVE_UN_READ, false)) {
            mRedPointIv.setVisibility(View.VISIBLE);
        } else {
            mRedPointIv.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //当提问回来的时候，判断一下这个结果请求码和返回码，做出处理
        if (AskAndAnswerHomeActivity.REQUESTCODE_DELETE_ISSUE == requestCode){
            // RESULTCODE_DELETE_SUCC from the detail screen reloads the selected tab. It resets
            // mPageNo to 1 so the list is replaced rather than appended.
            if (AskAndAnswerHomeActivity.RESULTCODE_DELETE_SUCC == resultCode){
                //重新请求数据
                mPageNo = 1;
                if (leftSelected){
                    queryPeekIssueListByNo();
                }else {
                    queryIssueActionLogListByPageNo();
                }
            }
        }
    }

    /********************************************************************
     * 方法区域 (按功能分类)
     **********************************************************************/

    @Override
    protected void initData() {
        // Also runs from refresh and load-more, so academicYear is re-read each time before the
        // current tab is requested at the current mPageNo.
        super.initData();
        academicYear = getIntent().getIntExtra(ACADEMICYEAR,0);//默认给0
        if (leftSelected){
            queryPeekIssueListByNo();
        }else {
            queryIssueActionLogListByPageNo();
        }
    }

    /********************************************************************
     * 内部类/接口回调实现/Handler处理消息等
     **********************************************************************/

    //我的偷窥
    @OnClick(R.id.rl_askAndAnswer_stole)
    public void leftRlClick(){
        // Tapping the tab that is already selected does nothing, so there is no reload. Otherwise
        // the handler switches tabs, resets to page 1, restyles both tabs and requests.
        if (leftSelected){
            return;
        }
        leftSelected = true;
        mPageNo = 1;
        makeSeletedView();
        queryPeekIssueListByNo();
    }

    //我的动态
    @OnClick(R.id.rl_askAndAnswer_trends)
    public void rightRlClick(){
        if (!leftSelected){
            return;
        }
        //红点去除
        mRedPointIv.setVisibility(View.GONE);
        leftSelected = false;
        mPageNo = 1;
        makeSeletedView();
        queryIssueActionLogListByPageNo();
    }

    //根据选中状态设置两个标签的显示样式
    private void makeSeletedView(){
        // The selected tab gets the selected background and green text, and the other tab gets the
        // pass background and white text.
        mStoleRl.setBackground(getResources().getDrawable(leftSelected ?
                R.drawable.shape_my_stolen_selected : R.drawable.shape_my_stolen_pass));
        mTrendsRl.setBackground(getResources().getDrawable(leftSelected ?
                R.drawable.shape_my_trends_pass : R.drawable.shape_my_trends_selected));
        mStoleTv.setTextColor(getResources().getColor(leftSelected ?
                R.color.common_main_color_green : R.color.common_text_color_white));
        mTrendsTv.setTextColor(getResources().getColor(!leftSelected ?
                R.color.common_main_color_green : R.color.common_text_color_white));
    }



    /********************************************************************
     * 实现接口方法定义
     **********************************************************************/


    //请求失败
    @Override
    public void requestFail(String msg) {
        // Only shows the message. Indicators and the dialog are stopped by requestComplete.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    //请求成功
    @Override
    public void requestSucc() {

    }

    /**
     * Stops both swipe indicators and dismisses the loading dialog that the query methods show.
     * The load-more handler also calls it directly when no pages remain.
     */
    @Override
    public void requestComplete() {
        //结束刷新
        mSwipAskAndAnswer.setRefreshing(false);
        //结束加载更多
        mSwipAskAndAnswer.setLoadingMore(false);
        AeduFaceLoadingDialog.dismiss();

    }

    @Override
    public void updatePage(LoginPageEntity page) {
        // Both list callbacks read totalPages and pageNo from this object.
        this.mPage = page;
    }

    //初始化左边展示列表
    @Override
    public void initPeekIssueList(List<PeekIssueBean> list) {
        // For page 1 the adapter is built on first use. Later calls refresh its paging counters,
        // replace its data and set it on the list again, since the other tab's adapter may be
        // attached. For a later page the rows are appended, which requires that the adapter
        // already exists.
        if (1 == mPageNo){
            this.mLeftList = list;
            if (mPeekIssueListAdapter == null){
                mPeekIssueListAdapter = new PeekIssueListAdapter(mContext,mLeftList
                        ,mPage.getTotalPages(),mPage.getPageNo());
                mSwipeTarget.setAdapter(mPeekIssueListAdapter);
            }else {
                mPeekIssueListAdapter.setmPageNo(mPage.getPageNo());
                mPeekIssueListAdapter.setmTotalPage(mPage.getTotalPages());
                mPeekIssueListAdapter.update(list);
                mSwipeTarget.setAdapter(mPeekIssueListAdapter);

            }
        }else {
            mPeekIssueListAdapter.setmPageNo(mPage.getPageNo());
            mPeekIssueListAdapter.setmTotalPage(mPage.getTotalPages());
            mPeekIssueListAdapter.addList(list);
        }

    }

    // 有数据时显示列表，否则显示空白页
    @Override
    public void showNodataView(boolean show) {
        // True shows the list and hides the empty view. False does the reverse and fills in the
        // empty view with text that depends on the selected tab.
        if (show) {
            mSwipAskAndAnswer.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mSwipAskAndAnswer.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mDataTv.setTextColor(getResources().getColor(R.color.common_main_color_green));
            mDataIv.setImageResource(R.mipmap.icon_no_question_list);
            if (leftSelected) {
                mDataTv.setText("神马都没有哦\n快去偷学小伙伴的问答吧！");
            } else {
                mDataTv.setText("空空哒\n坐等小伙伴的偷学吧！");
            }
        }
    }

    //初始化右边展示列表
    @Override
    public void initIssueActionLogList(List<IssueActionLog> list) {
        // Follows the same page-1 replace or later-page append rule as initPeekIssueList, but it
        // keeps no separate copy of the list.
        if (1 == mPageNo){
            if (mIssueActionLogListAdapter == null){
                mIssueActionLogListAdapter = new IssueActionLogListAdapter(mContext,list,mPage.getTotalPages(),mPage.getPageNo());
                mSwipeTarget.setAdapter(mIssueActionLogListAdapter);
            }else {
                mIssueActionLogListAdapter.setmTotalPage(mPage.getTotalPages());
                mIssueActionLogListAdapter.setmPageNo(mPage.getPageNo());
                mIssueActionLogListAdapter.update(list);
                mSwipeTarget.setAdapter(mIssueActionLogListAdapter);

            }
        }else {
            mIssueActionLogListAdapter.setmTotalPage(mPage.getTotalPages());
            mIssueActionLogListAdapter.setmPageNo(mPage.getPageNo());
            mIssueActionLogListAdapter.addList(list);
        }

    }

    //网络请求 偷学列表 左侧
    private void queryPeekIssueListByNo(){
        // The loading dialog is shown before the request is sent and is dismissed in
        // requestComplete.
        Map<String, Object> params = new HashMap<>();
        params.put(ACADEMICYEAR, academicYear);
        params.put("pageNo", mPageNo);
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().queryPeekIssueList(params);
    }

    //网络请求 问题动态列表 右侧
    private void queryIssueActionLogListByPageNo(){
        // Sends the same parameter keys as the left-tab request. Only the presenter method
        // differs.
        Map<String,Object> params = new HashMap<>();
        params.put(ACADEMICYEAR,academicYear);
        params.put("pageNo",mPageNo);
        AeduFaceLoadingDialog.show(mContext);
        getPresenter().queryIssueActionLogList(params);
    }

    /**
     * Closes this screen and returns to the previous one.
     */
    @OnClick(R.id.iv_askAndAnswer_back)
    public void onBackClicked(){
        //返回上一页
        finish();
    }


}
