/*
 * Retrofit declaration of the student notice endpoints: one homepage summary, four message lists
 * (system, school, class and task) and three detail lookups. Every method returns an unexecuted
 * Call, so the caller decides whether to execute it or enqueue it. List and detail methods are
 * form-encoded POSTs, and each entry of the supplied map becomes one form field. The homepage call
 * has no form encoding and no parameters.
 */
package net.ralrivel.crystal.modules.notice.service;

import java.util.Map;

import net.ralrivel.crystal.modules.notice.vo.AYaoNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.KlassNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.MobileKlassMessageVO;
import net.ralrivel.crystal.modules.notice.vo.MobileSchoolMessageVO;
import net.ralrivel.crystal.modules.notice.vo.MobileSystemMessageVO;
import net.ralrivel.crystal.modules.notice.vo.NoticeVO;
import net.ralrivel.crystal.modules.notice.vo.SchoolNotifyVO;
import net.ralrivel.crystal.modules.notice.vo.TaskNotifyVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the base URL of whichever Retrofit instance builds
 * this proxy. The detail calls receive their key as NoticeInfoActivity builds it: "id" for system
 * and school messages and "messageId" for class messages.
 */
public interface IHttpNoticeService {
    /**通知消息首页*/
    @POST("mobile/student/message/findMobileNotificationHomepage.do")
    Call<NoticeVO> requestNoticeNotice();

    /**系统消息列表*/
    @POST("mobile/student/message/systemMessage.do")
    @FormUrlEncoded
    Call<AYaoNotifyVO> querySystemMessage(@FieldMap Map<String,String> paramsMap);

    /**校园消息列表*/
    @POST("mobile/student/message/schoolMessage.do")
    @FormUrlEncoded
    Call<SchoolNotifyVO> querySchoolMessage(@FieldMap Map<String,String> paramsMap);
    /**班级消息列表*/
    @POST("mobile/student/message/klassMessage.do")
    @FormUrlEncoded
    Call<KlassNotifyVO> queryKlassMessage(@FieldMap Map<String,String> paramsMap);
    /**任务通知列表*/
    @POST("mobile/student/notify/findTaskNotify.do")
    @FormUrlEncoded
    Call<TaskNotifyVO> queryTaskNotify(@FieldMap Map<String,String> paramsMap);

    /**系统消息详情*/
    @POST("mobile/student/message/systemMessageDetail.do")
    @FormUrlEncoded
    Call<MobileSystemMessageVO> querySystemDetail(@FieldMap Map<String,String> paramsMap);
    /**校园消息详情*/
    @POST("mobile/student/message/schoolMessageDetail.do")
    @FormUrlEncoded
    Call<MobileSchoolMessageVO> querySchoolDetail(@FieldMap Map<String,String> paramsMap);
    /**班级消息详情*/
    @POST("mobile/student/message/klassMessageDetail.do")
    @FormUrlEncoded
    Call<MobileKlassMessageVO> queryKlassDetail(@FieldMap Map<String,String> paramsMap);
}
