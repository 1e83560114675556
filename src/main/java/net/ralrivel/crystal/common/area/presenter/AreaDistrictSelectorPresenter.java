/*
 * Loads one city's districts through AreaSelectorModel and pushes them to the district view. A
 * response hands its body to the view and then hides the no-network screen. A no-network signal
 * first runs CommonCallback's own handling and then shows that screen. Both paths cast the view to
 * INoNetworkUI, so the view given to the constructor must implement that interface as well.
 */
package net.ralrivel.crystal.common.area.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.common.area.model.AreaSelectorModel;
import net.ralrivel.crystal.common.area.model.IAreaSelectorModel;
import net.ralrivel.crystal.common.area.view.IAreaSelectorView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

import retrofit2.Response;

/**
 * 选择区/县
 * @Title: AreaDistrictSelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public class AreaDistrictSelectorPresenter extends AeduBasePresenter<IAreaSelectorView, IAreaSelectorModel> implements IAreaSelectorPresenter {

    public AreaDistrictSelectorPresenter(Context context, IAreaSelectorView iAreaSelectorView) {
        super(context, iAreaSelectorView);
    }

    @Override
    public IAreaSelectorModel createModel() {
        return new AreaSelectorModel();
    }

    @Override
    public void getDistrict(String cityId) {
        getModel().getDistricts(cityId, new CommonCallback<GetAreaListVO>() {
            @Override
            public void onResponse(Response<GetAreaListVO> response) {
                // The body may be null; AreaDistrictSelectorActivity turns a null or empty list
                // into a single fallback row.
                getView().onGetDistrictSuccess(response.body());
                ((INoNetworkUI)getView()).hideNoNetworkUI();
            }

            @Override
            public void onNoNetwork() {
                super.onNoNetwork();
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });
    }
}
