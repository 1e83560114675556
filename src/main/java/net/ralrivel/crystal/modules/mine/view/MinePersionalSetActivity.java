/*
 * Shows privacy settings: a row that opens the system's app-details page for this app, a
 * study-type switch, and a row leading to WrittenOffTipActivity that is hidden in cloud model.
 * Each time the screen resumes, it shows a loading dialog and asks the presenter for the user's
 * settings. The presenter answers through updateUserSettingState, which stores the study type and
 * redraws the switch. Tapping the switch sends the opposite type through the presenter.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.mine.presenter.IMinePersionalSetPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MinePersionalSetPresenter;
import net.ralrivel.crystal.utils.ModelUtil;

public class MinePersionalSetActivity extends BaseActivity<IMinePersionalSetView, IMinePersionalSetPresenter> implements IMinePersionalSetView {
    @BindView(R.id.iv_adress_go_next)
    ImageView mGoNextIv;
    @BindView(R.id.rl_clean)
    RelativeLayout mRlClean;
    @BindView(R.id.tv_persional_study)
    TextView mStudyTv;
    @BindView(R.id.iv_time_clock_changer)
    ImageView mClockChangerIv;
    @BindView(R.id.tv_cancle_left)
    TextView mLeftTv;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_file_size)
    TextView mSizeTv;
    @BindView(R.id.rl_cancel)
    RelativeLayout mRlCancel;

    /**
     * Starts at 1 until the presenter reports the stored value; a tap on the switch reads it to
     * choose what to send.
     */
    private int studyType = 1;

    /**
     * Passed wherever a context is needed, and it always refers to this activity.
     */
    private MinePersionalSetActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_persional_set);
        ButterKnife.bind(this);

        setTitle("隐私设置");

        // Hides the cancel row, so in cloud model WrittenOffTipActivity cannot be opened from this
        // screen.
        if (ModelUtil.isCloudModel()) {
            mRlCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected IMinePersionalSetPresenter createPresenter() {
        return new MinePersionalSetPresenter(this, this);
    }

    @OnClick({R.id.rl_clean, R.id.iv_time_clock_changer, R.id.rl_cancel})
    public void onViewClicked(View view) {
        Map<String, String> params;
        switch (view.getId()) {
            case R.id.rl_clean:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                // The "package:" URI names this app, so the settings screen opens on this app's
                // details page.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
                break;
            case R.id.iv_time_clock_changer:
                params = new HashMap<>();
                // Example: with studyType 1 the request carries "2", and with any other value it
                // carries "1"; the local value changes only when the presenter calls
                // updateUserSettingState.
                params.put("studyType", 1 == studyType ? "2" : "1");
                AeduFaceLoadingDialog.show(mContext);
                getPresenter().updateStudyType(params);
                break;
            case R.id.rl_cancel:
                startActivity(new Intent(mContext, WrittenOffTipActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume rather than onCreate, the settings are fetched again
        // whenever the user returns, for example from the system settings page.
        AeduFaceLoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("testParm", "");
        getPresenter().getUserSetting(params);
    }

    @Override
    public void updateUserSettingState(int studyType) {
        this.studyType = studyType;
        // A value of 1 shows the switch as on, and any other value shows it as off.
        if (1 == this.studyType) {
            mClockChangerIv.setImageResource(R.drawable.switch_on_green);
        } else {
            mClockChangerIv.setImageResource(R.drawable.switch_off_gray);
        }
    }

    @Override
    protected IMinePersionalSetView createView() {
        return this;
    }
}
