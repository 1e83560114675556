/*
 * Screen in the login flow where the user enters a new password twice. onCreate rebuilds the
 * flow's data holder from the JSON in the "DATA_HOLDER" intent extra, and getDataholder exposes it
 * to LoginFlow. A confirm tap runs checkThrought. Only when every check passes is the password
 * written into the holder and LoginFlow asked for the next step.
 */
package net.ralrivel.crystal.modules.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * Name：LoginResetPassActivity <br>
 * Description：设置密码页面 <br>
 *
 */
public class LoginResetPassActivity extends SimpleBaseActivity implements ILoginFlowView {

    @BindView(R.id.et_login_reset_pass)
    EditText         mResetPassEt;

    @BindView(R.id.et_login_reset_pass_again)
    EditText         mResetPassAgainEt;

    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;

    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView        mSetPhoneCommitSymbolIc;
    private LoginActivationDataHolder mDataHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reset_pass);
        // Binding must come after setContentView, because the fields are looked up in the inflated
        // layout; before this call they are null.
        ButterKnife.bind(this);
        setTitle(R.string.login_reset_pass);
        // The same extra key is read by LoginSelectGradeActivity, so the holder carries the
        // entered data from one screen to the next.
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked() {
        if (checkThrought()) {
            // Only the first field is stored; checkThrought has already proven that it equals the
            // second.
            mDataHolder.setPassword(mResetPassEt.getText().toString());
            LoginFlow.next(this);
        }
    }

    /**
     * 检查用户输入
     */
    private boolean checkThrought() {
        // Checks run in a fixed order: first field empty, first field rejected by
        // CommonUtils.isPassValid, second field empty, then mismatch. The first failing check
        // shows its toast and stops. For example, if isPassValid accepts "abc123", then "abc123"
        // against "abc124" passes the first three checks and fails only on equals. Every failure
        // except the mismatch also moves focus to the field at fault.
        String password1 = mResetPassEt.getText().toString();
        if (TextUtils.isEmpty(password1)) {
            ToastUtil.show(R.string.login_please_input_pass);
            mResetPassEt.requestFocus();
            return false;
        }
        if (!CommonUtils.isPassValid(password1)) {
            ToastUtil.show(R.string.login_please_input_pass_invalid);
            mResetPassEt.requestFocus();
            return false;
        }
        String password2 = mResetPassAgainEt.getText().toString();
        if (TextUtils.isEmpty(password2)) {
            ToastUtil.show(R.string.login_please_input_pass_again);
            mResetPassAgainEt.requestFocus();
            return false;
        }
        if (!password1.equals(password2)) {
            ToastUtil.show(R.string.login_please_input_pass_not_same);
            return false;
        }
        return true;
    }

}
