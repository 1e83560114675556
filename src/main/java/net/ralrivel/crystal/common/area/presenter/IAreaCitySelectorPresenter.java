/*
 * Presenter contract for the city step: getCityList takes a province id and loads that province's
 * cities for an IAreaCitySelectorView through IAreaSelectorModel.
 */
package net.ralrivel.crystal.common.area.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.common.area.model.IAreaSelectorModel;
import net.ralrivel.crystal.common.area.view.IAreaCitySelectorView;

/**
 * 选择城市
 * @Title: IAreaCitySelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public interface IAreaCitySelectorPresenter extends IAeduMvpPresenter<IAreaCitySelectorView, IAreaSelectorModel> {
    void getCityList(String provinceId);
}
