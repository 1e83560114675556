/*
 * Lists a specialty's weekly knowledge blind spots with cleared and total counts. onCreate only
 * reads specialtyCode; each onResume and each refresh shows a loading dialog and asks the
 * presenter for the list. The presenter answers through onFindWeekBlindSpotListSuccess. The first
 * answer builds the RecyclerView setup (spacing, adapter, empty view and row clicks), and later
 * answers replace the adapter data. Rows are drawn by NewestTopicsViewHolder; tapping a row in
 * state 2 opens the exam page for its topic, and an extra action-bar text opens the clearing
 * record for the same specialty.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.studycount.view.StudycountIlliteracyRecordActivity;
import net.ralrivel.crystal.modules.wrongtopics.presenter.IWrongTopicsBlindSpotsListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.presenter.WrongTopicsBlindSpotsListPresenter;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindListVO;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.progress.LinearStudyProgressView;

public class WrongTopicsBlindSpotsListActivity extends BaseActivity<IWrongTopicsBlindSpotsListView, IWrongTopicsBlindSpotsListPresenter> implements IWrongTopicsBlindSpotsListView {
    @BindView(R.id.tv_wrongtopics_blind_points_cleared)
    TextView mBlindClearedCount;

    @BindView(R.id.tv_wrongtopics_blind_points_total)
    TextView mBlindTotalCount;


    @BindView(R.id.stl_wrongtopicslist_swipe_to_load_layout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper mViewHeaderWrapper;
    /**
     * Created on the first successful load; the row click listener reads rows through it.
     */
    private BlindPointsListAdapter mBlindPointsListAdapter;
    /**
     * Replaced in onCreate by the Intent extra, which may be null; onResume treats null and empty
     * alike.
     */
    private String specialtyCode = "";//专业编码
    /**
     * Makes the list setup run once; a second ListItemDecration would add its bottom spacing
     * again, because RecyclerView sums the offsets of all decorations.
     */
    private boolean isFirst = true;//加载标记

    @Override
    protected void initViewsInActionBar(ActionBtn backBtn, RelativeLayout titleLayout, TextView titleTv, LinearLayout actionbtnLayout) {
        super.initViewsInActionBar(backBtn, titleLayout, titleTv, actionbtnLayout);
        //自定义操作栏按钮，跳转到扫盲记录
        TextView tvTitleRight = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_title_right, null);

        tvTitleRight.setGravity(Gravity.CENTER);
        // Padding values are raw pixels, not dp.
        tvTitleRight.setPadding(10, 0, 20, 0);
        actionbtnLayout.addView(tvTitleRight, new LinearLayout.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WrongTopicsBlindSpotsListActivity.this, StudycountIlliteracyRecordActivity.class);
                // Read at tap time, so the record page gets the value set in onCreate.
                intent.putExtra("specialtyCode", specialtyCode);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrongtopics_blind_spots_list);
        ButterKnife.bind(this);

        //初始化标题栏显示
        setTitle("知识盲点");

        specialtyCode = getIntent().getStringExtra("specialtyCode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no specialty, the toast appears on every resume and nothing is requested.
        if (TextUtils.isEmpty(specialtyCode)) {
            ToastUtil.show(R.string.wrongtopics_blindspot_no_specialty_code);
            return;
        }
        //页面初始化
        AeduFaceLoadingDialog.show(this);
        // Loading on each resume refreshes counts and states after the user returns from the exam
        // or result pages.
        getPresenter().findWeekBlindSpotList(specialtyCode);
    }


    @Override
    protected IWrongTopicsBlindSpotsListPresenter createPresenter() {
        return new WrongTopicsBlindSpotsListPresenter(this, this);
    }


    @Override
    public void onFindWeekBlindSpotListSuccess(WrongTopicsBlindListVO blindListVO) {
        // The counts update on every answer, including later ones that skip the setup below.
        mBlindClearedCount.setText(String.valueOf(blindListVO.getFinishCount()));
        mBlindTotalCount.setText(String.valueOf(blindListVO.getTotal()));
        if (isFirst) {
            List<WrongTopicsBlindListVO.BlindSpot> data = blindListVO.getBlindSpotList();

            mViewHeaderWrapper.getRecyclerView().addItemDecoration(new ListItemDecration());

            mBlindPointsListAdapter = new BlindPointsListAdapter(this, data);
            mViewHeaderWrapper.getRecyclerView().setAdapter(mBlindPointsListAdapter);

            mViewHeaderWrapper.setEmptyView(LayoutInflater.from(WrongTopicsBlindSpotsListActivity.this).inflate(R.layout.layout_wrong_topics_blind_spot_empty, null, false));
            mViewHeaderWrapper.getRecyclerView().setOnListItemClickListener(new IAeduOnListItemClickListener() {
                @Override
                public void onClick(View itemView, ViewGroup parent, int position) {
                    // State 2 is the one the row shows as enabled with the start-clear text; rows
                    // in any other state ignore the tap.
                    if (2 == mBlindPointsListAdapter.getData(position).getState()) {
                        Intent intent = new Intent(WrongTopicsBlindSpotsListActivity.this, WrongTopicsBlindSpotsDoActivity.class);
                        // The exam page needs only topicCode, which it reads when the web page
                        // reports loadComplete.
                        intent.putExtra("topicCode", mBlindPointsListAdapter.getData(position).getTopicCode());
                        WrongTopicsBlindSpotsListActivity.this.startActivity(intent);
                    }
                }
            });

            // Pull gestures are off, so reloads happen through onResume and refresh.
            mSwipeToLoadLayout.setRefreshEnabled(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            isFirst = false;
        } else {
            ((AeduSwipeAdapter) mViewHeaderWrapper.getRecyclerView().getAdapter()).update(blindListVO.getBlindSpotList());
        }

    }

    @Override
    protected void refresh() {
        //点击刷新按钮
        AeduFaceLoadingDialog.show(this);
        getPresenter().findWeekBlindSpotList(specialtyCode);
    }


    class ListItemDecration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            //每项底部留出间距
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge is set, so each row gets a dp10 gap below it and none above.
            super.getItemOffsets(outRect, view, parent, state);
            //每项底部留出间距
            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp10);
        }
    }

    /**
     * Renders one blind-spot row; the binding class fills the fields during construction.
     */
    class NewestTopicsViewHolder extends AeduRecyclerViewBaseViewHolder<WrongTopicsBlindListVO.BlindSpot> {
        @BindView(R.id.iv_wrongtopics_blind_point_list_header_pic)
        ImageView blindPointListHeaderPicIv;

        @BindView(R.id.tv_wrongtopics_start_clear_blind_point)
        TextView startClearBlindPointTv;

        @BindView(R.id.tv_wrongtopics_blind_spot_item_name)
        TextView blindSpotItemName;

        @BindView(R.id.lspv_wrongtopics_blind_spot_item_progress)
        LinearStudyProgressView blindSpotItemProgress;


        NewestTopicsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, WrongTopicsBlindListVO.BlindSpot item) {
            // Holders are reused across positions, so the header picture is set both ways rather
            // than only being shown for row 0.
            blindPointListHeaderPicIv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            blindSpotItemName.setText(item.getTopicName());

            // The linear progress bar gets the same current and target degrees that the result
            // page shows in its half-circle view.
            blindSpotItemProgress.setCurrentScore(item.getCurrentDegree());
            blindSpotItemProgress.setTargetScore(item.getTargetDegree());

            // The enabled state and the text both follow the state-2 rule that the row click
            // listener uses.
            startClearBlindPointTv.setEnabled(2 == item.getState());
            startClearBlindPointTv.setText(2 == item.getState() ? R.string.wrongtopics_blindspot_start_clear : R.string.wrongtopics_blindspot_clear_success);
        }
    }

    @Override
    protected IWrongTopicsBlindSpotsListView createView() {
        return this;
    }


    /**
     * Holds the blind-spot list and creates a NewestTopicsViewHolder for each row from
     * item_wrongtopics_blind_point; later loads replace its data through update.
     */
    private class BlindPointsListAdapter extends AeduSwipeAdapter<WrongTopicsBlindListVO.BlindSpot, NewestTopicsViewHolder> {
        BlindPointsListAdapter(@NonNull Context context, @NonNull List<WrongTopicsBlindListVO.BlindSpot> data) {
            super(context, data);
        }

        @NonNull
        @Override
        protected NewestTopicsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new NewestTopicsViewHolder(inflate(R.layout.item_wrongtopics_blind_point, parent, false));
        }
    }
}
