/*
 * Runs a micro-class task screen: a video player above a list of past study records, and it
 * reports watch time to the presenter. `onCreate` starts a one-second timer. `initView` builds the
 * `IjkPlayer`, and `initData` asks the presenter for the task detail, which `refreshMicroDetail`
 * uses to start playback and fill the list. Player listeners switch `isPlay`. The timer counts
 * every tick in `timeNow` and only playing ticks in `timeReally`, and it periodically sends
 * `timeReally` and resets both. Leaving through back or the player's exit sends any unsent playing
 * seconds before finishing.
 */
package net.ralrivel.crystal.modules.task.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.task.presenter.IMicroclassPresenter;
import net.ralrivel.crystal.modules.task.presenter.MicroclassPresenter;
import net.ralrivel.crystal.modules.task.vo.MicroClassDetailVO;
import net.ralrivel.crystal.utils.ToastUtil;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.listener.OnBackEventListener;
import tv.danmaku.ijk.media.player.listener.OnErrorListener;
import tv.danmaku.ijk.media.player.listener.OnVideoAnchorPointListener;
import tv.danmaku.ijk.media.player.listener.OnVideoProgressListener;
import tv.danmaku.ijk.media.player.listener.OnVideoStartListener;
import tv.danmaku.ijk.media.player.widget.media.IjkPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * 字选课任务-微课任务Activity
 */

public class TaskMicroClassActivity extends BaseActivity<IMicroclassView, IMicroclassPresenter> implements
        IMicroclassView {
    @BindView(R.id.rv_task_micro_class)
    AeduSwipeRecyclerView mMicroClassRv;//课程表数据
    @BindView(R.id.tv_task_micro_name)
    TextView mMicroNameTv;//课程名称数据

    /**
     * This value is passed with every presenter call, both for the detail request and for each
     * time report.
     */
    private int academicYear;//当前学期
    /**
     * Layout height of the `app_video_box` view, read in `initView` and handed to the player as
     * `initHeight`.
     */
    public int videoHeightFlag;

    /**
     * `userTaskId` comes from the intent, and `logId` comes from the detail's `userActionLogId`;
     * both go with every time report. The URL and name are reused when the dialog restarts
     * playback.
     */
    private String userTaskId, logId, videoPathUrl,videoName;
    /**
     * Written only by player listeners: true on video start, false on completion, pause or error.
     * The timer reads it to decide whether a second counts.
     */
    private boolean isPlay;//是否播放 true  正在播放，false  停止播放
    private IjkPlayer ijkPlayer = null;
    private MicroClassDetailVO microClassDetail;
    /**
     * Both counters reset to zero after every report and in `onDestroy`, so `timeReally` holds
     * only seconds not yet reported.
     */
    private int timeNow,timeReally;//现在的时间（秒），真实播放时间的时间（超时没播放）


    @Override
    protected IMicroclassPresenter createPresenter() {
        return new MicroclassPresenter(this,this);
    }

    @Override
    protected IMicroclassView createView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Java evaluates the default before the call, so the login info and its student must exist
        // even when the extra is present.
        academicYear=getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        setContentView(R.layout.activity_micro_class_task);
        ButterKnife.bind(this);
        // The timer runs from creation; until a video starts, `isPlay` is false and only `timeNow`
        // advances.
        beginPlay();//播放状态计时
    }

    /**
     * 开始播放计时
     */
    private void beginPlay() {
        // A zero delay posts the first tick at once; each tick then schedules the next one.
        timeHandler.postDelayed(timeRunnable, 0);
    }


    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // The action bar is hidden, so leaving is handled by the player's back icon and by
        // `onBackPressed`.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
        // The height must be read before `initVideo`, which passes it to the player as
        // `initHeight`.
        videoHeightFlag = this.findViewById(R.id.app_video_box).getLayoutParams().height;
        initVideo();
    }

    @Override
    protected void initData() {
        userTaskId = getIntent().getStringExtra("userTaskId");
        // `refreshMicroDetail` is the view callback that uses the returned detail: it starts
        // playback and fills the list.
        getPresenter().getMicroClassDetail(userTaskId, academicYear);
    }

    /**
     * 初始化视频
     */
    private void initVideo() {
        // Any earlier player is destroyed before a new one is made, so two players never hold the
        // video box at once.
        if (ijkPlayer != null) {
            ijkPlayer.onDestroy();
            ijkPlayer = null;
        }
        ijkPlayer = new IjkPlayer(this);
        ijkPlayer.playInFullScreen(false);
        ijkPlayer.setShowNavIcon(true);
        // Completion, pause and error all clear `isPlay`, so `timeReally` stops growing while
        // nothing plays.
        ijkPlayer.setOnCompletionListener(mp -> TaskMicroClassActivity.this.isPlay = false);
        ijkPlayer.setOnVideoPauseListener(() -> TaskMicroClassActivity.this.isPlay = false);
        ijkPlayer.setOnBackEventListener(() -> {
            if (TaskMicroClassActivity.this.ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                TaskMicroClassActivity.this.ijkPlayer.toggleFullScreen();
            } else {
                TaskMicroClassActivity.this.finish();
            }
        });
        // When the player starts, it resumes through `popWatchingWarnDialog(true)`, which asks
        // first when the device is not on Wi-Fi.
        ijkPlayer.setOnStartListener(() -> popWatchingWarnDialog(true) );
        ijkPlayer.initHeight = videoHeightFlag;
        ijkPlayer.playInFullScreen(false);
        ijkPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    TaskMicroClassActivity.this.isPlay = false;
                    return false;
                }
            }
        );
        ijkPlayer.setOnVideoStartListener(new OnVideoStartListener() {
            @Override
            public void onVideoStart() {
                TaskMicroClassActivity.this.isPlay = true;
            }
        });
        // In landscape, back only leaves full screen. Otherwise it reports unsent playing seconds,
        // zeroes the counters, finishes and stops the timer.
        ijkPlayer.setOnBackEventListener(new OnBackEventListener() {

            @Override
            public void onActivityFinish() {
                if (TaskMicroClassActivity.this.ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    TaskMicroClassActivity.this.ijkPlayer.toggleFullScreen();
                } else {
                    // No report is sent when no playing second has been counted since the last
                    // report.
                    if (timeReally!=0){
                        getPresenter().refreshMicroClassTime(userTaskId,logId,timeReally,academicYear);//低于180秒退出
                        timeNow = 0;//先退出再销毁
                        timeReally = 0;
                    }
                    finish();
                    // `finish` does not destroy the activity at once, so the pending tick must
                    // still be removed here.
                    timeHandler.removeCallbacks(timeRunnable);//销毁 //如果不为0 还需要调用接口刷新时间
                }
            }
        });
        ijkPlayer.setOnVideoProgressListener(new OnVideoProgressListener() {
            // Number of three-minute blocks of accumulated progress already counted.
            private int lastUpdateCount = 0;//默认是0 三分钟之后是1

            @Override
            public void onVideoProgress(long millis) {
                Log.i("TaskMicroClassActivity","incrementMills=" + millis);
                watchTimeIncrement +=(millis);
                //大于三分钟  且 数量大于lastCount
                if (0 < watchTimeIncrement / (3 * 60 *1000) -lastUpdateCount) {
                    lastUpdateCount++;
                }
            }
        });
        ijkPlayer.setOnVideoAnchorPointListener(new OnVideoAnchorPointListener() {
            @Override
            public void onAnchorPoint(long lastPoint, long currentPoint) {
                Log.i("TaskMicroClassActivity","onAnchorPoint lastPosition==>" + lastPoint + "currentPosition==>" + currentPoint);
            }
        });
    }

    /**
     * 弹出提示框
     *
     * @param isResume true为续播，false为重播
     */
    private  void popWatchingWarnDialog(final boolean isResume) {
        // On Wi-Fi the choice is applied directly. Otherwise the user must pick from a dialog that
        // neither back nor an outside touch can dismiss.
        if (!NetWorkUtils.checkWifiNetWork(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder( this,R.style.alertDialog);
            builder.setMessage(R.string.task_micro_class_g_h);
            builder.setPositiveButton(R.string.task_micro_class_resume, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // `true` toggles the paused player back on; `false` plays the stored URL from
                    // position 0.
                    if (isResume) {
                        ijkPlayer.onPauseOrResume();
                    } else {
                        playVideo(videoPathUrl, videoName, 0);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton( getString( R.string.mine_class_adjust_cancel), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.dismiss();
                    // Cancelling closes the whole screen without playing.
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            if (isResume) {
                ijkPlayer.onPauseOrResume();
            } else {
                playVideo(videoPathUrl, videoName, 0);
            }
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url, String title, int historyPos) {
        // Only a single SD entry is built. A null or empty URL leaves the list empty and returns
        // without playing.
        List<ResolutionEntity> resolutionList = new ArrayList<>();
        if (url != null && url.length() > 0) {
            resolutionList.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), url, true));
        }
        if (resolutionList.size() == 0) return;
        if (TextUtils.isEmpty(title)) {
            // A null or empty title is shown as an empty string.
            ijkPlayer.setTitle("");
        } else {
            ijkPlayer.setTitle(title);
        }
        ijkPlayer.play(resolutionList, historyPos);
    }

    /**
     * 请求数据之后刷新数据
     *
     * @param microClassDetail
     */
    @Override
    public void refreshMicroDetail(MicroClassDetailVO microClassDetail) {
        // Kept in a field so the header row can read the total study-time label from it.
        this.microClassDetail = microClassDetail;
        // The loading dialog is dismissed on both branches, the failure one included.
        AeduFaceLoadingDialog.dismiss();
        // A detail without an object shows a failure toast and closes the screen.
        if (microClassDetail.getObject() == null) {
            ToastUtil.show(getString(R.string.task_micro_class_fail));
            finish();
        } else {
            videoPathUrl = microClassDetail.getObject().getVideoUrl();
            videoName = microClassDetail.getObject().getTaskName();
            // Playback, with its Wi-Fi check, starts before the list is filled.
            popWatchingWarnDialog(false);
            mMicroNameTv.setText(microClassDetail.getObject().getTaskName());
            // When the log list is present, that same returned list is used and changed by the
            // insert below.
            List<MicroClassDetailVO.ObjectBean.LogListBean> dataList = new ArrayList<>();
            if (microClassDetail.getObject().getLogList() != null) {
                dataList = microClassDetail.getObject().getLogList();
            }
            // A placeholder is inserted at index 0 as the summary header. With n records, the real
            // rows take positions 1 to n.
            dataList.add(0, new MicroClassDetailVO.ObjectBean.LogListBean());
            MicroClassAdapter microClassAdapter = new MicroClassAdapter(this, dataList);
            mMicroClassRv.setAdapter(microClassAdapter);
            // Time reports sent from now on carry this log id.
            logId = microClassDetail.getObject().getUserActionLogId();
        }
    }

    @Override
    public void refreshMicroDetailSuccess() {

    }
    /**
     * Running total of milliseconds reported by the progress listener.
     */
    private long watchTimeIncrement = 0L;

    /**
     * The handler is created along with the activity and posts to that thread's looper, so every
     * tick and counter update runs on that thread.
     */
    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // `timeNow` starts at 0 and rises by one per tick. After 180 ticks it equals 180, so
            // the 181st tick reports, which means `timeReally` is at most 180 per report.
            if (timeNow==180){ //判断播放时长 ，播放超过3分钟 调用接口
                // The report is skipped once the activity is destroyed, but the counters reset
                // either way.
                if (!isDestory()) {
                    getPresenter().refreshMicroClassTime(userTaskId,logId,timeReally,academicYear);
                }
                timeNow = 0;
                timeReally = 0;

            } else {
                timeNow++;
                //为真时加秒
                if ( isPlay ) {
                    timeReally++;
                }
            }
            // The tick reschedules itself every 1000 ms until `removeCallbacks` is called.
            timeHandler.postDelayed(this,1000);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // `onPauseOrResume` toggles the player, so it is called only while playing; calling it on
        // a paused player would resume it.
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ijkPlayer != null) {
            ijkPlayer.onDestroy();
        }
        // Stopping the timer here resets the counters without sending any unreported `timeReally`.
        timeHandler.removeCallbacks(timeRunnable);
        timeNow = 0;
        timeReally = 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The change is forwarded so the player can relayout for the new orientation.
        if (ijkPlayer != null) {
            ijkPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        // The timer is stopped first so no tick can send the same seconds again. Then the
        // remainder is reported and the screen finishes without calling super.
        timeHandler.removeCallbacks(timeRunnable);//销毁 //如果不为0 还需要调用接口刷新时间
        if (timeReally != 0 ){
            getPresenter().refreshMicroClassTime(userTaskId,logId,timeReally,academicYear);//低于180秒退出
        }
        finish();
    }
    /******************
     * 微课任务适配器
     ******************************************************/
    private static final int MESSAGE_GET_SEEK_NEW_POSITION = 257;
//微课任务
    private class MicroClassAdapter extends AeduSwipeAdapter<MicroClassDetailVO.ObjectBean.LogListBean, MicroClassViewHolder> {

        public MicroClassAdapter(@NonNull Context context) {
            super(context);
        }

        public MicroClassAdapter(@NonNull Context context, @NonNull List<MicroClassDetailVO.ObjectBean.LogListBean> data) {
            super(context, data);
        }

        /**
         * Every row inflates the same layout; `viewType` is not used.
         */
        @NonNull
        @Override
        protected MicroClassViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new MicroClassViewHolder(inflate(R.layout.item_micro_class));
        }
    }

    class MicroClassViewHolder extends AeduRecyclerViewBaseViewHolder<MicroClassDetailVO.ObjectBean.LogListBean> {
        @BindView(R.id.view_item_micro_class_first)
        View mMicroClassFirstView;//第一条数据上下空白
        @BindView(R.id.ll_item_micro_class)
        LinearLayout mMicroClassLl;//除第一条数据外的其他数据的父布局 圆
        @BindView(R.id.tv_item_micro_class_first)
        TextView mMicroClassFirstTv;//共学习X次
        @BindView(R.id.ll_item_micro_class_first)
        LinearLayout mMicroClassFirstLl;//第一条数据布局
        @BindView(R.id.view_item_micro_class)
        View mMicroClassView;//圆的颜色数据
        @BindView(R.id.tv_item_micro_class_date)
        TextView mMicroClassDateTv;//时间日期
        @BindView(R.id.tv_item_micro_class_time)
        TextView mMicroClassTimeTv;//时长

        public MicroClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, MicroClassDetailVO.ObjectBean.LogListBean microClassDetail) {
            // Position 0 is the placeholder header. It shows only the summary, built from the
            // activity's stored detail instead of the row's item.
            if (position == 0) { //第一条数据
                mMicroClassFirstView.setVisibility(View.VISIBLE);
                mMicroClassLl.setVisibility(View.GONE);
                mMicroClassFirstLl.setVisibility(View.VISIBLE);
                mMicroClassFirstTv.setText(getString(R.string.task_micro_class_time_learn) + TaskMicroClassActivity.this.microClassDetail.getObject().getTimeConsumeLabel());

            } else {
                mMicroClassFirstView.setVisibility(View.GONE);
                mMicroClassLl.setVisibility(View.VISIBLE);
                mMicroClassFirstLl.setVisibility(View.GONE);
                // Record rows cycle through five circle backgrounds. For example, position 7 gives
                // 7 % 5 = 2, the third circle, and position 5 gives 0, the first.
                switch (position % 5) {//每五条数据
                    case 0:
                        mMicroClassView.setBackgroundResource(R.drawable.circle_time_first);
                        break;
                    case 1:
                        mMicroClassView.setBackgroundResource(R.drawable.circle_time_second);
                        break;
                    case 2:
                        mMicroClassView.setBackgroundResource(R.drawable.circle_time_third);
                        break;
                    case 3:
                        mMicroClassView.setBackgroundResource(R.drawable.circle_time_fouth);
                        break;
                    case 4:
                        mMicroClassView.setBackgroundResource(R.drawable.circle_time_five);
                        break;
                }
                // Date and duration come from the row's own log record.
                mMicroClassDateTv.setText(microClassDetail.getStudyTime());
                mMicroClassTimeTv.setText(getString(R.string.task_micro_class_i_learn) + microClassDetail.getTimeConsumeLabel());

            }
        }
    }
}
