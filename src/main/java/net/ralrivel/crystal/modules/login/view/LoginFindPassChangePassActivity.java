/*
 * Second step of password recovery: takes the mobile number and verification code passed in the
 * intent, checks a new password and its repeat, and asks the presenter to reset the password. The
 * presenter reports back through the view callbacks. Success shows a toast and starts
 * LoginActivity in a fresh task, and failure shows a generic toast except for ServerException. A
 * numeric flag from a failed verification check maps to its own message.
 */
package net.ralrivel.crystal.modules.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.login.presenter.ILoginFindPassChangePassPresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginFindPassChangePassPresenter;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述:  忘记密码第二步：更新密码页
 */
public class LoginFindPassChangePassActivity extends BaseActivity<ILoginFindPassChangePassView, ILoginFindPassChangePassPresenter>
        implements ILoginFindPassChangePassView {

    @BindView(R.id.et_login_find_pass_input)
    EditText mFindPassInputEt;
    @BindView(R.id.et_login_find_pass_input_again)
    EditText mFindPassInputAgainEt;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;

    /**
     * Filled from intent extras in onCreate; both are sent unchanged to resetPassword.
     */
    private String mobile = "";
    private String verifyCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_find_pass_change);
        ButterKnife.bind(this);
        setTitle(R.string.login_set_pass);
        // getStringExtra returns null for a missing extra, replacing the "" default.
        mobile = getIntent().getStringExtra("KEY_VERIFY_MOBILE");
        verifyCode = getIntent().getStringExtra("KEY_VERIFY_CODE");
    }

    @Override
    protected ILoginFindPassChangePassPresenter createPresenter() {
        return new LoginFindPassChangePassPresenter(this, this);
    }

    @Override
    protected ILoginFindPassChangePassView createView() {
        return this;
    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked() {
        if (checkThrough()) {
            // Sends only the first field's text; checkThrough has already confirmed that the
            // repeat matches it.
            getPresenter().resetPassword(mobile, verifyCode, mFindPassInputEt.getText().toString());
        }
    }

    /**
     * Checks in order that the password is present, that CommonUtils.isPassValid accepts it, that
     * the repeat is present and that both are equal; the first failure shows its toast and returns
     * false.
     */
    private boolean checkThrough() {
        String pass = mFindPassInputEt.getText().toString();
        if (TextUtils.isEmpty(pass)) {
            ToastUtil.show(R.string.login_please_input_pass);
            mFindPassInputEt.requestFocus();
            return false;
        }
        if (!CommonUtils.isPassValid(pass)) {
            ToastUtil.show(R.string.login_please_input_pass_invalid);
            // An invalid password clears both fields so the user starts over with a fresh pair.
            mFindPassInputEt.setText("");
            mFindPassInputAgainEt.setText("");
            mFindPassInputEt.requestFocus();
            return false;
        }
        String passAgain = mFindPassInputAgainEt.getText().toString();
        if (TextUtils.isEmpty(passAgain)) {
            ToastUtil.show(R.string.login_please_input_pass_again);
            mFindPassInputAgainEt.requestFocus();
            return false;
        }
        // A mismatch leaves both fields as typed so the user can correct either one.
        if (!pass.equals(passAgain)) {
            ToastUtil.show(R.string.login_please_input_pass_not_same);
            return false;
        }
        return true;
    }

    @Override
    public void onResetPasswordSuccess() {
        ToastUtil.show(R.string.activity_login_modify_pass_success);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task first, so pressing back from
        // the login screen cannot return to the recovery steps.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onResetPasswordFailed(Throwable error) {
        // A ServerException gets no toast here; any other error shows the generic failure message.
        if(!(error instanceof ServerException)) {
            ToastUtil.show(R.string.activity_login_modify_pass_failed);
        }
    }

    /**
     * Flags 203, 207, 208, 211, 104 and 238 each select their own message, and any other value
     * shows a generic failure text; for example, 207 shows verify_code_err.
     */
    @Override
    public void onCheckVerifyCodeFailedWithFlag(int errorFlag) {
        // 按服务端返回的错误码提示
        ToastUtil.show(203 == errorFlag ? getString(R.string.argument_exception)
                        : 207 == errorFlag ? getString(R.string.verify_code_err)
                        : 208 == errorFlag ? getString(R.string.verify_code_timeout)
                        : 211 == errorFlag ? getString(R.string.phone_not_send_code)
                        : 104 == errorFlag ? getString(R.string.phone_err)
                        : 238 == errorFlag ? "新密码不能与原始密码相同!"
                        : "失败"
        );
    }
}
