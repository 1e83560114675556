/*
 * Loads one province's cities through AreaSelectorModel and pushes them to the city view. A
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
import net.ralrivel.crystal.common.area.view.IAreaCitySelectorView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

import retrofit2.Response;

/**
 * 选择城市
 * @Title: AreaCitySelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public class AreaCitySelectorPresenter extends AeduBasePresenter<IAreaCitySelectorView, IAreaSelectorModel> implements IAreaCitySelectorPresenter {

    public AreaCitySelectorPresenter(Context context, IAreaCitySelectorView iAreaCitySelectorView) {
        super(context, iAreaCitySelectorView);
    }

    @Override
    public IAreaSelectorModel createModel() {
        return new AreaSelectorModel();
    }

    @Override
    public void getCityList(String provinceId) {
        getModel().getCities(provinceId, new CommonCallback<GetAreaListVO>() {
            @Override
            public void onResponse(Response<GetAreaListVO> response) {
                // The body may be null; AreaCitySelectorActivity turns a null or empty list into a
                // single fallback row.
                getView().onGetCityListSuccess(response.body());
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
