/*
 * Drives the phone-check step of password recovery. The user enters a phone number and asks for a
 * picture captcha. Solving it in a dialog sends the SMS code request. On success a countdown runs
 * through the activity handler while the phone field is locked. The confirm button sends phone and
 * code to the presenter, which calls back through the view methods here; a pass opens the
 * change-password screen. Each request shows the loading dialog and its callbacks dismiss it, and
 * the countdown keeps its remaining seconds in the message's arg1 rather than in a field.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.dialog.AeduVerificationCodeDialog;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.presenter.ILoginFindPassCheckPhonePresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginFindPassCheckPhonePresenter;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

public class LoginFindPassCheckPhoneActivity extends BaseActivity<ILoginFindPassCheckPhoneView, ILoginFindPassCheckPhonePresenter> implements ILoginFindPassCheckPhoneView, ILoginFlowView, IAeduActivityHandleMessage {

    /**
     * Countdown length in seconds; ticks show 120s down to 0s, so the button label changes 121
     * times before the button is restored on the tick where arg1 reaches -1.
     */
    private static final int MAX_DURATION = 120;
    private static final int MSG_START_COUNT_DOWN = 0;
    private static final long SECOND = 1000;
    @BindView(R.id.et_login_input_phone)
    EditText mInputPhoneEt;

    @BindView(R.id.et_login_input_verify_code)
    EditText mInputVerifyCodeEt;
    @BindView(R.id.ll_login_input_verify_code_container)
    View mInputVerifyCodeContainerLl;
    @BindView(R.id.btn_login_get_verify_code)
    AeduRoundedCornerTextView mGetVerifyCodeBtn;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;

    private LoginActivationDataHolder mDataHolder;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_find_pass_check_phone);
        ButterKnife.bind(this);

        // This handler delivers to handleMessage below; startCountDown posts to it, so it must be
        // set before any SMS request can succeed.
        mHandler = getActivityHandler(this);
        setTitle(R.string.activity_login_find_pass);

        // The holder is rebuilt from the JSON string passed under "DATA_HOLDER" and is handed out
        // through getDataholder.
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));
        mBottomButtonConfirmTv.setText(R.string.common_next_step);
        // Mirrors the code field's focus into the container's selected state so the container can
        // style itself while the user types the code.
        mInputVerifyCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mInputVerifyCodeContainerLl.setSelected(hasFocus);
            }
        });
    }

    @Override
    protected ILoginFindPassCheckPhonePresenter createPresenter() {
        return new LoginFindPassCheckPhonePresenter(this, this);
    }

    @Override
    protected ILoginFindPassCheckPhoneView createView() {
        return this;
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick({R.id.btn_login_get_verify_code, R.id.tv_common_bottom_button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_get_verify_code:
                // Emptiness is tested first so an empty field gets its own prompt rather than the
                // format error.
                if (TextUtils.isEmpty(mInputPhoneEt.getText())) {
                    ToastUtil.show(R.string.please_input_phone);
                    return;
                }
                // The loading dialog shown here is dismissed in either captcha-image callback.
                if (isPhoneValid()) {
                    AeduFaceLoadingDialog.show(this);
                    getPresenter().requestRandImage(2, mInputPhoneEt.getText().toString());
                } else {
                    ToastUtil.show(R.string.phone_err);
                }
                break;
            case R.id.tv_common_bottom_button_confirm:
                // Both fields lose focus before the loading dialog appears; the dialog is
                // dismissed in the check callbacks.
                if (checkThrough()) {
                    mInputPhoneEt.clearFocus();
                    mInputVerifyCodeEt.clearFocus();
                    AeduFaceLoadingDialog.show(this);
                    // The confirm button sends the same bindType value 2 that the captcha requests
                    // use.
                    getPresenter().checkMobileCode(mInputPhoneEt.getText().toString(), mInputVerifyCodeEt.getText().toString(), String.valueOf(2));
                }
                break;
        }
    }

    /**
     * 向服务端发送验证之前的检查
     *
     * @return 是否检查通过
     */
    private boolean checkThrough() {
        // Only emptiness is tested for the code, and it is tested before the phone, so a blank
        // code is reported even when the phone is also wrong; a phone failure moves focus back to
        // the phone field.
        if (TextUtils.isEmpty(mInputVerifyCodeEt.getText())) {
            ToastUtil.show(R.string.please_input_verify_code);
            return false;
        }
        if (!isPhoneValid()) {
            ToastUtil.show(R.string.phone_err);
            mInputPhoneEt.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onVerificationCodeImageSuccess(VerificationCodeVo verificationCodeVo, int bindType) {
        AeduFaceLoadingDialog.dismiss();
        // Only resultFlag 216 opens the captcha dialog, built from the returned image and code;
        // any other flag shows the server's resultMsg.
        if (verificationCodeVo.getResultFlag() == 216) {
            AeduVerificationCodeDialog.getInstance(this, verificationCodeVo.getBase64Image(), verificationCodeVo.getCode());
            AeduVerificationCodeDialog.show(new AeduVerificationCodeDialog.OnVerifyCodeDialogListener() {
                @Override
                public void onVerifyCodeSuccess(String verifyCode) {
                    AeduFaceLoadingDialog.show(LoginFindPassCheckPhoneActivity.this);
                    // The button stays disabled until onGetVerifyCodeFailed re-enables it or the
                    // countdown ends.
                    mGetVerifyCodeBtn.setEnabled(false);
                    getPresenter().getVerifyCode(mInputPhoneEt.getText().toString(), 2, verifyCode);
                }

                @Override
                public void onRefreshImage() {
                    // Refresh checks the number with CommonUtils.isMobileValid instead of
                    // isPhoneValid; if that check fails nothing is requested and no loading dialog
                    // appears.
                    if (CommonUtils.isMobileValid(mInputPhoneEt.getText().toString())) {
                        AeduFaceLoadingDialog.show(LoginFindPassCheckPhoneActivity.this);
                        getPresenter().refreshRandImage(2, mInputPhoneEt.getText().toString());
                    }
                }
            });
        } else {
            ToastUtil.show(verificationCodeVo.getResultMsg(), false);
        }
    }

    @Override
    public void onVerificationCodeImageFailture() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("获取图形验证码失败", false);
    }

    @Override
    public void onRefreshRandImageSuccess(VerificationCodeVo verificationCodeVo, int bindType) {
        AeduFaceLoadingDialog.dismiss();
        AeduVerificationCodeDialog.refreshRandImage(verificationCodeVo.getBase64Image(), verificationCodeVo.getCode());
    }

    @Override
    public void onRefreshRandImageFailture() {
        AeduFaceLoadingDialog.dismiss();
        // A failed refresh still updates the dialog, passing null for both image and code.
        AeduVerificationCodeDialog.refreshRandImage(null, null);
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // The get-code button stays disabled from the captcha step; only the countdown's final
        // tick enables it again.
        startCountDown();
        ToastUtil.show(R.string.activity_login_get_code_success);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onGetVerifyCodeFailed(Throwable e) {
        // Re-enabling lets the user retry at once. A ServerException's own message is shown, other
        // errors get the generic failure text.
        mGetVerifyCodeBtn.setEnabled(true);
        AeduFaceLoadingDialog.dismiss();
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        } else {
            ToastUtil.show(getString(R.string.activity_login_get_code_failed));
        }
    }

    @Override
    public void onCheckVerifyCodeSuccess() {
        AeduFaceLoadingDialog.dismiss();
        // Phone and code travel to the change-password screen under KEY_VERIFY_MOBILE and
        // KEY_VERIFY_CODE; this activity is not finished, so going back returns here.
        Intent changePassIntent = new Intent(this, LoginFindPassChangePassActivity.class);
        changePassIntent.putExtra("KEY_VERIFY_MOBILE", mInputPhoneEt.getText().toString());
        changePassIntent.putExtra("KEY_VERIFY_CODE", mInputVerifyCodeEt.getText().toString());
        startActivity(changePassIntent);
    }

    @Override
    public void onCheckVerifyCodeFailed(Throwable e) {
        AeduFaceLoadingDialog.dismiss();
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        } else {
            ToastUtil.show(R.string.login_set_phone_verify_code_invalid);
        }
    }

    @Override
    public void onCheckVerifyCodeFailedWithFlag(int resultFlag) {
        mInputVerifyCodeEt.setFocusable(true);
        mInputVerifyCodeEt.setFocusableInTouchMode(true);
        String content = null;
        // Flag 207 also clears and refocuses the code field so the user retypes it; 104 reuses the
        // phone-format message, and any unlisted flag gets the generic verify-failure text.
        if (203 == resultFlag) {
            // 参数异常
            content = getString(R.string.argument_exception);
        } else if (207 == resultFlag) { // 验证码错误
            content = getString(R.string.verify_code_err);
            mInputVerifyCodeEt.setText("");
            mInputVerifyCodeEt.requestFocus();
        } else if (208 == resultFlag) { // 验证码已失效，过期
            content = getString(R.string.verify_code_timeout);
        } else if (211 == resultFlag) { // 手机号码未发送验证码
            content = getString(R.string.phone_not_send_code);
        } else if (104 == resultFlag) {
            content = getString(R.string.phone_err);
        } else {
            content = getString(R.string.verify_failure);
        }
        ToastUtil.show(content);
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // Locking the phone field keeps the number that received the code from being edited; the
        // countdown's last tick unlocks it.
        mInputPhoneEt.setFocusable(false);
        mInputPhoneEt.setFocusableInTouchMode(false);
        Message message = Message.obtain();
        message.what = MSG_START_COUNT_DOWN;
        // arg1 carries the seconds left; each tick decrements it.
        message.arg1 = MAX_DURATION;
        mHandler.sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg, Activity activity)


    {
        switch (msg.what) {
            case MSG_START_COUNT_DOWN:
                // For arg1 3 the label reads "3s", and a copy with arg1 2 is posted one second
                // later. The copy is needed because the delivered message is recycled after
                // dispatch.
                if (msg.arg1 >= 0) {
                    mGetVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%ds", msg.arg1));
                    Message nextMessage = Message.obtain(msg);
                    nextMessage.arg1--;
                    mHandler.sendMessageDelayed(nextMessage, SECOND);
                } else {
                    // Runs once arg1 is -1: the phone field becomes editable again, and the button
                    // is enabled with its original text.
                    mInputPhoneEt.setFocusable(true);
                    mInputPhoneEt.setFocusableInTouchMode(true);
                    mGetVerifyCodeBtn.setEnabled(true);
                    mGetVerifyCodeBtn.setText(R.string.activity_login_set_phone_get_verify_code);
                }
                break;
        }
    }

    private boolean isPhoneValid() {
        // matches needs the whole text to fit: an optional "+86" or "86", an optional hyphen, then
        // "1" and ten digits, so "+86-12345678901" passes and "2345678901" fails.
        return mInputPhoneEt.getText().toString().
                matches("(\\+?86)?-?1[0-9]{10}");
    }

}
