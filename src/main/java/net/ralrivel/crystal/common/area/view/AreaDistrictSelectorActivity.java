/*
 * Lets the user pick one district of the city whose id and name arrive as "id" and "name" extras,
 * then finishes with RESULT_OK for AreaCitySelectorActivity. The presenter passes the district
 * list to onGetDistrictSuccess, which builds the adapter and a tap handler that puts the tapped
 * district's id and name into "ids" and "names". A city without districts is shown as its own
 * single row, and tapping that row returns no extras.
 */
package net.ralrivel.crystal.common.area.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.area.entity.AreaEntity;
import net.ralrivel.crystal.common.area.presenter.AreaDistrictSelectorPresenter;
import net.ralrivel.crystal.common.area.presenter.IAreaSelectorPresenter;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 选择区/县
 * @Title: AreaDistrictSelectorActivity
 * @PackageName net.ralrivel.crystal.common.area.view
 */
public class AreaDistrictSelectorActivity extends BaseActivity<IAreaSelectorView, IAreaSelectorPresenter> implements IAreaSelectorView {
    @BindView(R.id.rcv_area_district_list)
    AeduSwipeRecyclerView mDistrictListRcv;
    //接口在县/区为空时返回空列表，此时需特殊处理以显示名称
    private boolean hasDistrict = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_district_selector);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the request below, because a cache hit in AreaSelectorModel delivers the
        // list synchronously and onGetDistrictSuccess writes to mDistrictListRcv.
        ButterKnife.bind(this);
        setTitle(R.string.select_district);

        // Without an "id" extra no request is made and the list stays empty.
        if (getIntent().hasExtra("id")) {
            getPresenter().getDistrict(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected IAreaSelectorPresenter createPresenter() {
        return new AreaDistrictSelectorPresenter(this, this);
    }

    @Override
    public void onGetDistrictSuccess(GetAreaListVO response) {
        // A null response, a null list or an empty list all fall back to one row built from the
        // incoming city's id and name.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            //如果县/区为空，则将id和name返回给城市列表
            hasDistrict = false;
            response = new GetAreaListVO();
            List<AreaEntity> data = new ArrayList<>();
            AreaEntity entity = new AreaEntity();
            entity.setId(getIntent().getStringExtra("id"));
            entity.setName(getIntent().getStringExtra("name"));
            data.add(entity);
            response.setList(data);
        }

        final List<AreaEntity> districtList = response.getList();
        mDistrictListRcv.setAdapter(new DistrictListAdapter(this, districtList));
        mDistrictListRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                Intent intent = new Intent();
                // The fallback row sets no extras, so the city screen's result holds only the
                // city's own id and name.
                if (hasDistrict) {
                    intent.putExtra("ids", districtList.get(position).getId());
                    intent.putExtra("names", districtList.get(position).getName());
                }
                // Every tap ends this screen with RESULT_OK, so the city screen goes on to build
                // and return its own result.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onGetDistrictFailed(Throwable error) {
        ToastUtil.show(R.string.district_list_get_failure);
    }

    @Override
    protected IAreaSelectorView createView() {
        return this;
    }

    static class DistrictViewHolder extends AeduRecyclerViewBaseViewHolder<AreaEntity> {
        @BindView(R.id.tv_area_name)            TextView        mAreaNameTv;
        @BindView(R.id.iv_area_arrow)           ImageView       mAreaArrowIv;

        public DistrictViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, AreaEntity data) {
            mAreaNameTv.setText(data.getName());
            // The arrow is hidden because a tap here ends the selection instead of opening another
            // level.
            mAreaArrowIv.setVisibility(View.GONE);
        }
    }
    private static class DistrictListAdapter extends AeduSwipeAdapter<AreaEntity, DistrictViewHolder> {
        public DistrictListAdapter(@NonNull Context context) {
            super(context);
        }

        public DistrictListAdapter(@NonNull Context context, @NonNull List<AreaEntity> dataSet) {
            super(context, dataSet);
        }

        @Override
        protected @NonNull DistrictViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the district row layout, and DistrictViewHolder binds its
            // views on construction.
            return new DistrictViewHolder(inflate(R.layout.item_area_district_list));
        }
    }
}
