/*
 * Shows a full-screen welcome step with no action bar and hands control to LoginFlow when the
 * bottom confirm button is tapped. Leaving the screen by back needs two presses within two
 * seconds. The first press shows a toast and posts a delayed message to the activity handler.
 * handleMessage resets the press counter when that message fires. The handler is created lazily on
 * the first back press and is shared by onBackPressed and handleMessage.
 */
package net.ralrivel.crystal.modules.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aedu.activity.IAeduActivityHandleMessage;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.roundcorner.AeduRoundedCornerTextView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;
import net.ralrivel.crystal.utils.ToastUtil;

public class LoginStartStudyActivity extends SimpleBaseActivity implements IAeduActivityHandleMessage {

    @BindView(R.id.iv_login_start_study_welcome)
    ImageView mStartStudyWelcomeIv;
    @BindView(R.id.iv_login_start_study_person)
    ImageView mStartStudyPersonIv;

    @BindView(R.id.tv_common_bottom_button_confirm)
    AeduRoundedCornerTextView mBottomButtonConfirmTv;

    @BindView(R.id.ic_mine_set_phone_commit_symbol)
    ImageView mSetPhoneCommitSymbolIc;


    private Handler mHandler;

    /**
     * Back presses counted in the current two-second window; handleMessage resets it to 0.
     */
    private int mClickCount = 0;

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBar, TextView title, LinearLayout layout) {
        super.initViewsInActionBar(leftBtn, actionBar, title, layout);
        // The base class builds the action bar first; hiding it afterwards makes this screen
        // full-screen.
        actionBar.setVisibility(View.GONE);
    }

    /**
     * The empty body ignores every requested status bar color, so the base class cannot recolour
     * it on this screen.
     */
    @Override
    public void setStatusBarColor(@ColorInt int statusBarColor) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_start_study);
        ButterKnife.bind(this);

        mBottomButtonConfirmTv.setText(R.string.login_start_study);

    }

    @OnClick(R.id.tv_common_bottom_button_confirm)
    public void onViewClicked(View view) {
        // The next destination is chosen by LoginFlow, not by this activity.
        LoginFlow.next(this);
    }

    @Override
    public void onBackPressed() {
        // The handler comes from getActivityHandler only on the first back press, and the same
        // instance is reused for later presses and in handleMessage.
        if (mHandler == null) {
            mHandler = this.getActivityHandler(this);
        }
        mClickCount++;
        // Example: a press at 0 ms sets the count to 1, shows the toast and schedules a reset at
        // 2000 ms; a second press at 1500 ms makes it 2 and exits. With no second press, the reset
        // at 2000 ms sets it back to 0, so the next press only shows the toast again.
        if (1 == mClickCount) {
            ToastUtil.show(R.string.common_click_again_to_exit);
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else if (2 == mClickCount) {
            super.onBackPressed();
        }
    }

    @Override
    public void handleMessage(Message msg, Activity activity) {
        // The counter is cleared first, then any still-pending message with what 0 is dropped, so
        // no stale reset can fire later.
        mClickCount = 0;
        mHandler.removeMessages(0);
    }
}
