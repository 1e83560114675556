/*
 * School-selection screen of the login flow. Every edit of the name box restarts a one-second
 * timer, and when the timer finishes the trimmed text is sent to the presenter as a search; the
 * search icon sends the same text at once with a true flag. Each result list replaces the adapter
 * and clears the earlier pick, and tapping a row makes it the only selected school and records its
 * code and name. The OK icon sends that code for update. A successful update stores the new login
 * info, passes it to LoginFlow.parse and then fetches the current user; once the user arrives it
 * is stored, eye protection is reopened, LoginFlow advances and this screen finishes.
 */
package net.ralrivel.crystal.modules.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.manager.AeduActivityManager;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.launcher.vo.GetCurrentUserVO;
import net.ralrivel.crystal.modules.login.adapter.LoginSchoolListAdapter;
import net.ralrivel.crystal.modules.login.presenter.ILoginSelectSchoolPresenter;
import net.ralrivel.crystal.modules.login.presenter.LoginSelectSchoolPresenter;
import net.ralrivel.crystal.modules.login.vo.LoginSelectSchoolVO;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeSettingHelper;
import net.ralrivel.crystal.utils.ToastUtil;

public class LoginSelectSchoolActivity extends BaseActivity<ILoginSelectSchoolView, ILoginSelectSchoolPresenter> implements ILoginSelectSchoolView {

    @BindView(R.id.iv_ok)
    ImageView                                                                  mOkIv;

    @BindView(R.id.et_school_name)
    EditText                                                                   mSchoolNameEt;

    @BindView(R.id.rc_school)
    RecyclerView                                                               mSchoolRcView;

    private String                                                             mSchoolCode;
    private String                                                             mSchoolName;
    /**
     * Starts as an empty string, so a search tap before any typing sends "" rather than null.
     */
    private String                                                             mSchoolNameStr = "";
    private LoginSchoolListAdapter                                             mAdapter;
    private List<LoginSelectSchoolVO.SchoolListEntity>                         mList;
    /** 双击后退按钮退出系统所需要的时间间隙 **/
    private static final long                                                  BACK_INTERVAL  = 2000;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long                                                               mPressedTime   = 0;

    private CountDownTimer                                                     mCountDownTimer;

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtn, RelativeLayout leftBtnsLayout, TextView titleTv, LinearLayout rightBtnsLayout) {
        super.initViewsInActionBar(actionBtn, leftBtnsLayout, titleTv, rightBtnsLayout);
        actionBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_select_school);
        ButterKnife.bind(this);
        setTitle("自报家门");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        mSchoolRcView.setLayoutManager(new LinearLayoutManager(this));
        mSchoolNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit stores the trimmed text and restarts the timer, so a search runs only
                // after one second with no further typing.
                mSchoolNameStr = String.valueOf(s).trim();
                startCountDown();
            }
        });
    }

    private void checkUI() {
        // The list and the OK icon are hidden together when there are no results, so OK can only
        // be tapped while a list is shown.
        if (mList == null || mList.isEmpty()) {
            mSchoolRcView.setVisibility(View.GONE);
            mOkIv.setVisibility(View.GONE);
        } else {
            mSchoolRcView.setVisibility(View.VISIBLE);
            mOkIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({ R.id.iv_search })
    void onSearchClicked(View view) {
        // The true flag marks an explicit search, in contrast to the timer's false; how the
        // presenter treats it is decided there.
        getPresenter().getSchoolList(mSchoolNameStr, true);
    }

    @OnClick({ R.id.iv_ok })
    void onOkClicked(View view) {
        // mSchoolCode is reset to empty whenever a new list arrives, so OK does nothing until a
        // row has been picked.
        if (!TextUtils.isEmpty(mSchoolCode)) {
            getPresenter().updateSchool(mSchoolCode);
        }
    }

    private void startCountDown() {

        // Cancelling first keeps at most one timer pending at a time.
        stopCountDown();

        // Total time and tick interval are both 1000 ms, so onTick does nothing and onFinish fires
        // about one second after the last edit.
        mCountDownTimer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clears the field so that a later stopCountDown has no finished timer to cancel.
                stopCountDown();
                getPresenter().getSchoolList(mSchoolNameStr, false);
            }
        };
        mCountDownTimer.start();
    }

    private void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void onGetSchoolListSuccess(LoginSelectSchoolVO vo) {
        // Clearing the pick here stops a code from an earlier list being sent once the list has
        // changed.
        mSchoolCode = "";
        mSchoolName = "";
        mList = new ArrayList<>();
        if (vo != null && vo.getSchoolList() != null) {
            mList.addAll(vo.getSchoolList());
        }

        mAdapter = new LoginSchoolListAdapter(this, mList, new LoginSchoolListAdapter.onSchoolListSelectListener() {
            @Override
            public void onSelect(int layoutPosition, LoginSelectSchoolVO.SchoolListEntity entity) {
                // Single selection: every entry is unmarked, then the tapped row is marked and the
                // whole list redrawn. For example, tapping row 2 after row 0 leaves only row 2
                // selected.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(false);
                }
                mList.get(layoutPosition).setSelect(true);
                mSchoolCode = entity.getCode();
                mSchoolName = entity.getName();
                mAdapter.notifyDataSetChanged();
            }
        });
        mSchoolRcView.setAdapter(mAdapter);
        checkUI();
    }

    @Override
    public void onGetSchoolListError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onUpdateSchoolSuccess(LoginVO vo) {

        CrystalContext.getInstance().setLoginInfo(vo);

        // The order is: store the returned login info, let LoginFlow parse it, then request the
        // current user. The flow advances only after that second request succeeds.
        LoginFlow.parse(vo);
        getPresenter().getCurrentUser();
    }

    @Override
    public void onUpdateSchoolError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onGetCurrentUserSuccess(GetCurrentUserVO vo) {
        CrystalContext.getInstance().setCurrentUser(vo.getObject());
        //登录或者切换账号后自动开启护眼模式
        ProtectEyeSettingHelper.getInstance().reOpen(CrystalApp.getInstance());
        // The screen closes only after the user record arrives; if that request fails, the screen
        // stays open and shows a toast.
        LoginFlow.next(this);
        finish();
    }

    @Override
    public void onGetCurrentUserFailed(String msg) {
        ToastUtil.show(msg);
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
    protected ILoginSelectSchoolPresenter createPresenter() {
        return new LoginSelectSchoolPresenter(this, this);
    }

    @Override
    protected ILoginSelectSchoolView createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        long time = System.currentTimeMillis();
        // Two presses within 2000 ms close every activity. For example, presses at 10000 and 11500
        // ms exit the app, while presses at 10000 and 12500 ms only show the toast again and
        // restart the window from 12500.
        if (time - mPressedTime > BACK_INTERVAL) {
            mPressedTime = time;
            ToastUtil.show(R.string.common_click_again_to_exit);
        } else {
            if (!this.isFinishing()) {
                AeduActivityManager.getInstance().finishAllActivity();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending search so that the timer cannot call the presenter after the screen
        // has been destroyed.
        stopCountDown();
    }
}
