/*
 * Screen in the login flow where the user binds a mobile number. Entering a valid number and
 * tapping the get-code button fetches an image captcha through the presenter. A correct captcha
 * answer triggers a verification-code request, and the confirm button submits the number with that
 * code. The presenter reports back through the success and failure callbacks, each of which
 * dismisses the loading dialog shown before its request. A Handler drives both the resend
 * countdown and the reset of the double-press exit, and LoginFlow.next moves on after binding or
 * skipping.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.dialog.AeduVerificationCodeDialog;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.modules.login.presenter.ILoginBindMobilePresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginBindMobilePresenter;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.login.vo.VerificationCodeVo;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 登录流程 绑定手机号页面
 */

public class LoginBindMobileActivity extends BaseActivity<ILoginBindMobileView, ILoginBindMobilePresenter> implements ILoginBindMobileView, ILoginFlowView, IAeduActivityHandleMessage {
    /**最大验证码等待时长，单位秒*/
    private static final int MAX_DURATION = 120;
    /**开始计时*/
    private static final int MSG_START_COUNT_DOWN = 0;
    /**重置返回键点击次数*/
    private static final int MSG_RESET_BACK_PRESSED_COUNT = 1;
    /**
     * Activation data passed in through the intent and handed to the presenter via getDataholder.
     */
    private LoginActivationDataHolder mDataHolder;
    /**
     * Comes from getActivityHandler(this). The countdown and reset messages sent on it are handled
     * in handleMessage below.
     */
    private Handler mHandler;
    @BindView(R.id.et_login_input_phone)
    EditText mInputPhoneEt;
    @BindView(R.id.ll_login_input_verify_code_container)
    View mInputVerifyCodeContainerLl;
    @BindView(R.id.et_login_input_verify_code)
    EditText mInputVerifyCodeEt;
    @BindView(R.id.btn_login_get_verify_code)
    AeduRoundedCornerTextView mGetVerifyCodeBtn;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;
    @BindView(R.id.btn_login_skip)
    TextView mSkipBtn;

    @Override
    protected void initViewsInActionBar(ActionBtn actionbtnActionBarLeftbtn, RelativeLayout rllActionBarLeft, TextView tvActionBarTitle, LinearLayout llActionBar) {
        super.initViewsInActionBar(actionbtnActionBarLeftbtn, rllActionBarLeft, tvActionBarTitle, llActionBar);
        // Shows the left action-bar button, whose click is bound to finishAPP.
        actionbtnActionBarLeftbtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_set_phone);

        // Binding must come before anything touches the annotated view fields.
        ButterKnife.bind(this);
        mHandler=getActivityHandler(this);

        setTitle(R.string.activity_login_set_phone_title);

        // DATA_HOLDER is a string extra that is turned back into the holder object.
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));
        // The skip button is shown unless the caller passes KEY_CAN_SKIP as false. A missing extra
        // defaults to true.
        mSkipBtn.setVisibility(getIntent().getBooleanExtra("KEY_CAN_SKIP", true) ? View.VISIBLE : View.GONE);

        mBottomButtonConfirmTv.setText(R.string.common_next_step);

        // Marks the code input's container as selected while the code field has focus, so the
        // container's look follows focus.
        mInputVerifyCodeEt.setOnFocusChangeListener((view, b) -> mInputVerifyCodeContainerLl.setSelected(b));
    }

    @Override
    protected ILoginBindMobilePresenter createPresenter() {
        return new LoginBindMobilePresenter(this, this);
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick({R.id.btn_login_get_verify_code, R.id.tv_common_bottom_button_confirm, R.id.btn_login_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_get_verify_code:
                // An invalid number is ignored silently here, with no toast, unlike the confirm
                // path.
                if (CommonUtils.isMobileValid(mInputPhoneEt.getText().toString())) {
                    //输入的手机号首先要合法
                    AeduFaceLoadingDialog.show(this);
                    // Starts the captcha step. The result comes back in
                    // onVerificationCodeImageSuccess or onVerificationCodeImageFailture.
                    getPresenter().requestRandImage(4, mInputPhoneEt.getText().toString());

                }
                break;
            case R.id.tv_common_bottom_button_confirm:
                // Clearing focus on both fields first lets checkCommitThrough move focus onto
                // whichever field failed.
                mInputPhoneEt.clearFocus();
                mInputVerifyCodeEt.clearFocus();
                if (checkCommitThrough()) {
                    //验证通过，绑定手机
                    AeduFaceLoadingDialog.show(this);
                    getPresenter().bindMobile(4, mInputPhoneEt.getText().toString(), mInputVerifyCodeEt.getText().toString());

                }
                break;
            case R.id.btn_login_skip:
                // Skipping goes straight to the next step of the flow without binding.
                LoginFlow.next(this);
                break;
        }
    }

    /**
     * Checks the phone format first, then that the code is non-empty. The first failure shows a
     * toast, focuses that field and returns false, so an empty phone field never reaches the code
     * check.
     */
    private boolean checkCommitThrough() {
        if (!CommonUtils.isMobileValid(mInputPhoneEt.getText().toString())) {
            ToastUtil.show(R.string.activity_login_phone_invalid);
            mInputPhoneEt.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(mInputVerifyCodeEt.getText())) {
            ToastUtil.show(R.string.activity_please_input_verify_code);
            mInputVerifyCodeEt.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onVerificationCodeImageSuccess(final VerificationCodeVo verificationCodeVo, int bindType) {
        AeduFaceLoadingDialog.dismiss();
        if (verificationCodeVo.getResultFlag() == 216) {
            //resultFlag为216时表示获取成功
            AeduVerificationCodeDialog.getInstance(this, verificationCodeVo.getBase64Image(), verificationCodeVo.getCode());
            AeduVerificationCodeDialog.show(new AeduVerificationCodeDialog.OnVerifyCodeDialogListener() {
                @Override
                public void onVerifyCodeSuccess(String verifyCode) {
                    AeduFaceLoadingDialog.show(LoginBindMobileActivity.this);
                    // Disabling the button blocks another request while this one is pending. It is
                    // re-enabled by onGetVerifyCodeFailed or when the countdown passes zero.
                    mGetVerifyCodeBtn.setEnabled(false);
                    getPresenter().getVerifyCode(4, mInputPhoneEt.getText().toString(), verifyCode);
                }

                @Override
                public void onRefreshImage() {
                    // The phone field is re-read and re-validated on each refresh rather than
                    // reusing the earlier value.
                    if (CommonUtils.isMobileValid(mInputPhoneEt.getText().toString())) {
                        AeduFaceLoadingDialog.show(LoginBindMobileActivity.this);
                        getPresenter().refreshRandImage(4, mInputPhoneEt.getText().toString());
                    }
                }
            });
        } else {
            // Any other flag shows the returned message instead of the dialog.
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
        AeduVerificationCodeDialog.refreshRandImage(null, null);
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // The countdown starts only after a code was sent. The button stays disabled until the
        // countdown ends.
        startCountDown();
        ToastUtil.show(R.string.activity_login_get_code_success);
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    public void onGetVerifyCodeFailed(Throwable throwable) {
        mGetVerifyCodeBtn.setEnabled(true);
        AeduFaceLoadingDialog.dismiss();
        // ServerException messages are shown as they are. Any other error falls back to the
        // generic failure string.
        ToastUtil.show(throwable instanceof ServerException ? throwable.getMessage() : getString(R.string.activity_login_get_code_failed));
    }

    @Override
    public void onBindMobileSuccess(String mobile) {
        //更新一下本地存储
        LoginVO loginVO = CrystalContext.getInstance().getLoginInfo();
        loginVO.getStudent().setValidMobile(mobile);
        CrystalContext.getInstance().setLoginInfo(loginVO);
        AeduFaceLoadingDialog.dismiss();
        LoginFlow.next(this);
    }

    @Override
    public void onBindMobileFailed(Throwable t) {
        AeduFaceLoadingDialog.dismiss();
        if (t instanceof ServerException) {
            ToastUtil.show(t.getMessage());
        } else {
            // Failures that are not a ServerException are reported as an invalid verification
            // code.
            ToastUtil.show(R.string.login_set_phone_verify_code_invalid);
        }
    }

    private void startCountDown() {
        mInputPhoneEt.clearFocus();
        mInputVerifyCodeEt.clearFocus();
        // arg1 carries the seconds left, so the first message shows 120s.
        Message msg = Message.obtain();
        msg.what = MSG_START_COUNT_DOWN;
        msg.arg1 = MAX_DURATION;
        mHandler.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        switch (msg.what) {
            case MSG_START_COUNT_DOWN:
                // Each message shows arg1 seconds and schedules a copy with arg1 one lower after
                // 1000 ms, counting 120s down to 0s. The message carrying -1 re-enables the button
                // and shows the get-again text, about 121 seconds after the start.
                if (msg.arg1 >= 0) {
                    mGetVerifyCodeBtn.setText(String.format(Locale.getDefault(), "%ds", msg.arg1));
                    // Message.obtain(msg) copies what and arg1, so decrementing the copy leaves
                    // the delivered message untouched.
                    Message message = Message.obtain(msg);
                    message.arg1--;
                    mHandler.sendMessageDelayed(message, 1000);
                } else {
                    mGetVerifyCodeBtn.setEnabled(true);
                    mGetVerifyCodeBtn.setText(R.string.activity_login_set_phone_get_verify_code_again);
                }
                break;
            default:
                // Any message other than the countdown, which here is
                // MSG_RESET_BACK_PRESSED_COUNT, closes the double-press window.
                mBackPressedCount=0;
                break;
        }
    }
    /**
     * Counts presses of back or the left action-bar button since the last reset. finishAPP and
     * onBackPressed share this counter.
     */
    private int mBackPressedCount=0;

    @OnClick({R.id.actionbtn_action_bar_leftbtn})
    protected void finishAPP(final View v) {
        // Recreates the handler if it is missing, so the delayed reset can be posted.
        if(mHandler==null){
            mHandler=getActivityHandler(this);
        }
        // 点击退出
            mBackPressedCount++;
        // The first press shows the hint and resets the count after 2000 ms. A second press before
        // that finishes all activities through AeduActivityManager.
        if (1 == mBackPressedCount) {
            // 提示文案
            // 等待一段时间后重置点击次数，实现双击退出
            ToastUtil.show(R.string.common_click_again_to_exit);
            mHandler.sendEmptyMessageDelayed(MSG_RESET_BACK_PRESSED_COUNT, 2000);
        } else if (mBackPressedCount >= 2 && !isFinishing()) {
            AeduActivityManager.getInstance().finishAllActivity();
        }
    }
    /**
     *
     * 截取后退事件，添加双击退出功能
     * */
    @Override
    public void onBackPressed() {
        if(mHandler==null){
            mHandler=getActivityHandler(this);
        }
        mBackPressedCount++;
        // Uses the same counter as finishAPP, so a back press followed by an action-bar tap within
        // 2 seconds also exits.
        if (1 == mBackPressedCount) {
            // 提示文案
            // 等待一段时间后重置点击次数，实现双击退出
            ToastUtil.show(R.string.common_click_again_to_exit);
            mHandler.sendEmptyMessageDelayed(MSG_RESET_BACK_PRESSED_COUNT, 2000);
        } else if (mBackPressedCount >= 2 && !isFinishing()) {
            AeduActivityManager.getInstance().finishAllActivity();
        }
    }

    @Override
    protected ILoginBindMobileView createView() {
        // The activity serves as its own view implementation.
        return this;
    }
}
