package net.ralrivel.crystal.common.area.service;

import net.ralrivel.crystal.common.area.vo.GetAreaListVO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *
 * @Description: 区域接口类
 * @Title: IAreaService
 * @PackageName net.ralrivel.crystal.common.area.service
 */

public interface IAreaService {

    /**
     * 省市县列表
     * @param parentId
     * @return
     */
    @POST("mobile/student/usercenter/findByParentId.do")
    @FormUrlEncoded
    Call<GetAreaListVO> getAreaListByParentId(@Field("parentId") String parentId);
}
