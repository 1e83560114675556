/*
 * Shows the red-flower ranking for one class. It reads klassId from the launching intent and asks
 * the presenter for the ranking, and the presenter answers through showRanking with the current
 * user and the class list. Pull-to-refresh empties the list and calls getRankingRefresh, while
 * load-more stays off. A like on the header updates the screen at once, sends klassStudentId to
 * the presenter and patches the matching row. The list field is owned here and shared by reference
 * with each adapter built in showRanking, so in-place edits appear after notifyDataSetChanged.
 */
package net.ralrivel.crystal.modules.klass.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduOnLoadMoreListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.klass.classadapter.ClassBeststudentListAeduRvAdapter;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO.CurrentUser;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO.KlassAllBean;
import net.ralrivel.crystal.modules.klass.presenter.ClassBestStudentListPresenter;
import net.ralrivel.crystal.modules.klass.presenter.IBestStudentListPresenter;
import net.ralrivel.crystal.utils.ImageUtil;

/**
 * 优秀学生列表
 */

public class ClassBestStudentListActivity extends BaseActivity<IBestStudentListView, IBestStudentListPresenter> implements IBestStudentListView {

    /**
     * Compared with CurrentUser.getGender(): 1 picks the male default avatar, and any other value
     * picks the female one.
     */
    private static final int MALE =1;
    private AeduRecyclerViewHeaderWrapper viewHeaderWrapper;
    private AeduSwipeRecyclerView recyclerView;
    private ClassBeststudentListAeduRvAdapter adapter;

    /**
     * Backs the adapter and is created in initView. The refresh listener clears it and showRanking
     * appends to it, so it must not be replaced with a new list after the adapter is built.
     */
    private List<KlassAllBean> mklassAllBeens;
    private String klassId;
    /**
     * Reused request parameters holding only "klassId", which is put again before each request.
     */
    private Map map= new HashMap(1);
    /**
     * Returned by createView, so it is assigned before super.onCreate runs.
     */
    private ClassBestStudentListActivity activity;

    protected AeduUISwipeToLoadLayout wtllClassBeststudentlistRank;
    protected ImageView ivClassBeststudentlistHead;
    protected TextView tvClassBeststudentlistName;
    protected TextView tvClassBeststudentlistRankNum;
    protected TextView tvClassFlowersNum;
    protected TextView tvClassBeststudentlistRank1;
    protected TextView tvClassBeststudentlistRank2;
    protected TextView tvClassFlowers2;
    protected TextView tvClassFlowers1;

    protected ImageView ivClassBeststudentlistGood;
    protected TextView tvClassBeststudentlistGoodNum;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity=this;
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_class_beststudent_list);
        setTitle(getString(R.string.title_redflower));
        initView();
        // A missing extra gives null, which is put into the map unchanged.
        klassId= getIntent().getStringExtra("klassId");
        map.put("klassId", klassId);
        getPresenter().getRanking(map);

    }


    @Override
    protected void initView() {
        mklassAllBeens = new ArrayList<>();
        wtllClassBeststudentlistRank = (AeduUISwipeToLoadLayout) findViewById(R.id.wtll_class_beststudentlist_rank);
        wtllClassBeststudentlistRank.setRefreshEnabled(true);
        // Load-more stays off, and its listener below does nothing.
        wtllClassBeststudentlistRank.setLoadMoreEnabled(false); // 是否开启自动加载更多
        viewHeaderWrapper = (AeduRecyclerViewHeaderWrapper) findViewById(R.id.swipe_target);
        recyclerView = viewHeaderWrapper.getRecyclerView();

        wtllClassBeststudentlistRank.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the rows right away so stale entries are not shown while the request
                // runs. The adapter is null until the first showRanking.
                mklassAllBeens.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                map.put("klassId", klassId);
                // Refresh uses getRankingRefresh, not getRanking; setRefreshing() is what stops
                // the spinner once the presenter calls it.
                getPresenter().getRankingRefresh(map);
            }
        });

        wtllClassBeststudentlistRank.setOnLoadMoreListener(new AeduOnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //不需要上拉

            }
        });

        ivClassBeststudentlistHead = (ImageView) findViewById(R.id.iv_class_beststudentlist_head);
        tvClassBeststudentlistName = (TextView) findViewById(R.id.tv_class_beststudentlist_name);
        tvClassBeststudentlistRankNum = (TextView) findViewById(R.id.tv_class_beststudentlist_rank_num);
        tvClassFlowersNum = (TextView) findViewById(R.id.tv_class_flowers_num);
        ivClassBeststudentlistGood= (ImageView) findViewById(R.id.iv_class_beststudentlist_good);
        tvClassBeststudentlistGoodNum = (TextView) findViewById(R.id.iv_class_beststudentlist_good_num);

        tvClassBeststudentlistRank1 = (TextView)findViewById(R.id.tv_class_beststudentlist_rank1);
        tvClassBeststudentlistRank2 = (TextView)findViewById(R.id.tv_class_beststudentlist_rank2);
        tvClassFlowers2 = (TextView)findViewById(R.id.tv_class_flowers2);
        tvClassFlowers1 = (TextView)findViewById(R.id.tv_class_flowers1);

    }

    @Override
    protected IBestStudentListPresenter createPresenter() {
        return new ClassBestStudentListPresenter(this, this);
    }

    @Override
    public void showRanking(final CurrentUser currentUser, List<KlassAllBean> klassAllBeens) {

        // The header, the like button and the list are filled only when currentUser is non-null. A
        // null user leaves the list empty and the extra rank and flower labels in their layout
        // state.
        if (currentUser != null) {
            // The same default drawable serves as both the placeholder and the error image for a
            // 45 by 45 load.
            int head = (MALE == currentUser.getGender()) ? R.mipmap.ic_default_male_teacher_icon : R.mipmap.ic_default_female_teacher_icon;
            final Drawable headDrawable = getResources().getDrawable(head);
            ImageUtil.load(ivClassBeststudentlistHead, currentUser.getAbsImagePath(), 45, 45,
                    headDrawable, headDrawable);

            tvClassBeststudentlistName.setText(currentUser.getRealName());
            // The ints are appended to "" so that setText gets a string; setText(int) would treat
            // the number as a string resource id.
            tvClassBeststudentlistRankNum.setText(currentUser.getStudentScoreRank()+"");
            tvClassFlowersNum.setText(currentUser.getScore() + "");
            tvClassBeststudentlistGoodNum.setText(currentUser.getGoodCount() + "");

            tvClassBeststudentlistRank1.setVisibility(View.VISIBLE);
            tvClassBeststudentlistRank2.setVisibility(View.VISIBLE);
            tvClassFlowers2.setVisibility(View.VISIBLE);
            tvClassFlowers1.setVisibility(View.VISIBLE);

            ivClassBeststudentlistGood.setVisibility(View.VISIBLE);
            // Flag 1 shows the pink icon with no click action, and flag 2 shows the black icon
            // that can be tapped. Any other value keeps the layout's image and has no listener.
            if (1 == currentUser.getGoodFlag()) {
                ivClassBeststudentlistGood.setImageResource(R.mipmap.class_good_pink);
            }
            if (2 == currentUser.getGoodFlag()) {
                ivClassBeststudentlistGood.setImageResource(R.mipmap.class_good_black);
                ivClassBeststudentlistGood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is raised before the server answers. Since
                        // currentUser.getGoodCount() itself is not changed, the text always shows
                        // the original count plus one, for example 7 becomes 8.
                        ivClassBeststudentlistGood.setImageResource(R.mipmap.class_good_pink);
                        tvClassBeststudentlistGoodNum.setText((currentUser.getGoodCount() + 1) + "");
                        // setOnClickListener made the view clickable, so switching clickable off
                        // here stops a second tap.
                        ivClassBeststudentlistGood.setClickable(false);

                        Map map = new HashMap(2);
                        map.put("klassStudentId", currentUser.getKlassStudentId());
                        getPresenter().sendGoodInfo(map);

                        // Finds the list row whose klassStudentId equals the current user's and
                        // marks it liked with one more count, so the list matches the header. Only
                        // the first match is changed.
                        for (KlassAllBean klassAllBean : mklassAllBeens) {
                            if (currentUser.getKlassStudentId().equals(klassAllBean.getKlassStudentId())) {
                                klassAllBean.setGoodFlag(1);
                                klassAllBean.setGoodCount(klassAllBean.getGoodCount() + 1);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }
                });
            }

            // Rows are appended, not replaced; the refresh listener is the only place that clears
            // the list first.
            mklassAllBeens.addAll(klassAllBeens);

            // A new adapter is built on each call but bound to the same list. klassId and the
            // current user are handed to it for its own row handling.
            adapter = new ClassBeststudentListAeduRvAdapter(activity, mklassAllBeens);
            adapter.setKlassId(klassId);
            adapter.setCurrentUser(currentUser);
            // When a like is made from a list row, the header is switched to the liked state with
            // the same count-plus-one rule as the header tap.
            adapter.setGoodFlagListener(new ClassGoodFlagListener() {
                @Override
                public void onClickGood() {
                    ivClassBeststudentlistGood.setImageResource(R.mipmap.class_good_pink);
                    tvClassBeststudentlistGoodNum.setText((currentUser.getGoodCount() + 1) + "");
                    ivClassBeststudentlistGood.setClickable(false);
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The presenter calls this to end the pull-to-refresh animation.
     */
    @Override
    public void setRefreshing() {
        wtllClassBeststudentlistRank.setRefreshing(false);
    }

    @Override
    public void setLoadeingMore() {
        wtllClassBeststudentlistRank.setLoadingMore(false);
    }

    @Override
    protected IBestStudentListView createView() {
        return activity;
    }


    /**
     * Requests the ranking again through getRanking without clearing mklassAllBeens first.
     */
    @Override
    protected void refresh() {
        super.refresh();
        map.put("klassId", klassId);
        getPresenter().getRanking(map);
    }
}
