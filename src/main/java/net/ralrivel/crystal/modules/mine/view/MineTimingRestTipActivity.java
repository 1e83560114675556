/*
 * Shows a tip that the user can leave only through its close button: the back key, touches outside
 * the window and the action bar's left area are all disabled. The message is a formatted string
 * containing the label of the stored rest time, with that label colored. Every close goes through
 * finish, including the one made when the stored type does not parse. finish asks
 * TimingRestManager to restart the reminder, passing the application context, which outlives this
 * activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.CrystalApp;
import net.ralrivel.crystal.modules.mine.dict.TimeTypeEnum;
import net.ralrivel.crystal.modules.mine.manager.TimingRestManager;
import net.ralrivel.crystal.modules.mine.presenter.IMineTimingRestTipPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineTimingRestTipPresenter;

public class MineTimingRestTipActivity extends BaseActivity<IMineTimingRestTipView, IMineTimingRestTipPresenter> implements IMineTimingRestTipView {

    @BindView(R.id.timing_rest_tip_bg_iv)
    ImageView mTimingRestTipBgIv;
    @BindView(R.id.timing_rest_tip_header_iv)
    ImageView mTimingRestTipHeaderIv;
    @BindView(R.id.timing_rest_tip_tv)
    TextView mTimingRestTipTv;
    @BindView(R.id.timing_rest_tip_close_btn)
    Button mTimingRestTipCloseBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_timing_rest_tip);
        // The root background is set to fully transparent (alpha 0), so only the layout's own
        // views are drawn.
        getRootView().setBackgroundColor(Color.parseColor("#00000000"));
        ButterKnife.bind(this);

        initTip();
        setFinishOnTouchOutside(false);
    }

    /**
     * This returns false for every key code, not only back, and skips super, so no default key
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁止后退键
        return false;
    }

    private void initTip() {
        // If the stored type matches no TimeTypeEnum, parse gives null and the screen closes at
        // once. The return is needed because finish does not stop this method, and the overridden
        // finish still restarts the reminder.
        TimeTypeEnum timeTypeEnum = TimeTypeEnum.parse(CrystalContext.getInstance().getTimingRestTimeType());
        if (timeTypeEnum == null) {
            finish();
            return;
        }
        String label = timeTypeEnum.getLabel();
        String text = String.format(getString(R.string.res_app_timing_rest_time_tip), label);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4918"));
        // lastIndexOf finds the label inside the formatted text, so the span covers its last
        // occurrence. For example, if a 4-character label starts at index 6, the span runs from 6
        // to 10. This relies on the format string inserting the label.
        builder.setSpan(foregroundColorSpan, text.lastIndexOf(label),
                text.lastIndexOf(label) + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTimingRestTipTv.setText(builder);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout leftLayout, TextView titleTv, LinearLayout rightLayout) {
        super.initViewsInActionBar(leftBtn, leftLayout, titleTv, rightLayout);
        // Hides the left area of the action bar, so the bar offers no way to leave the screen.
        leftLayout.setVisibility(View.GONE);
    }

    @Override
    protected IMineTimingRestTipPresenter createPresenter() {
        return new MineTimingRestTipPresenter(this, this);
    }

    @Override
    public void finish() {
        // Runs before super.finish on every exit path, whether the close button or the failed
        // parse in initTip.
        TimingRestManager.getInstance().reOpenTimingRestMode(CrystalApp.getInstance());
        super.finish();
    }

    @OnClick(R.id.timing_rest_tip_close_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected IMineTimingRestTipView createView() {
        return null;
    }
}
