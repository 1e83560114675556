/*
 * Model contract for the mine module's account requests: profile edits, passwords, class
 * membership, feedback, phone binding, image upload and logout. Each method starts a request and
 * returns nothing, and the result comes back through the callback argument. EmptyVO is used where
 * the response carries no data. Only getIsPhoneBinding takes a plain Retrofit Callback; the others
 * take CommonCallback.
 */
package net.ralrivel.crystal.modules.mine.model;

import java.io.File;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.vo.BindInfoVO;
import net.ralrivel.crystal.modules.mine.vo.ChangeMobileVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.LogOffVO;
import net.ralrivel.crystal.modules.mine.vo.MineBindPhoneVO;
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

import retrofit2.Callback;

public interface IMineModel extends IAeduMvpModel {

    void modifyPortrait(String imageUrl, CommonCallback<EmptyVO> commonCallback);

    void modifyBirthday(String birthday, CommonCallback<EmptyVO> commonCallback);

    /**
     * The three codes are passed as separate strings in province, city, district order.
     */
    void updateArea(String provinceCode, String cityCode, String districtCode, CommonCallback<EmptyVO> commonCallback);

    /**
     * gender is an int whose code values are defined outside this interface.
     */
    void modifySex(int gender, CommonCallback<EmptyVO> commonCallback);

    /**
     * Methods taking a raw Map accept any key and value types; the compiler checks nothing about
     * the fields inside.
     */
    void writtenOffSave(Map param, CommonCallback<LogOffVO> commonCallback);

    void getUserSetting(Map params, CommonCallback<UsersettingsVO> commonCallback);

    void modifyPass(String oldPassword, String newPassword, CommonCallback<EmptyVO> commonCallback);

    void findStudentById(CommonCallback<MineFindStudentByIdVO> commonCallback);

    void commitFeedBack(String content, CommonCallback<MineCommitFeedBackVO> commonCallback);

    void getIntroductions(CommonCallback<MineIntrductionsVO> commonCallback);

    void checkPwd(Map params, CommonCallback<EmptyVO> commonCallback);

    void joinClass(String classCode, CommonCallback<EmptyVO> commonCallback);

    void logout(String loginId, CommonCallback<EmptyVO> commonCallback);

    void getParentmonitor(Map params, CommonCallback<ParentMonitorVO> commonCallback);

    void resetControlPwd(Map params, CommonCallback<EmptyVO> commonCallback);

    void saveParentControlPwd(Map params, CommonCallback<EmptyVO> commonCallback);

    void quitClass(String classId, CommonCallback<EmptyVO> commonCallback);

    /**
     * quitKlassId names the class being left and auditKlassId the class being applied to, both
     * sent in one call.
     */
    void adjustClass(String quitKlassId, String auditKlassId, CommonCallback<EmptyVO> commonCallback);

    void findMyKlass(CommonCallback<MineFindMyKlassVO> commonCallback);

    /**
     * page selects which page of flower records to fetch; how pages are numbered is left to the
     * implementation.
     */
    void getFlowerRecordsList(int page, CommonCallback<MineGetFlowerRecordsListVO> commonCallback);

    /**
     * Unlike the other methods, this one takes a plain retrofit2.Callback, so no CommonCallback is
     * needed here.
     */
    void getIsPhoneBinding(Callback<MineGetIsPhoneBindingVO> commonCallback);

    void checkMobileSmsCode(Map params, CommonCallback<EmptyVO> commonCallback);

    void sendMobileSms(Map params, CommonCallback<EmptyVO> commonCallback);

    /**
     * bindingMobile, changeMobile, checkBindingAndSendSms and checkMobileCode take a typed
     * Map<String, String>, unlike the raw Map of checkMobileSmsCode and sendMobileSms.
     */
    void bindingMobile(Map<String, String> params, CommonCallback<MineBindPhoneVO> commonCallback);

    void changeMobile(Map<String, String> params, CommonCallback<ChangeMobileVO> commonCallback);

    /**
     * The token is sent along with the file as its own form field. The file goes up under its name
     * on disk.
     */
    void uploadImage(File file, String token, CommonCallback<MineImageUploadVO> commonCallback);

    void findTeachingClassList(String specialtyCode, CommonCallback<MineFindTeachingClassListVO> commonCallback);

    void fetchToken(CommonCallback<FetchTokenVo> commonCallback);

    /**
     * bindType and mobile are forwarded to the captcha image request; the image comes back in a
     * VerificationCodeVo.
     */
    void requestRandImage(int bindType, String mobile, CommonCallback<VerificationCodeVo> verificationCodeVoCommonCallback);

    void updateLimit(Map params, CommonCallback<EmptyVO> commonCallback);

    void getBindMobileByUserId(Map params, CommonCallback<BindInfoVO> commonCallback);

    void checkBindingAndSendSms(Map<String, String> params, CommonCallback<MineBindPhoneVO> commonCallback);

    void checkMobileCode(Map<String, String> param, CommonCallback<MineBindPhoneVO> mineBindPhoneVOCommonCallback);

    /**
     * Like the other EmptyVO methods, updateStudyType and updateLimit tell the caller only whether
     * the request succeeded or failed.
     */
    void updateStudyType(Map params, CommonCallback<EmptyVO> emptyVOCommonCallback);
}
