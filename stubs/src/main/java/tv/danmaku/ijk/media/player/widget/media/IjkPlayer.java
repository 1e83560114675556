// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.widget.media;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.listener.OnBackEventListener;
import tv.danmaku.ijk.media.player.listener.OnErrorListener;
import tv.danmaku.ijk.media.player.listener.OnVideoAnchorPointListener;
import tv.danmaku.ijk.media.player.listener.OnVideoPauseListener;
import tv.danmaku.ijk.media.player.listener.OnVideoProgressListener;
import tv.danmaku.ijk.media.player.listener.OnVideoStartListener;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;

/**
 * Video player bound to an activity whose layout holds a container with id "app_video_box".
 * <p>
 * This stand-in decodes no video. It shows a plain panel (title, play state, position) in the
 * container, reads the duration from the media's metadata when it can (0 = unknown), keeps the
 * playback position with the clock while "playing", and calls the listeners as a player would:
 * prepared, seek complete, start, pause, progress and anchor ticks, completion, back.
 */
public class IjkPlayer {

    private static final long TICK_MILLIS = 500;
    private static final int MEDIA_ERROR_UNKNOWN = 1;

    /**
     * Height of the video box when not in full screen, in pixels.
     */
    public int initHeight;

    private final Activity mActivity;
    private final ViewGroup mVideoBox;
    private final FrameLayout mPanel;
    private final TextView mTitleTv;
    private final TextView mBackTv;
    private final TextView mStateTv;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayerState mMediaPlayer = new MediaPlayerState();

    private String mUrl;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mBasePosition;
    private long mPlayStartUptime;
    private long mDuration;
    private long mLastTickPosition;
    private int mPlayToken;
    private boolean mFullScreen;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    private OnErrorListener mOnErrorListener;
    private OnVideoStartListener mOnVideoStartListener;
    private OnVideoPauseListener mOnVideoPauseListener;
    private OnVideoProgressListener mOnVideoProgressListener;
    private OnVideoAnchorPointListener mOnVideoAnchorPointListener;
    private OnBackEventListener mOnBackEventListener;
    private OnStartListener mOnStartListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public IjkPlayer(Activity activity) {
        mActivity = activity;
        int boxId = activity.getResources().getIdentifier("app_video_box", "id", activity.getPackageName());
        View box = boxId == 0 ? null : activity.findViewById(boxId);
        mVideoBox = box instanceof ViewGroup ? (ViewGroup) box : null;

        mPanel = new FrameLayout(activity);
        mPanel.setBackgroundColor(Color.BLACK);
        mPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPanelClicked();
            }
        });

        mTitleTv = new TextView(activity);
        mTitleTv.setTextColor(Color.WHITE);
        mTitleTv.setSingleLine(true);
        mTitleTv.setPadding(dp(48), dp(10), dp(10), dp(10));
        mPanel.addView(mTitleTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mBackTv = new TextView(activity);
        mBackTv.setText("\u2039");
        mBackTv.setTextColor(Color.WHITE);
        mBackTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mBackTv.setGravity(Gravity.CENTER);
        mBackTv.setVisibility(View.GONE);
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackEventListener != null) {
                    mOnBackEventListener.onActivityFinish();
                }
            }
        });
        mPanel.addView(mBackTv, new FrameLayout.LayoutParams(dp(44), dp(44), Gravity.TOP | Gravity.START));

        mStateTv = new TextView(activity);
        mStateTv.setTextColor(Color.WHITE);
        mStateTv.setGravity(Gravity.CENTER);
        mPanel.addView(mStateTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        if (mVideoBox != null) {
            mVideoBox.addView(mPanel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updatePanel();
    }

    /**
     * Plays the selected source (the first one if none is marked selected) from the given position.
     *
     * @param resolutions    the sources of the video
     * @param startPosition  position to start from, in milliseconds
     */
    public void play(List<ResolutionEntity> resolutions, int startPosition) {
        ResolutionEntity source = null;
        if (resolutions != null) {
            for (ResolutionEntity entity : resolutions) {
                if (source == null || entity.isSelected() && !source.isSelected()) {
                    source = entity;
                }
            }
        }
        mHandler.removeCallbacks(mTick);
        mPlaying = false;
        mPrepared = false;
        mDuration = 0;
        mBasePosition = Math.max(0, startPosition);
        final int token = ++mPlayToken;
        if (source == null || source.getUrl() == null || source.getUrl().isEmpty()) {
            mUrl = null;
            updatePanel();
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        mUrl = source.getUrl();
        updatePanel();
        final String url = mUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // readDuration returns 0 on any failure, such as an unreachable URL, and
                // onPrepared still runs, so the panel starts "playing" a source that a real player
                // would report to the error listener. Here the error listener is only told about a
                // missing or empty URL.
                final long duration = readDuration(url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (token == mPlayToken) {
                            onPrepared(duration);
                        }
                    }
                });
            }
        }, "IjkPlayer-prepare").start();
    }

    private static long readDuration(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            // 读不到元数据时时长未知
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to release
            }
        }
    }

    private void onPrepared(long duration) {
        mPrepared = true;
        mDuration = duration;
        if (mDuration > 0 && mBasePosition > mDuration) {
            mBasePosition = mDuration;
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mMediaPlayer);
        }
        if (mBasePosition > 0 && mOnSeekCompleteListener != null) {
            mOnSeekCompleteListener.onSeekComplete(mMediaPlayer);
        }
        start();
    }

    /**
     * Starts or resumes playback once the media is prepared.
     */
    public void start() {
        if (!mPrepared || mPlaying || mUrl == null) {
            return;
        }
        if (mDuration > 0 && mBasePosition >= mDuration) {
            mBasePosition = 0;
        }
        mPlaying = true;
        mPlayStartUptime = SystemClock.uptimeMillis();
        mLastTickPosition = mBasePosition;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MILLIS);
        updatePanel();
        if (mOnVideoStartListener != null) {
            mOnVideoStartListener.onVideoStart();
        }
    }

    /**
     * Pauses playback and tells the pause listener.
     */
    public void pause() {
        if (stopClock()) {
            if (mOnVideoPauseListener != null) {
                mOnVideoPauseListener.onVideoPause();
            }
        }
    }

    /**
     * Pauses playback without telling the listeners, e.g. when the activity goes to background.
     */
    public void onPause() {
        stopClock();
    }

    /**
     * Pauses when playing, resumes otherwise.
     */
    public void onPauseOrResume() {
        if (mPlaying) {
            pause();
        } else {
            start();
        }
    }

    private boolean stopClock() {
        if (!mPlaying) {
            return false;
        }
        mBasePosition = getCurrentPosition();
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updatePanel();
        return true;
    }

    private void onTick() {
        if (!mPlaying) {
            return;
        }
        long position = getCurrentPosition();
        long last = mLastTickPosition;
        mLastTickPosition = position;
        if (mOnVideoProgressListener != null) {
            mOnVideoProgressListener.onVideoProgress(position - last);
        }
        if (mOnVideoAnchorPointListener != null) {
            mOnVideoAnchorPointListener.onAnchorPoint(last, position);
        }
        // While the duration is unknown (0), this check never passes, so the clock keeps running
        // and completion is never reported. A real player would report completion at the end of
        // the stream.
        if (mDuration > 0 && position >= mDuration) {
            mBasePosition = mDuration;
            mPlaying = false;
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            updatePanel();
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mMediaPlayer);
            }
            return;
        }
        updatePanel();
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    private void onPanelClicked() {
        if (mPlaying) {
            pause();
        } else if (mOnStartListener != null) {
            // 由页面决定是否继续播放（例如先检查网络）
            mOnStartListener.onStart();
        } else {
            start();
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * @return the playback position in milliseconds
     */
    public long getCurrentPosition() {
        if (!mPlaying) {
            return mBasePosition;
        }
        // The position is the base plus the uptime elapsed since start, with no decoding behind
        // it. It therefore advances steadily and never stalls for buffering, as a real player's
        // position can.
        long position = mBasePosition + (SystemClock.uptimeMillis() - mPlayStartUptime);
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    /**
     * @return the duration in milliseconds, 0 while unknown
     */
    public long getDuration() {
        return mDuration;
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * Shows or hides the back icon at the top left of the player.
     */
    public void setShowNavIcon(boolean show) {
        mBackTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * @param fullScreen true to play in landscape full screen
     */
    public void playInFullScreen(boolean fullScreen) {
        if (fullScreen != mFullScreen) {
            setFullScreen(fullScreen);
        }
    }

    /**
     * Switches between full screen (landscape) and the normal box (portrait).
     */
    public void toggleFullScreen() {
        setFullScreen(getScreenOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        mActivity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyFullScreen(fullScreen);
    }

    private void applyFullScreen(boolean fullScreen) {
        if (fullScreen) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (mVideoBox != null && mVideoBox.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = mVideoBox.getLayoutParams();
            if (fullScreen) {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (initHeight != 0) {
                lp.height = initHeight;
            }
            mVideoBox.setLayoutParams(lp);
        }
    }

    /**
     * @return {@link ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE} in full screen, otherwise
     * {@link ActivityInfo#SCREEN_ORIENTATION_PORTRAIT}
     */
    public int getScreenOrientation() {
        int requested = mActivity.getRequestedOrientation();
        if (requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        if (requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || requested == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        return mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Follows a rotation of the activity.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mFullScreen = landscape;
        applyFullScreen(landscape);
    }

    /**
     * @return true if the back press only left full screen
     */
    public boolean onBackPressed() {
        if (getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toggleFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Stops playback and removes the player from the activity.
     */
    public void onDestroy() {
        mPlayToken++;
        mPlaying = false;
        mHandler.removeCallbacks(mTick);
        if (mVideoBox != null) {
            mVideoBox.removeView(mPanel);
        }
    }

    private void updatePanel() {
        String state;
        if (mUrl == null) {
            state = "";
        } else if (!mPrepared) {
            state = "…";
        } else {
            state = (mPlaying ? "\u275A\u275A  " : "\u25B6  ") + format(getCurrentPosition())
                    + (mDuration > 0 ? " / " + format(mDuration) : "");
        }
        mStateTv.setText(state);
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnVideoStartListener(OnVideoStartListener listener) {
        mOnVideoStartListener = listener;
    }

    public void setOnVideoPauseListener(OnVideoPauseListener listener) {
        mOnVideoPauseListener = listener;
    }

    public void setOnVideoProgressListener(OnVideoProgressListener listener) {
        mOnVideoProgressListener = listener;
    }

    public void setOnVideoAnchorPointListener(OnVideoAnchorPointListener listener) {
        mOnVideoAnchorPointListener = listener;
    }

    public void setOnBackEventListener(OnBackEventListener listener) {
        mOnBackEventListener = listener;
    }

    /**
     * Called when the user taps play on a paused player; the listener decides whether to resume
     * (by calling {@link #onPauseOrResume()}).
     */
    public void setOnStartListener(OnStartListener listener) {
        mOnStartListener = listener;
    }

    /**
     * The user asked to start playback.
     */
    public interface OnStartListener {
        void onStart();
    }

    /**
     * The player state handed to the listeners.
     */
    private class MediaPlayerState implements IMediaPlayer {
        @Override
        public long getCurrentPosition() {
            return IjkPlayer.this.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return IjkPlayer.this.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return IjkPlayer.this.isPlaying();
        }
    }
}
