/*
 * Validates the three password fields of the change-password screen and hands the original and new
 * password to the presenter, which reports back through onModifyPassSuccess or onModifyPassFailed.
 * The activity is also the presenter's view through createView, so the presenter's callbacks land
 * on these methods. Views are bound in onCreate after setContentView, and the bound confirm button
 * triggers onViewClicked. On success every activity tracked by the activity manager is finished
 * and the launcher screen is started anew.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.mine.presenter.IMineModifyPassPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineModifyPassPresenter;
import net.ralrivel.crystal.utils.CommonUtils;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述：修改密码
 */
public class MineModifyPassActivity extends BaseActivity<IMineModifyPassView, IMineModifyPassPresenter> implements IMineModifyPassView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.et_mine_input_origin_pass)
    EditText mInputOriginPassEt;
    @BindView(R.id.et_mine_input_new_pass)
    EditText mInputNewPassEt;
    @BindView(R.id.et_mine_input_new_pass_again)
    EditText mInputNewPassAgainEt;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mModifyPassConfirmBtn;

    @Override
    protected IMineModifyPassPresenter createPresenter() {
        // The activity is passed for both constructor arguments.
        return new MineModifyPassPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, or the bound views cannot be found.
        setContentView(R.layout.activity_mine_modify_pass);

        ButterKnife.bind(this);

        setTitle(R.string.mine_modify_pass_title);
    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked() {
        // The checks run in a fixed order, and the first one that fails shows a toast and returns,
        // so each tap shows only one message.
        if (TextUtils.isEmpty(mInputOriginPassEt.getText().toString())) {
            ToastUtil.show(R.string.mine_modify_pass_please_fill_origin_pass);
            mInputOriginPassEt.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(mInputNewPassEt.getText().toString()) || TextUtils.isEmpty(mInputNewPassAgainEt.getText().toString())) {
            // When both new fields are empty, the message and focus go to the first new-password
            // field; they point at the confirmation field only when the first one is filled.
            ToastUtil.show(TextUtils.isEmpty(mInputNewPassEt.getText().toString()) ? R.string.mine_modify_pass_please_fill_new_pass : R.string.mine_modify_pass_please_fill_new_pass_again);
            if (TextUtils.isEmpty(mInputNewPassEt.getText().toString())) {
                mInputNewPassEt.requestFocus();
            } else {
                mInputNewPassAgainEt.requestFocus();
            }
            return;
        }
        // Only the new password's format is checked, because the confirmation must equal it
        // anyway.
        if (!CommonUtils.isPassValid(mInputNewPassEt.getText().toString())) {
            // 格式不正确
            ToastUtil.show(R.string.mine_modify_pass_format_error);
            mInputNewPassEt.setText("");
            mInputNewPassEt.requestFocus();
            return;
        }
        if (mInputOriginPassEt.getText().toString().equals(mInputNewPassEt.getText().toString())) {
            // 新旧密码不能相同
            ToastUtil.show(R.string.mine_modify_pass_new_pass_cannot_be_same_with_origin_pass);
            // This clears both new fields, while a format error clears only the first.
            mInputNewPassEt.setText("");
            mInputNewPassAgainEt.setText("");
            mInputNewPassEt.requestFocus();
            return;
        }
        // A mismatch leaves every field as typed.
        if (!mInputNewPassEt.getText().toString().equals(mInputNewPassAgainEt.getText().toString())) {
            // 新密码与确认密码不匹配
            ToastUtil.show(R.string.mine_modify_pass_inconsistent);
            return;
        }
        getPresenter().modifyPass(mInputOriginPassEt.getText().toString(), mInputNewPassEt.getText().toString());
    }

    @Override
    public void onModifyPassSuccess() {
        ToastUtil.show(R.string.mine_modify_pass_success);
        // Every tracked activity, this one included, is finished before the launcher starts; the
        // NEW_TASK flag makes the launcher begin in a new task.
        AeduActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), LauncherActivity.class.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onModifyPassFailed() {
        ToastUtil.show(R.string.mine_modify_pass_failed);
    }

    @Override
    protected IMineModifyPassView createView() {
        return this;
    }
}
