/*
 * Shows two switches, one for an eye-protection mode and one for timed rest reminders, and keeps
 * their icons in step with the on/off states stored in CrystalContext. Clicks reach onViewClicked.
 * For eye protection it takes the opposite of the stored state and asks ProtectEyeManager to open
 * or close the mode. For timed rest it writes the new state itself, then starts or stops
 * TimingRestManager. While timed rest is on, a three-column grid of time choices is built from
 * TimeTypeEnum. Picking one saves its type and restarts the reminder with that choice's minutes.
 * onResume re-reads the eye-protection state and the overlay permission, so a change made in
 * system settings shows when the screen returns.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.mine.adapter.TimingRestTimeAdapter;
import net.ralrivel.crystal.modules.mine.dict.StateEnum;
import net.ralrivel.crystal.modules.mine.dict.TimeTypeEnum;
import net.ralrivel.crystal.modules.mine.entity.MineProtectEyeSettingsEntity;
import net.ralrivel.crystal.modules.mine.manager.ProtectEyeManager;
import net.ralrivel.crystal.modules.mine.manager.TimingRestManager;
import net.ralrivel.crystal.modules.mine.presenter.IMineProtectEyeSettingsPresenter;
import net.ralrivel.crystal.permissions.PermissionManager;

public class MineProtectEyeSettingsActivity extends BaseActivity<IMineProtectEyeSettingsView, IMineProtectEyeSettingsPresenter> implements IMineProtectEyeSettingsView {

    @BindView(R.id.ibtn_protect_eye)
    ImageButton mIbtnProtectEye;
    @BindView(R.id.ibtn_timing_rest)
    ImageButton mIbtnTimingRest;
    @BindView(R.id.time_rv)
    RecyclerView mTimeRv;
    @BindView(R.id.time_ll)
    LinearLayout mTimeLl;

    private TimingRestTimeAdapter mTimingRestTimeAdapter;
    /**
     * Lets the anonymous click listener in initTimingRestData pass the activity to
     * TimingRestManager, since inside that listener this refers to the listener.
     */
    private MineProtectEyeSettingsActivity mInstance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_mine_protect_eye_setting);
        ButterKnife.bind(this);
        setTitle("护眼设置");
    }

    @Override
    protected void initView() {
        super.initView();
        // The stored timing-rest state decides three things: the switch icon, whether the time
        // list is visible, and whether its data is loaded. The grid's layout manager is set before
        // any adapter can be attached.
        int mTimingRestStateValue = CrystalContext.getInstance().getTimingRestState();
        mIbtnTimingRest.setBackgroundResource(mTimingRestStateValue ==
                StateEnum.On.getValue() ? R.mipmap.switch_on_green : R.mipmap.switch_off_gray);
        mTimeRv.setLayoutManager(new GridLayoutManager(this, 3));
        mTimeLl.setVisibility(mTimingRestStateValue == StateEnum.On.getValue() ? View.VISIBLE : View.GONE);
        if (mTimingRestStateValue == StateEnum.On.getValue()) {
            initTimingRestData();
        }
    }

    /**
     * Builds one entry per TimeTypeEnum value, passing the stored type to convertData. The first
     * call creates the adapter and its listener. Later calls, such as after the switch is turned
     * off and on again, only swap in the new list and refresh, so the same adapter and listener
     * are reused.
     */
    private void initTimingRestData() {
        int selectedTypeValue = CrystalContext.getInstance().getTimingRestTimeType();
        List<MineProtectEyeSettingsEntity> timeSettings =
                MineProtectEyeSettingsEntity.convertData(TimeTypeEnum.getEnumValues(), selectedTypeValue);

        if (mTimingRestTimeAdapter == null) {
            mTimingRestTimeAdapter = new TimingRestTimeAdapter(this, timeSettings);
            mTimingRestTimeAdapter.setOnItemClickListener(new TimingRestTimeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(MineProtectEyeSettingsEntity mineProtectEyeSettingsEntity) {
                    // Single selection: entries are matched by enum value, so only the clicked one
                    // ends up checked and every other is cleared. The match also stores its type
                    // and calls openTimingRestMode with its minutes. For example, a choice whose
                    // getMinute() is 30 restarts the reminder at 30 minutes.
                    for (MineProtectEyeSettingsEntity timeTypeValue : mTimingRestTimeAdapter.getDataList()) {
                        if (timeTypeValue.getTimeTypeEnum().getValue() ==
                                mineProtectEyeSettingsEntity.getTimeTypeEnum().getValue()) {
                            timeTypeValue.setChecked(true);
                            int timeType = timeTypeValue.getTimeTypeEnum().getValue();
                            CrystalContext.getInstance().setTimingRestTimeType(timeType);
                            int time = timeTypeValue.getTimeTypeEnum().getMinute();
                            TimingRestManager.getInstance().openTimingRestMode(mInstance, time);
                        } else {
                            timeTypeValue.setChecked(false);
                        }
                    }
                    // One full refresh after the loop redraws every check mark that changed.
                    mTimingRestTimeAdapter.notifyDataSetChanged();
                }
            });
            mTimeRv.setAdapter(mTimingRestTimeAdapter);
        } else {
            mTimingRestTimeAdapter.resetDataList(timeSettings);
            mTimingRestTimeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * applyFloatWindow reports whether the draw-over-other-apps permission is held. Below Android
     * M that result is ignored, because the permission has no runtime grant there. Thanks to
     * short-circuiting, openProtectEyeMode is called only when the permission test passes. The
     * icon turns green only if opening also returns true, so a denied permission or a failed open
     * leaves the icon as it was.
     */
    private void checkPermission() {
        //======先判断是否获得允许App在其他App上的权限============//
        boolean checkOp = PermissionManager.getInstance().applyFloatWindow(this);
        if ((checkOp || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && openProtectEyeMode()) {
            mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_on_green);
        }
    }

    private boolean openProtectEyeMode() {
        return ProtectEyeManager.getInstance().openProtectEyeMode(this);
    }

    private void closeProtectEyeMode() {
        ProtectEyeManager.getInstance().closeProtectEyeMode(this);
    }

    @OnClick({R.id.ibtn_protect_eye, R.id.ibtn_timing_rest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_protect_eye:
                // Turning on goes through the permission check and may leave the switch off.
                // Turning off updates the icon at once and then closes the mode.
                int mProtectEteState = CrystalContext.getInstance().getProtectEyeModeState();
                StateEnum stateEnum = mProtectEteState == StateEnum.On.getValue() ? StateEnum.Off : StateEnum.On;
                if (stateEnum.getValue() == StateEnum.On.getValue()) {
                    checkPermission();
                } else {
                    mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
                    closeProtectEyeMode();
                }
                break;
            case R.id.ibtn_timing_rest:
                // The new state is written before the views change, so later reads of
                // getTimingRestState, such as in initView, see it.
                int mTimingStateValue = CrystalContext.getInstance().getTimingRestState();
                int value = mTimingStateValue == StateEnum.On.getValue() ? StateEnum.Off.getValue() : StateEnum.On.getValue();
                CrystalContext.getInstance().setTimingRestState(value);
                boolean isOn = (value == StateEnum.On.getValue());
                mIbtnTimingRest.setBackgroundResource(isOn ? R.mipmap.switch_on_green : R.mipmap.switch_off_gray);
                mTimeLl.setVisibility(isOn ? View.VISIBLE : View.GONE);
                if (isOn) {
                    initTimingRestData();
                }
                // Turning off stops the reminder and stores 0 as the time type. The next time the
                // list is built, convertData receives 0 instead of the last choice.
                if (value == StateEnum.Off.getValue()) {
                    TimingRestManager.getInstance().closeTimingRestMode(mInstance);
                    CrystalContext.getInstance().setTimingRestTimeType(0);
                }
                break;
        }
    }

    /**
     * 如果在手机系统设置中修改过"在其他应用之上"的权限，需要在onResume中进行处理
     */
    @Override
    protected void onResume() {
        super.onResume();
        // There are three cases. Stored on with the permission missing on M or later: show off and
        // close the mode. Stored on with the permission held, or below M: reopen the mode and show
        // on only if opening succeeds. Stored off: show off.
        int mProtectEteState = CrystalContext.getInstance().getProtectEyeModeState();
        boolean hasPermission = PermissionManager.getInstance().checkPermission(this);
        if (mProtectEteState == StateEnum.On.getValue() && !hasPermission &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
            closeProtectEyeMode();
        } else if (mProtectEteState == StateEnum.On.getValue() &&
                (hasPermission || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            if (openProtectEyeMode()) {
                mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_on_green);
            }
        } else if (mProtectEteState == StateEnum.Off.getValue()) {
            mIbtnProtectEye.setBackgroundResource(R.mipmap.switch_off_gray);
        }
    }

    /**
     * Returns no presenter; this screen calls the managers directly.
     */
    @Override
    protected IMineProtectEyeSettingsPresenter createPresenter() {
        return null;
    }

    @Override
    protected IMineProtectEyeSettingsView createView() {
        return null;
    }
}
