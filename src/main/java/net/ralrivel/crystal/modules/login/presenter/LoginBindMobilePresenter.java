/*
 * Runs the mobile-binding flow for ILoginBindMobileView: it fetches or refreshes an image code,
 * requests an SMS code, and submits the code to bind. Each request goes to a LoginModel with a
 * CommonCallback that passes the reply to a view method. The SMS and bind steps read a numeric
 * resultFlag instead of a status. One flag value means success, and every other value becomes a
 * ServerException with a localized message from mContext, passed to that callback's own
 * onRequestDataError. As a result, the view sees server rejections and transport failures through
 * the same failure method.
 */
package net.ralrivel.crystal.modules.login.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.model.ILoginModel;
import net.ralrivel.crystal.modules.login.model.LoginModel;
import net.ralrivel.crystal.modules.login.view.ILoginBindMobileView;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

import retrofit2.Response;

/**
 * 绑定手机号界面presenter
 */

public class LoginBindMobilePresenter extends AeduBasePresenter<ILoginBindMobileView, ILoginModel> implements ILoginBindMobilePresenter {

    /**
     * The view and context go to the base presenter; mContext, used below to look up message
     * strings, is not declared in this class.
     */
    public LoginBindMobilePresenter(Context context,ILoginBindMobileView view) {
        super(context,view);
    }

    @Override
    public ILoginModel createModel() {
        // Returns a new LoginModel on each call, typed as ILoginModel.
        return new LoginModel();
    }

    @Override
    public void requestRandImage(final int bindType, String mobilePhone) {
        // The body goes to the view with no status or flag test, together with the bindType that
        // was requested.
        getModel().requestRandImage(bindType, mobilePhone,new CommonCallback<VerificationCodeVo>() {
            @Override
            public void onResponse(Response<VerificationCodeVo> response) {
                // bindType is final so that the anonymous callback can capture it and pass it back
                // with the image.
                getView().onVerificationCodeImageSuccess(response.body(), bindType);
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onVerificationCodeImageFailture();
            }
        });
    }

    @Override
    public void refreshRandImage(final int bindType,String mobilePhone) {
        // Makes the same model call as requestRandImage; only the view methods differ, so the view
        // can tell a first load from a refresh.
        getModel().requestRandImage(bindType, mobilePhone,new CommonCallback<VerificationCodeVo>() {
            @Override
            public void onResponse(Response<VerificationCodeVo> response) {
                getView().onRefreshRandImageSuccess(response.body(), bindType);
            }

            @Override
            public void onRequestDataError(Throwable error) {
                getView().onRefreshRandImageFailture();
            }
        });
    }

    @Override
    public void getVerifyCode(int bindType, String mobilePhone, String randImageCode) {
        // randImageCode is sent with the phone and bindType; the reply is judged by resultFlag,
        // not by a status field.
        getModel().getVerifyCode(bindType, mobilePhone, randImageCode, new CommonCallback<LoginGetVerifyCodeVO>() {
            @Override
            public void onResponse(Response<LoginGetVerifyCodeVO> response) {
                LoginGetVerifyCodeVO result = response.body();
                int resultFlag = result.getResultFlag();
                // 206 is success. For example, flag 205 becomes ServerException(205, the
                // time_less_one_minute text) and reaches onGetVerifyCodeFailed through
                // onRequestDataError below.
                if (206 == resultFlag) {
                    getView().onGetVerifyCodeSuccess();
                } else {
                    // The flags are tested in order, and any flag not listed, such as 204, falls
                    // through to the bind_phone_send_failed message.
                    if (201 == resultFlag) {
                        //已经绑定手机号
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.have_bind_phone)));
                    } else if (203 == resultFlag) {
                        //请输入手机号
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.please_input_right_num)));
                    } else if (205 == resultFlag) {
                        //距上次发短信时间小于1分钟
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.time_less_one_minute)));
                    } else if (210 == resultFlag) {
                        //当前手机号更换次数过多
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.bind_phone_time_too_much)));
                    } else {
                        //验证码发送失败
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.bind_phone_send_failed)));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // The Throwable itself is passed, so the view receives either the ServerException
                // built above or the transport error.
                getView().onGetVerifyCodeFailed(error);
            }
        });
    }

    @Override
    public void bindMobile(int bindType, final String phone,String verifyCode) {
        // phone is final so that the success callback can pass it back to the view.
        getModel().bindMobile(bindType, phone, verifyCode, new CommonCallback<LoginCheckVerifyCodeVO>() {
            @Override
            public void onResponse(Response<LoginCheckVerifyCodeVO> response) {
                LoginCheckVerifyCodeVO result = response.body();
                int resultFlag = result.getResultFlag();
                // 209 is success here, while the SMS request uses 206; the bound phone is handed
                // to onBindMobileSuccess.
                if (209 == resultFlag) {
                    getView().onBindMobileSuccess(phone);
                } else {
                    // For example, flag 207 gives the verify_code_err message, and any flag not
                    // listed, such as 204, gets verify_failure.
                    if (203 == resultFlag) {
                        //手机号错误
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.argument_exception)));
                    } else if (207 == resultFlag) {
                        //验证码错误
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.verify_code_err)));
                    } else if (208 == resultFlag) {
                        //验证码超时
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.verify_code_timeout)));
                    }else {
                        //验证失败
                        onRequestDataError(new ServerException(resultFlag, mContext.getString(R.string.verify_failure)));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // Receives both the ServerException built above and transport errors, as the whole
                // Throwable.
                getView().onBindMobileFailed(error);
            }

            @Override
            protected void onComplete() {
                // Dismisses AeduFaceLoadingDialog through its static method; of the four requests
                // in this class, only bindMobile overrides onComplete.
                AeduFaceLoadingDialog.dismiss();
            }
        });
    }



}
