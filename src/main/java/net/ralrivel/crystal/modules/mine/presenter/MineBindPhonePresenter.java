/*
 * Runs the phone binding and mobile change flow: fetch a verification image, check binding and
 * send an SMS, check the SMS code, bind the mobile, then reload the current user into
 * CrystalContext. The server reports each step's outcome as a result flag in the body. Each step
 * compares that flag and toasts the server text. After success, bindingMobile chains into
 * getCurrentUser. changeMobile replaces the stored session id before telling the view.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineBindPhoneView;
import net.ralrivel.crystal.modules.mine.vo.ChangeMobileVO;
import net.ralrivel.crystal.modules.mine.vo.MineBindPhoneVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.utils.ToastUtil;

import retrofit2.Response;

/**
 * 绑定手机Presenter
 */
public class MineBindPhonePresenter extends AeduBasePresenter<IMineBindPhoneView, IMineModel> implements IMineBindPhonePresenter
{
    public MineBindPhonePresenter(Context context, IMineBindPhoneView view) {
        super(context, view);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    /**
     * bindType is final so the anonymous callback can capture it and hand it back with the image,
     * letting the view match the image to the request type.
     */
    @Override
    public void requestRandImage(final int bindType, String mobile) {
        getModel().requestRandImage(bindType, mobile, new CommonCallback<VerificationCodeVo>() {
            @Override
            public void onResponse(Response<VerificationCodeVo> response)
            {
                getView().onVerificationCodeImageSuccess(response.body(), bindType);
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                getView().onVerificationCodeImageFailture();
            }
        });
    }

    /**
     * Makes the same model request as requestRandImage. Only the view callbacks differ, so the
     * view can handle a refresh apart from the first load.
     */
    @Override
    public void refreshRandImage(final int bindType, String mobile)
    {
        getModel().requestRandImage(bindType, mobile, new CommonCallback<VerificationCodeVo>() {
            @Override
            public void onResponse(Response<VerificationCodeVo> response)
            {
                getView().onRefreshRandImageSuccess(response.body(), bindType);
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                getView().onRefreshRandImageFailture();
            }
        });
    }

    @Override
    public void checkBindingAndSendSms(Map<String,String> bindPhoneMap)
    {
        getModel().checkBindingAndSendSms(bindPhoneMap, new CommonCallback<MineBindPhoneVO>() {

            @Override
            public void onResponse(Response<MineBindPhoneVO> response)
            {
                LogUtils.d("checkBindingAndSendSms",response.body().getResultFlag() + "s");
                // The toast prefers resultMsg and falls back to message only when resultMsg is
                // null.
                ToastUtil.show(response.body().getResultMsg() == null ? response.body().getMessage() : response.body().getResultMsg());
                // Only result flag 206 counts as success. Every other flag goes to the failure
                // callback, after the toast has already shown the server text.
                if (206 == response.body().getResultFlag()) {
                    getView().onCheckBindingAndSendSmsSuccess();
                }else {
                    getView().onCheckBindingAndSendSmsFailure();
                }
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                // A transport error shows a fixed string resource instead of server text.
                ToastUtil.show(mContext.getString(R.string.bind_phone_fail));
                getView().onCheckBindingAndSendSmsFailure();
            }
        });
    }

    /**
     *校验手机验证码是否正确
     */
    @Override
    public void checkMobileCode(Map<String,String> bindPhoneMap) {
        getModel().checkMobileCode(bindPhoneMap, new CommonCallback<MineBindPhoneVO>() {
            @Override
            public void onResponse(Response<MineBindPhoneVO> response)
            {
                LogUtils.d("checkMobileCode",response.body().getResultFlag() + "s");
                // Only flag 213 reaches the view. Any other flag just toasts resultMsg, and the
                // view gets no failure callback from this method, nor from the error path below.
                if (213 == response.body().getResultFlag()) {
                    getView().onCheckMobileCodeSuccess();
                }else {
                    ToastUtil.show(response.body().getResultMsg());
                }
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ToastUtil.show(throwable.getMessage());
            }
        });
    }

    @Override
    public void bindingMobile(Map<String,String> checkPhoneCodeSuccessMap) {

        getModel().bindingMobile(checkPhoneCodeSuccessMap, new CommonCallback<MineBindPhoneVO>() {
            @Override
            public void onResponse(Response<MineBindPhoneVO> response)
            {
                ToastUtil.show(response.body().getResultMsg() == null ? response.body().getMessage(): response.body().getResultMsg());
                // Only flag 209 counts as bound. It reuses the SMS success callback and then
                // reloads the user so CrystalContext is refreshed. Other flags leave only the
                // toast.
                if (209 == response.body().getResultFlag()) {
                    getView().onCheckBindingAndSendSmsSuccess();
                    getCurrentUser();
                }

            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ToastUtil.show(mContext.getString(R.string.bind_phone_faile));

            }
        });
    }

    @Override
    public void changeMobile(Map<String,String> param) {
        getModel().changeMobile(param, new CommonCallback<ChangeMobileVO>() {
            @Override
            public void onResponse(Response<ChangeMobileVO> response) {
                // The session id is stored before the view is notified, so anything the view
                // starts in onChangeMobileSuccess already sees the new id. No error override
                // exists for this request.
                CrystalContext.getInstance().getLoginInfo().setKEY_SESSIONID(response.body().getKEY_SESSIONID());
                getView().onChangeMobileSuccess(response.body());
            }
        });
    }

    @Override
    public void getCurrentUser() {
        getModel().findStudentById(new CommonCallback<MineFindStudentByIdVO>() {
            @Override
            public void onResponse(Response<MineFindStudentByIdVO> response)
            {
                // The response object replaces the cached current user even when no view is
                // attached. Only the view call is guarded against a null view.
                CrystalContext.getInstance().setCurrentUser(response.body().getObject());
                if (getView() != null) {
                    getView().onGetCurrentUserSuccess(response.body());
                }
            }
        });
    }



}
