/*
 * Loads the top-level province list through AreaSelectorModel and pushes it to the province view.
 * A response hands its body to the view and then hides the no-network screen. A no-network signal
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
import net.ralrivel.crystal.common.area.view.IProvinceSelectorView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

import retrofit2.Response;

/**
 * 省份列表
 * @Title: AreaProvinceSelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public class AreaProvinceSelectorPresenter extends AeduBasePresenter<IProvinceSelectorView, IAreaSelectorModel> implements IProvinceSelectorPresenter {
    public AreaProvinceSelectorPresenter(Context context, IProvinceSelectorView iProvinceSelectorView) {
        super(context, iProvinceSelectorView);
    }

    @Override
    public IAreaSelectorModel createModel() {
        return new AreaSelectorModel();
    }

    @Override
    public void getProvinceList() {
        getModel().getProvinces(new CommonCallback<GetAreaListVO>() {
            @Override
            public void onResponse(Response<GetAreaListVO> response) {
                // The body may be null, so onGetProvinceListSuccess must cope with a missing
                // response.
                getView().onGetProvinceListSuccess(response.body());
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
