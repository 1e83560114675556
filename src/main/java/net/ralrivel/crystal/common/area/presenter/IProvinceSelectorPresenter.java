/*
 * Presenter contract for the province step: getProvinceList loads the top-level area list for an
 * IProvinceSelectorView and takes no parent id.
 */
package net.ralrivel.crystal.common.area.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.common.area.model.IAreaSelectorModel;
import net.ralrivel.crystal.common.area.view.IProvinceSelectorView;

/**
 * 省份列表
 * @Title: IProvinceSelectorPresenter
 * @PackageName net.ralrivel.crystal.common.area.presenter
 */
public interface IProvinceSelectorPresenter extends IAeduMvpPresenter<IProvinceSelectorView, IAreaSelectorModel> {
    void getProvinceList();
}
