/*
 * Loads area lists by parent id. It first tries a cached copy of the findByParentId endpoint and
 * calls IAreaService over the network only when that yields nothing. The three public lookups
 * differ only in the parentId they pass to one private helper, and the result reaches the caller
 * through the given Retrofit callback.
 */
package net.ralrivel.crystal.common.area.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.common.area.service.IAreaService;
import net.ralrivel.crystal.common.area.vo.GetAreaListVO;
import net.ralrivel.crystal.http.CacheRequest;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 区域选择Model
 * @Title: AreaSelectorModel
 * @PackageName net.ralrivel.crystal.common.area.model
 */
public class AreaSelectorModel implements IAreaSelectorModel {
    private IAreaService mAreaService = ApiServiceManager.getService(IAreaService.class);

    @Override
    public void getProvinces(Callback<GetAreaListVO> callback) {
        // Provinces are the list fetched with an empty parentId rather than a real id.
        getAreaListByParentId("", callback);
    }

    @Override
    public void getCities(String provinceId, Callback<GetAreaListVO> callback) {
        getAreaListByParentId(provinceId, callback);
    }

    @Override
    public void getDistricts(String cityId, Callback<GetAreaListVO> callback) {
        getAreaListByParentId(cityId, callback);
    }

    /**
     * 缓存请求，缓存未命中时走网络请求
     * @param parentId
     * @param callback
     */
    private void getAreaListByParentId(String parentId, Callback<GetAreaListVO> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", parentId);
        // Uses the same path and parentId form field as IAreaService.getAreaListByParentId, so a
        // cached entry stands for that call's response.
        CacheRequest<GetAreaListVO>.Result result = new CacheRequest<GetAreaListVO>("mobile/student/usercenter/findByParentId.do", params, GetAreaListVO.class).request();

        if(result == null){
            mAreaService.getAreaListByParentId(parentId).enqueue(callback);
        } else {
            // On a cache hit the callback runs at once on the calling thread with a null Call, so
            // callback code must not use its call argument.
            callback.onResponse(null, Response.success(result.getResult()));
        }
    }
}
