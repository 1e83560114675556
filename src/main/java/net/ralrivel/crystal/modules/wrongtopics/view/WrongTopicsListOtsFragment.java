/*
 * Shows a paged, pull-to-refresh list of recent wrong questions for one subject and academic year,
 * fetched through a presenter. Each page arrives as JSON strings, and the fragment keeps two
 * parallel lists with matching indexes: parsed Question objects for display and the raw strings
 * handed to the detail screen. mNextPageNo drives paging: page 1 replaces both lists and the
 * adapter, later pages append, and each successful non-empty load advances it. Row stems are
 * rendered only while the list is idle, and a local broadcast updates the wrong-cause of the last
 * clicked row.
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import net.ralrivel.aeduui.widget.recyclerview.WrapContentLinearLayoutManager;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsErrorTypeEntity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSchoolAcademicYearEntity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsNewestListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsNewestListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindNewestWrongTopicListVO;
import net.ralrivel.crystal.utils.GsonUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 错题列表最新易错
 */
public class WrongTopicsListOtsFragment extends BaseFragment<IWrongTopicsNewestListView, IWrongTopicsNewestListPresenter>
        implements IWrongTopicsNewestListView, IWrongTopicsListFragment {

    /** 错题详情数据 */
    public static final String EXTRA_DETAIL_DATA = "EXTRA_DETAIL_DATA";
    /** 学科编码 */
    public static final String SPECIALTY_CODE = "specialtyCode";
    /**
     * Starting value of mPageSize, which is sent as the page size with every request.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private int                          mSchoolAcademicYear            = -1;                   // 学年
    private String                       mSpecialtyCode;                                        // 学科
    @BindView(R.id.stl_wrongtopicslist_swipe_to_load_layout)
    AeduUISwipeToLoadLayout              mSwipeToLoadLayout;                                    // 刷新控件
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper        mViewHeaderWrapper;                                    // SwipeTarget
    private AeduSwipeRecyclerView        mRecyclerView;
    private int                          mPageSize                      = DEFAULT_PAGE_SIZE;     // 每页大小
    /**
     * Reset to 1 by every reload path and incremented only in the success callback. For example,
     * once page 1 loads, it becomes 2, so the next load-more requests page 2.
     */
    private int                          mNextPageNo                    = 1;                    // 下面该请求的页码
    private NewestTopicsAdapter          mNewestTopicsAdapter;
    Unbinder                             unbinder;
    /**
     * mQuestionList and mQuestionStringList stay null until the first page-1 success, which is why
     * the refresh listener checks both for null before clearing them.
     */
    private List<WrongTopicsFindNewestWrongTopicListVO.Question> mQuestionList;
    private List<String> mQuestionStringList;
    private boolean isRegistered = false;                                                       // 接收器是否已被注册
    /**
     * Set by the item click listener and read by the broadcast receiver, which assumes the
     * broadcast refers to the row clicked last.
     */
    private int mClickedPosition = -1;                                                          // Item点击位置
    /**
     * State 0 means the list is idle. At that point, each visible row renders its stem. The load
     * callbacks also call this listener with 0 directly, so the rows on screen render without any
     * scroll.
     */
    private AeduSwipeRecyclerView.OnScrollStateChangeListener mOnScrollStateChangeListener = scrollState -> {
        if (scrollState == 0) {
            WrapContentLinearLayoutManager layoutManager = (WrapContentLinearLayoutManager) mRecyclerView
                    .getLayoutManager();
            int minPosition = layoutManager.findFirstVisibleItemPosition();
            int maxPosition = layoutManager.findLastVisibleItemPosition();
            for (int i = minPosition; i <= maxPosition; i++) {
                // Each NewestTopicsViewHolder is wrapped in an InnerViewHolder, and
                // getSubViewHolder unwraps it. Positions that have no laid-out holder return null
                // and are skipped.
                AeduSwipeAdapter.InnerViewHolder holder = (AeduSwipeAdapter.InnerViewHolder) mRecyclerView
                        .findViewHolderForAdapterPosition(i);
                if (holder != null) {
                    ((NewestTopicsViewHolder) holder.getSubViewHolder()).load();
                }
            }
        }
    };
    private BroadcastReceiver            mBroadcastReceiver             = new BroadcastReceiver() {
                                                                            @Override
                                                                            public void onReceive(Context context,
                                                                                    Intent intent) {
                                                                                String questionId = intent
                                                                                        .getStringExtra("questionId");
                                                                                // Only wrongType values 1 to 4 are acted on; a
                                                                                // missing extra yields -1 and is ignored.
                                                                                int wrongType = intent.getIntExtra("wrongType", -1);
                                                                                if (wrongType > 0
                                                                                        && wrongType < 5) {
                                                                                    // The row is changed only if the question at
                                                                                    // mClickedPosition has the broadcast's id, so a
                                                                                    // broadcast about a different question does nothing.
                                                                                    if (mQuestionList.get(mClickedPosition).getId().equals(questionId)) {
                                                                                        // This cast requires the fragment to be hosted by a
                                                                                        // WrongTopicsListActivity, whose base data maps
                                                                                        // wrongType to a value and label.
                                                                                        WrongTopicsListActivity wrongTopicsListActivity = (WrongTopicsListActivity) getAttachedActivity();
                                                                                        WrongTopicsErrorTypeEntity wrongTopicsErrorTypeEntity = wrongTopicsListActivity
                                                                                                .getErrorQuestionBaseData()
                                                                                                .getErrorTypeName(wrongType);
                                                                                        mQuestionList.get(mClickedPosition).setWrongType(String.valueOf(wrongTopicsErrorTypeEntity.getValue()));
                                                                                        mQuestionList.get(mClickedPosition).setWrongTypeName(wrongTopicsErrorTypeEntity.getLabel());
                                                                                        // The row is re-serialized so that the string list
                                                                                        // matches the edited Question, and the detail screen
                                                                                        // opened next time receives the new cause.
                                                                                        mQuestionStringList.set(mClickedPosition, GsonUtil.toJson(mQuestionList.get(mClickedPosition)));
                                                                                        mNewestTopicsAdapter.update(mClickedPosition);
                                                                                    }
                                                                                }
                                                                            }
                                                                        };

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wrongtopicslist_newesttopics, null);
        return view;
    }

    @Override
    protected void initView(View contentView) {
        // The views must be bound before the code below uses mSwipeToLoadLayout or
        // mViewHeaderWrapper; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);

        mRecyclerView = mViewHeaderWrapper.getRecyclerView();
        mViewHeaderWrapper.setEmptyView(LayoutInflater.from(getAttachedActivity()).inflate(
                R.layout.fragment_wrongtopics_newest_topics_empty, null));
        Bundle bundle = getArguments();
        // getArguments must not be null here. A missing key yields null for the subject and -1 for
        // the year.
        mSpecialtyCode = bundle.getString("KEY_WRONGTOPICS_SPECIALTY_CODE", null);
        mSchoolAcademicYear = bundle.getInt("KEY_WRONGTOPICS_ACADEMIC_YEAR", -1);

        // The raw JSON string at the clicked position is passed to the detail screen. Request code
        // 1 is what onActivityResult checks for.
        mRecyclerView.setOnListItemClickListener((baseViewHolder, group, position) -> {
                mClickedPosition = position;
                Intent intent = new Intent(getAttachedActivity(), WrongTopicsDetailOtsTopicActivity.class);
                intent.putExtra(EXTRA_DETAIL_DATA, mQuestionStringList.get(position));
                intent.putExtra(SPECIALTY_CODE, mSpecialtyCode);
                startActivityForResult(intent, 1);
            });

        // Refresh empties both lists and redraws before requesting page 1, so stale rows disappear
        // while the request runs.
        mSwipeToLoadLayout.setOnRefreshListener(() -> {
                mNextPageNo = 1;
                if (null != mQuestionList && null != mQuestionStringList) {
                    mQuestionList.clear();
                    mQuestionStringList.clear();
                    mNewestTopicsAdapter.notifyDataSetChanged();
                }
                getPresenter().findNewestWrongTopicList(mSchoolAcademicYear, mSpecialtyCode, mPageSize, mNextPageNo);
            });

        // Load-more requests the current mNextPageNo without changing it. Because the number
        // advances only on success, a failed load-more retries the same page.
        mSwipeToLoadLayout.setOnLoadMoreListener(() -> {
                getPresenter().findNewestWrongTopicList(mSchoolAcademicYear, mSpecialtyCode, mPageSize, mNextPageNo);
            });
        mRecyclerView.setOnScrollStateChangeListener(mOnScrollStateChangeListener);

        // The initial request always asks for page 1, since mNextPageNo still holds its starting
        // value.
        getPresenter().findNewestWrongTopicList(mSchoolAcademicYear, mSpecialtyCode, mPageSize, mNextPageNo);
        registerReceiver();
    }

    @Override
    public void refresh() {
        // mNextPageNo is reset here, so the list reloads from page 1.
        mNextPageNo = 1;
        // Unlike pull-to-refresh, this keeps the current rows until the page-1 response replaces
        // them.
        AeduFaceLoadingDialog.show(getAttachedActivity());
        getPresenter().findNewestWrongTopicList(mSchoolAcademicYear, mSpecialtyCode, mPageSize, mNextPageNo);
    }

    @Override
    public IWrongTopicsNewestListPresenter createPresenter() {
        // The presenter receives this fragment as its view, so results come back through the two
        // onFindNewestWrongTopicList callbacks.
        return new WrongTopicsNewestListPresenter(getAttachedActivity(), this);
    }

    @Override
    public IWrongTopicsNewestListView createView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 详情页删除错题后返回 action=updateList，列表从第一页重新加载
        if (1 == requestCode && Activity.RESULT_OK == resultCode && data != null
                && "updateList".equals(data.getStringExtra("action"))) {
            // Passing null keeps the current academic year and reloads the list from page 1.
            onUpdate(null);
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered first. Unbinding then sets mSwipeToLoadLayout to null,
        // which the result callbacks check to detect a destroyed view.
        unregisterReceiver();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onUpdate(WrongTopicsSchoolAcademicYearEntity schoolAcademicYearEntity) {
        if (null != schoolAcademicYearEntity) {
            // A non-null entity switches to its academic year before page 1 is reloaded.
            mSchoolAcademicYear = schoolAcademicYearEntity.getAcademicYear();
        }
        mNextPageNo = 1;
        AeduFaceLoadingDialog.show(getAttachedActivity());
        getPresenter().findNewestWrongTopicList(mSchoolAcademicYear, mSpecialtyCode, mPageSize, mNextPageNo);
    }

    @Override
    public void onFindNewestWrongTopicListSuccess(WrongTopicsFindNewestWrongTopicListVO findNewestWrongTopicListVO) {
        /**********************************************************************************************************
         * 说明：如果界面销毁，则不操作
         *********************************************************************************************************/
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);

        // A value of 1 means the response is for page 1, so both lists and the adapter are rebuilt
        // instead of appended to.
        if (1 == mNextPageNo) {
            if (findNewestWrongTopicListVO.getPage() == null || findNewestWrongTopicListVO.getList() == null
                    || findNewestWrongTopicListVO.getList().size() == 0) {
                /*********************************************************************************
                 * 说明：第一页无数据时使用空列表
                 ********************************************************************************/
                mQuestionList = new ArrayList<>();
                mQuestionStringList = new ArrayList<>();
            } else {
                // mQuestionStringList takes the response's own list, and the parsed list is built
                // from it, so the two stay aligned by index.
                mQuestionList = parseQuestionList(findNewestWrongTopicListVO.getList());
                mQuestionStringList = findNewestWrongTopicListVO.getList();
            }

            // A new adapter is built on each page-1 load. It holds mQuestionList itself, so later
            // addAll calls on that list appear after notifyDataSetChanged.
            mNewestTopicsAdapter = new NewestTopicsAdapter(getAttachedActivity(), mQuestionList);

            mRecyclerView.setAdapter(mNewestTopicsAdapter);

        } else {
            if (findNewestWrongTopicListVO.getPage() == null || findNewestWrongTopicListVO.getList() == null
                    || findNewestWrongTopicListVO.getList().size() == 0) {
                // An empty later page shows a toast and returns before the increment, so
                // mNextPageNo stays the same and visible rows are not reloaded.
                ToastUtil.show(R.string.wrongtopics_list_newest_no_more_data);
                return;
            } else {
                mQuestionList.addAll(parseQuestionList(findNewestWrongTopicListVO.getList()));
                mQuestionStringList.addAll(findNewestWrongTopicListVO.getList());
            }
        }
        if (findNewestWrongTopicListVO.getPage() != null) {
            // The total count is shown in the footer of the last row; without page info it keeps
            // its previous value.
            mNewestTopicsAdapter.setTotalCount(findNewestWrongTopicListVO.getPage().getTotalCount());
        }
        mNewestTopicsAdapter.notifyDataSetChanged();

        // This also runs after an empty first page. In that case mNextPageNo becomes 2 even though
        // the list is empty.
        mNextPageNo++;
        mOnScrollStateChangeListener.onScrollStateChanged(0);
    }

    /**
     * Parses each JSON string into a Question in order, keeping indexes aligned with the string
     * list. Empty input returns an empty list.
     */
    private List<WrongTopicsFindNewestWrongTopicListVO.Question> parseQuestionList(List<String> list) {
        List<WrongTopicsFindNewestWrongTopicListVO.Question> questionList = new ArrayList<>();
        for (String data : list) {
            questionList.add(GsonUtil.fromJson(data, WrongTopicsFindNewestWrongTopicListVO.Question.class));
        }
        return questionList;
    }

    @Override
    public void onFindNewestWrongTopicListFailed(Throwable e) {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
        // Only ServerException messages are shown to the user; other failures just stop the
        // refresh and load-more spinners.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        }
        mOnScrollStateChangeListener.onScrollStateChanged(0);
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        // isRegistered prevents double registration. The filter's action is this class's full
        // name, so senders must broadcast with exactly that action.
        if (!isRegistered) {
            LocalBroadcastManager.getInstance(getAttachedActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter(WrongTopicsListOtsFragment.class.getName()));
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
    class NewestTopicsViewHolder
            extends AeduRecyclerViewBaseViewHolder<WrongTopicsFindNewestWrongTopicListVO.Question> {

        /** 普通条目布局 */
        @BindView(R.id.ll_wrongtopicslist_normal_item)
        View mNormalItemLl;
        /** 试题类型 */
        @BindView(R.id.tv_wrongtopicslist_newest_spots_item_topic_type)
        TextView mNewestSpotsItemTopicTypeTv;
        /** 最新易错知识内容 */
        @BindView(R.id.tv_wrongtopicslist_newest_spots_item_content)
        TextView mNewestSpotsContentTv;
        /** 时间 */
        @BindView(R.id.tv_wrongtopicslist_newest_spots_item_topic_time)
        TextView mNewestSpotsItemTopicTimeTv;
        /** 错因 */
        @BindView(R.id.tv_wrongtopicslist_newest_spots_item_topic_causes)
        TextView mNewestSpotsItemTopicCausesTv;
        /** 最新易错知识footer视图 */
        @BindView(R.id.tv_wrongtopicslist_footer_item)
        TextView                                                mFooterItemTv;
        /**
         * The last Question passed to update. load reads it later; it stays null until update
         * runs.
         */
        private WrongTopicsFindNewestWrongTopicListVO.Question data;

        NewestTopicsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position,
                WrongTopicsFindNewestWrongTopicListVO.Question data) {
            // update only stores the data; rendering the stem is left to load, which runs when the
            // list is idle.
            this.data = data;
        }

        void load() {
            if (data == null) {
                return;
            }
            // The stem HTML is reduced step by step. Images become the placeholder string, br and
            // closing p tags become newlines, opening p tags are dropped, and all remaining tags
            // are removed. Html.fromHtml then renders what is left. For example, "a<br/>b<img
            // src=x/>" becomes "a\nb" followed by the placeholder.
            String reg = "(?is)<img.*?/?>";
            String content = data.getStem().replaceAll(reg, Res.getString(R.string.web_image_place_holder));
            content = content.replaceAll("(?i)<br\\s*?/?>", "\n");
            content = content.replaceAll("(?i)</p>", "\n");
            content = content.replaceAll("(?i)<p.*?>", "");
            content = content.replaceAll("<.*?/>", "");
            content = content.replaceAll("<.*?>", "");
            mNewestSpotsContentTv.setText(Html.fromHtml(content));
        }
    }

    /**
     * 加载更多Adapter
     */
    private class NewestTopicsAdapter
            extends AeduSwipeAdapter<WrongTopicsFindNewestWrongTopicListVO.Question, NewestTopicsViewHolder> {

        /**
         * Total matching questions as last reported by the server; it stays 0 until setTotalCount
         * is called.
         */
        private int mTotalCount = 0;

        NewestTopicsAdapter(@NonNull Context context,
                @NonNull List<WrongTopicsFindNewestWrongTopicListVO.Question> data) {
            super(context, data);
        }

        @NonNull
        @Override
        protected NewestTopicsViewHolder onCreateHolder(ViewGroup parent, int viewType) {

            // The anonymous subclass fills the type, time and cause on every bind. Only the row at
            // position getItemCount() - 1 shows the footer with the total count; for example, with
            // 10 items the footer appears on position 9.
            NewestTopicsViewHolder holder = new NewestTopicsViewHolder(
                    inflate(R.layout.item_wrongtopics_list_newest, parent, false)) {

                @Override
                public void update(int position, WrongTopicsFindNewestWrongTopicListVO.Question data) {
                    super.update(position, data);
                    if (position == NewestTopicsAdapter.this.getItemCount() - 1) {
                        mFooterItemTv.setVisibility(View.VISIBLE);
                        mFooterItemTv.setText(getString(R.string.wrongtopics_list_myupload_total_topic_count, mTotalCount));
                    } else {
                        mFooterItemTv.setVisibility(View.GONE);
                    }
                    mNewestSpotsItemTopicTypeTv.setText(data.getTopicTypeByAnswerMode(data.getAnswerMode()));
                    mNewestSpotsItemTopicTimeTv.setText(data.getCreateTime());
                    mNewestSpotsItemTopicCausesTv.setText(data.getWrongTypeName());
                }
            };
            return holder;
        }

        @Override
        public void onViewRecycled(InnerViewHolder<WrongTopicsFindNewestWrongTopicListVO.Question, NewestTopicsViewHolder> holder) {
            // The stem text is cleared so that a reused row never shows the previous question's
            // content before load runs again.
            holder.getSubViewHolder().mNewestSpotsContentTv.setText("");
            super.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(
                InnerViewHolder<WrongTopicsFindNewestWrongTopicListVO.Question, NewestTopicsViewHolder> holder) {
            super.onViewAttachedToWindow(holder);
            // A row attached while the list is idle renders at once. During a scroll, rendering
            // waits for the idle callback.
            if (mRecyclerView.getScrollState() == 0) {
                holder.getSubViewHolder().load();
            }
        }

        public void setTotalCount(int totalCount) {
            this.mTotalCount = totalCount;
        }
    }

}
