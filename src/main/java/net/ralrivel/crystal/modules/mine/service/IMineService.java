/*
 * Declares the Retrofit endpoints of the user-center module: classes, profile fields, phone
 * binding and SMS codes, settings and write-off, feedback, policy version, parent monitoring and
 * introductions. Every method is a POST that returns a Call of its VO, which the caller must
 * execute or enqueue before anything is sent. Methods marked @FormUrlEncoded send their @Field or
 * @FieldMap values as form body fields. The one @Multipart method sends prebuilt parts, and
 * methods with no parameters post an empty body.
 */
package net.ralrivel.crystal.modules.mine.service;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.main.vo.ControlTipVO;
import net.ralrivel.crystal.main.vo.UserAgreementVersionVo;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.vo.BindInfoVO;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;
import net.ralrivel.crystal.modules.mine.vo.ChangeMobileVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.LogOffVO;
import net.ralrivel.crystal.modules.mine.vo.MineBindPhoneVO;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;
import net.ralrivel.crystal.modules.mine.vo.MineCommitFeedBackVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindMyKlassVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindTeachingClassListVO;
import net.ralrivel.crystal.modules.mine.vo.MineGetFlowerRecordsListVO;
import net.ralrivel.crystal.modules.mine.vo.MineGetIsPhoneBindingVO;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;
import net.ralrivel.crystal.modules.mine.vo.MineIntrductionsVO;
import net.ralrivel.crystal.modules.mine.vo.ParentMonitorVO;
import net.ralrivel.crystal.modules.mine.vo.UsersettingsVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Wire field names come from the annotations, not the Java parameter names, so renaming a
 * parameter does not change a request.
 */
public interface IMineService {

    /**
     * 获取我的教学班级列表
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/findTeachingKlassList.do")
    Call<MineFindTeachingClassListVO> findTeachingClassList(@Field("specialtyCode") String specialtyCode);

    /**
     * 获取我的班级列表
     */
    @POST("mobile/student/usercenter/findMyKlass.do")
    Call<MineFindMyKlassVO> findMyKlass();

    /**
     * 调班，参数quitKlassId退出idauditKlassId加入id
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/saveAuditKlass.do")
    Call<EmptyVO> adjustClass(@Field("quitKlassId") String quitKlassId, @Field("auditKlassId") String auditKlassId);

    /**
     * 加入班级
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/saveAuditKlass.do")
    Call<EmptyVO> joinClass(@Field("auditKlassId") String auditKlassId);

    /**
     * 退出班级
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/saveAuditKlass.do")
    Call<EmptyVO> quitClass(@Field("quitKlassId") String quitKlassId);

    /**
     * 查询学生信息
     */
    @POST("mobile/student/usercenter/findStudentById.do")
    Call<MineFindStudentByIdVO> findStudentById();

    /**
     * 注销
     */
    @FormUrlEncoded
    @POST("mobile/common/login/logout.do")
    Call<EmptyVO> logout(@Field("loginId") String loginId);

    /**
     * The caller's map becomes the form fields as given, one field per entry.
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/randImage.do")
    Call<VerificationCodeVo> requestRandImage(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/checkAndChangePassword.do")
    Call<EmptyVO> modifyPass(@Field("oldPassword") String oldPass, @Field("newPassword") String newPass);

    /**
     * 检查是否绑定手机
     */
    @POST("mobile/student/usercenter/alreadyBinding.do")
    Call<MineGetIsPhoneBindingVO> getIsPhoneBinding();

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/bindingMobile.do")
    Call<MineBindPhoneVO> bindingMobile(@FieldMap Map<String, String> map);

    /**
     * 更改绑定手机
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/changeMobile.do")
    Call<ChangeMobileVO> changeMobile(@FieldMap Map<String, String> map);

    /**
     * 检查绑定手机状态同时会发送验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/checkBindingAndSendSms.do")
    Call<MineBindPhoneVO> checkBindingAndSendSms(@FieldMap Map<String, String> map);

    /**
     * 检查验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/checkMobileCode.do")
    Call<MineBindPhoneVO> checkMobileCode(@FieldMap Map<String, String> map);

    /**
     * 上传图片
     */
    @Multipart
    @POST("picture/submitUcenterFile.do")
    Call<MineImageUploadVO> uploadImage(@Part List<MultipartBody.Part> parts);

    /**
     * Only the image path string is sent, so it must be a path the server already holds, such as
     * one returned by uploadImage.
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/updateImagePath.do")
    Call<EmptyVO> modifyPortrait(@Field("imagePath") String imagePath);

    /**
     * The birthday goes out as whatever string the caller formats; no date conversion happens
     * here.
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/updateBirthday.do")
    Call<EmptyVO> modifyBirthday(@Field("birthday") String birthday);

    /**
     * The int gender is sent as its decimal text, so 1 becomes the field value "1".
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/updateGender.do")
    Call<EmptyVO> modifySex(@Field("gender") int gender);

    /**
     * Parameters province, city and county go out as provinceId, cityId and countyId, so callers
     * pass ids, not names.
     */
    @FormUrlEncoded
    @POST("mobile/student/usercenter/updateArea.do")
    Call<EmptyVO> updateArea(@Field("provinceId") String province, @Field("cityId") String city, @Field("countyId") String
            county);


    /**
     * 获取学习记录数据
     */
    @FormUrlEncoded
    @POST("mobile/student/daymarklog/getDayStudyRecord.do")
    Call<CalendarDetailVO> refreshCalendarDetail(@FieldMap Map<String,String> map);

    /**
     * 获取签到日历数据
     */
    @POST("mobile/student/daymarklog/getDayMarkByAcademicYear.do")
    Call<MineCalendarVO> refreshCalendar();

    /**
     * 获取小红花获取记录列表
     */
    @FormUrlEncoded
    @POST("mobile/student/scorelog/findScoreByPage.do")
    Call<MineGetFlowerRecordsListVO> getFlowerRecordsList(@Field("pageNo") int pageno);

    /**
     * 获取设置信息
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/get.do")
    Call<UsersettingsVO> getUserSetting(@FieldMap Map<String, String> map);

    /**
     * 修改学习类型(集训班/AEDU)
     * updateStudyType.do
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/updateStudyType.do")
    Call<EmptyVO> updateStudyType(@FieldMap Map<String, String> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/sendMobileSms.do")
    Call<EmptyVO> sendMobileSms(@FieldMap Map<String, String> map);

    /**
     * 检查验证码
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/checkMobileSmsCode.do")
    Call<EmptyVO> checkMobileSmsCode(@FieldMap Map<String, String> map);

    /**
     * 获取手机绑定信息
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/getBindMobileByUserId.do")
    Call<BindInfoVO> getBindMobileByUserId(@FieldMap Map<String, String> map);

    /**
     * 注销接口
     */
    @FormUrlEncoded
    @POST("mobile/student/usersettings/save.do")
    Call<LogOffVO> writtenOffSave(@FieldMap Map<String, String> map);


    /**
     * 获取token
     */
    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchTokenVo();

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("mobile/student/userfeedback/save.do")
    Call<EmptyVO> persionalFeedback(@FieldMap Map<String, String> map);

    /**
     * 获取隐私政策最新版本
     */

    @FormUrlEncoded
    @POST("mobile/student/policyversion/getMax.do")
    Call<UserAgreementVersionVo> getPersionalMax(@FieldMap Map<String, String> map);

    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("mobile/student/userfeedback/createUserFeedback.do")
    Call<MineCommitFeedBackVO> commitFeedBack(@Field("content") String content);

    /**
     * 获取家长监控信息
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/get.do")
    Call<ParentMonitorVO> getParentmonitor(@FieldMap Map<String, String> map);

    /**
     * 重置控制密码
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/resetPassword.do")
    Call<EmptyVO> resetControlPwd(@FieldMap Map<String, String> map);

    /**
     * 保存家长控制密码
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/save.do")
    Call<EmptyVO> saveParentControlPwd(@FieldMap Map<String, String> map);

    /**
     * 密码核对
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/checkPassword.do")
    Call<EmptyVO> checkPwd(@FieldMap Map<String, String> map);

    /**
     * 修改控制频率
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/updateLearningLimit.do")
    Call<EmptyVO> updateLimit(@FieldMap Map<String, String> map);

    /**
     * 控制提示
     */
    @FormUrlEncoded
    @POST("mobile/student/parentmonitor/tip.do")
    Call<ControlTipVO> showControlTip(@FieldMap Map<String, String> map);

    /**
     * 介绍信息
     */
    @FormUrlEncoded
    @POST("mobile/student/mobileinfo/findByType.do")
    Call<MineIntrductionsVO> findByType(@Field("type") int type);
}
