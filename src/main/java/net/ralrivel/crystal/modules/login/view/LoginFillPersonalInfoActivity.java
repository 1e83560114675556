/*
 * Collects a student's real name and gender during activation, prefilled from the logged-in
 * student in CrystalContext, and writes both into the LoginActivationDataHolder that arrived as
 * JSON in the intent. onCreate builds the holder and onResume fills the form. onViewClicked tracks
 * the gender choice in sex until confirm runs checkThrough, copies the values into the holder and
 * passes the activity to LoginFlow.next. Back handling needs two presses to exit: a first press
 * arms mBackPressedCount and schedules a delayed message, and handleMessage disarms it when that
 * message arrives.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.entity.LoginActivationDataHolder;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述: 激活时填写个人基本信息界面
 */
public class LoginFillPersonalInfoActivity extends SimpleBaseActivity implements ILoginFlowView, IAeduActivityHandleMessage {

    /**
     * Activation state read from the "DATA_HOLDER" extra and exposed to LoginFlow through
     * getDataholder; confirm writes the name and gender into it.
     */
    private LoginActivationDataHolder mDataHolder;

    @BindView(R.id.et_login_fill_personal_info_user_name)
    EditText mFillPersonalInfoUserNameEt;
    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView mSetPhoneCommitSymbolIc;
    @BindView(R.id.iv_boy)
    ImageView mBoyIv;
    @BindView(R.id.iv_girl)
    ImageView mGirlIv;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;
    private static final int MALE = 1;
    private static final int FEMALE = 2;
    /**
     * Selected gender: MALE (1), FEMALE (2), or -1 while nothing is chosen, which checkThrough
     * rejects.
     */
    private int sex = -1;
    /**
     * Back presses since the last reset; 1 shows the hint, and 2 or more closes every activity.
     */
    private int mBackPressedCount = 0;
    /**
     * Created lazily on the first back press and reused after that.
     */
    private Handler mHandler;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout leftToolBtnContainer, TextView titleTv, LinearLayout rightToolBtnContainer) {
        super.initViewsInActionBar(leftBtn, leftToolBtnContainer, titleTv, rightToolBtnContainer);
        // Hides the left action-bar button, so this screen shows no back arrow.
        leftBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化信息
        if (!TextUtils.isEmpty(CrystalContext.getInstance().getLoginInfo().getStudent().getRealName())) {
            mFillPersonalInfoUserNameEt.setText(CrystalContext.getInstance().getLoginInfo().getStudent().getRealName());
        }
        if (CrystalContext.getInstance().getLoginInfo().getStudent().getGender() == MALE) {
            mBoyIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_male_checked);
            mGirlIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_female_normal);
            sex = MALE;
        } else if (CrystalContext.getInstance().getLoginInfo().getStudent().getGender() == FEMALE) {
            mBoyIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_male_normal);
            mGirlIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_female_checked);
            sex = FEMALE;
        } else {
            // A stored gender other than 1 or 2 leaves both boxes shown unchecked.
            mBoyIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_male_normal);
            mGirlIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_female_normal);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fill_personal_info);
        ButterKnife.bind(this);
        setTitle(R.string.activity_login_introduceself);
        // Parsing the extra here means mDataHolder is set before any click can reach
        // onViewClicked.
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick({R.id.ll_boy, R.id.ll_girl, R.id.tv_common_bottom_button_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                mBoyIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_male_checked);
                mGirlIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_female_normal);
                sex = MALE;
                break;
            case R.id.ll_girl:
                mBoyIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_male_normal);
                mGirlIv.setImageResource(R.mipmap.ic_mine_sex_checkbox_female_checked);
                sex = FEMALE;
                break;
            case R.id.tv_common_bottom_button_confirm:
                // Stops at the first failed check, whose toast checkThrough has already shown.
                if (!checkThrough()){
                    return;
                }
                mDataHolder.setRealName(mFillPersonalInfoUserNameEt.getText().toString());
                // The holder takes gender as text, so MALE is stored as "1" and FEMALE as "2".
                mDataHolder.setGender(String.valueOf(sex));
                LoginFlow.next(this);
                break;
        }
    }

    /**
     * Checks for an empty name, then disallowed characters, then a missing gender, and returns
     * false with the toast of the first failure only.
     */
    private boolean checkThrough() {
        boolean pass = true;
        if (TextUtils.isEmpty(mFillPersonalInfoUserNameEt.getText())) {
            pass = false;
            ToastUtil.show(R.string.activity_login_fill_personal_info_real_name_cannot_be_empty);
        }else if(isNameInvalid(mFillPersonalInfoUserNameEt.getText().toString())){
            pass = false;
            ToastUtil.show(R.string.name_invalid);
            mFillPersonalInfoUserNameEt.setText("");
            mFillPersonalInfoUserNameEt.requestFocus();
        } else if (sex != MALE && sex != FEMALE) {
            pass = false;
            ToastUtil.show(R.string.activity_login_please_select_gender);
        }
        return pass;
    }
    /**
     * 昵称只能是含大小写字母、汉字、数字
     */
    private boolean isNameInvalid(String name){
        // matches() must cover the whole string with one or more ASCII letters, digits or
        // characters in U+4E00 to U+9FA5, so "Tom1" passes while "Tom 1" fails because the space
        // is outside the class.
        String reg = "[0-9a-zA-Z\\u4e00-\\u9fa5]+";
        return (!name.matches(reg));
    }

    @Override
    public void onBackPressed() {
        if (mHandler == null) {
            mHandler = getActivityHandler(this);
        }
        //还未提示
        ++mBackPressedCount;
        // The first press shows the hint and schedules message 0 after 2000 ms; a second press
        // before that message arrives closes all activities through AeduActivityManager.
        if (1 == mBackPressedCount) {
            ToastUtil.show(R.string.common_click_again_to_exit);
            //2秒后消除武装
            mHandler.sendEmptyMessageDelayed(0, 2000L);
        } else if (mBackPressedCount >= 2) {
            // Skips closing when this activity is already finishing, so further presses do not
            // call finishAllActivity again.
            if (!this.isFinishing()) {
                AeduActivityManager.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        // Resets the count so the next back press counts as the first again; removing any
        // still-queued message 0 stops a stale one from resetting a later count.
        mBackPressedCount = 0;
        mHandler.removeMessages(0);
    }

}
