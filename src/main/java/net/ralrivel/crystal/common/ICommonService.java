package net.ralrivel.crystal.common;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * H5 页面经 JS 桥发出的通用请求。
 */
public interface ICommonService {

    /**
     * 向任意接口 POST 表单，url 为相对 baseUrl 的路径，返回原始 JSON。
     */
    @FormUrlEncoded
    @POST
    Call<ResponseJsonString> post(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取上传文件用的 token
     */
    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchTokenVo();
}
