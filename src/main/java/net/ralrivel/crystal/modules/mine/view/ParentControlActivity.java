/*
 * Offers a row that opens a full-screen dialog for setting a new four-digit parent-control code,
 * entered twice. CodeInputLayout reports each edit, which is stored in mInputCode, and each
 * confirm press, which reaches clickSure. clickSure either keeps the first entry and asks again,
 * or compares the second entry with it. The dialog is built once and reused. Every open resets the
 * input and the first entry, and the dismiss listener clears them again.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.util.CodeInputLayout;
import net.ralrivel.crystal.modules.mine.util.IInputCodeListenner;
import net.ralrivel.crystal.utils.ToastUtil;

public class ParentControlActivity extends BaseActivity {

    @BindView(R.id.rl_control_changeParentCode)
    RelativeLayout mChangeParentCodeRl;
    @BindView(R.id.iv_parent_control)
    ImageView mControlIv;
    @BindView(R.id.tv_control_title_tv)
    TextView mTitleTvTv;
    @BindView(R.id.iv_time_clock_changer)
    ImageView mClockChangerIv;
    @BindView(R.id.iv_time_clock)
    ImageView mClockIv;
    @BindView(R.id.tv_time_clock_title)
    TextView mClockTitleTv;
    @BindView(R.id.tv_control_pass)
    TextView mPassTv;

    private Dialog mDialog;

    private String mInputCode;
    /**
     * Empty means the first entry is still expected; otherwise it holds that entry for the
     * comparison.
     */
    private String firstTimeInput ="";
    private CodeInputLayout inputLayout;
    private ParentControlActivity mContext;
    private String succChangePwd;
    private String parentPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_parent_control);
        ButterKnife.bind(this);
        setTitle("家长管控");

    }

    private void showParentDialog() {
        // The dialog and input layout are created only on the first open. Later opens reuse them
        // and only reset their state below.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger, null);
            inputLayout = (CodeInputLayout) view.findViewById(R.id.rl_dialog_input);
            inputLayout.setInputCodeChamgeListener(new IInputCodeListenner() {
                @Override
                public void codeChangeListener(String s) {
                    // Holds the latest text of the input, which clickSure reads.
                    mInputCode = s;
                }
                @Override
                public void dimissView() {
                    mDialog.dismiss();
                }
                @Override
                public void clickSure() {
                    // Only exactly four characters pass. For example, "123" shows the length toast
                    // and keeps the dialog open. "1234" then "1234" shows the loading dialog.
                    // "1234" then "5678" shows the mismatch toast and closes the dialog.
                    if(mInputCode!=null&&mInputCode.length()==4){
                        if(TextUtils.isEmpty(firstTimeInput)){
                            inputLayout.setTitle("请再次确认密码");
                            firstTimeInput = mInputCode;
                            // Clears the field so the second entry starts empty, while
                            // firstTimeInput keeps the first.
                            inputLayout.resetEdit();
                        }else{
                            if(firstTimeInput.equals(mInputCode)){
                                AeduFaceLoadingDialog.show(mContext);
                                // On a match the code is kept in succChangePwd. Both branches
                                // dismiss the dialog, and the dismiss listener then closes the
                                // loading dialog and clears both entries so the next open starts
                                // over.
                                succChangePwd = mInputCode;
                                mDialog.dismiss();
                            }else{
                                ToastUtil.show("两次密码不一致");
                                mDialog.dismiss();
                            }
                        }
                    }else{

                        ToastUtil.show("密码位数不正确");
                    }
                }
            });
            mDialog.setContentView(view);
            // Relies on setContentView having given the view MarginLayoutParams. The size is the
            // screen width and height, each minus the dp0 dimension.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            params.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            view.setLayoutParams(params);
            // FILL gravity stretches the window over the screen, and the window animations come
            // from the BottomDialog style.
            mDialog.getWindow().setGravity(Gravity.FILL);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
        }
        // This runs on every open, so a dialog reopened after a mismatch starts again at the
        // first-entry prompt with an empty field.
        inputLayout.resetEdit();
        inputLayout.visiablePhoneNumber(false);

        inputLayout.setTitle("请输入新的家长管控密码");
        firstTimeInput = "";
        mDialog.show();
        // Each open replaces the previous dismiss listener with an equivalent one. Setting it
        // after show still catches every later dismissal.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AeduFaceLoadingDialog.dismiss();
                inputLayout.resetEdit();
                mInputCode="";
                firstTimeInput = "";
            }
        });
    }

    @OnClick(R.id.rl_control_changeParentCode)
    public void onViewClicked() {
        showParentDialog();
    }

    /**
     * This screen uses no presenter or view interface; all work happens in the dialog callbacks.
     */
    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }


}
