/*
 * Drives the phone-binding flow: each method forwards to LearnBindMobileModel through a
 * CommonCallback and turns the reply into a view success or error call. The two image methods
 * share one model request and differ only in which view callbacks receive the VerificationCodeVo
 * and the original bindType. The code and bind steps branch on a numeric resultFlag in the body:
 * the success flag goes to the view's success method, and any other flag is wrapped in a
 * ServerException with a string from the presenter's context and passed to the callback's own
 * onRequestDataError, so server rejections and request failures reach the view the same way.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.learn.model.ILearnBindMobileModel;
import net.ralrivel.crystal.modules.learn.model.LearnBindMobileModel;
import net.ralrivel.crystal.modules.learn.view.ILearnBindMobileView;
import net.ralrivel.crystal.modules.login.vo.LoginCheckVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.LoginGetVerifyCodeVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;

import retrofit2.Response;

public class LearnBindMobilePresenter extends AeduBasePresenter<ILearnBindMobileView, ILearnBindMobileModel> implements ILearnBindMobilePresenter {
    public LearnBindMobilePresenter(Context context, ILearnBindMobileView view) {
        super(context, view);
    }

    @Override
    public ILearnBindMobileModel createModel() {
        return new LearnBindMobileModel();
    }

    /**
     * Shows loading before the request and dismisses it on both outcomes; bindType is final so the
     * anonymous callback can hand it back to the view.
     */
    @Override
    public void requestRandImage(final int bindType,String mobile) {
        getView().showLoading();
        getModel().requestRandImage(bindType,mobile, new CommonCallback<VerificationCodeVo>() {
            @Override
            public void onResponse(Response<VerificationCodeVo> value) {
                getView().disLoading();
                getView().onVerificationCodeImageSuccess(value.body(),bindType);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disLoading();
                // The error text is the Throwable's message, which is null for exceptions created
                // without one.
                getView().onVerificationCodeImageError(e.getMessage());
            }
        });
    }

    /**
     * Same model request as requestRandImage; only the view callbacks differ, so the view can tell
     * a first load from a refresh.
     */
    @Override
    public void refreshRandImage(final int bindType, String mobile) {
        getView().showLoading();
        getModel().requestRandImage(bindType,mobile,new CommonCallback<VerificationCodeVo>() {

            @Override
            public void onResponse(Response<VerificationCodeVo> value) {
                getView().disLoading();
                getView().onRefreshRandImageSuccess(value.body(), bindType);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disLoading();
                getView().onRefreshRandImageError(e.getMessage());
            }
        });
    }

    /**
     * Requests a code for the phone, passing type and the entered code to the model unchanged; it
     * shows no loading indicator here but calls disLoading on every outcome.
     */
    @Override
    public void getVerifyCode(int type, String mobile, String code) {
        getModel().getVerifyCode( type, mobile, code,
                new CommonCallback<LoginGetVerifyCodeVO>() {

                    @Override
                    public void onResponse(Response<LoginGetVerifyCodeVO> value) {
                        getView().disLoading();
                        int resultFlag = value.body()
                                .getResultFlag();
                        // Only 206 counts as sent. For example, a reply with 205 becomes a
                        // ServerException holding the time_less_one_minute string, then
                        // onRequestDataError dismisses loading again and passes the exception's
                        // message to onGetVerifyCodeError.
                        if (206 == resultFlag) { // 发送验证码成功
                            getView().onGetVerifyCodeSuccess();
                        } else if (201 == resultFlag) { // 已绑定过手机
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.have_bind_phone)));
                        } else if (203 == resultFlag) { // 手机号码输入格式错误
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.please_input_right_num)));
                        } else if (205 == resultFlag) { // 验证码发送验证码间隔不能少于1分钟
                            onRequestDataError(new ServerException(
                                    resultFlag,
                                    mContext.getString(R.string.time_less_one_minute)));
                        } else if (210 == resultFlag) { // 当前手机号短信发送次数过多
                            onRequestDataError(new ServerException(
                                    resultFlag,
                                    mContext.getString(R.string.bind_phone_time_too_much)));
                        } else { // 发送失败
                            // Any flag not listed above, such as 204, lands here and gets the
                            // generic bind_phone_send_failed string.
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.bind_phone_send_failed)));
                        }
                    }

                    @Override
                    public void onRequestDataError(Throwable e) {
                        getView().disLoading();
                        getView().onGetVerifyCodeError(e.getMessage());
                    }
                });

    }

    /**
     * Shows loading, then submits the phone and code to the model with the type unchanged; the
     * outcome is decided by resultFlag below.
     */
    @Override
    public void bindMobile(int type, String phone,
                           String verifyCode) {
        getView().showLoading();

        getModel().bindMobile(type, phone, verifyCode,
                new CommonCallback<LoginCheckVerifyCodeVO>() {

                    @Override
                    public void onResponse(Response<LoginCheckVerifyCodeVO> value) {
                        getView().disLoading();
                        int resultFlag = value.body()
                                .getResultFlag();
                        // Only 209 means bound; 203, 207 and 208 get specific strings, and any
                        // other flag, such as 200, gets verify_failure, all passed through
                        // onRequestDataError to onBindMobileError.
                        if (209 == resultFlag) { // 绑定成功
                            getView().onBindMobileSuccess();

                        } else if (203 == resultFlag) { // 参数错误
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.argument_exception)));
                        } else if (207 == resultFlag) { // 验证码错误
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.verify_code_err)));
                        } else if (208 == resultFlag) { // 验证码已过期
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.verify_code_timeout)));
                        } else { // 验证失败
                            onRequestDataError(new ServerException(
                                    resultFlag, mContext
                                    .getString(R.string.verify_failure)));
                        }
                    }

                    @Override
                    public void onRequestDataError(Throwable e) {
                        getView().disLoading();
                        getView().onBindMobileError(e.getMessage());
                    }
                });
    }
}
