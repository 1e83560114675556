/*
 * Shows the lessons of one simple course as a paged list with pull-to-refresh and load-more, plus
 * a star rating on each row. The activity sends maps keyed by course id to the presenter, which
 * answers through the view callbacks. setLearnColumnLessonListVo must come before initActivityList
 * or updateActivityList, because both read the header object from that value.
 * updatePageNoAndTotalPages feeds the load-more check. Star ratings arrive separately into
 * mStarMap, which the static row holder reads through the static mContext. Tapping a row opens the
 * lesson's first-visit screen with its ids, name and video length.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.learn.entity.ActivityInfo;
import net.ralrivel.crystal.modules.learn.entity.SubjectLesson;
import net.ralrivel.crystal.modules.learn.presenter.ILearnColumnLessonListPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnColumnLessonListPresenter;
import net.ralrivel.crystal.modules.learn.vo.LearnColumnLessonListVO;
import net.ralrivel.crystal.utils.GetHeightByWidth;
import net.ralrivel.crystal.utils.SpaceItemDecoration;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnColumnLessonListActivity extends BaseActivity<ILearnColumnLessonListView, ILearnColumnLessonListPresenter> implements ILearnColumnLessonListView {
    /**
     * Static so that the static row holder can reach mStarMap. It points to the most recently
     * created instance and is cleared on destroy.
     */
    private static LearnColumnLessonListActivity mContext;
    private AeduSwipeRecyclerView rcvLearnColumnLesson;
    private AeduUISwipeToLoadLayout swipeLayout;
    /**
     * Current page. The presenter sets it, and load-more raises it before each next-page request.
     */
    private int mPageNo;
    public static String SIMPLE_COURSE_ID = "simpleCourseId";
    private LearnColumnLessonListVO columnLessonListVo;
    /**
     * Page count from the presenter. Load-more stops once mPageNo reaches it.
     */
    private int mTotalPages;
    private LearnColumnLessonListAdapter mAdapter;
    /**
     * Maps each lesson id to a star JSON string. updateStarCount replaces it whole, and every row
     * bind reads it.
     */
    private Map mStarMap;
    private String simpleCourseId;
    private String specialtyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        simpleCourseId = getIntent().getStringExtra(SIMPLE_COURSE_ID);
        specialtyCode = getIntent().getStringExtra("specialtyCode");
        setContentView(R.layout.activity_learn_column_lesson_list);
    }

    @Override
    protected void initView() {
        super.initView();
        rcvLearnColumnLesson = (AeduSwipeRecyclerView) findViewById(R.id.swipe_target);
        swipeLayout = (AeduUISwipeToLoadLayout) findViewById(R.id.swip_learn_lesson_list);
        //开启下拉刷新
        swipeLayout.setRefreshEnabled(true);
        //开启上拉加载
        swipeLayout.setLoadMoreEnabled(true);
        //下拉刷新监听器
        swipeLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh sends only the course id, with no page number, through the presenter's
                // refresh call.
                AeduFaceLoadingDialog.show(mContext);
                Map map = new HashMap(1);
                map.put(SIMPLE_COURSE_ID,simpleCourseId);
                getPresenter().refreshActivityLessonList(map);
            }
        });
        //上拉加载实现相关监听器
        swipeLayout.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before it is sent. For example, with mPageNo 1 and
                // mTotalPages 3, the request asks for page 2, and the response later resets both
                // values through updatePageNoAndTotalPages.
                if (mPageNo < mTotalPages) {
                    AeduFaceLoadingDialog.show(mContext);
                    Map map = new HashMap(2);
                    map.put(SIMPLE_COURSE_ID,simpleCourseId);
                    map.put("pageNo", ++mPageNo + "");
                    getPresenter().queryActivityLessonList(map);
                } else {
                    // At the last page no request is made, so no callback will arrive and the
                    // load-more spinner is stopped here instead.
                    ToastUtil.show(mContext.getResources().getString(R.string.no_more_info));
                    swipeLayout.setLoadingMore(false);
                }

            }
        });
        rcvLearnColumnLesson.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                // Row data is looked up by adapter position, so the clicked position must match
                // the list the adapter currently holds.
                Intent intent = new Intent(mContext, LearnBeforFirstVisitClassActivity.class);
                intent.putExtra("videoLength", mAdapter.getVideoLength(position));
                intent.putExtra("targetId", mAdapter.getTargetId(position));
                intent.putExtra("lessonName", mAdapter.getLessonName(position));
                intent.putExtra("simpleCourseId", simpleCourseId);
                intent.putExtra("resourceId", mAdapter.getResourceId(position));
                intent.putExtra("specialtyCode", specialtyCode);
                startActivity(intent);
            }
        });
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Like a refresh, the first load sends no page number, but it goes through the query call
        // that load-more also uses.
        AeduFaceLoadingDialog.show(mContext);
        Map map = new HashMap(1);
        map.put(SIMPLE_COURSE_ID,simpleCourseId);
        getPresenter().queryActivityLessonList(map);
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Reloads the list and the star ratings together.
        initData();
        requestStar();
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBackBtn, RelativeLayout titleRl, TextView bodyTitleTv, LinearLayout actionBarRl) {
        super.initViewsInActionBar(actionBackBtn, titleRl, bodyTitleTv, actionBarRl);
        // The base title row is hidden, and the layout supplies its own back button.
        titleRl.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stars are fetched again each time the screen resumes, so ratings changed while another
        // screen was open are shown on return.
        requestStar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if no newer instance has replaced it, so destroying an
        // old screen does not blank the stars of the current one.
        if (mContext == this) {
            mContext = null;
        }
    }

    /**
     * 请求星星评分
     */
    private void requestStar() {
        Map map = new HashMap(1);
        map.put(SIMPLE_COURSE_ID, simpleCourseId);
        getPresenter().queryStarCount(map);
    }

    @Override
    protected ILearnColumnLessonListPresenter createPresenter() {
        return new LearnColumnLessonListPresenter(mContext, createView());
    }

    @Override
    public void rquestLessonsSucc() {
        // Success and failure both close the loading dialog and stop both swipe spinners,
        // whichever one was started.
        AeduFaceLoadingDialog.dismiss();
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void rquestLessonsFail() {
        AeduFaceLoadingDialog.dismiss();
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void setLearnColumnLessonListVo(LearnColumnLessonListVO columnLessonListVo) {
        this.columnLessonListVo = columnLessonListVo;
    }

    @Override
    public void initActivityList(List<ActivityInfo> activityList) {
        mAdapter = new LearnColumnLessonListAdapter(mContext, activityList);
        // Reads the header object from the value given to setLearnColumnLessonListVo, which must
        // have been called first.
        mAdapter.setmObject(columnLessonListVo.getObject());
        rcvLearnColumnLesson.addItemDecoration(new SpaceItemDecoration(this, 18, mAdapter));
        rcvLearnColumnLesson.setAdapter(mAdapter);
    }

    @Override
    public void updateStarCount(Map starMap) {
        // The map is kept even when no adapter exists yet, so rows bound later still find the
        // ratings. When an adapter exists, a full redraw makes each row read the new map.
        this.mStarMap = starMap;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void updateActivityList(List<ActivityInfo> activityList) {
        // Replaces the header object and the rows, then requests stars again so the map is
        // refreshed for the new rows.
        mAdapter.setmObject(columnLessonListVo.getObject());
        mAdapter.update(activityList);
        Map map = new HashMap(1);
        map.put(SIMPLE_COURSE_ID, simpleCourseId);
        getPresenter().queryStarCount(map);


    }

    @Override
    public void updatePageNoAndTotalPages(int pageNo, int totalPages) {
        // Both values come from the presenter after a response and overwrite the page number that
        // load-more raised.
        this.mPageNo = pageNo;
        this.mTotalPages = totalPages;
    }

    @Override
    public void loadMoreList(List<ActivityInfo> activityList) {
        // Appends a page to the current rows. The adapter must already have been created by
        // initActivityList.
        mAdapter.addList(activityList);
    }

    @Override
    public void requestComplete() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected ILearnColumnLessonListView createView() {
        return this;
    }

    /**
     * mList is set to the same list given to the base class, both in the constructor and in
     * update, so the position lookups below read the rows that were passed in.
     */
    private static class LearnColumnLessonListAdapter extends AeduSwipeAdapter<ActivityInfo, TestViewHolder> {
        Context context;
        private List<ActivityInfo> mList;
        private Map map;
        /**
         * Course header data that is handed to each holder when the holder is created.
         */
        private SubjectLesson mObject;

        private void addList(List<ActivityInfo> activityList) {
            // Appends to mList in place and then redraws every row.
            mList.addAll(activityList);
            notifyDataSetChanged();
        }

        //根据position获取ID
        public String getTargetId(int position) {
            return mList.get(position).getId();
        }

        //根据position获取时间
        public int getVideoLength(int position) {
            return mList.get(position).getVideoLength();
        }

        public String getLessonName(int position) {
            return mList.get(position).getName();
        }

        public String getResourceId(int position) {
            return mList.get(position).getResourceId();
        }

        public void setMap(Map map) {
            this.map = map;
        }

        LearnColumnLessonListAdapter(@NonNull Context context, @NonNull List<ActivityInfo> data) {
            super(context, data);
            this.context = context;
            this.mList = data;
        }

        public void setmObject(SubjectLesson object) {
            this.mObject = object;
        }

        @Override
        public void update(@NonNull List<ActivityInfo> data) {
            super.update(data);
            this.mList = data;
        }

        @NonNull
        @Override
        protected TestViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // The header object is handed to a holder only here, so holders created before a later
            // setmObject keep the object they were given.
            TestViewHolder holder = new TestViewHolder(context, inflate(R.layout.item_learn_column_lesson_list));
            holder.setObject(mObject);
            return holder;
        }
    }

    /**
     * Binds one lesson row: its number, title, duration and stars. Only the row at position 0 also
     * shows the course header.
     */
    private static class TestViewHolder extends AeduRecyclerViewBaseViewHolder<ActivityInfo> {
        private SubjectLesson object;
        private Context context;
        private TextView countTv;
        private RelativeLayout titleRl;
        private TextView titleTv;
        private TextView advertisementTv;
        private TextView itemTitleTv;
        private TextView itemTimeTv;
        private ImageView firstStarIv;
        private ImageView secoundStarIv;
        private ImageView thirdStarIv;
        private ImageView fourthStarIv;
        private ImageView fifthStarIv;
        private LinearLayout starLl;

        public void setObject(SubjectLesson object) {
            this.object = object;
        }

        TestViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            countTv = (TextView) itemView.findViewById(R.id.item_count_tv);
            titleRl = (RelativeLayout) itemView.findViewById(R.id.item_learn_column_lesson_list_header_rl);
            titleTv = (TextView) itemView.findViewById(R.id.item_learn_column_lesson_list_title_tv);
            advertisementTv = (TextView) itemView.findViewById(R.id.item_learn_column_lesson_advertisement_tv);
            itemTitleTv = (TextView) itemView.findViewById(R.id.item_title_tv);
            itemTimeTv = (TextView) itemView.findViewById(R.id.item_time_tv);
            firstStarIv = (ImageView) itemView.findViewById(R.id.first_star_iv);
            secoundStarIv = (ImageView) itemView.findViewById(R.id.secound_star_iv);
            thirdStarIv = (ImageView) itemView.findViewById(R.id.third_star_iv);
            fourthStarIv = (ImageView) itemView.findViewById(R.id.fourth_star_iv);
            fifthStarIv = (ImageView) itemView.findViewById(R.id.fifth_star_iv);
            starLl = (LinearLayout) itemView.findViewById(R.id.item_star_ll);
        }

        @Override
        public void update(int position, ActivityInfo data) {
            // Position 0 carries the course header above its lesson row. Every other row hides the
            // header, which also resets a recycled holder that last showed it.
            if (position != 0) {
                titleRl.setVisibility(View.GONE);
            } else {
                titleTv.setSelected(true);
                titleRl.setVisibility(View.VISIBLE);
                titleRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // A null or empty name or advertisement is shown as blank text.
                titleTv.setText(!TextUtils.isEmpty(object.getName()) ? object.getName() : "");
                advertisementTv.setText(!TextUtils.isEmpty(object.getAdvertisement()) ? object.getAdvertisement() : "");
                // Height and width come from GetHeightByWidth, and the header image resource is
                // passed in for the height.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleRl.getLayoutParams();
                lp.height = GetHeightByWidth.getViewHeight(context, R.mipmap.icon_item_header);
                lp.width = GetHeightByWidth.getViewWidth(context);
                titleRl.setLayoutParams(lp);
            }
            // Numbering starts at one, so position 0 shows "1.".
            countTv.setText((position + 1) + ".");
            itemTitleTv.setText(!TextUtils.isEmpty(data.getName()) ? data.getName() : "");
            // The time text is set only when a formatted length exists. It is shown after the
            // Chinese label for duration.
            if (!TextUtils.isEmpty(data.getFormatVideoLength())) {
                itemTimeTv.setText("时长：" + data.getFormatVideoLength());
            }
            // The star map is keyed by lesson id, and each value is a JSON string holding
            // "starCount". Rows with no entry show five empty stars.
            firstStarIv.setImageResource(R.mipmap.happy_black);
            secoundStarIv.setImageResource(R.mipmap.happy_black);
            thirdStarIv.setImageResource(R.mipmap.happy_black);
            fourthStarIv.setImageResource(R.mipmap.happy_black);
            fifthStarIv.setImageResource(R.mipmap.happy_black);
            // The map is read through the static activity reference, so rows bound after that
            // activity is destroyed show no stars.
            if (mContext != null && mContext.mStarMap != null && mContext.mStarMap.get(data.getId()) != null) {
                String s = mContext.mStarMap.get(data.getId()).toString();
                // Stays -1 if parsing fails. That matches no branch in makeStarLight, so the
                // stars stay empty.
                double starCount = -1;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    starCount = jsonObject.getDouble("starCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                makeStarLight(starCount);


            }
        }

        /**
         * Only exact half steps from 0.5 to 5 change the icons: full icons for the whole part,
         * then a half icon, then empty ones. For example, 3.5 gives three full icons, a half
         * fourth and an empty fifth. Any other value, such as 0, 3.2 or -1, leaves the icons as
         * the caller set them.
         */
        private void makeStarLight(double starCount) {
            if (starCount == 5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_all);
                fourthStarIv.setImageResource(R.mipmap.iv_happy_all);
                fifthStarIv.setImageResource(R.mipmap.iv_happy_all);
            } else if (starCount == 4.5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_all);
                fourthStarIv.setImageResource(R.mipmap.iv_happy_all);
                fifthStarIv.setImageResource(R.mipmap.iv_happy_half);
            } else if (starCount == 4) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_all);
                fourthStarIv.setImageResource(R.mipmap.iv_happy_all);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 3.5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_all);
                fourthStarIv.setImageResource(R.mipmap.iv_happy_half);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 3) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_all);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 2.5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.iv_happy_half);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 2) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_all);
                thirdStarIv.setImageResource(R.mipmap.happy_black);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 1.5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.iv_happy_half);
                thirdStarIv.setImageResource(R.mipmap.happy_black);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 1) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_all);
                secoundStarIv.setImageResource(R.mipmap.happy_black);
                thirdStarIv.setImageResource(R.mipmap.happy_black);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            } else if (starCount == 0.5) {
                firstStarIv.setImageResource(R.mipmap.iv_happy_half);
                secoundStarIv.setImageResource(R.mipmap.happy_black);
                thirdStarIv.setImageResource(R.mipmap.happy_black);
                fourthStarIv.setImageResource(R.mipmap.happy_black);
                fifthStarIv.setImageResource(R.mipmap.happy_black);
            }
        }
    }
}
