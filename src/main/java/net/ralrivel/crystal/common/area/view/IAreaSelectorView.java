/*
 * Callbacks a district view receives with the fetched area list or the failure.
 */
package net.ralrivel.crystal.common.area.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

public interface IAreaSelectorView extends IAeduMvpView {
    void onGetDistrictSuccess(GetAreaListVO getDistrictListVO);

    void onGetDistrictFailed(Throwable e);
}
