/*
 * Presenter contract for the district step: getDistrict takes a city id and loads that city's
 * districts for an IAreaSelectorView through IAreaSelectorModel.
 */
package net.ralrivel.crystal.common.area.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.common.area.model.IAreaSelectorModel;
import net.ralrivel.crystal.common.area.view.IAreaSelectorView;

/**
 * 选择区/县
 * @Title: IAreaSelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public interface IAreaSelectorPresenter extends IAeduMvpPresenter<IAreaSelectorView, IAreaSelectorModel> {
    void getDistrict(String cityId);
}
