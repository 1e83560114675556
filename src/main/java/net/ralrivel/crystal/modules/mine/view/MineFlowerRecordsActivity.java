/*
 * Shows a paged, pull-to-refresh list of flower records under a header that carries the total
 * score. onCreate builds the header and empty view inside the header wrapper and sets item
 * spacing. It then wires refresh and load-more to the presenter's getFlowerRecordsList(page) and
 * requests page 1. The presenter answers with onGetFlowerRecordsListSuccess or
 * onGetFlowerRecordsListFailed, passing the page back. A non-empty page is appended to
 * flowerRecordEntities and currentPage moves to that page, so the next load-more asks for the page
 * after it. A refresh clears the list, resets currentPage and starts again from page 1.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.entity.MineFlowerRecordEntity;
import net.ralrivel.crystal.modules.mine.presenter.IMineFlowerRecordsPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineFlowerRecordsPresenter;
import net.ralrivel.crystal.modules.mine.vo.MineGetFlowerRecordsListVO;
import net.ralrivel.crystal.utils.ToastUtil;

public class MineFlowerRecordsActivity extends BaseActivity<IMineFlowerRecordsView, IMineFlowerRecordsPresenter>
        implements IMineFlowerRecordsView {

    /**
     * Supplies the RecyclerView and holds both the header view and the empty view set in onCreate.
     */
    @BindView(R.id.swipe_target)
    AeduRecyclerViewHeaderWrapper mHeaderWrapper;

    /**
     * 下拉刷新View
     */
    @BindView(R.id.stl_mine_flower_records_swipe_to_load_layout)
    AeduUISwipeToLoadLayout swipeToLoadLayout;

    /**
     * 头部View
     */
    private View mHeaderView;

    /**
     * 花瓣总数量tv
     */
    private TextView mTotalFlowerRecordsCount;

    /**
     * RecyclerView
     */
    private AeduSwipeRecyclerView mRecyclerView;

    /**
     * 列表项底部间距
     */
    private int mListDividerHeight = 0;

    /**
     * Stays null until the first non-empty page arrives. The refresh listener checks for null
     * before notifying it.
     */
    private FlowerAdapter mFlowerAdapter;

    /**
     * Rows from every loaded page, in arrival order. The list is handed to the adapter when the
     * adapter is created, and later pages are appended here before notifyDataSetChanged.
     */
    private List<MineFlowerRecordEntity> flowerRecordEntities = new ArrayList<>();

    /**
     * 当前页变量
     */
    private int currentPage = -1;

    /**
     * Bound to the back image by the binding class, which forwards its clicks here.
     */
    @OnClick(R.id.iv_mine_flower_records_back)
    @Override
    public void onClick(View v) {
        finish();
    }



    @Override
    protected void initViewsInActionBar(ActionBtn back, RelativeLayout middleView, TextView pageTitle, LinearLayout right) {
        super.initViewsInActionBar(back, middleView, pageTitle, right);
        middleView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_flower_records);
        ButterKnife.bind(this);

        //头部View
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.inc_mine_flower_records_header, null);
        //有数据前先隐藏头部View
        mHeaderView.setVisibility(View.INVISIBLE);
        mTotalFlowerRecordsCount = (TextView) mHeaderView.findViewById(R.id.tv_mine_total_flower_records_count);
        mHeaderWrapper.setHeader(mHeaderView);

        //RecyclerView
        mRecyclerView = mHeaderWrapper.getRecyclerView();

        //空视图
        mHeaderWrapper.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_mine_flower_empty, null));

        //花瓣总数点击事件
        mTotalFlowerRecordsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("onClick");
            }
        });

        //隐藏空页面视图
        findViewById(R.id.empty_data_rl).setVisibility(View.GONE);
        //刷新是否可用
        swipeToLoadLayout.setRefreshEnabled(true);
        //读取更多是否可用
        swipeToLoadLayout.setLoadMoreEnabled(true);

        // Read by the item decoration below at layout time.
        mListDividerHeight = AeduAndroidUtils.dip2px(this, 5.0F);
        // Both getItemOffsets overloads route to the private helper. It sets only the bottom
        // offset, so every row, including the last, gets the same gap whatever its position.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                getItemOffsets(outRect, itemPosition);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position is resolved through the layout manager only to match the helper's
                // signature, and the helper does not use it.
                getItemOffsets(outRect, parent.getLayoutManager().getPosition(view));
            }

            private void getItemOffsets(Rect outRect, int position) {
                outRect.bottom = mListDividerHeight;
            }
        });

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(() -> {
            // Reset before the request so that page 1 lands in an empty list rather than after the
            // old rows. When no adapter exists yet, there is nothing to notify.
            currentPage = -1;
            flowerRecordEntities.clear();
            if (mFlowerAdapter != null) {
                mFlowerAdapter.notifyDataSetChanged();
            }
            // A refresh always restarts from page 1.
            getPresenter().getFlowerRecordsList(1);
        });
        //上拉加载更多
        swipeToLoadLayout.setOnLoadMoreListener(() -> getPresenter().getFlowerRecordsList(currentPage + 1));
        //加载第一页数据
        getPresenter().getFlowerRecordsList(1);
    }
    /**
     * 刷新
     */
    @Override
    protected void refresh() {
        //加载第一页数据
        getPresenter().getFlowerRecordsList(1);
    }


    @Override
    protected IMineFlowerRecordsPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new MineFlowerRecordsPresenter(this, this);
    }

    /**
     * 获取花瓣记录列表数据成功回调
     *
     * @param data
     */
    @Override
    public void onGetFlowerRecordsListSuccess(int currentPage, MineGetFlowerRecordsListVO data) {
        // Both indicators are stopped because the same callback answers refreshes and load-mores
        // alike.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // A null body, a null list and an empty list are all handled as "no rows".
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            // Rows already exist, so this is the end of paging. currentPage is not advanced, so
            // the next load-more asks for the same page again.
            if (flowerRecordEntities.size() > 0) {
                //没有数据
                ToastUtil.show(R.string.mine_flowers_no_more_data);
            } else if (flowerRecordEntities.size() == 0) {
                //没有数据--页面空视图提示
                findViewById(R.id.empty_data_rl).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_empty_data)).setText(getResources().getString(R.string.layout_mine_flower_empty_0));
                ((ImageView) findViewById(R.id.iv_empty_data)).setImageResource(R.mipmap.ic_mine_flower_record_list_empty);
            }
        } else {
            //有数据
            flowerRecordEntities.addAll(data.getList());
            // The first non-empty page creates the adapter and reveals the header. Later pages
            // only notify the adapter.
            if (mFlowerAdapter == null) {
                mHeaderView.setVisibility(View.VISIBLE);
                mFlowerAdapter = new FlowerAdapter(this, flowerRecordEntities);
                //绑定Adapter
                mRecyclerView.setAdapter(mFlowerAdapter);
            } else {
                mFlowerAdapter.notifyDataSetChanged();
            }
            //设置总数
            mTotalFlowerRecordsCount.setText(String.valueOf(data.getTotleScore()));
            // The parameter shadows the field, so this.currentPage is needed to store it.
            this.currentPage = currentPage;
        }
    }

    /**
     * 获取花瓣记录列表数据失败回调
     *
     * @param t
     */
    @Override
    public void onGetFlowerRecordsListFailed(int currentPage, Throwable t) {
        // Only the indicators stop. The rows and currentPage are kept, so a retry requests the
        // same page.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    protected IMineFlowerRecordsView createView() {
        // The activity implements IMineFlowerRecordsView itself.
        return this;
    }

    /**
     * One list row. Its constructor binds the annotated fields to the row's views, and update
     * fills them for a single record.
     */
    static class FlowerViewHolder extends AeduRecyclerViewBaseViewHolder<MineFlowerRecordEntity> {

        private final Context mContext;

        @BindView(R.id.tv_mine_flower_records_item_time)
        TextView mFlowerRecordsItemTimeTv;

        @BindView(R.id.tv_mine_flower_records_item_description)
        TextView mFlowerRecordsItemDescriptionTv;

        @BindView(R.id.iv_mine_flower_records_item_discount_type)
        ImageView mFlowerRecordsItemDiscountTypeIv;

        @BindView(R.id.tv_mine_flower_records_item_discount_num)
        TextView mFlowerRecordsItemDiscountNumTv;

        @BindView(R.id.iv_mine_flower_records_item_decoration)
        ImageView mFlowerRecordsItemDecorationIv;

        public FlowerViewHolder(View itemView) {
            super(itemView);
            // Kept for the string lookups in update.
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void update(int position, MineFlowerRecordEntity item) {
            // Only the row at position 0 shows the decoration. Because views are recycled, every
            // other row must hide it explicitly.
            mFlowerRecordsItemDecorationIv.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            //时间
            mFlowerRecordsItemTimeTv.setText(item.getCreateTime());
            //描述
            mFlowerRecordsItemDescriptionTv.setText(item.getScoreTypeLabel());
            //符号
            String symbol = mContext.getString(1 == item.getIsPositive() ?
                    R.string.common_symbol_plus : R.string.common_symbol_minus);
            mFlowerRecordsItemDiscountNumTv.setText(symbol + String.valueOf(item.getScore()));
            //图标
            int iconRes = 1 == item.getIsPositive() ?
                    R.mipmap.ic_mine_flower_recods_item_flower_increase :
                    R.mipmap.ic_mine_flower_recods_item_flower_decrease;
            mFlowerRecordsItemDiscountTypeIv.setImageResource(iconRes);
        }
    }

    /**
     * The rows come from the data list given to the constructor. onCreateHolder inflates
     * item_mine_flower_record through the base class and wraps it in a FlowerViewHolder.
     */
    private static class FlowerAdapter extends AeduSwipeAdapter<MineFlowerRecordEntity, FlowerViewHolder> {

        public FlowerAdapter(@NonNull Context context) {
            super(context);
        }

        public FlowerAdapter(@NonNull Context context, @NonNull List<MineFlowerRecordEntity> data) {
            super(context, data);
        }

        @NonNull
        @Override
        protected FlowerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new FlowerViewHolder(inflate(R.layout.item_mine_flower_record));
        }
    }
}
