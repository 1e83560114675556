/*
 * Callbacks the province selector activity implements: one delivers the fetched area list, the
 * other the load error.
 */
package net.ralrivel.crystal.common.area.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

public interface IProvinceSelectorView extends IAeduMvpView {
    void onGetProvinceListSuccess(GetAreaListVO getProvinceListVO);

    void onGetProvinceListFailed(Throwable e);
}
