/*
 * Shows the logged-in student's name, school and academic year as a new-year reactivation notice,
 * and hands control to LoginFlow when confirm is tapped. onCreate reads the activation data from
 * the intent, and LoginFlow reads it back through getDataholder. The back button is hidden, so the
 * user can leave only by pressing the system back key twice within two seconds. That finishes
 * every activity through AeduActivityManager.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 描述: 新学年重新激活的提示界面，确认后进入选择班级
 */
public class LoginNewYearActivity extends SimpleBaseActivity implements ILoginFlowView, IAeduActivityHandleMessage {

    @BindView(R.id.tv_login_new_year_real_name)
    TextView mNewYearRealNameTv;
    @BindView(R.id.tv_login_new_year_school)
    TextView mNewYearSchoolTv;
    @BindView(R.id.tv_login_new_year_academic_year)
    TextView mNewYearAcademicYearTv;
    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;
    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView mSetPhoneCommitSymbolIc;

    /**
     * Activation data passed in as JSON under "DATA_HOLDER"; LoginFlow reads it back through
     * getDataholder().
     */
    private LoginActivationDataHolder mDataHolder;
    /**
     * Back presses since the last reset: 1 shows the hint, 2 or more exits.
     */
    private int mBackPressedCount = 0;
    /**
     * Created on the first back press and reused after that.
     */
    private Handler mHandler;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout leftToolBtnContainer, TextView titleTv, LinearLayout rightToolBtnContainer) {
        super.initViewsInActionBar(leftBtn, leftToolBtnContainer, titleTv, rightToolBtnContainer);
        // 没有返回按钮，只能按两次返回键退出
        leftBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it. Binding must also come before the setText calls below.
        setContentView(R.layout.activity_login_new_year);
        ButterKnife.bind(this);
        setTitle(R.string.login_new_year_title);
        mDataHolder = LoginActivationDataHolder.fromGson(getIntent().getStringExtra("DATA_HOLDER"));

        // Assumes the login info and its student are already present; nothing here handles a
        // missing one.
        LoginVO.Student student = CrystalContext.getInstance().getLoginInfo().getStudent();
        mNewYearRealNameTv.setText(student.getRealName());
        mNewYearSchoolTv.setText(student.getSchoolName());
        mNewYearAcademicYearTv.setText(student.getAcademicYearName());
        mBottomButtonConfirmTv.setText(R.string.common_next_step);
    }

    @Override
    public LoginActivationDataHolder getDataholder() {
        return mDataHolder;
    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked(View view) {
        // LoginFlow chooses the next step and receives this activity as an ILoginFlowView.
        LoginFlow.next(this);
    }

    @Override
    public void onBackPressed() {
        if (mHandler == null) {
            mHandler = getActivityHandler(this);
        }
        ++mBackPressedCount;
        // 第一次提示，2秒内再按一次退出
        if (1 == mBackPressedCount) {
            ToastUtil.show(R.string.common_click_again_to_exit);
            // Example: a press at t=0 sets the count to 1 and queues message 0 for t=2000 ms. A
            // second press before then makes the count 2 and exits. Otherwise handleMessage resets
            // the count to 0, and the next press shows the hint again.
            mHandler.sendEmptyMessageDelayed(0, 2000L);
        } else if (mBackPressedCount >= 2) {
            // Skips finishing when this activity is already closing, so extra presses don't repeat
            // it.
            if (!this.isFinishing()) {
                AeduActivityManager.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        mBackPressedCount = 0;
        mHandler.removeMessages(0);
    }
}
