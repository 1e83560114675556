/*
 * Shows a paged list of the user's uploaded error questions for one subject and academic year,
 * with pull-to-refresh and load-more. The presenter fetches list pages and the error base data in
 * parallel. Its callbacks fill mQuestionList and an adapter, and each row turns its numeric cause
 * into a label through the base data. Clicking a row opens the detail screen: a local broadcast
 * from there updates that row's cause, and a result with action updateList reloads from page one.
 * initView binds views, reads arguments and starts the first requests, so it must run once the
 * content view exists.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsErrorTypeEntity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSchoolAcademicYearEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsMyUploadListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsMyUploadListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindErrorQuestionListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 错题列表-我的上传
 */
public class WrongTopicsListMyUploadFragment extends BaseFragment<IWrongTopicsMyUploadListView, IWrongTopicsMyUploadListPresenter>
        implements IWrongTopicsMyUploadListView, IWrongTopicsListFragment {

    /**
     * 打开已上传错题详情的请求码
     */
    private static final int REQUEST_CODE_DETAIL = 1;

    /**
     * Stays -1 until initView reads the argument. It is sent unchanged with every list request,
     * and onUpdate replaces it when a non-null year is picked.
     */
    private int                          mSchoolAcademicYear = -1;                              // 学年
    /**
     * Null when the argument is missing; sent as-is with every list request.
     */
    private String                       mSpecialtyCode;                                        // 学科
    @BindView(R.id.stl_wrongtopicslist_myupload_swipe_to_load_layout)
    AeduUISwipeToLoadLayout              mSwipeToLoadLayout;                                    // 刷新控件
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper        mViewHeaderWrapper;                                    // SwipeTarget
    /**
     * Taken from mViewHeaderWrapper in initView; the item click listener and every new adapter are
     * attached here.
     */
    private AeduSwipeRecyclerView        mRecyclerView;
    /**
     * Null until the first page arrives, which the receiver checks. It is replaced on every
     * first-page result.
     */
    private MyUploadTopicsAdapter        mMyUploadTopicsAdapter;
    /**
     * Released in onDestroyView, after the receiver has been unregistered.
     */
    Unbinder                             unbinder;
    /**
     * 已加载的错题。加载更多时以它的条数作为请求的 totalCount。
     */
    private List<WrongTopicsFindErrorQuestionListVO.ErrorQuestion> mQuestionList = new ArrayList<>();
    /**
     * 错题基础数据，用来把错因类型值显示为错因名称
     */
    private WrongTopicsGetErrorQuestionBaseDataVO mErrorQuestionBaseData;
    /**
     * Advances to pageNo + 1 only after a successful page that had data, so a failed or empty
     * load-more retries the same page. Example: after page 1 it is 2, and a load-more that returns
     * nothing leaves it at 2.
     */
    private int mNextPageNo = 1;                                                                // 下面该请求的页码
    /**
     * Guards against registering the receiver twice, or unregistering it when it was never
     * registered.
     */
    private boolean isRegistered = false;                                                       // 接收器是否已被注册
    /**
     * Index into mQuestionList of the row last opened. It is reset to -1 when page one reloads,
     * because the list is replaced and the old index would point at a different question.
     */
    private int mClickedPosition = -1;                                                          // Item点击位置

    /**
     * 详情页修改错因后发出的广播：只更新被点击的那一行，且错题ID一致时才更新。
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the broadcast has no questionId this is null, the equals check below never
            // matches, and nothing changes.
            String questionId = intent.getStringExtra("questionId");
            int wrongType = intent.getIntExtra("wrongType", -1);
            // The position is checked against the current list because a reload can leave it out
            // of range. The adapter is null before the first page arrives.
            if (mClickedPosition < 0 || mClickedPosition >= mQuestionList.size() || mMyUploadTopicsAdapter == null) {
                return;
            }
            WrongTopicsFindErrorQuestionListVO.ErrorQuestion question = mQuestionList.get(mClickedPosition);
            // Matching the id as well stops a stale position from writing the cause onto a
            // different question that now sits at that index.
            if (question.getId() != null && question.getId().equals(questionId)) {
                question.setType(wrongType);
                // Only the clicked position is passed to the adapter; the whole list is not
                // notified.
                mMyUploadTopicsAdapter.update(mClickedPosition);
            }
        }
    };

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // With a null parent, the root view's layout_ attributes are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.fragment_wrongtopicslist_myupload, null);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        // Binding must come first, because every later line uses the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mRecyclerView = mViewHeaderWrapper.getRecyclerView();
        mViewHeaderWrapper.setEmptyView(LayoutInflater.from(getAttachedActivity()).inflate(
                R.layout.fragment_wrongtopics_myupload_empty, null));
        // The fragment must be created with an arguments Bundle; without one this is null and the
        // next line throws.
        Bundle bundle = getArguments();
        mSpecialtyCode = bundle.getString("KEY_WRONGTOPICS_SPECIALTY_CODE", null);
        mSchoolAcademicYear = bundle.getInt("KEY_WRONGTOPICS_ACADEMIC_YEAR", -1);

        // 点击打开已上传错题详情，删除后通过onActivityResult刷新列表
        mRecyclerView.setOnListItemClickListener((baseViewHolder, group, position) -> {
            // Remembered so the broadcast receiver knows which row to update if the detail screen
            // changes the cause.
            mClickedPosition = position;
            Intent intent = new Intent(getAttachedActivity(), WrongTopicsDetailUploadedTopicActivity.class);
            // position indexes mQuestionList directly, which relies on the adapter being built
            // from this same list.
            intent.putExtra("errorQuestionId", mQuestionList.get(position).getId());
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        });

        mSwipeToLoadLayout.setOnRefreshListener(() -> requestFirstPage());
        // The number of rows already loaded goes out as totalCount, so the server returns the
        // questions after them. Example: with 20 rows loaded and mNextPageNo 2, the request is
        // page 2 with totalCount 20.
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> getPresenter().findErrorQuestionList(mNextPageNo,
                mSpecialtyCode, mSchoolAcademicYear, mQuestionList.size()));

        // 错因名称来自基础数据，与列表同时请求，哪个先返回都可以
        getPresenter().getErrorQuestionBaseData();
        requestFirstPage();
        // Unregistered in onDestroyView, so the receiver's lifetime follows the view's.
        registerReceiver();
    }

    /**
     * 从第一页重新加载
     */
    private void requestFirstPage() {
        // Resetting the page before the call makes the success callback treat the result as page
        // one and rebuild the list.
        mNextPageNo = 1;
        // Zero rows count as loaded, so the server starts from the first question.
        getPresenter().findErrorQuestionList(mNextPageNo, mSpecialtyCode, mSchoolAcademicYear, 0);
    }

    @Override
    public void refresh() {
        AeduFaceLoadingDialog.show(getAttachedActivity());
        // Base data is requested again only if it has not arrived, for example after an earlier
        // request failed.
        if (mErrorQuestionBaseData == null) {
            getPresenter().getErrorQuestionBaseData();
        }
        requestFirstPage();
    }

    @Override
    public void onUpdate(WrongTopicsSchoolAcademicYearEntity schoolAcademicYearEntity) {
        // 为null时保持当前学年，仍从第一页重新加载
        if (null != schoolAcademicYearEntity) {
            mSchoolAcademicYear = schoolAcademicYearEntity.getAcademicYear();
        }
        AeduFaceLoadingDialog.show(getAttachedActivity());
        requestFirstPage();
    }

    @Override
    public IWrongTopicsMyUploadListPresenter createPresenter() {
        // The presenter receives this fragment as its view; results come back through the
        // callbacks below.
        return new WrongTopicsMyUploadListPresenter(getAttachedActivity(), this);
    }

    @Override
    public IWrongTopicsMyUploadListView createView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页删除错题后返回 action=updateList，列表从第一页重新加载
        if (REQUEST_CODE_DETAIL == requestCode && Activity.RESULT_OK == resultCode && data != null
                && "updateList".equals(data.getStringExtra("action"))) {
            AeduFaceLoadingDialog.show(getAttachedActivity());
            requestFirstPage();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is removed first, so no broadcast arrives while the view is being torn
        // down.
        unregisterReceiver();
        super.onDestroyView();
        // Nulls the bound views. The list callbacks test mSwipeToLoadLayout for null to detect a
        // destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onFindErrorQuestionListSuccess(int pageNo, WrongTopicsFindErrorQuestionListVO vo) {
        // 界面已销毁则不处理
        if (mSwipeToLoadLayout == null) {
            return;
        }
        // Both indicators are cleared, whichever action started the request.
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);

        // A null response is treated like a response with no questions.
        List<WrongTopicsFindErrorQuestionListVO.ErrorQuestion> list = vo == null ? null : vo.getList();
        // Example: after a refresh pageNo is 1, so a fresh list and adapter replace the old ones.
        // This happens even when the server returns no questions, which leaves the list empty.
        if (1 == pageNo) {
            // 第一页：新的列表和适配器
            mQuestionList = new ArrayList<>();
            if (list != null) {
                mQuestionList.addAll(list);
            }
            mClickedPosition = -1;
            // A new adapter is created for each first page and given the new mQuestionList.
            mMyUploadTopicsAdapter = new MyUploadTopicsAdapter(getAttachedActivity(), mQuestionList);
            mRecyclerView.setAdapter(mMyUploadTopicsAdapter);
        } else {
            // 后续页无数据时提示，页码不前进
            if (list == null || list.size() == 0) {
                ToastUtil.show(R.string.wrongtopics_list_newest_no_more_data);
                return;
            }
            // On later pages the new rows are added after the ones already loaded, and the notify
            // below redraws the list.
            mQuestionList.addAll(list);
        }
        if (vo != null) {
            // The total is what the last row's footer shows; a null response leaves it unchanged.
            mMyUploadTopicsAdapter.setTotalCount(vo.getTotalCount());
        }
        mMyUploadTopicsAdapter.notifyDataSetChanged();
        mNextPageNo = pageNo + 1;
    }

    @Override
    public void onFindErrorQuestionListFailed(Throwable e) {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Only a ServerException's message is shown; other failures just stop the indicators.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO baseDataVO) {
        // Kept for getErrorTypeLabel. Rows bound before it arrived show an empty cause until the
        // notify below redraws them.
        mErrorQuestionBaseData = baseDataVO;
        // 错因名称随基础数据到达而刷新
        if (mMyUploadTopicsAdapter != null) {
            mMyUploadTopicsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetErrorQuestionBaseDataFailed(Throwable e) {
        // The list still works after this failure, but causes stay blank until refresh() requests
        // the base data again.
        ToastUtil.show(R.string.wrongtopics_get_data_failed);
    }

    /**
     * 错因类型值对应的错因名称，基础数据未到或没有该错因时为空串
     */
    private String getErrorTypeLabel(int type) {
        // Example: a negative type for a question with no cause chosen, or a type that no entry
        // has, yields an empty string.
        if (mErrorQuestionBaseData == null) {
            return "";
        }
        WrongTopicsErrorTypeEntity entity = mErrorQuestionBaseData.getErrorTypeName(type);
        return entity == null ? "" : entity.getLabel();
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        if (!isRegistered) {
            // The filter action is this class's fully qualified name, so senders must use that
            // same string as the intent action.
            LocalBroadcastManager.getInstance(getAttachedActivity()).registerReceiver(mBroadcastReceiver,
                    new IntentFilter(WrongTopicsListMyUploadFragment.class.getName()));
            isRegistered = true;
        }
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceiver() {
        if (isRegistered) {
            LocalBroadcastManager.getInstance(getAttachedActivity()).unregisterReceiver(mBroadcastReceiver);
            isRegistered = false;
        }
    }

    /**
     * item
     */
    class MyUploadTopicsViewHolder
            extends AeduRecyclerViewBaseViewHolder<WrongTopicsFindErrorQuestionListVO.ErrorQuestion> {

        /** 错题图片 */
        @BindView(R.id.iv_wrongtopicslist_myupload_item_image)
        ImageView mMyUploadItemImageIv;
        /** 上传时间 */
        @BindView(R.id.tv_wrongtopicslist_myupload_item_time)
        TextView mMyUploadItemTimeTv;
        /** 错因 */
        @BindView(R.id.tv_wrongtopicslist_myupload_item_causes)
        TextView mMyUploadItemCausesTv;
        /** footer视图 */
        @BindView(R.id.tv_wrongtopicslist_myupload_footer_item)
        TextView mFooterItemTv;

        MyUploadTopicsViewHolder(View itemView) {
            super(itemView);
            // Binds the four item views by id, so the item layout must include the footer text
            // even on rows that hide it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, WrongTopicsFindErrorQuestionListVO.ErrorQuestion data) {
            // Only the first image is shown as the thumbnail; with no images the view is hidden
            // entirely.
            List<String> images = data.getAbsImagePaths();
            if (images != null && images.size() > 0) {
                mMyUploadItemImageIv.setVisibility(View.VISIBLE);
                ImageUtil.loadWithDefaultDrawable(mMyUploadItemImageIv, images.get(0), 80, 80);
            } else {
                mMyUploadItemImageIv.setVisibility(View.GONE);
            }
            mMyUploadItemTimeTv.setText(data.getCreateTime());
            // The label is read from fragment state at bind time, so rebinding after the base data
            // arrives changes the text.
            mMyUploadItemCausesTv.setText(getErrorTypeLabel(data.getType()));
        }
    }

    /**
     * 加载更多Adapter
     */
    private class MyUploadTopicsAdapter
            extends AeduSwipeAdapter<WrongTopicsFindErrorQuestionListVO.ErrorQuestion, MyUploadTopicsViewHolder> {

        /**
         * 服务器返回的错题总数，显示在最后一行的footer中
         */
        private int mTotalCount = 0;

        MyUploadTopicsAdapter(@NonNull Context context,
                @NonNull List<WrongTopicsFindErrorQuestionListVO.ErrorQuestion> data) {
            super(context, data);
        }

        @NonNull
        @Override
        protected MyUploadTopicsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // 只有最后一行显示footer
            return new MyUploadTopicsViewHolder(inflate(R.layout.item_wrongtopics_list_myupload, parent, false)) {
                @Override
                public void update(int position, WrongTopicsFindErrorQuestionListVO.ErrorQuestion data) {
                    super.update(position, data);
                    // The footer appears only when position equals getItemCount() - 1. Example:
                    // with 12 rows, only position 11 shows the total.
                    if (position == MyUploadTopicsAdapter.this.getItemCount() - 1) {
                        mFooterItemTv.setVisibility(View.VISIBLE);
                        // mTotalCount is read at bind time, so a new total appears once the
                        // adapter is notified.
                        mFooterItemTv.setText(getString(R.string.wrongtopics_list_myupload_total_topic_count, mTotalCount));
                    } else {
                        // Holders are reused across rows, so the footer must be hidden explicitly;
                        // otherwise a holder that once showed the last row would keep it visible.
                        mFooterItemTv.setVisibility(View.GONE);
                    }
                }
            };
        }

        /**
         * Called on every non-null list response, later pages included.
         */
        public void setTotalCount(int totalCount) {
            this.mTotalCount = totalCount;
        }
    }
}
