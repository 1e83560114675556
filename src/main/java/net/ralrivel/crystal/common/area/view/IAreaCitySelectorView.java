/*
 * Callbacks a city list view receives with the fetched area list or the load error.
 */
package net.ralrivel.crystal.common.area.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

public interface IAreaCitySelectorView extends IAeduMvpView {
    void onGetCityListSuccess(GetAreaListVO getCityListVO);

    void onGetCityListFailed(Throwable e);
}
