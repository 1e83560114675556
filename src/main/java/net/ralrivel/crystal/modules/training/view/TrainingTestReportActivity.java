/*
 * Shows a paged list of the user's past test records under a header giving the test count and
 * average accuracy. initView reads the task id and year from the intent, sets up close,
 * pull-to-refresh and load-more, then requests page 1 through the presenter. Answers arrive in the
 * onListTrainTestLog callbacks, which append rows to mLogList and create the adapter on the first
 * non-empty page. Tapping a row's look action fetches report details and opens the details screen
 * while keeping this one open. mPagerNo is the page counter shared by refresh, load-more and the
 * error path.
 */
package net.ralrivel.crystal.modules.training.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.training.adapter.TrainingTestReportAdapter;
import net.ralrivel.crystal.modules.training.presenter.ITrainingTestReportPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingTestReportPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.modules.training.vo.TrainingReportVo;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 测试报告
 */
public class TrainingTestReportActivity extends BaseActivity<ITrainingTestReportView, ITrainingTestReportPresenter> implements ITrainingTestReportView {

    @BindView(R.id.iv_training_title_close)
    ImageView mCloseIv;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mRcView;
    @BindView(R.id.tv_top_content)
    TextView mTopContentTv;

    private TrainingTestReportAdapter mAdapter;
    /**
     * The adapter holds this same list object, so refresh clears it in place instead of replacing
     * it.
     */
    private List<TrainingReportVo.UserTaskSyncTestLogListBean> mLogList;

    private String mUserTaskId;
    private String mAcademicYear;
    private int mPagerNo;
    /**
     * Rows requested per page.
     */
    private int mPageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_test_report);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout middleLayout, TextView titleTv, LinearLayout rightLayout) {
        super.initViewsInActionBar(leftBtn, middleLayout, titleTv, rightLayout);
        middleLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        mUserTaskId = getIntent().getStringExtra("userTaskId");
        mAcademicYear = getIntent().getStringExtra("academicYear");
        // Page numbers start at 1.
        mPagerNo = 1;
        mLogList = new ArrayList<>();

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                mPagerNo = 1;
                // Old rows are cleared and the adapter notified before the request, so the list
                // empties at once instead of waiting for the response.
                mLogList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // Reloads page 1 after the list has been cleared.
                getListTrainTestLog();
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //上拉加载
                mPagerNo++;
                // The page counter is advanced before the request; onListTrainTestLogError rolls
                // it back if the request fails.
                getListTrainTestLog();
            }
        });
        getListTrainTestLog();
    }


    private void getListTrainTestLog() {
        // Every request shows the loading dialog, and both the success and error callbacks dismiss
        // it.
        AeduFaceLoadingDialog.show(this);
        getPresenter().listTrainTestLog(mAcademicYear, mUserTaskId, mPagerNo, 1, mPageSize);
    }

    @Override
    protected ITrainingTestReportPresenter createPresenter() {
        return new TrainingTestReportPresenter(this, this);
    }

    @Override
    protected ITrainingTestReportView createView() {
        return this;
    }

    @Override
    public void onListTrainTestLogSuccess(TrainingReportVo vo) {
        AeduFaceLoadingDialog.dismiss();
        // The header is built as HTML with highlighted numbers; the rate is rounded half-up to one
        // decimal, so 83.25 shows as 83.3%.
        String htmlStr = "我已参与了<font color=#FFA414>" + vo.getSyncTestCount() + "</font>次测评，平均正确率<font color=#FFA414>" + BigDecimal.valueOf(vo.getSyncTestRightRate()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%</font>";
        mTopContentTv.setText(Html.fromHtml(htmlStr));
        // An empty or null page only shows a toast; the header is still updated and the page
        // counter keeps its advanced value.
        if (vo.getUserTaskSyncTestLogList() == null || vo.getUserTaskSyncTestLogList().isEmpty()) {
            ToastUtil.show("无更多数据");
        } else {
            mLogList.addAll(vo.getUserTaskSyncTestLogList());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            } else {
                // The adapter is created once, on the first non-empty page; later pages only
                // notify it.
                mAdapter = new TrainingTestReportAdapter(this, mLogList);
                mAdapter.setLookReportListener(new TrainingTestReportAdapter.onLookReportListener() {
                    @Override
                    public void onLook(String answerPaperRecordId) {
                        AeduFaceLoadingDialog.show(TrainingTestReportActivity.this);
                        getPresenter().lookReportDetails(mAcademicYear, mUserTaskId, answerPaperRecordId);
                    }
                });
                mRcView.setAdapter(mAdapter);
            }
        }
        // Both indicators are reset, whichever gesture started the request.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onListTrainTestLogError(String message) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(message);
        // Undoes the load-more increment so a retry asks for the same page; the counter never
        // drops below 1.
        if (mPagerNo > 1) {
            mPagerNo--;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLookReportDetailsSuccess(TrainingReportDetailsVo vo, String answerPaperRecordId) {
        AeduFaceLoadingDialog.dismiss();
        Intent intent = new Intent(this, TrainingReportDetailsActivity.class);
        intent.putExtra("bean", vo);
        intent.putExtra("userTaskId", mUserTaskId);
        intent.putExtra("academicYear", mAcademicYear);
        intent.putExtra("answerPaperRecordId", answerPaperRecordId);
        // Unlike the exam screen, this one stays open beneath the details screen.
        startActivity(intent);
    }

    @Override
    public void onLookReportDetailsError(String message) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(message);
    }

}
