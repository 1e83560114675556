/*
 * Lists the student's executive class and, for each specialty, the teaching class with a button to
 * join or change it. The presenter's findMyKlass runs on start, on pull to refresh, on refresh(),
 * and after MineAdjustClassActivity returns RESULT_OK for OPEN_REQ_CODE; its success callback sets
 * the executive class name and replaces the adapter with a new SpecialtyClassListAdapter. Each row
 * is a TestViewHolder whose update chooses between join, under review and adjust, and whose click
 * sends the row's entity as JSON to the adjust screen.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.entity.MineSpecialtyClassEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMineClassPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineClassPresenter;
import net.ralrivel.crystal.modules.mine.vo.MineFindMyKlassVO;
import net.ralrivel.crystal.utils.GsonUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 类描述：我的班级
 */
public class MineClassActivity extends BaseActivity<IMineClassView, IMineClassPresenter> implements IMineClassView {
    /**
     * 加入班级
     */
    private final String ACTION_JOIN = "JOIN";
    /**
     * 调班
     */
    private final String ACTION_ADJUST = "ADJUST";
    /**
     * Request code for the join or adjust screen; onActivityResult reloads the classes only when
     * this code comes back with RESULT_OK.
     */
    private final int OPEN_REQ_CODE = 0x7003;
    /**
     * Inner list taken from viewHeaderWrapper, which also holds the empty view.
     */
    private AeduSwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_mine_executive_class)
    AeduRoundedCornerTextView mExecutiveClassTv;
    @BindView(R.id.stl_wrongtopicslist_swipe_to_load_layout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper viewHeaderWrapper;
    /**
     * Gap between rows in pixels, 8dp converted for the screen density.
     */
    private int mItemDecorationOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_class);
        ButterKnife.bind(this);
        setTitle(R.string.mine_class_title);
        // On a density of 2, 8dp becomes 16 px, so each row gets 8 px above and below and two
        // neighbouring rows sit 16 px apart.
        mItemDecorationOffset= AeduAndroidUtils.dip2px(this, 8);
        // Pull to refresh is on and load more is off, so only the refresh gesture reloads the
        // list.
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(() -> getPresenter().findMyKlass());
        viewHeaderWrapper.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_mine_class_empty_view, null));
        mRecyclerView = viewHeaderWrapper.getRecyclerView();
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Both overloads, the older position-based one and the view-based one, end in the same
            // top and bottom offsets; left and right stay as the superclass set them.
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                addjustItemOffsets( outRect);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                addjustItemOffsets( outRect);
            }
            private void addjustItemOffsets( Rect outRect) {
                outRect.top = mItemDecorationOffset / 2;
                outRect.bottom = mItemDecorationOffset / 2;
            }
        });
        // First load; the presenter answers through onFindMyKlassSuccess or onFindMyKlassFailed.
        getPresenter().findMyKlass();
    }

    @Override
    protected void refresh() {
        getPresenter().findMyKlass();
    }

    @Override
    protected IMineClassPresenter createPresenter() {
        return new MineClassPresenter(this, this);
    }

    @Override
    public void onFindMyKlassSuccess(MineFindMyKlassVO mineFindMyKlassVO) {
        // The refresh indicator stops first, whatever the payload holds.
        mSwipeToLoadLayout.setRefreshing(false);
        // A response without an object is treated like a failure: a toast is shown, and the
        // previous name and list stay.
        if (null == mineFindMyKlassVO.getObject()) {
            ToastUtil.show(R.string.mine_class_get_failed);
            return;
        }
        mExecutiveClassTv.setText(mineFindMyKlassVO.getObject().getName());

        // A missing specialty list becomes an empty one, since the adapter's list parameter is
        // marked @NonNull.
        if(mineFindMyKlassVO.getObject().getSpecialtyKlassVOList() == null){
            mineFindMyKlassVO.getObject().setSpecialtyKlassVOList(new ArrayList<>());
        }

        // Each success builds a new adapter over the returned list rather than updating the old
        // one.
        mRecyclerView.setAdapter(new SpecialtyClassListAdapter(this, mineFindMyKlassVO.getObject().getSpecialtyKlassVOList()));
        mSwipeToLoadLayout.setOnRefreshListener(() -> getPresenter().findMyKlass());
    }

    @Override
    public void onFindMyKlassFailed(Throwable t) {
        // Failure only stops the indicator and shows a toast; the current list stays on screen.
        mSwipeToLoadLayout.setRefreshing(false);
        ToastUtil.show(R.string.mine_class_get_failed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(Activity.RESULT_OK == resultCode){
            if(OPEN_REQ_CODE == requestCode){
                getPresenter().findMyKlass();
            }
        }
    }

    @Override
    protected IMineClassView createView() {
        return this;
    }

    /**
     * Shows one TestViewHolder per specialty entity, each inflated from item_mine_class.
     */
    private class SpecialtyClassListAdapter extends AeduSwipeAdapter<MineSpecialtyClassEntity, TestViewHolder> {
        SpecialtyClassListAdapter(@NonNull Context context, @NonNull List<MineSpecialtyClassEntity> mineSpecialtyClassEntityList) {
            super(context, mineSpecialtyClassEntityList);
        }

        @NonNull
        @Override
        protected TestViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new TestViewHolder(inflate(R.layout.item_mine_class, parent, false));
        }
    }

    class TestViewHolder extends AeduRecyclerViewBaseViewHolder<MineSpecialtyClassEntity> {

        @BindView(R.id.tv_mine_course_name)
        TextView mCourseNameTv;
        @BindView(R.id.tv_mine_class_name)
        TextView mClassNameTv;
        @BindView(R.id.tv_mine_class_actions)
        AeduRoundedCornerTextView mClassActionsTv;
        @BindView(R.id.tv_mine_class_under_review)
        TextView mClassUnderReviewTv;
        /**
         * Entity of the row last passed to update; onViewClicked reads it, and it is null until
         * the first update.
         */
        private MineSpecialtyClassEntity mSpecialtyClassEntity;

        TestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, MineSpecialtyClassEntity mineSpecialtyClassEntity) {
            mSpecialtyClassEntity = mineSpecialtyClassEntity;
            // The teaching class name is shown only when a teaching class exists; otherwise the
            // view is hidden so a reused row does not show an old name.
            mCourseNameTv.setText(mineSpecialtyClassEntity.getSpecialtyName());
            if (null != mineSpecialtyClassEntity.getTeachingKlassVO()) {
                mClassNameTv.setText(mineSpecialtyClassEntity.getTeachingKlassVO().getName());
                mClassNameTv.setVisibility(View.VISIBLE);
            } else {
                mClassNameTv.setVisibility(View.GONE);
            }
            // Action state: no teaching class offers joining, audit state 1 hides the button and
            // shows the review label, and any other state offers adjusting. Every branch sets the
            // visibility of both views, so a reused row never keeps the previous state.
            if (null == mineSpecialtyClassEntity.getTeachingKlassVO()) {
                mClassActionsTv.setText(R.string.mine_class_join_class);
                mClassActionsTv.setVisibility(View.VISIBLE);
                mClassUnderReviewTv.setVisibility(View.GONE);
            } else if (1 == mineSpecialtyClassEntity.getTeachingKlassVO().getAuditState()) {
                // audit state 1: request still under review
                mClassActionsTv.setVisibility(View.GONE);
                mClassUnderReviewTv.setVisibility(View.VISIBLE);
            } else {
                mClassActionsTv.setText(R.string.mine_class_adjust_class);
                mClassActionsTv.setVisibility(View.VISIBLE);
                mClassUnderReviewTv.setVisibility(View.GONE);
            }
        }

        /**
         * Reached through the debounced listener of the binding class. Sends the entity as JSON,
         * the row's layout position and JOIN or ADJUST under fixed keys, then waits for a result
         * under OPEN_REQ_CODE; a row under review starts nothing.
         */
        @OnClick(R.id.tv_mine_class_actions)
        public void onViewClicked() {
            // Guards against a click that arrives before any update has stored an entity.
            if (null == mSpecialtyClassEntity) {
                return;
            }
            Intent intent = new Intent(MineClassActivity.this, MineAdjustClassActivity.class);
            intent.putExtra("KEY_MINE_CLASS_COURSE_DATA", GsonUtil.toJson(mSpecialtyClassEntity));
            intent.putExtra("KEY_MINE_CLASS_COURSE_POSITION", getLayoutPosition());
            if (null == mSpecialtyClassEntity.getTeachingKlassVO()) {
                intent.putExtra("KEY_MINE_CLASS_ACTION", ACTION_JOIN);
                startActivityForResult(intent,OPEN_REQ_CODE);
            } else if (1 == mSpecialtyClassEntity.getTeachingKlassVO().getAuditState()) {
                return;
            } else {
                intent.putExtra("KEY_MINE_CLASS_ACTION", ACTION_ADJUST);
                startActivityForResult(intent,OPEN_REQ_CODE);
            }
        }
    }
}
