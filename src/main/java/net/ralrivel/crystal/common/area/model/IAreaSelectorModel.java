/*
 * Model contract for the three area levels: provinces need no argument, cities take a province id
 * and districts take a city id, and each result is delivered through a Retrofit callback.
 */
package net.ralrivel.crystal.common.area.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

import retrofit2.Callback;

/**
 *
 * @Title: IAreaSelectorModel
 * @PackageName net.ralrivel.crystal.common.area.model
 */
public interface IAreaSelectorModel extends IAeduMvpModel {
    void getProvinces(Callback<GetAreaListVO> callback);

    void getCities(String provinceId, Callback<GetAreaListVO> callback);

    void getDistricts(String cityId, Callback<GetAreaListVO> callback);
}
