/*
 * Gives presenters one model that turns each operation into an asynchronous Retrofit call on
 * IMineService and hands the caller's callback to enqueue, so results arrive later on that
 * callback. Nearly every method forwards its arguments and callback unchanged. findStudentById
 * instead wraps the callback so the returned student is stored in CrystalContext first.
 * getIntroductions may answer at once from CacheRequest without any network call. uploadImage
 * sends a multipart form through a separate upload service, with a token the caller must pass in.
 * Methods up to adjustClass share one service instance, while requestRandImage and the methods
 * after it look one up on every call.
 */
package net.ralrivel.crystal.modules.mine.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.service.IMineService;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

public class MineModel implements IMineModel {

    /**
     * Created once in the constructor and shared by the methods that use it. uploadImage,
     * requestRandImage and the map-based methods further down each fetch their own service from
     * ApiServiceManager instead.
     */
    private IMineService mIMineService;

    public MineModel() {
        mIMineService = ApiServiceManager.getService(IMineService.class);
    }

    @Override
    public void findStudentById(final CommonCallback<MineFindStudentByIdVO> callback) {
        // The anonymous CommonCallback sits between the service and the caller, so the shared user
        // state is set before the caller's own onResponse runs.
        mIMineService.findStudentById().enqueue(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response) {
                // Runs before forwarding, so code in the caller's onResponse can already read the
                // new current user from CrystalContext.
                CrystalContext.getInstance().setCurrentUser(response.body().getObject());
                callback.onResponse(response);
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Failures are passed on as they are and leave the current user in CrystalContext
                // unchanged.
                callback.onRequestDataError(t);
            }
        });
    }

    @Override
    public void fetchToken(CommonCallback<FetchTokenVo> callback) {
        mIMineService.fetchTokenVo().enqueue(callback);
    }

    @Override
    public void uploadImage(File file, String token, CommonCallback<MineImageUploadVO> callback) {
        List<MultipartBody.Part> requestParam = new ArrayList<>();
        // The file part is named uploadFile, uses the file's own name as the filename and streams
        // the file's bytes with a multipart/form-data media type.
        requestParam.add(MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        requestParam.add(MultipartBody.Part.createFormData("imageFolder", "userimage"));
        // The token travels as an ordinary form field next to the file, so only the server checks
        // it, not this method.
        requestParam.add(MultipartBody.Part.createFormData("token", token));
        // Goes through getUploadService rather than mIMineService, looked up on each call, and the
        // three parts are sent in the order they were added.
        ApiServiceManager.getUploadService(IMineService.class).uploadImage(requestParam).enqueue(callback);
    }

    @Override
    public void modifyPass(String oldPassword, String newPassword, CommonCallback<EmptyVO> callback) {
        mIMineService.modifyPass(oldPassword, newPassword).enqueue(callback);
    }

    @Override
    public void logout(String loginId, CommonCallback<EmptyVO> callback) {
        mIMineService.logout(loginId).enqueue(callback);
    }

    @Override
    public void modifySex(int sex, CommonCallback<EmptyVO> callback) {
        mIMineService.modifySex(sex).enqueue(callback);
    }

    @Override
    public void modifyBirthday(String birthday, CommonCallback<EmptyVO> callback) {
        mIMineService.modifyBirthday(birthday).enqueue(callback);
    }

    @Override
    public void modifyPortrait(String url, CommonCallback<EmptyVO> callback) {
        mIMineService.modifyPortrait(url).enqueue(callback);
    }

    @Override
    public void updateArea(String province, String city, String district, CommonCallback<EmptyVO> callback) {
        mIMineService.updateArea(province, city, district).enqueue(callback);
    }

    @Override
    public void getFlowerRecordsList(int pageNo, CommonCallback<MineGetFlowerRecordsListVO> callback) {
        mIMineService.getFlowerRecordsList(pageNo).enqueue(callback);
    }

    @Override
    public void commitFeedBack(String contents, CommonCallback<MineCommitFeedBackVO> commonCallback) {
        mIMineService.commitFeedBack(contents).enqueue(commonCallback);
    }

    @Override
    public void getIntroductions(CommonCallback<MineIntrductionsVO> commonCallback) {
        // No entries are ever put in, so CacheRequest gets only the path and this empty map.
        Map<String, String> parmas = new HashMap<>();
        // Serve a cached result when available, otherwise request from the server
        CacheRequest.Result result = new CacheRequest<>("mobile/student/mobileinfo/findByType.do", parmas, MineIntrductionsVO.class).request();
        // On a hit the callback runs at once on the calling thread, with a null Call and the
        // cached object wrapped in Response.success. Callers must not rely on the Call argument or
        // on delivery being asynchronous.
        if (result != null) {
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            // On a miss the server is asked with type 1, and the live response goes straight to
            // the caller's callback.
            mIMineService.findByType(1).enqueue(commonCallback);
        }
    }

    @Override
    public void getIsPhoneBinding(Callback<MineGetIsPhoneBindingVO> commonCallback) {
        // Accepts a plain Retrofit Callback, unlike the other methods here, which all take a
        // CommonCallback.
        mIMineService.getIsPhoneBinding().enqueue(commonCallback);
    }

    @Override
    public void findMyKlass(CommonCallback<MineFindMyKlassVO> callback) {
        mIMineService.findMyKlass().enqueue(callback);
    }

    @Override
    public void findTeachingClassList(String specialtyCode, CommonCallback<MineFindTeachingClassListVO> callback) {
        mIMineService.findTeachingClassList(specialtyCode).enqueue(callback);
    }

    @Override
    public void quitClass(String organizationId, CommonCallback<EmptyVO> callback) {
        mIMineService.quitClass(organizationId).enqueue(callback);
    }

    @Override
    public void joinClass(String organizationId, CommonCallback<EmptyVO> callback) {
        mIMineService.joinClass(organizationId).enqueue(callback);
    }

    @Override
    public void adjustClass(String oldOrganizationId, String newOrganizationId, CommonCallback<EmptyVO> callback) {
        mIMineService.adjustClass(oldOrganizationId, newOrganizationId).enqueue(callback);
    }

    @Override
    public void requestRandImage(int bindType, String mobile, CommonCallback<VerificationCodeVo> callback) {
        // Fetches its own service instance instead of using mIMineService. bindType is sent as its
        // decimal string under the key bindType, so 2 becomes "2", and mobile is sent under the
        // key mobile.
        IMineService mAccountManagerService = ApiServiceManager.getService(IMineService.class);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("bindType",String.valueOf(bindType));
        parmas.put("mobile",mobile);
        mAccountManagerService.requestRandImage(parmas).enqueue(callback);
    }

    @Override
    public void checkBindingAndSendSms(Map<String, String> parmas, CommonCallback<MineBindPhoneVO> callback) {
        // The caller's map is sent as built, so its key names and values must already match what
        // the server expects for this step.
        ApiServiceManager.getService(IMineService.class).checkBindingAndSendSms(parmas).enqueue(callback);
    }

    @Override
    public void checkMobileCode(Map<String, String> parmas, CommonCallback<MineBindPhoneVO> callback) {
        ApiServiceManager.getService(IMineService.class).checkMobileCode(parmas).enqueue(callback);
    }

    @Override
    public void bindingMobile(Map<String, String> parmas, CommonCallback<MineBindPhoneVO> callback) {
        ApiServiceManager.getService(IMineService.class).bindingMobile(parmas).enqueue(callback);
    }

    @Override
    public void changeMobile(Map<String, String> parmas, CommonCallback<ChangeMobileVO> callback) {
        ApiServiceManager.getService(IMineService.class).changeMobile(parmas).enqueue(callback);
    }

    /**
     * Takes a raw Map here and in the methods below, so entries are forwarded without any check on
     * key or value types.
     */
    @Override
    public void getBindMobileByUserId(Map parmas, CommonCallback<BindInfoVO> callback) {
        ApiServiceManager.getService(IMineService.class).getBindMobileByUserId(parmas).enqueue(callback);
    }

    @Override
    public void sendMobileSms(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).sendMobileSms(parmas).enqueue(callback);
    }

    @Override
    public void checkMobileSmsCode(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).checkMobileSmsCode(parmas).enqueue(callback);
    }

    @Override
    public void writtenOffSave(Map parmas, CommonCallback<LogOffVO> callback) {
        ApiServiceManager.getService(IMineService.class).writtenOffSave(parmas).enqueue(callback);
    }

    @Override
    public void updateStudyType(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).updateStudyType(parmas).enqueue(callback);
    }

    @Override
    public void getUserSetting(Map parmas, CommonCallback<UsersettingsVO> callback) {
        ApiServiceManager.getService(IMineService.class).getUserSetting(parmas).enqueue(callback);
    }

    //家长监控
    @Override
    public void getParentmonitor(Map parmas, CommonCallback<ParentMonitorVO> callback) {
        // This call and the password and limit calls after it each forward their map unchanged to
        // the matching service method, with a fresh service lookup per call.
        ApiServiceManager.getService(IMineService.class).getParentmonitor(parmas).enqueue(callback);
    }


    @Override
    public void saveParentControlPwd(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).saveParentControlPwd(parmas).enqueue(callback);
    }

    @Override
    public void updateLimit(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).updateLimit(parmas).enqueue(callback);
    }

    @Override
    public void resetControlPwd(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).resetControlPwd(parmas).enqueue(callback);
    }

    @Override
    public void checkPwd(Map parmas, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IMineService.class).checkPwd(parmas).enqueue(callback);
    }




}
