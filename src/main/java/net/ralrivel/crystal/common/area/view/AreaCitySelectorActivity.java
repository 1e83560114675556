/*
 * Lets the user pick a city within the province whose id and name arrive as "id" and "name"
 * extras, then opens AreaDistrictSelectorActivity for the tapped city and waits for its result.
 * The presenter delivers the city list to onGetCityListSuccess, which builds the adapter and the
 * tap handler. onActivityResult joins the chosen city with the district result into "ids" and
 * "names" values separated by "<->" and returns them to its caller. When the province has no
 * cities, the province itself is offered as the only row, and the final result then carries no
 * extras.
 */
package net.ralrivel.crystal.common.area.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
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
import net.ralrivel.crystal.common.area.presenter.AreaCitySelectorPresenter;
import net.ralrivel.crystal.common.area.presenter.IAreaCitySelectorPresenter;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 选择城市
 * @Title: AreaCitySelectorActivity
 * @PackageName net.ralrivel.crystal.common.area.view
 */
public class AreaCitySelectorActivity extends BaseActivity<IAreaCitySelectorView, IAreaCitySelectorPresenter> implements IAreaCitySelectorView {

    @BindView(R.id.rcv_area_city_list)
    AeduSwipeRecyclerView mCityListRcv;
    //接口在市为空时返回空列表，此时需特殊处理以显示名称
    private boolean hasCities = true;
    /**
     * Set on every item tap before the district selector opens. onActivityResult reads its id and
     * name, kept below across a recreation, to put the city in front.
     */
    private AreaEntity currentSelectedAreaEntity;

    private String currentSelectedAreaId;

    private String currentSelectedAreaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_city_selector);
        // Only the id and name are restored here; the other fields keep their initial values after
        // a recreation.
        if (savedInstanceState != null) {
            currentSelectedAreaId = savedInstanceState.getString("selectedCityId");
            currentSelectedAreaName = savedInstanceState.getString("selectedCityName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("selectedCityId", currentSelectedAreaId);
        outState.putString("selectedCityName", currentSelectedAreaName);
    }

    @Override
    protected void initView() {
        setTitle(R.string.select_city);

        // Without an "id" extra no request is sent and the list stays empty.
        if (getIntent().hasExtra("id")) {
            getPresenter().getCityList(getIntent().getStringExtra("id"));
        }
    }

    @Override
    protected void refresh() {
        // Reloads with the same province id that initView used.
        if (getIntent().hasExtra("id")) {
            getPresenter().getCityList(getIntent().getStringExtra("id"));
        }
    }

    @Override
    public IAreaCitySelectorPresenter createPresenter() {
        return new AreaCitySelectorPresenter(this, this);
    }

    @Override
    public void onGetCityListSuccess(GetAreaListVO response) {
        // A null response, a null list and an empty list all take this path. Each replaces the
        // result with one row built from the province id and name this screen was started with, so
        // the user can still go on to the district step.
        if (response == null || response.getList() == null || response.getList().size() == 0) {
            //如果城市为空，则直接传给区县获取列表
            hasCities = false;
            response = new GetAreaListVO();
            List<AreaEntity> data = new ArrayList<>();
            AreaEntity entity = new AreaEntity();
            entity.setId(getIntent().getStringExtra("id"));
            entity.setName(getIntent().getStringExtra("name"));
            data.add(entity);
            response.setList(data);
        }

        final List<AreaEntity> cityList = response.getList();
        // Each successful load replaces both the adapter and the tap listener, and both are bound
        // to this cityList.
        mCityListRcv.setAdapter(new CityListAdapter(this, cityList));
        mCityListRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                // Stored before the district screen opens, because onActivityResult needs the
                // tapped city's id and name and the district result does not carry them.
                currentSelectedAreaEntity = cityList.get(position);
                currentSelectedAreaId = currentSelectedAreaEntity.getId();
                currentSelectedAreaName = currentSelectedAreaEntity.getName();
                Intent intent = new Intent(AreaCitySelectorActivity.this, AreaDistrictSelectorActivity.class);
                intent.putExtra("id", cityList.get(position).getId());
                intent.putExtra("name", cityList.get(position).getName());
                // onActivityResult handles only results that carry this same request code.
                startActivityForResult(intent, 28677);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with another request code, leaves this screen open.
        if (Activity.RESULT_OK == resultCode && 28677 == requestCode) {
            //将currentSelectedAreaEntity和data同时传递给AreaSelectorActivity
            Intent intent = new Intent();
            // For example, city id c1 named A with a district result of ids d1 and names B gives
            // ids "c1<->d1" and names "A<->B". If the district screen returned no extras,
            // getStringExtra yields null, isEmpty is true and the result is just "c1" and "A".
            if (hasCities) {
                String districtIds = data.getStringExtra("ids");
                String districtNames = data.getStringExtra("names");
                districtIds = TextUtils.isEmpty(districtIds) ? "" : "<->" + districtIds;
                districtNames = TextUtils.isEmpty(districtNames) ? "" : "<->" + districtNames;
                districtIds = currentSelectedAreaId + districtIds;
                districtNames = currentSelectedAreaName + districtNames;
                intent.putExtra("ids", districtIds);
                intent.putExtra("names", districtNames);
            }

            // When hasCities is false the intent goes back with no extras, but still as RESULT_OK.
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onGetCityListFailed(Throwable error) {
        ToastUtil.show(R.string.city_list_get_failure);
    }

    @Override
    public IAreaCitySelectorView createView() {
        return this;
    }

    static class CityViewHolder extends AeduRecyclerViewBaseViewHolder<AreaEntity> {
        @BindView(R.id.tv_area_name)            TextView        mAreaNameTv;
        @BindView(R.id.iv_area_arrow)           ImageView       mAreaArrowIv;

        public CityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, AreaEntity data) {
            // Only the name is set; the arrow view keeps whatever the row layout defines.
            mAreaNameTv.setText(data.getName());
        }
    }
    private static class CityListAdapter extends AeduSwipeAdapter<AreaEntity, CityViewHolder> {
        public CityListAdapter(@NonNull Context context) {
            super(context);
        }

        public CityListAdapter(@NonNull Context context, @NonNull List<AreaEntity> dataSet) {
            super(context, dataSet);
        }

        @Override
        protected @NonNull CityViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the city row layout, and CityViewHolder binds its views on
            // construction.
            return new CityViewHolder(inflate(R.layout.item_area_city_list));
        }
    }
}
