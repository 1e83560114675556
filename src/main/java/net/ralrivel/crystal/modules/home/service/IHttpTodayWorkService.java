/*
 * Declares four Retrofit calls. The task list and the unsubmitted-task count send their map
 * entries as form-encoded fields, while the wrong-topic push and the school configuration are
 * plain POSTs with no parameters. Each method only builds a Call, and the caller decides when to
 * run it.
 */
package net.ralrivel.crystal.modules.home.service;

import java.util.Map;

import net.ralrivel.crystal.modules.home.entity.SchoolConfigVO;
import net.ralrivel.crystal.modules.home.entity.TodayWorkVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.home.entity.UnSubmitTaskCountVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 获取今日作业console
 */

public interface IHttpTodayWorkService {
    @FormUrlEncoded
    @POST("mobile/student/task/findTaskList.do")
    Call<TodayWorkVO> requestTodayWork(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/task/findUnsubmitTaskCount.do")
    Call<UnSubmitTaskCountVO> requestUnSubmitTaskCount(@FieldMap Map<String, String> params);

    @POST("mobile/errorquestion/blindspotPush.do")
    Call<TodayWrongTopicVO> requestTodayWrongTopicData();

    /**
     * 请求学校配置
     */

    @POST("mobile/common/schoolconfig/getSchoolConfig.do")
    Call<SchoolConfigVO> getSchoolConfig();
}
