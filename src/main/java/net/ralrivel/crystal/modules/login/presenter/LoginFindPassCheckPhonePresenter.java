/*
 * Drives the phone-verification step of password recovery: it requests a captcha image, requests
 * an SMS code, then checks the code the user typed, and reports each outcome to the view. Each
 * method hands LoginModel a CommonCallback whose onResponse handles a server reply and whose
 * onRequestDataError handles failures. Each method maps those two paths onto a matching pair of
 * view callbacks. The methods share no state beyond the view, model and context held by the base
 * presenter.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginFindPassCheckPhoneView;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

import retrofit2.Response;

public class LoginFindPassCheckPhonePresenter
        extends AeduBasePresenter<ILoginFindPassCheckPhoneView, ILoginModel>
        implements ILoginFindPassCheckPhonePresenter{
    public LoginFindPassCheckPhonePresenter(Context context, ILoginFindPassCheckPhoneView view) {
        super(context, view);
    }

    @Override
    public ILoginModel createModel() {
        return new LoginModel();
    }

    /**
     * Fetches a captcha image for the given mobile; bindType is passed back to the view unchanged,
     * alongside the image body.
     */
    @Override
    public void requestRandImage(final int bindType, String mobile) {
        getModel().requestRandImage(bindType, mobile, new CommonCallback<VerificationCodeVo>(){

            @Override
            public void onResponse(Response<VerificationCodeVo> response) {
                getView().onVerificationCodeImageSuccess(response.body(),bindType);
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onVerificationCodeImageFailture();
            }
        });
    }

    /**
     * Makes the same model request as requestRandImage but reports to the refresh callbacks, so
     * the view can tell a first load from a reload.
     */
    @Override
    public void refreshRandImage(final int bindType, String mobile) {
        getModel().requestRandImage(bindType, mobile, new CommonCallback<VerificationCodeVo>(){

            @Override
            public void onResponse(Response<VerificationCodeVo> response) {
                getView().onRefreshRandImageSuccess(response.body(),bindType);
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onRefreshRandImageFailture();
            }
        });
    }

    /**
     * Requests an SMS code. The server reports its outcome as a result flag inside a normal reply,
     * so onResponse turns any flag other than 206 into a ServerException and routes it through
     * onRequestDataError. The view therefore receives network failures and server refusals through
     * the single onGetVerifyCodeFailed callback.
     */
    @Override
    public void getVerifyCode(String phoneNumber, int bindType, String mobileCode) {
        getModel().getVerifyCode(bindType, phoneNumber, mobileCode, new CommonCallback<LoginGetVerifyCodeVO>(){

            @Override
            public void onResponse(Response<LoginGetVerifyCodeVO> response) {
                int flag = response.body().getResultFlag();
                // 206 means the code was sent; every other flag maps to an error message
                if (206 == flag) {
                    getView().onGetVerifyCodeSuccess();
                } else if (201== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.have_bind_phone)));
                }else if (202== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.not_bind_phone)));
                }else if (203== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.please_input_right_num)));
                }else if (205== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.time_less_one_minute)));
                }else if (210== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.bind_phone_time_too_much)));
                }else if (214== (flag)) {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.phone_inexistence)));
                }else {
                    onRequestDataError(new ServerException(flag,mContext.getString(R.string.bind_phone_send_failed)));
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onGetVerifyCodeFailed(error);
            }
        });
    }

    /**
     * Checks the code the user entered. Unlike getVerifyCode, a rejected flag is passed raw to
     * onCheckVerifyCodeFailedWithFlag, so the view chooses the message, while transport errors go
     * to onCheckVerifyCodeFailed.
     */
    @Override
    public void checkMobileCode(String mobile, String mobileCode, String bindType) {
        getModel().checkMobileCode(mobile, mobileCode, bindType, new CommonCallback<LoginCheckVerifyCodeVO>(){

            @Override
            public void onResponse(Response<LoginCheckVerifyCodeVO> response) {
                int flag = response.body().getResultFlag();
                // 213 means the code was accepted
                if (213 == (flag)) {
                    getView().onCheckVerifyCodeSuccess();
                } else {
                    getView().onCheckVerifyCodeFailedWithFlag(flag);
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onCheckVerifyCodeFailed(error);
            }
        });
    }
}
