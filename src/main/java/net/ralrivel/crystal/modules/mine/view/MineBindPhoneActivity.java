/*
 * Lets the user bind a phone number, or replace the bound one when the launching intent sets
 * isChangeBindPhone, through a chain of presenter requests whose replies come back through the
 * view callbacks here. The get-code button first fetches an image captcha. Passing the captcha
 * dialog makes the presenter check the number and send an SMS, which starts a 120-second countdown
 * that locks the button and the phone field. Confirm checks the SMS code, then either binds the
 * number or changes the mobile. The change path reloads the user and returns its new valid mobile
 * as an OK result.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.dialog.AeduVerificationCodeDialog;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.modules.mine.presenter.IMineBindPhonePresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineBindPhonePresenter;
import net.ralrivel.crystal.modules.mine.vo.ChangeMobileVO;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/***
 * 绑定手机页面
 */
public class MineBindPhoneActivity extends BaseActivity<IMineBindPhoneView, IMineBindPhonePresenter> implements IMineBindPhoneView, View.OnClickListener {


    protected EditText mMineBindPhoneInputPhoneEt;
    protected EditText mMineBindPhoneInputVerifyCodeEt;
    protected AeduRoundedCornerTextView mMineBindPhoneGetVerifyCodeBtn;
    protected AeduRoundedCornerTextView mCommonBottomButtonConfirmTv;
    /**
     * Chooses the flow for the whole screen: the bindType sent to the server (6 when true, 4 when
     * false) and whether a checked code leads to changeMobile or bindingMobile.
     */
    private boolean isChangeBindPhone = false;
    /**
     * Countdown length in ticks; one tick runs per SECOND, so the resend lock lasts two minutes.
     */
    private static final int MAX_DURATION = 120;// 一次两分钟
    protected ImageView mMineSetPhoneCommitSymbolIv;
    private static final long SECOND = 1000;// 一秒的毫秒数

    @Override
    protected IMineBindPhonePresenter createPresenter() {
        return new MineBindPhonePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_bind_phone);
        setTitle(R.string.activity_mine_bind_phone_title);
        // Without the extra the screen runs the plain bind flow.
        isChangeBindPhone = getIntent().getBooleanExtra("isChangeBindPhone", false);
        initView();
    }

    @Override
    public void onVerificationCodeImageSuccess(VerificationCodeVo result, final int bindType) {
        AeduFaceLoadingDialog.dismiss();
        // The captcha dialog opens only when the result flag is 216; any other flag just shows the
        // server message, and the SMS step is not reached.
        if (216 == result.getResultFlag()) {
            AeduVerificationCodeDialog.getInstance(MineBindPhoneActivity.this, result.getBase64Image(), result.getCode());
            AeduVerificationCodeDialog.show(new AeduVerificationCodeDialog.OnVerifyCodeDialogListener() {
                @Override
                public void onVerifyCodeSuccess(String verifyCode) {
                    AeduFaceLoadingDialog.show(MineBindPhoneActivity.this);
                    Map<String, String> map = new HashMap<>(2);
                    map.put("mobile", mMineBindPhoneInputPhoneEt.getText().toString());
                    map.put("bindType", String.valueOf(bindType));
                    map.put("code", verifyCode);
                    // The dialog's typed text is sent as "code" together with the number still in
                    // the field; success arrives in onCheckBindingAndSendSmsSuccess.
                    getPresenter().checkBindingAndSendSms(map);
                }

                @Override
                public void onRefreshImage() {
                    // A new image is requested only while the field holds a number CommonUtils
                    // accepts; otherwise the tap does nothing and no loading dialog appears.
                    if(CommonUtils.isMobileValid(mMineBindPhoneInputPhoneEt.getText().toString())){
                        AeduFaceLoadingDialog.show(MineBindPhoneActivity.this);
                        getPresenter().refreshRandImage(bindType, mMineBindPhoneInputPhoneEt.getText().toString());
                    }
                }
            });
        } else {
            ToastUtil.show(result.getResultMsg(), false);
        }
    }

    @Override
    public void onVerificationCodeImageFailture() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show("获取图形验证码失败", false);
    }

    @Override
    public void onRefreshRandImageSuccess(VerificationCodeVo result, int bindType) {
        AeduFaceLoadingDialog.dismiss();
        AeduVerificationCodeDialog.refreshRandImage(result.getBase64Image(), result.getCode());
    }

    @Override
    public void onRefreshRandImageFailture() {
        AeduFaceLoadingDialog.dismiss();
        // Dismisses the loading dialog and hands the captcha dialog null for both image and code.
        AeduVerificationCodeDialog.refreshRandImage(null, null);
    }

    @Override
    public void onCheckMobileCodeSuccess() {
        // Reached after the SMS code passes checkMobileCode. The change path also sends the user's
        // current valid mobile so the server knows which number to replace.
        if (isChangeBindPhone) {
            Map<String, String> map = new HashMap<>();
            map.put("newMobile", mMineBindPhoneInputPhoneEt.getText().toString());
            map.put("verifyCode", mMineBindPhoneInputVerifyCodeEt.getText().toString());
            map.put("mobile", CrystalContext.getInstance().getCurrentUser().getValidMobile());
            getPresenter().changeMobile(map);
        } else {
            // 绑定手机
            Map<String, String> map = new HashMap<>();
            map.put("mobile", mMineBindPhoneInputPhoneEt.getText().toString());
            map.put("code", mMineBindPhoneInputVerifyCodeEt.getText().toString());
            map.put("bindType", "4");
            getPresenter().bindingMobile(map);
        }
    }

    @Override
    public void onCheckBindingAndSendSmsSuccess() {
        AeduFaceLoadingDialog.dismiss();
        // The button is both disabled and made unclickable, and the phone field is locked, so the
        // number the SMS went to stays in the field that confirm reads. The first tick runs at
        // once, so the label shows "119s" straight away.
        mMineBindPhoneGetVerifyCodeBtn.setEnabled(false);
        timerHandler.post(timeCountRunnable);
        mMineBindPhoneGetVerifyCodeBtn.setClickable(false);
        mMineBindPhoneInputPhoneEt.setEnabled(false);
    }

    @Override
    public void onCheckBindingAndSendSmsFailure() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onChangeMobileSuccess(ChangeMobileVO result) {
        //刷新当前用户信息
        getPresenter().getCurrentUser();
    }

    @Override
    public void onGetCurrentUserSuccess(MineFindStudentByIdVO result) {
        Intent intent = new Intent();
        // The caller reads the new number from the "validMobile" extra of the OK result.
        intent.putExtra("validMobile",result.getObject().getValidMobile());
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    private TextWatcher mPhoneInputWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every edit resets the phone field to its selector background.
            mMineBindPhoneInputPhoneEt.setBackgroundResource(R.drawable.selector_mine_input_bg);

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    Handler timerHandler = new Handler();
    /**
     * Shared between onCheckBindingAndSendSmsSuccess and the runnable; it is reset only when the
     * countdown reaches zero.
     */
    private int countTime = MAX_DURATION;
    Runnable timeCountRunnable = new Runnable() {
        @Override
        public void run() {
            countTime--;
            mMineBindPhoneGetVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%ds", countTime));
            // The next tick is scheduled before the zero check, which is why the zero branch must
            // call removeCallbacks; without that the count would go on below zero.
            timerHandler.postDelayed(this, SECOND);
            //控制重新发送倒计时
            if (countTime == 0) {
                mMineBindPhoneGetVerifyCodeBtn.setClickable(true);
                mMineBindPhoneInputPhoneEt.setEnabled(true);
                mMineBindPhoneInputPhoneEt.requestFocus();
                timerHandler.removeCallbacks(timeCountRunnable);
                mMineBindPhoneGetVerifyCodeBtn.setText(getString(R.string.get_check_code));
                mMineBindPhoneGetVerifyCodeBtn.setEnabled(true);
                countTime = MAX_DURATION;
            }
        }
    };

    @Override
    protected void initView() {
        mMineBindPhoneInputPhoneEt = (EditText) findViewById(R.id.et_mine_bind_phone_input_phone);
        mMineBindPhoneInputPhoneEt.setOnClickListener(this);
        mMineBindPhoneInputPhoneEt.addTextChangedListener(mPhoneInputWatcher);
        mMineBindPhoneInputVerifyCodeEt = (EditText) findViewById(R.id.et_mine_bind_phone_input_verify_code);
        mMineBindPhoneInputVerifyCodeEt.setOnClickListener(this);
        mMineBindPhoneGetVerifyCodeBtn = (AeduRoundedCornerTextView) findViewById(R.id.btn_mine_bind_phone_get_verify_code);
        mMineBindPhoneGetVerifyCodeBtn.setOnClickListener(this);
        mCommonBottomButtonConfirmTv = (AeduRoundedCornerTextView) findViewById(R.id.tv_common_bottom_button_confirm);
        mCommonBottomButtonConfirmTv.setOnClickListener(this);
        mMineSetPhoneCommitSymbolIv = (ImageView) findViewById(R.id.ic_mine_set_phone_commit_symbol);
        mMineSetPhoneCommitSymbolIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_mine_bind_phone_input_verify_code) {

        } else if (v.getId() == R.id.btn_mine_bind_phone_get_verify_code) {
            //发送验证码的时候需要先验证图形验证码
            if (isChangeBindPhone) {
                // The send button carries bindType 6 for a change and 4 for a new binding,
                // matching the bindType that confirm sends.
                getPresenter().requestRandImage(6, mMineBindPhoneInputPhoneEt.getText().toString());
            } else {
                getPresenter().requestRandImage(4, mMineBindPhoneInputPhoneEt.getText().toString());
            }
        } else if (v.getId() == R.id.tv_common_bottom_button_confirm) {
            //点击开始绑定
            String phoneNum = mMineBindPhoneInputPhoneEt.getText() + "";
            String phoneCode = mMineBindPhoneInputVerifyCodeEt.getText() + "";
            if ("".equals(phoneNum)) {
                ToastUtil.show(R.string.mine_phone_num_cannot_null);
                return;
            }
            if ("".equals(phoneCode)) {
                ToastUtil.show(R.string.mine_phone_code_cannot_null);
                return;
            }
            Map<String, String> map = new HashMap<>(2);
            map.put("mobile", phoneNum);
            if (isChangeBindPhone) {
                map.put("bindType", "6");
            } else {
                map.put("bindType", "4");
            }
            map.put("code", phoneCode);
            // Success continues in onCheckMobileCodeSuccess, which reads both fields again instead
            // of using these strings.
            getPresenter().checkMobileCode(map);
        }
    }

    @Override
    protected IMineBindPhoneView createView() {
        return this;
    }
}
