/*
 * Plays one video, whose path comes from the VIDEO_PATH_URL intent extra, in a portrait-locked
 * activity that starts in player full-screen. initView creates the IjkPlayer, wires its listeners,
 * and then either starts playback or, off Wi-Fi, first asks for confirmation; the start listener
 * sends each resume through the same check. A main-looper Handler polls the playback position
 * every second after prepare or seek, and stops when the position equals the duration. Completion,
 * pause, start, back and the pause/stop lifecycle all cancel the pending poll, and lifecycle
 * events are forwarded to the player.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.R;

import tv.danmaku.ijk.media.player.widget.media.IjkPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * 视频播放
 *
 */
public class TaskVideoPreviewActivity extends Activity {
    /**
     * One message code for polling, so removeMessages with it cancels whichever poll is pending.
     */
    private static final int MESSAGE_GET_SEEK_NEW_POSITION = 0x0101;
    /**
     * Intent extra key that callers such as TaskInfoFragment use when they start this activity.
     */
    public static String VIDEO_PATH_URL = "video_path_url";
    private IjkPlayer ijkPlayer = null;
    private FrameLayout playPanel = null;
    private ImageView playbtnImg = null;
    private String videoPathUrl = null;
    private String TAG = "TaskVideoPreActivity";
    /**
     * 监听消息
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_GET_SEEK_NEW_POSITION) {
                long currentPositon = ijkPlayer.getCurrentPosition();
                long duration = ijkPlayer.getDuration();
                Log.e(TAG, "=CurrentPosition=" + currentPositon);
                // Only exact equality ends the loop; otherwise the handler re-posts itself, so at
                // 4000 of 10000 ms the next check comes about 1000 ms later.
                if (duration == currentPositon) {
                    Log.e(TAG, "=CurrentPosition==duration=");
                    removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
                } else {
                    sendMessageDelayed(obtainMessage(MESSAGE_GET_SEEK_NEW_POSITION), 1000);
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** 禁止屏幕旋转 **/
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_task_video_preview);

        // This is null when the extra is absent, and playVideo then returns without playing.
        videoPathUrl = this.getIntent().getStringExtra(VIDEO_PATH_URL);

        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        setTitle("预览");
        ijkPlayer = new IjkPlayer(this);

        // Preparation starts the first position poll one second later.
        ijkPlayer.setOnPreparedListener(mp -> {
            Log.e(TAG, "video has been prepared");
            Message msg = handler.obtainMessage();
            msg.what = MESSAGE_GET_SEEK_NEW_POSITION;
            handler.sendMessageDelayed(msg, 1000);
        });


        ijkPlayer.setOnCompletionListener(mp -> {
            Log.e(TAG, "video is over");
            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
        });

        // On a pause from the player's controls, the player is paused and polling stops.
        ijkPlayer.setOnVideoPauseListener(() -> {
            Log.e(TAG, "video is pause");

            ijkPlayer.onPause();

            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
        });

        // After a seek, playback resumes and polling restarts one second later.
        ijkPlayer.setOnSeekCompleteListener(mp -> {
            Log.e(TAG, "video seek complete");
            ijkPlayer.start();

            Message msg = handler.obtainMessage();
            msg.what = MESSAGE_GET_SEEK_NEW_POSITION;
            handler.sendMessageDelayed(msg, 1000);
        });


        /**
         * 播放器返回事件监听：横屏时退出全屏，否则关闭页面
         */
        ijkPlayer.setOnBackEventListener(() -> {
            if (ijkPlayer.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

                ijkPlayer.toggleFullScreen();
            } else {
                Log.e(TAG, "finish btn is clicked");
                finish();
            }
        });
        // Resuming cancels the poll and goes through the Wi-Fi check with isPauseOrResume true, so
        // the toggle happens in popWatchingWarnDialog or in its dialog; polling is not restarted
        // here.
        ijkPlayer.setOnStartListener(() -> {
            handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);

            popWatchingWarnDialog(true);

            Log.e(TAG, "=OnStartListener=");
        });

        // Enters full-screen before the first play; the call below starts playback at once on
        // Wi-Fi, or after the user confirms.
        ijkPlayer.playInFullScreen(true);

        popWatchingWarnDialog(false);

    }

    /**
     * 播放视频
     *
     * @param currentPlayUrl         播放视频地址
     * @param currentPlayTitle       播放视频标题
     * @param playerCurrrentPosition 记录上一次播放视频位置
     */
    private void playVideo(String currentPlayUrl, String currentPlayTitle, int playerCurrrentPosition) {
        // The single URL is wrapped as one SD resolution entry; a null or empty URL leaves the
        // list empty, and the method returns early.
        List<ResolutionEntity> bdResoultionList = new ArrayList<>();

        if (currentPlayUrl != null && currentPlayUrl.length() > 0) {
            bdResoultionList.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), currentPlayUrl, true));
        }
        // 视频地址为空时不播放
        if (bdResoultionList.size() == 0) {
            return;
        }

        // A null or empty title becomes "", so the player is never given null.
        if (TextUtils.isEmpty(currentPlayTitle)) {
            ijkPlayer.setTitle("");
        } else {
            ijkPlayer.setTitle(currentPlayTitle);
        }
        // The last argument is the start position; every call here passes 0.
        ijkPlayer.play(bdResoultionList, playerCurrrentPosition);
    }


    /**
     * 弹出非wifi警告dialog
     *
     * @param isPauseOrResume 是否为暂停后恢复播放
     */
    private void popWatchingWarnDialog(final boolean isPauseOrResume) {
        // Off Wi-Fi, a modal dialog shows that back and outside taps cannot dismiss, so the user
        // must pick continue or cancel, and cancel closes the activity.
        if ((!NetWorkUtils.checkWifiNetWork(TaskVideoPreviewActivity.this))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage("您正在使用2G/3G/4G网络");
            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // true toggles the existing playback; false starts the video from position 0.
                    if (isPauseOrResume) {
                        ijkPlayer.onPauseOrResume();
                    } else {
                        playVideo(videoPathUrl, null, 0);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            AlertDialog mAlertDialog = builder.create();
            mAlertDialog.setCancelable(false);
            mAlertDialog.setCanceledOnTouchOutside(false);
            mAlertDialog.show();
        } else if (isPauseOrResume) {
            ijkPlayer.onPauseOrResume();
        } else {
            playVideo(videoPathUrl, null, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");


    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onVideoPause");
        super.onPause();
        // The isPlaying guard keeps the toggle from resuming a player that is already paused.
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
        // Polling stops while the activity is not in the foreground.
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop");
        super.onStop();
        if (ijkPlayer != null && ijkPlayer.isPlaying()) {
            ijkPlayer.onPauseOrResume();
        }
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (ijkPlayer != null) {
            // Releases the player before the activity is torn down.
            ijkPlayer.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 屏幕切换回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.e(TAG, "onConfigurationChanged");
        if (ijkPlayer != null) {
            // Forwards the change so the player can lay itself out for the new orientation.
            ijkPlayer.onConfigurationChanged(newConfig);
        }

    }


    @Override
    public void onBackPressed() {
        Log.e(TAG, "onBackPressed");

        // The poll is cancelled first; if the player consumes back (returns true), the activity
        // stays open.
        handler.removeMessages(MESSAGE_GET_SEEK_NEW_POSITION);

        if (ijkPlayer != null && ijkPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
