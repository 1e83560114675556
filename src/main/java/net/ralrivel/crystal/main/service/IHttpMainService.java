package net.ralrivel.crystal.main.service;

import net.ralrivel.crystal.main.vo.UnReadVO;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 首页接口
 */
public interface IHttpMainService {
    /**
     * 未读消息数
     */
    @POST("mobile/student/message/findNoReadCount.do")
    Call<UnReadVO> findNoReadCount();
}
