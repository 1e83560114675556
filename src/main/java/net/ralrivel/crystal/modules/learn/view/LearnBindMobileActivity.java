/*
 * Lets a student bind a mobile number in two steps. A tap on the code button checks the typed
 * number and asks the presenter for an image captcha. The captcha dialog's answer then triggers
 * the SMS code request, and a confirm tap sends the number and SMS code to the presenter to bind.
 * The presenter reports back through the view callbacks below: they start a 60-second resend
 * countdown, show toasts on failure, and on a successful bind store the number in the shared login
 * info and return RESULT_OK with a bindMobile flag. Both text fields are mirrored into trimmed
 * string fields that the click handlers read.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.dialog.AeduVerificationCodeDialog;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.learn.presenter.ILearnBindMobilePresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnBindMobilePresenter;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

public class LearnBindMobileActivity extends BaseActivity<ILearnBindMobileView, ILearnBindMobilePresenter> implements ILearnBindMobileView {

    /**
     * Intent extra key; the value "learn" hides the skip button in initView.
     */
    public static String JUMP_TYPE = "JUMP_TYPE";

    @BindView(R.id.et_phone_number)
    EditText mPhoneNumberEt;
    @BindView(R.id.et_code)
    EditText mCodeEt;
    @BindView(R.id.btn_get_verify_code)
    AeduRoundedCornerTextView mGetCodeBtn;
    @BindView(R.id.btn_login_skip)
    TextView mSkipBtn;

    /**
     * Trimmed copy of the phone field, kept current by a TextWatcher; it starts as an empty string
     * rather than null, so it can be validated and sent before any typing.
     */
    private String mPhoneNumberStr = "";

    private String mCodeStr = "";

    /**
     * Running resend countdown, or null when none is active; it is replaced on each start and
     * cancelled on destroy.
     */
    private CountDownTimer mCountDownTimer;

    private String mJumpType;

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout rlBack, TextView tvCenterText, LinearLayout llContent) {
        super.initViewsInActionBar(actionBtn, rlBack, tvCenterText, llContent);
        actionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_bind_mobile);
        ButterKnife.bind(this);
        setTitle("绑定手机号");
        // The extra is read before initView runs, because initView decides the skip button's
        // visibility from it; it is null when the caller did not set the extra.
        mJumpType = getIntent().getStringExtra(JUMP_TYPE);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // Only the exact value "learn" hides skip, and a null or any other value shows it; the
        // isEmpty check keeps equals from running on null.
        if (!TextUtils.isEmpty(mJumpType) && mJumpType.equals("learn")) {
            mSkipBtn.setVisibility(View.GONE);
        } else {
            mSkipBtn.setVisibility(View.VISIBLE);
        }

        mPhoneNumberEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is cached after every edit, so the click handlers never read
                // the EditText directly.
                mPhoneNumberStr = String.valueOf(s).trim();
            }
        });

        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCodeStr = String.valueOf(s).trim();
            }
        });

        mSkipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping just closes the screen without calling setResult, so the caller
                // receives the default canceled result.
                finish();
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param view
     *            点击的按钮
     */
    @OnClick(R.id.btn_get_verify_code)
    void onGetCodeClicked(View view) {
        // An invalid number is ignored without a message here; the image captcha is requested only
        // for a number that passes CommonUtils.isMobileValid.
        if (CommonUtils.isMobileValid(mPhoneNumberStr)) {
            getPresenter().requestRandImage(4, mPhoneNumberStr);
        }
    }

    /**
     * 确认绑定手机号
     *
     * @param view
     *            点击的按钮
     */
    @OnClick(R.id.tv_common_bottom_button_confirm)
    void onBindPhoneClicked(View view) {
        // Focus is cleared from both fields first, so that checkCommitThrough's requestFocus can
        // move focus to whichever field failed.
        mPhoneNumberEt.clearFocus();
        mCodeEt.clearFocus();
        if (checkCommitThrough()) {
            getPresenter().bindMobile(4, mPhoneNumberStr, mCodeStr);
        }
    }

    /**
     * 按键入口判断
     *
     * @return 手机号、验证码是否有效
     */
    private boolean checkCommitThrough() {

        // 电话号不合法
        if (!CommonUtils.isMobileValid(mPhoneNumberStr)) {
            // The phone is checked before the code, so when both are bad only the phone message
            // shows and the phone field gets focus.
            ToastUtil.show(R.string.activity_login_phone_invalid);
            mPhoneNumberEt.requestFocus();
            return false;
        }

        // 验证码为空
        if (TextUtils.isEmpty(mCodeStr)) {
            ToastUtil.show(R.string.activity_please_input_verify_code);
            mCodeEt.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * 按键开始倒计时
     */
    private void startCountDown() {
        // Any earlier timer is cancelled first, which stops two timers from writing to the button
        // at once.
        stopCountDown();
        // The label and disabled state are set before the timer starts, so the button reads 60s
        // and cannot be tapped from the start.
        mGetCodeBtn.setText("60s");
        mGetCodeBtn.setEnabled(false);
        // Sixty seconds in total, with one tick per second.
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 45500 ms left shows as "45s".
                mGetCodeBtn.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The finished timer is dropped so that a later stopCountDown has nothing to
                // cancel; the button then gets back its original label and becomes tappable again.
                stopCountDown();
                mGetCodeBtn.setText("获取验证码");
                mGetCodeBtn.setEnabled(true);

            }
        };
        mCountDownTimer.start();
    }

    /**
     * 停止按键倒计时
     */
    private void stopCountDown() {
        // The null check makes repeated calls a no-op; onFinish and onDestroy both call this.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onVerificationCodeImageSuccess(VerificationCodeVo codeVo, int bindType) {
        // 获取图形动态验证码成功
        if (codeVo.getResultFlag() == 216) {
            // Only result flag 216 opens the captcha dialog; any other flag shows the server's
            // message instead. getInstance sets up the shared dialog with the image and expected
            // code before show, and the refresh callbacks later update that same dialog.
            AeduVerificationCodeDialog.getInstance(this, codeVo.getBase64Image(), codeVo.getCode());
            AeduVerificationCodeDialog.show(new AeduVerificationCodeDialog.OnVerifyCodeDialogListener() {
                @Override
                public void onVerifyCodeSuccess(String code) {
                    // The code button stays disabled while the SMS request runs;
                    // onGetVerifyCodeError enables it again, and on success the countdown keeps it
                    // disabled.
                    mGetCodeBtn.setEnabled(false);
                    getPresenter().getVerifyCode(4, mPhoneNumberStr, code);
                }

                @Override
                public void onRefreshImage() {
                    // 重新获取图形动态验证码
                    if (CommonUtils.isMobileValid(mPhoneNumberStr)) {
                        // Refresh results come back in onRefreshRandImageSuccess or
                        // onRefreshRandImageError, which update the open dialog instead of opening
                        // a new one.
                        getPresenter().refreshRandImage(4, mPhoneNumberStr);
                    }

                }
            });
        } else {
            ToastUtil.show(codeVo.getResultMsg(), false);
        }
    }

    @Override
    public void onVerificationCodeImageError(String message) {
        ToastUtil.show("获取图形验证码失败", false);
    }

    @Override
    public void onRefreshRandImageSuccess(VerificationCodeVo codeVo, int bindType) {
        // 刷新验证码图片
        AeduVerificationCodeDialog.refreshRandImage(codeVo.getBase64Image(), codeVo.getCode());
    }

    /**
     * On failure the open dialog is refreshed with a null image and a null code.
     */
    @Override
    public void onRefreshRandImageError(String message) {
        // 刷新验证码图片
        AeduVerificationCodeDialog.refreshRandImage(null, null);
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // 获取验证码成功,开始倒计时
        startCountDown();

        ToastUtil.show(R.string.activity_login_get_code_success);
    }

    @Override
    public void onGetVerifyCodeError(String message) {
        // 失败
        mGetCodeBtn.setEnabled(true);
        ToastUtil.show(message);
    }

    @Override
    public void onBindMobileSuccess() {
        // The bound number is written into the shared login info, where LearnChooseSubjectActivity
        // reads getValidMobile. The caller then gets RESULT_OK with bindMobile=true.
        LoginVO loginVO = CrystalContext.getInstance().getLoginInfo();
        loginVO.getStudent().setValidMobile(mPhoneNumberStr);
        CrystalContext.getInstance().setLoginInfo(loginVO);
        Intent intent = new Intent();
        intent.putExtra("bindMobile", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBindMobileError(String message) {
        ToastUtil.show(message);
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
    protected ILearnBindMobilePresenter createPresenter() {
        return new LearnBindMobilePresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled on destroy so that its ticks stop touching the button once the
        // activity is gone.
        stopCountDown();
    }

    @Override
    protected ILearnBindMobileView createView() {
        return this;
    }
}
