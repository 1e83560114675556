/*
 * Runs the settings screen of the "mine" section. It binds its rows with ButterKnife, routes every
 * row tap through onViewClicked and hands the work to an IMineSettingPresenter, which answers
 * through the IMineSettingView callbacks implemented here. Parent control is a chain of steps: the
 * tap calls getParentmonitor, and the answer arrives in shouControlDialog, which opens the PIN
 * dialog in set mode or verify mode. A verified PIN then reaches checkPwdSucc, which opens the
 * limit-switch dialog, and updateLimitState writes the chosen state to the current user. A version
 * check runs on every onResume and its result feeds the update row, whose download is tracked with
 * DownloadNotification and installed with Installer. The three dialogs are built once and reused,
 * and they share fields such as limitState, parentPwd and the PIN entry state.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;
import net.ralrivel.aeduui.utils.MD5Util;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.AeduSupperTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.AppCacheManager;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.mine.presenter.IMineSettingPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineSettingPresenter;
import net.ralrivel.crystal.modules.mine.util.CodeInputLayout;
import net.ralrivel.crystal.modules.mine.util.IInputCodeListenner;
import net.ralrivel.crystal.modules.mine.util.MSwitchButton;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;
import net.ralrivel.crystal.utils.DialogUtil;
import net.ralrivel.crystal.utils.DownloadNotification;
import net.ralrivel.crystal.utils.Installer;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.VersionCheckerDialog;

/**
 * 我的设置页面
 */
public class MineSettingActivity extends BaseActivity<IMineSettingView, IMineSettingPresenter> implements IMineSettingView {

    /**
     * Set in onCreate so that anonymous listeners, where "this" is the listener, can still pass
     * the activity as a context to intents and loading dialogs.
     */
    private MineSettingActivity mContext;
  @BindView(R.id.tv_mineSetting_persional)
  AeduSupperTextView mPersionalTv;
  @BindView(R.id.tv_mineSetting_persionalSetting)
  AeduSupperTextView mPersionalSettingTv;
  @BindView(R.id.tv_mineSetting_parentControl)
  AeduSupperTextView mParentControlTv;
  @BindView(R.id.tv_mineSetting_more)
  AeduSupperTextView mMoreTv;
    @BindView(R.id.tv_mineSetting_law)
    AeduSupperTextView mLowTv;
    /**
     * 检查是否是第一次开启密码 true代表第一次，false代表已经设置过密码
     */
    private boolean firstTimeControl = true;
    /**
     * First entry of a new PIN in set mode. Empty means the next Sure press is the first entry,
     * and a non-empty value means the next press is the confirmation.
     */
    private String firstTimeInput = "";
    /**
     * 家长管控密码
     */
    private String parentPwd = "";
    /**
     * Latest code reported by CodeInputLayout. The dismiss listener clears it, so a code left from
     * a closed dialog is never submitted.
     */
    private String mInputCode;
    /**
     * PIN dialog, built lazily in showParentDialog and then reused. inputLayout is its code entry
     * view.
     */
    private Dialog mDialog;
    private CodeInputLayout inputLayout;
    /**
     * Limit-switch dialog and its views, built once in showControlDialog. The field references let
     * each later show refresh the switch image.
     */
    private Dialog controlDialog;
    private TextView dialogResetTv;
    private Button dialogCancleBtn, dialogSureBtn;
    private ImageView dialogSwitchIv;
    /**
     * Password-reset dialog, built once in showResetDialog.
     */
    private Dialog resetDialog;
    /**
     * Static, so the key is built from the current user's name once, when the class is
     * initialised. logout clears the value stored under it.
     */
    private static final String LEARNGRADECODEKEY_SP = CrystalContext.getInstance().getCurrentUser().getUserName() + "learnGradeCode";
    private AeduPreferenceUtils preferenceUtils;

    @BindView(R.id.tv_mine_setting_about_us)
    AeduSupperTextView mSettingAboutUsTv;
    @BindView(R.id.tv_mine_setting_update)
    AeduSupperTextView mSettingUpdateTv;
    @BindView(R.id.rl_mine_setting_play_video_in_wifi_only)
    RelativeLayout mSettingPlayVideoInWifiOnlyRl;
    @BindView(R.id.sb_mine_setting_play_video_in_wifi_only)
    MSwitchButton mSettingPlayVideoInWifiOnlySb;
    @BindView(R.id.tv_mine_setting_clear_cache)
    AeduSupperTextView mSettingClearCacheTv;
    @BindView(R.id.tv_mine_setting_logout)
    TextView mSettingLogoutTv;
    /**
     * The update row ignores taps until a version check has finished, whether it succeeded or
     * failed.
     */
    private boolean isVersionCheckCompleted = false;
    /**
     * 系统中的最新版本，如果为空表示没有则需提示当前已是最新版本
     */
    public VersionEntity mVersionEntity = null;

    public static final String UPDATE_TAG_KEY = "updateTagKey";
    /**
     * The notification click installs only when both of these are set, which happens together on
     * the main thread in onDownloadSucess.
     */
    private boolean isDownloadSuccess = false;
    private DownloadNotification mNotification;
    private String mDownloadedFile = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mine_setting);
        // Must come after setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        setTitle(R.string.mine_setting_title);
    }

    @Override
    protected IMineSettingView createView() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        // The switch shows the inverse of the stored flag. onSetPlayVideoInWifiOnlySuccess keeps
        // the same inversion when it stores a new value.
        mSettingPlayVideoInWifiOnlySb.setChecked(!CrystalContext.getInstance().getPlayVideoInWifiOnly());
        mNotification = new DownloadNotification(this);
        long cacheSize = AppCacheManager.getInstance().getCacheSize();
        mSettingClearCacheTv.setRightText(getFileSizeInUnit(cacheSize));
    }

    /**
     * Sizes of at least 1 MB are shown in megabytes and anything smaller in kilobytes. For
     * example, 3,145,728 bytes divides to 3 whole megabytes and gives "3.00M". 512,000 bytes has 0
     * whole megabytes, so it falls through to 512000/1024 and gives "500.00K". Zero gives "0.00K".
     */
    private String getFileSizeInUnit(long size) {
        if(size/ (1024*1024) > 0){
            return String.format(Locale.getDefault(), "%.02fM", (size*1.0f/ (1024*1024)));
        }
        return String.format(Locale.getDefault(), "%.02fK", (size*1.0f/ (1024)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so the update row reflects the latest answer. The result comes
        // back through onCheckVersionSuccess or onCheckVersionFailed.
        getPresenter().checkVersion();
    }

    @Override
    protected IMineSettingPresenter createPresenter() {
        // The activity is passed twice, once as the context and once as the view that receives
        // callbacks.
        return new MineSettingPresenter(this, this);
    }

    /**
     * One handler serves all the bound rows. The wifi-only row and its switch share a case, so
     * tapping either one does the same thing.
     */
    @OnClick({R.id.tv_mineSetting_persional, R.id.tv_mineSetting_persionalSetting,
            R.id.tv_mineSetting_parentControl, R.id.tv_mineSetting_feedBack,R.id.tv_mineSetting_law,
            R.id.tv_mineSetting_more, R.id.tv_mine_setting_about_us, R.id.tv_mine_setting_update,
            R.id.tv_mine_setting_clear_cache, R.id.tv_mine_setting_logout,
            R.id.rl_mine_setting_play_video_in_wifi_only,
            R.id.sb_mine_setting_play_video_in_wifi_only})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_setting_about_us:
                // 关于我们
                startActivity(new Intent(this, MineAboutActivity.class));
                break;
            case R.id.tv_mineSetting_law:
                // 法律条文
                Intent intent = new Intent(mContext, LawActivity.class);
                intent.putExtra("title","法律条文");
                intent.putExtra("url", "https://portal.example/legaldocument/document.html");
                startActivity(intent);
                break;
            case R.id.rl_mine_setting_play_video_in_wifi_only:
            case R.id.sb_mine_setting_play_video_in_wifi_only:
                // Asks for the opposite of the switch's current checked state. The switch is then
                // set from the presenter's reply in onSetPlayVideoInWifiOnlySuccess.
                getPresenter().setPlayVideoInWifiOnly(!mSettingPlayVideoInWifiOnlySb.isChecked());
                break;
            case R.id.tv_mineSetting_persional:
                // 个人信息
                startActivity(new Intent(mContext, MinePersionalActivity.class));
                break;
            case R.id.tv_mineSetting_persionalSetting:
                // 个人制定设置
                startActivity(new Intent(mContext, MinePersionalSetActivity.class));
                break;
            case R.id.tv_mineSetting_parentControl:
                // 家长管控
                AeduFaceLoadingDialog.show(mContext);
                getPresenter().getParentmonitor();
                break;
            case R.id.tv_mineSetting_feedBack:
                // 意见反馈
                startActivity(new Intent(mContext, MinePersionalFeedBackActivity.class));
                break;
            case R.id.tv_mineSetting_more:
                // 更多
                startActivity(new Intent(mContext, MineMoreActivity.class));
                break;
            case R.id.tv_mine_setting_clear_cache:
                // onClear shows currentSize after each reported step, so the row label follows the
                // clearing as it runs. onStart and onComplete do nothing.
                AppCacheManager.getInstance().clearCache(new AppCacheManager.ICacheClearListener() {
                    @Override
                    public void onStart(long totalSize) {

                    }

                    @Override
                    public void onClear(long totalSize, long currentSize) {
                        mSettingClearCacheTv.setRightText(getFileSizeInUnit(currentSize));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case R.id.tv_mine_setting_update:
                // 应用更新
                if (isVersionCheckCompleted) {
                    // Same rule as onCheckVersionSuccess. A missing entity or a version code of
                    // 321 or less shows the "latest version" alert, with 2000 passed as its time
                    // argument. A version code of 322 or more opens the update dialog.
                    if (mVersionEntity == null || mVersionEntity.getVersionCode() <= 321) {
                        DialogUtil.showAlertDialog(this, getString(R.string.mine_setting_its_currently_the_latest_version), 2000, null);
                        return;
                    }
                    VersionCheckerDialog versionDialog = new VersionCheckerDialog(this, mVersionEntity);
                    versionDialog.setOnClickListener((dialog, which) -> {
                        // Only button index 0 starts the download, and every button closes the
                        // dialog.
                        if (which == 0) {
                            getPresenter().startDownload(mVersionEntity);
                        }
                        dialog.dismiss();
                    });
                    versionDialog.show();
                }
                break;
            case R.id.tv_mine_setting_logout:
                // 注销应用
                DialogUtil.showConfirmDialog(this, getString(R.string.mine_setting_are_you_sure_to_exit), v -> {
                    DialogUtil.hideConfirmDialog();
                }, v -> {
                    DialogUtil.hideConfirmDialog();
                    getPresenter().logout(CrystalContext.getInstance().getLoginInfo().getLoginId());
                });
                break;
            default:
                break;
        }
    }

    /**
     * 显示输入家长管控密码的dialog，首次开启时用于设置密码
     */
    private void showParentDialog() {
        // The dialog and its listener are built only on the first call. The listener reads fields,
        // not locals, so it keeps working on every later show.
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger, null);
            inputLayout = view.findViewById(R.id.rl_dialog_input);
            inputLayout.setInputCodeChamgeListener(new IInputCodeListenner() {
                @Override
                public void codeChangeListener(String insertCode) {
                    mInputCode = insertCode;
                }

                @Override
                public void dimissView() {
                    mDialog.dismiss();
                }

                @Override
                public void clickSure() {
                    // The code must be exactly four characters long. The null check covers a Sure
                    // press made before any input.
                    if (mInputCode == null || mInputCode.length() != 4) {
                        ToastUtil.show("密码位数不正确");
                        return;
                    }
                    // Set mode takes two entries. For example, a first "1234" is stored in
                    // firstTimeInput, the title asks for confirmation and the entry clears. A
                    // second "1234" matches and is saved. A second "1235" instead resets the title
                    // and clears firstTimeInput, so the user starts again from the first entry.
                    if (firstTimeControl) {
                        if (TextUtils.isEmpty(firstTimeInput))
                        {
                            inputLayout.setTitle("请再次确认密码");
                            firstTimeInput = mInputCode;
                            inputLayout.resetEdit();
                        }
                        else
                        {
                            if (firstTimeInput.equals(mInputCode)) {
                                mDialog.dismiss();
                                AeduFaceLoadingDialog.show(mContext);
                                parentPwd = mInputCode;
                                Map map = new HashMap();
                                // Only the MD5 hash is sent to the presenter. parentPwd keeps the
                                // plain PIN because the reset dialog compares against it locally.
                                map.put("password", MD5Util.md5(parentPwd));
                                getPresenter().saveParentControlPwd(map);
                            } else {
                                ToastUtil.show("两次密码不一致，请重新输入");
                                inputLayout.resetEdit();
                                inputLayout.setTitle("首次开启请设置家长管控密码");
                                firstTimeInput = "";
                            }
                        }
                    } else {
                        // In verify mode the PIN is hashed and sent to checkPwd, and a match comes
                        // back as checkPwdSucc. The dismiss afterwards triggers the listener that
                        // clears the entry state.
                        parentPwd = mInputCode;
                        AeduFaceLoadingDialog.show(mContext);
                        Map map = new HashMap();
                        map.put("password", MD5Util.md5(parentPwd));
                        getPresenter().checkPwd(map);
                        mDialog.dismiss();
                    }
                }
            });
            mDialog.setContentView(view);
            // The view only has layout params once setContentView has attached it, and the cast
            // relies on those params being margin params. Width and height are the screen size
            // minus the dp0 dimension.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            view.setLayoutParams(layoutParams);
            // FILL gravity together with the computed size stretches the dialog window across the
            // screen.
            mDialog.getWindow().setGravity(Gravity.FILL);
            mDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
        }
        // This runs on every show, so the title and the phone-number row always follow the current
        // firstTimeControl value.
        inputLayout.resetEdit();
        inputLayout.visiablePhoneNumber(false);
        if (firstTimeControl) {
            inputLayout.setTitle("首次开启请设置家长管控密码");
            firstTimeInput = "";
        } else {
            inputLayout.setTitle("请输入家长管控密码");
            inputLayout.visiablePhoneNumber(true);
        }
        mDialog.show();
        // This is set again on every show and replaces the earlier listener. Clearing the code and
        // the first entry means a reopened dialog always starts from a blank first step.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                inputLayout.resetEdit();
                mInputCode = "";
                firstTimeInput = "";
            }
        });
    }

    // 管控页面弹出的开关状态，1  开启，2  关闭
    private int limitState = 1;
    private void showControlDialog() {
        // The stored value is normalised so that anything other than 1 becomes 2. For example, a
        // stored 0 gives 2, the off state.
        limitState = CrystalContext.getInstance().getCurrentUser().getLearningLimit();
        if (limitState != 1) {
            limitState = 2;
        }
        if (controlDialog == null) {
            controlDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger_control, null);
            dialogSwitchIv = view.findViewById(R.id.iv_time_clock_changer);
            dialogSwitchIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the local state and the image change here. Nothing is sent until Sure
                    // is pressed.
                    if (limitState == 1) {
                        dialogSwitchIv.setImageResource(R.drawable.switch_off_gray);
                        limitState = 2;
                    } else {
                        dialogSwitchIv.setImageResource(R.drawable.switch_on_green);
                        limitState = 1;
                    }
                }
            });
            dialogCancleBtn = view.findViewById(R.id.btn_dialog_cancle);
            dialogCancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controlDialog.dismiss();
                }
            });
            dialogSureBtn = view.findViewById(R.id.btn_dialog_sure);
            dialogSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is made only when the chosen state differs from the user's
                    // stored value. The stored value changes later, in updateLimitState, after the
                    // presenter reports back.
                    if (CrystalContext.getInstance().getCurrentUser().getLearningLimit() != limitState) {
                        Map map = new HashMap();
                        map.put("learningLimit", limitState);
                        AeduFaceLoadingDialog.show(mContext);
                        getPresenter().updateLimit(map);
                    }
                    controlDialog.dismiss();
                }
            });
            dialogResetTv = view.findViewById(R.id.tv_dialog_resetPwd);
            dialogResetTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reset dialog and then closes the control dialog, so the reset
                    // dialog is the only one left on screen.
                    showResetDialog();
                    controlDialog.dismiss();
                }
            });
            controlDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            view.setLayoutParams(layoutParams);
            controlDialog.getWindow().setGravity(Gravity.FILL);
            controlDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
        }
        // The image is refreshed on each show because the reused dialog may still show a state
        // that was toggled but never saved.
        if (1 == CrystalContext.getInstance().getCurrentUser().getLearningLimit()) {
            dialogSwitchIv.setImageResource(R.drawable.switch_on_green);
        } else {
            limitState = 2;
            dialogSwitchIv.setImageResource(R.drawable.switch_off_gray);
        }
        controlDialog.show();
    }

    private void showResetDialog() {
        if (resetDialog == null) {
            resetDialog = new Dialog(this, R.style.BottomDialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_parent_maneger_control_reset_pwd, null);
            view.findViewById(R.id.iv_dialog_dimiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetDialog.dismiss();
                }
            });
            final EditText oldEdt = view.findViewById(R.id.edt_dialog_resetOldPwd);
            final TextView oldTv = view.findViewById(R.id.tv_dialog_resetOldPwd);
            oldEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The error label of a field is hidden as soon as the user starts editing that
                    // field.
                    oldTv.setVisibility(View.GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            final EditText resetEdt = view.findViewById(R.id.edt_dialog_resetNewPwd);
            final TextView newTv = view.findViewById(R.id.tv_dialog_resetNewPwd);
            resetEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    newTv.setVisibility(View.GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            final EditText reviewEdt = view.findViewById(R.id.edt_dialog_resetReviewPwd);
            final TextView reviewTv = view.findViewById(R.id.tv_dialog_resetReviewPwd);
            reviewEdt.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    reviewTv.setVisibility(View.GONE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
           view.findViewById(R.id.btn_dialog_resetSure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old password is checked locally against parentPwd, the last PIN
                    // submitted in the PIN dialog. If parentPwd is still empty, only an empty
                    // entry passes this step.
                    if (!oldEdt.getText().toString().trim().equals(parentPwd)) {
                        oldTv.setVisibility(View.VISIBLE);
                        oldTv.setText("密码错误");
                        return;
                    }
                    // The checks run in order: old password, a new password of exactly four
                    // characters, and the confirmation matching. The first failure shows its own
                    // label and stops the submit.
                    if (resetEdt.getText().toString().trim().length() != 4) {
                        newTv.setVisibility(View.VISIBLE);
                        newTv.setText("新密码应为四位");
                        return;
                    }
                    if (!resetEdt.getText().toString().trim().equals(reviewEdt.getText().toString().trim())) {
                        reviewTv.setVisibility(View.VISIBLE);
                        reviewTv.setText("两次密码不一致");
                        return;
                    }
                    // All three values are trimmed and MD5-hashed before they reach the presenter.
                    // dPassword carries the confirmation entry.
                    Map map = new HashMap();
                    map.put("oldPassword", MD5Util.md5(oldEdt.getText().toString().trim()));
                    map.put("password", MD5Util.md5(resetEdt.getText().toString().trim()));
                    map.put("dPassword", MD5Util.md5(reviewEdt.getText().toString().trim()));
                    AeduFaceLoadingDialog.show(mContext);
                    getPresenter().resetControlPwd(map);
                    resetDialog.dismiss();
                }
            });
            resetDialog.setContentView(view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            layoutParams.height = getResources().getDisplayMetrics().heightPixels - getResources().getDimensionPixelSize(R.dimen.dp0);
            view.setLayoutParams(layoutParams);
            resetDialog.getWindow().setGravity(Gravity.FILL);
            resetDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
            // Clearing the fields and labels on dismiss means the reused dialog opens blank the
            // next time.
            resetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    oldEdt.setText("");
                    resetEdt.setText("");
                    reviewEdt.setText("");
                    oldTv.setVisibility(View.GONE);
                    newTv.setVisibility(View.GONE);
                    reviewTv.setVisibility(View.GONE);
                }
            });
        }
        resetDialog.show();
    }

    @Override
    public void onCheckVersionSuccess(final VersionEntity result) {
        this.mVersionEntity = result;
        isVersionCheckCompleted = true;
        // A new version is shown only for a version code above 321, and only then does the arrow
        // appear. The update tap in onViewClicked applies the same threshold.
        if (result != null && result.getVersionCode() > 321) {
            mSettingUpdateTv.setRightText(getString(R.string.mine_setting_new_version_found));
            mSettingUpdateTv.setRightDrawable(getResources().getDrawable(R.mipmap.ic_mine_right_arrow_gray));
            mSettingUpdateTv.setRightDrawableVisibility(View.VISIBLE);
        } else {
            mSettingUpdateTv.setRightText(getString(R.string.mine_setting_its_currently_the_latest_version));
            mSettingUpdateTv.setRightDrawableVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckVersionFailed(Throwable e) {
        // After a failed check the update tap finds a null entity, so it shows the "latest
        // version" alert.
        this.mVersionEntity = null;
        isVersionCheckCompleted = true;
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLogoutFailed() {

    }

    @Override
    public void onLogoutComplete() {
        // Logout runs on completion, whatever the outcome, because the success and failure
        // callbacks do nothing.
        logout();
    }

    @Override
    public void shouControlDialog(boolean value) {
        // True puts the PIN dialog into two-step set mode. False puts it into verify mode.
        firstTimeControl = value;
        showParentDialog();
    }

    @Override
    public void checkPwdSucc() {
        // Reached only after the presenter accepts the PIN sent by checkPwd.
        showControlDialog();
    }

    @Override
    public void updateLimitState() {
        // Applies the state chosen in the control dialog to the current user, so the next
        // showControlDialog reads it back.
        CrystalContext.getInstance().getCurrentUser().setLearningLimit(limitState);
    }

    /**
     * 注销登录
     */
    private void logout() {
        // Clears the saved grade code for this user, logs out the shared context, closes the
        // confirm dialog and stops push work before the launcher starts.
        preferenceUtils = new AeduPreferenceUtils(this, "net.ralrivel.crystal.learn");
        preferenceUtils.save(LEARNGRADECODEKEY_SP, "");
        CrystalContext.getInstance().logout();
        DialogUtil.hideConfirmDialog();
        // 取消百度推送
        PushManager.stopWork(this);
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), LauncherActivity.class.getName());
        // CLEAR_TASK together with NEW_TASK starts the launcher in a fresh task, so this screen
        // and every other screen in the task leave the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onSetPlayVideoInWifiOnlySuccess(boolean isPlayVideoInWifiOnly) {
        // The switch takes the reply's value and the stored flag takes its inverse, which matches
        // the inversion in initView.
        mSettingPlayVideoInWifiOnlySb.setChecked(isPlayVideoInWifiOnly);
        CrystalContext.getInstance().setPlayVideoInWifiOnly(!isPlayVideoInWifiOnly);
    }

    @Override
    public void onStartDownload() {
        // Clearing the path stops a notification click during a new download from installing an
        // older file.
        mDownloadedFile = null;
        mNotification.show(new DownloadNotification.Listener() {
            @Override
            public void onCanceled(DownloadNotification notification) {
                getPresenter().stopDownload();
            }

            @Override
            public void onClicked(DownloadNotification notification) {
                // A click installs only after onDownloadSucess has recorded the file. Clicks
                // during the download do nothing.
                if (isDownloadSuccess && mDownloadedFile != null) {
                    Installer.install(MineSettingActivity.this, mDownloadedFile);
                }
            }
        });
    }

    @Override
    public void onDownloadProgress(int progress) {
        mNotification.update(progress);
    }

    @Override
    public void onDownloadSucess(String file) {
        // A background thread waits 2000 ms before handing off to the main thread. An interruption
        // only prints the stack trace and does not stop the handoff.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Posting through a view runs the block on the main thread, where the fields are
                // recorded, the install starts and the notification is cancelled.
                mSettingPlayVideoInWifiOnlySb.post(new Runnable() {
                    @Override
                    public void run() {
                        mDownloadedFile = file;
                        isDownloadSuccess = true;
                        Installer.install(MineSettingActivity.this, mDownloadedFile);
                        mNotification.cancel();
                    }
                });
            }
        }).start();

    }

    @Override
    public void onDownloadError(Throwable throwable) {
        // On failure the notification is cancelled and mDownloadedFile stays null, so no install
        // can follow.
        ToastUtil.show(R.string.mine_setting_app_update_failed);
        mNotification.cancel();
    }
}
