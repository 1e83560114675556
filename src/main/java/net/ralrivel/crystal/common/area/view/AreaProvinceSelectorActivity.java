/*
 * Shows a list of provinces as the first step of a chained area picker. The presenter is asked for
 * provinces, and the result fills the list. Tapping a row stores that province and opens the city
 * selector for a result. When that selector returns OK, the province id and name are put in front
 * of the ids and names it sent back, and the result is passed to this activity's caller. The
 * chosen id and name are kept in saved state so the prefix survives recreation.
 */
package net.ralrivel.crystal.common.area.view;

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

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.recyclerview.IAeduOnListItemClickListener;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.area.entity.AreaEntity;
import net.ralrivel.crystal.common.area.presenter.AreaProvinceSelectorPresenter;
import net.ralrivel.crystal.common.area.presenter.IProvinceSelectorPresenter;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;
import net.ralrivel.crystal.utils.ToastUtil;

public class AreaProvinceSelectorActivity extends BaseActivity<IProvinceSelectorView, IProvinceSelectorPresenter> implements IProvinceSelectorView {

    @BindView(R.id.rcv_area_province_list)
    AeduSwipeRecyclerView mProvinceListRcv;

    private ProvinceListAdapter mProvinceListAdapter;

    /**
     * This is the row last tapped. It is set only inside the click listener and is not kept across
     * recreation.
     */
    private AreaEntity currentSelectedAreaEntity;

    /**
     * The id and name of the tapped province are saved in the bundle and later used as the first
     * segment of the joined result strings.
     */
    private String currentSelectedAreaId;

    private String currentSelectedAreaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_area_province_selector);
        // Binding must follow setContentView so the recycler view id can be found in the layout.
        ButterKnife.bind(this);
        // Restores the tapped province after recreation so a city result arriving later can still
        // be prefixed.
        if (savedInstanceState != null) {
            currentSelectedAreaId = savedInstanceState.getString("selectedProvinceId");
            currentSelectedAreaName = savedInstanceState.getString("selectedProvinceName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedProvinceId", currentSelectedAreaId);
        outState.putString("selectedProvinceName", currentSelectedAreaName);
    }

    @Override
    protected void initView() {
        this.setTitle(R.string.select_province);
        // 启动时获取省列表
        this.getPresenter().getProvinceList();
    }

    @Override
    public IProvinceSelectorPresenter createPresenter() {
        return new AreaProvinceSelectorPresenter(this, this);
    }

    @Override
    public void onGetProvinceListSuccess(GetAreaListVO getProvinceListVO) {
        // A null result, a null list or an empty list all count as failure: a toast is shown and
        // no adapter or click listener is set.
        if (getProvinceListVO == null || getProvinceListVO.getList() == null || getProvinceListVO.getList().size() == 0) {
            ToastUtil.show(R.string.province_list_get_failure);
            return;
        }

        mProvinceListAdapter = new ProvinceListAdapter(this, getProvinceListVO.getList());
        mProvinceListRcv.setAdapter(mProvinceListAdapter);
        // The listener is installed only once data exists, so a tap has an adapter to read from.
        this.mProvinceListRcv.setOnListItemClickListener(new IAeduOnListItemClickListener() {
            @Override
            public void onClick(View view, ViewGroup parent, int position) {
                currentSelectedAreaEntity = mProvinceListAdapter.getData(position);
                currentSelectedAreaId = currentSelectedAreaEntity.getId();
                currentSelectedAreaName = currentSelectedAreaEntity.getName();
                Intent intent = new Intent(AreaProvinceSelectorActivity.this, AreaCitySelectorActivity.class);
                intent.putExtra("id", currentSelectedAreaEntity.getId());
                intent.putExtra("name", currentSelectedAreaEntity.getName());
                // The same request code is checked in onActivityResult; changing one without the
                // other drops the result.
                startActivityForResult(intent, 0x7005);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, which leaves this screen open.
        if (RESULT_OK == resultCode && 0x7005 == requestCode) {
            Intent intent = new Intent();
            String selectedAreaIds = data.getStringExtra("ids");
            String selectedAreaNames = data.getStringExtra("names");

            // A non-empty child value gets a separator prefix. For example, province id 11 and
            // child ids 1101<->110101 give 11<->1101<->110101, while an empty child value gives
            // just 11.
            selectedAreaIds = TextUtils.isEmpty(selectedAreaIds) ? "" : "<->" + selectedAreaIds;
            selectedAreaNames = TextUtils.isEmpty(selectedAreaNames) ? "" : "<->" + selectedAreaNames;

            selectedAreaIds = currentSelectedAreaId + selectedAreaIds;
            selectedAreaNames = currentSelectedAreaName + selectedAreaNames;

            intent.putExtra("ids", selectedAreaIds);
            intent.putExtra("names", selectedAreaNames);
            this.setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    public void onGetProvinceListFailed(Throwable e) {
        ToastUtil.show(R.string.province_list_get_failure);
    }

    @Override
    public IProvinceSelectorView createView() {
        return this;
    }

    /**
     * The adapter only supplies the row layout; data access comes from the base adapter.
     */
    private static class ProvinceListAdapter extends AeduSwipeAdapter<AreaEntity, ProvinceViewHolder> {

        public ProvinceListAdapter(@NonNull Context context) {
            super(context);
        }

        public ProvinceListAdapter(@NonNull Context context, @NonNull List<AreaEntity> list) {
            super(context, list);
        }

        @NonNull
        @Override
        protected ProvinceViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ProvinceViewHolder(inflate(R.layout.item_area_province_list));
        }
    }

    static class ProvinceViewHolder extends AeduRecyclerViewBaseViewHolder<AreaEntity> {

        @BindView(R.id.tv_area_name)
        TextView mAreaNameTv;

        @BindView(R.id.iv_area_arrow)
        ImageView mAreaArrowIv;

        /**
         * ButterKnife.bind looks up the matching ViewBinding class for this holder and fills both
         * row views.
         */
        public ProvinceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, AreaEntity province) {
            mAreaNameTv.setText(province.getName());
        }
    }
}
