/*
 * Runs the screen where the user types the SMS code sent to a phone number passed in through the
 * Intent. A completed code goes to the presenter as a mobile-code login. On success, the login
 * info is stored and the user is sent either to school selection or, after a current-user fetch,
 * on through LoginFlow. Resending a code takes three steps: request an image code, show it in a
 * dialog, and send the SMS with the dialog's answer. A successful send restarts the 60-second
 * countdown that keeps the resend button disabled. The presenter reports each result back through
 * the ICheckCodeView callbacks below.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.dialog.ImageCodeCheckDialog;
import net.ralrivel.crystal.modules.login.presenter.CheckCodePresenter;
import net.ralrivel.crystal.modules.login.presenter.ICheckCodePresenter;
import net.ralrivel.crystal.modules.login.vo.LoginGetImageVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeSettingHelper;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.CodeEditText;

/**
 * 验证码页
 */

public class CheckCodeActivity extends BaseActivity<ICheckCodeView, ICheckCodePresenter> implements ICheckCodeView {
    /**
     * Intent extra key under which callers pass the phone number shown and used by this screen.
     */
    public static final String PHONE_NUMBER = "PHONE_NUMBER";
    @BindView(R.id.tv_phone_num)
    TextView mPhoneNumTv;
    @BindView(R.id.et_code)
    CodeEditText mCodeEditText;
    @BindView(R.id.tv_get_code_again)
    TextView mCodeAgainTv;

    /**
     * Phone number read once in initView and reused for login, image-code and SMS requests. It
     * stays null if the extra is absent.
     */
    private String mPhoneStr;
    /**
     * Countdown currently driving the resend label, or null when none is running.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Image-code dialog created in onGetImageCodeSuccess; the SMS callbacks dismiss this instance.
     */
    private ImageCodeCheckDialog mImageCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        mPhoneStr = getIntent().getStringExtra(PHONE_NUMBER);
        if (!TextUtils.isEmpty(mPhoneStr)) {
            mPhoneNumTv.setText(mPhoneStr);
        }

        // The login request fires only when CodeEditText reports a completed code, not on each
        // keystroke.
        mCodeEditText.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputCompleted(String code) {
                getPresenter().loginByMobileVerifyCode(code, mPhoneStr);
            }
        });

        mCodeAgainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().getImageCode(mPhoneStr);
            }
        });

        // The screen starts with the resend button disabled, because a code is assumed to have
        // just been sent before arriving here.
        startCountDown();
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Cancels any running timer first, so a resend does not leave two timers writing the same
        // label.
        stopCountDown();

        mCodeAgainTv.setText("重新获取（60s）");
        mCodeAgainTv.setEnabled(false);

        // Runs for 60000 ms, ticking every 1000 ms. For example, 45500 ms left gives 45500 / 1000
        // = 45, so the label shows 45s.
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCodeAgainTv.setText("重新获取（" + millisUntilFinished / 1000 + "s）");
            }

            @Override
            public void onFinish() {
                // Nulls the field so a later stopCountDown has nothing to cancel, then re-enables
                // the button.
                stopCountDown();
                mCodeAgainTv.setText("重新获取");
                mCodeAgainTv.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止倒计时
     */
    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onLoginByMobileVerifyCodeSuccess(LoginVO loginVO) {
        // Login info is stored before branching, so both paths below see the new session.
        CrystalContext.getInstance().setLoginInfo(loginVO);
        // 需要修改学校，没有学校ID
        if (TextUtils.isEmpty(loginVO.getStudent().getSchoolCode())) {
            startActivity(new Intent(this, LoginSelectSchoolActivity.class));
            finish();
        } else {
            // 处于启动流程中
            LoginFlow.parse(loginVO);
            // The outcome arrives in onGetCurrentUserSuccess or onGetCurrentUserFailed.
            getPresenter().getCurrentUser();
        }

    }

    @Override
    public void onLoginByMobileVerifyCodeError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onGetImageCodeSuccess(LoginGetImageVO loginGetImageVO) {
        if (!TextUtils.isEmpty(loginGetImageVO.getBase64Image())) {
            // The dialog is built only when the response carries an image string. Its OK answer is
            // sent with the phone number as the SMS request.
            mImageCodeDialog = new ImageCodeCheckDialog(this, loginGetImageVO.getBase64Image(), new ImageCodeCheckDialog.onImageCodeCheckListener() {
                @Override
                public void onOk(Dialog dialog, String result) {
                    getPresenter().sendSms(result, mPhoneStr);
                }
            });
            mImageCodeDialog.show();
        } else {
            ToastUtil.show("获取验证码图片失败");
        }

    }

    @Override
    public void onGetImageCodeError(String msg) {
        ToastUtil.show("获取验证码图片失败");
    }

    @Override
    public void onSendSMSSuccess() {
        ToastUtil.show("验证码发送成功");
        // Closes the dialog from onGetImageCodeSuccess, which is the only path here that calls
        // sendSms. The timer then restarts at 60s.
        mImageCodeDialog.dismiss();
        startCountDown();
    }

    @Override
    public void onSendSMSError(String msg) {
        mImageCodeDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {
        AeduFaceLoadingDialog.show(this);
    }

    @Override
    public void disLoading() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected ICheckCodePresenter createPresenter() {
        return new CheckCodePresenter(this, this);
    }

    @Override
    protected ICheckCodeView createView() {
        return this;
    }

    /**
     * 获取当前用户信息
     */
    @Override
    public void onGetCurrentUserSuccess(GetCurrentUserVO getCurrentUserVO) {
        //保存当前用户信息
        CrystalContext.getInstance().setCurrentUser(getCurrentUserVO.getObject());
        //重置护眼信息
        ProtectEyeSettingHelper.getInstance().reOpen(CrystalApp.getInstance());

        // The screen finishes after handing off, so Back does not return to the code entry.
        LoginFlow.next(this);
        finish();
    }

    /**
     * 获取当前用户信息失败
     */
    @Override
    public void onGetCurrentUserFailed(String msg) {
        // The screen stays open, and the login info stored earlier remains set.
        ToastUtil.show(msg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer update this activity's views after
        // destruction.
        stopCountDown();
    }
}
