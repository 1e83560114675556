/*
 * Draws a press-and-hold voice recording control: a grey ring, a green arc that sweeps clockwise
 * from the top as time passes, a recorder icon that shrinks for a moment after the press, and the
 * elapsed seconds above the ring. onPressToSpeakBtnTouch drives it. DOWN starts a raw recording
 * and a 100 ms Timer whose ticks reach mTimerHandler, which advances mCounter and redraws. UP,
 * CANCEL or the 600-tick limit call stopProgress, which stops recording and hands the raw file to
 * an MP3 converter with the caller's listener. The recording flag is shared by the handler, onDraw
 * and stopProgress, and it stops a second stop from running.
 */
package net.ralrivel.crystal.modules.askandanswer.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ralrivel.aeduaudiolib.dict.SuffixEnum;
import com.ralrivel.aeduaudiolib.record.AeduAudioRecordUtil;
import com.ralrivel.aeduaudiolib.transcribe.AeduRawToMp3Util;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aedu.utils.AeduAndroidUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.askandanswer.util.CrystalVoiceRecorder;
import net.ralrivel.crystal.modules.askandanswer.util.MyTranscodeListener;
import net.ralrivel.crystal.utils.FileUtil;

/**
 * Describe: 录音绘制，动画
 */
public class DrawProgressView extends View {
    /**
     * 圆的线宽
     */
    private final float mCircleLineStrokeWidth = AeduAndroidUtils.dip2px(getContext(), 4);
    /**
     * Suffix added to the name built by getVoiceFileName.
     */
    static final String EXTENSION = ".raw";
    /**
     * Time in ms over which the icon shrinks. With a 100 ms tick, mCircleMinus = stroke × 100 /
     * 300, one third of the stroke width per tick.
     */
    private final int mDownTime = 300;
    private Paint mPaint;
    private RectF mRectF;
    private RectF mIconRectF;
    private float mCircleMinusSum;
    private Timer mTimer;
    private Context mContext;
    /**
     * Timer period in ms. Each tick adds one to mCounter, so mCounter counts tenths of a second.
     */
    private int mDrawTimePeriod = 100;
    /**
     * 计时计数
     */
    private int mCounter;
    /**
     * 每次计时器事件触发，小圆应该向内收缩的宽度
     */
    private float mCircleMinus;
    /**
     * 圆由大变小时的最小宽度
     */
    private float mCircleMinusEnd;
    /**
     * True from startProgress until stopProgress. onDraw shrinks the icon only while it is true,
     * and stopProgress returns at once when it is false.
     */
    private boolean recording;
    /**
     * 计时器文字大小
     */
    private float mDrawTextSize = getResources().getDimensionPixelSize(R.dimen.sp15);
    private MyTranscodeListener mListener;
    private CrystalVoiceRecorder mVoiceRecorder;
    private String voiceFileName;
    protected PowerManager.WakeLock wakeLock;
    private String dirPath;
    private File dstFile;
    private File srcFile;
    private EaseVoiceRecorderCallback mRecorderCallback;

    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Timer thread posts what=999 here. The work runs on the Looper this Handler was
            // created on, so mCounter changes and invalidate stay off the Timer thread. Below 600
            // ticks (60 s at 100 ms) the counter advances; at 600 a timeout toast is shown and
            // recording stops.
            if (msg.what == 999) {
                if (mCounter < 600) {
                    mCounter++;
                    // With a 12 px stroke, each step is 4 px: the sum goes 4, 8, 12, and on the
                    // next tick both values reset to 0, so onDraw stops moving the icon edges.
                    if (mCircleMinusSum < mCircleMinusEnd) {
                        mCircleMinusSum += mCircleMinus;
                    } else {
                        mCircleMinusSum = 0;
                        mCircleMinus = 0;
                    }
                    Log.d("DrawProgressView", "mCounter:" + mCounter);
                    invalidate();
                } else {
                    Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
                    stopProgress(mListener);
                }
            }
        }
    };


    public DrawProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the base path once per view as cache dir + "/" + voiceFileName. Each recording file
     * then adds "aedu", the current millis and a suffix to this string. The shrink limit is set to
     * one stroke width.
     */
    private void init(Context context2) {
        mContext = context2;
        voiceFileName = getVoiceFileName(CrystalContext.getInstance().getCurrentUser().getId());
        dirPath = FileUtil.getCacheDir(context2).getPath() + "/" + voiceFileName;
        mRectF = new RectF();
        mIconRectF = new RectF();
        mPaint = new Paint();
        recording = false;
        mCircleMinusEnd = mCircleLineStrokeWidth;
        mVoiceRecorder = new CrystalVoiceRecorder(micImageHandler);
        // The wake lock is created here and released in stopRecoding only if it is held.
        wakeLock = ((PowerManager) mContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        mCounter = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        //灰色大圆
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.common_text_color_ddd));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        float circleX = width / 2;
        // The centre is shifted down by 1.5 text sizes, which leaves a band of 3 text sizes at the
        // top for the timer text.
        float circleY = height / 2 + mDrawTextSize * 3 / 2 - mCircleLineStrokeWidth / 2;
        float radius;
        // The radius is limited by whichever side is tighter. For example, width 300, height 360,
        // text 45, stroke 12: 300 > 225, so radius = 348/2 − 67.5 = 106.5.
        if (width > height - mDrawTextSize * 3) {
            radius = (height - mCircleLineStrokeWidth) / 2 - mDrawTextSize * 3 / 2;
        } else {
            radius = (width - mCircleLineStrokeWidth) / 2;
        }
        canvas.drawCircle(circleX,
                circleY,
                radius,
                mPaint);

        //绿色弧形
        mRectF.left = mCircleLineStrokeWidth / 2;
        mRectF.top = mCircleLineStrokeWidth / 2 + mDrawTextSize * 3;
        mRectF.right = width - mCircleLineStrokeWidth / 2;
        mRectF.bottom = width - mCircleLineStrokeWidth / 2 + mDrawTextSize * 3;
        mPaint.setColor(getResources().getColor(R.color.common_main_color_green));
        // Start angle 270 is 12 o'clock, and the sweep is mCounter × 0.6 degrees. For example, 150
        // ticks give 90°, and 600 ticks give a full circle.
        canvas.drawArc(mRectF, 270, mCounter * 0.6f, false, mPaint);
        //录音小圆
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_voice_recorder);
        // When not recording, the icon bounds reset to the arc square inset by 2 strokes. While
        // recording, each draw moves every edge inward by mCircleMinus, so the shrink adds up
        // until mCircleMinus drops to 0.
        if (!recording) {
            mIconRectF.left = mRectF.left + mCircleLineStrokeWidth * 2;
            mIconRectF.top = mRectF.top + mCircleLineStrokeWidth * 2;
            mIconRectF.right = mRectF.right - mCircleLineStrokeWidth * 2;
            mIconRectF.bottom = mRectF.bottom - mCircleLineStrokeWidth * 2;
        } else {
            mIconRectF.left += mCircleMinus;
            mIconRectF.top += mCircleMinus;
            mIconRectF.right -= mCircleMinus;
            mIconRectF.bottom -= mCircleMinus;
        }
        canvas.drawBitmap(bitmap, null, mIconRectF, mPaint);
        //绘制文字
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(getResources().getColor(R.color.common_main_color_green));
        mPaint.setTextSize(mDrawTextSize);
        mPaint.setStyle(Paint.Style.FILL);
        // Integer division turns tenths into whole seconds; for example, 37 ticks show "3s".
        canvas.drawText(mCounter / 10 + "s",
                circleX,
                mDrawTextSize * 3 / 2,
                mPaint);
    }

    /**
     * 按住录音
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback, MyTranscodeListener listener) {
        // The listener is saved on every event, so a stop from the timeout in mTimerHandler uses
        // the most recent one.
        mListener = listener;
        mRecorderCallback = recorderCallback;
        // DOWN starts, and UP or CANCEL stops. Other actions are consumed and ignored, and
        // returning true keeps the rest of the gesture coming here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startProgress();
            return true ;
        }else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            stopProgress(mListener);
        }
        return true;
    }

    /**
     * Recording starts before the timer, and the counter and shrink step are reset so the arc and
     * text begin from zero.
     */
    private void startProgress() {
        startRecording();
        mCounter = 0;
        mCircleMinus = mCircleLineStrokeWidth * mDrawTimePeriod / mDownTime;
        // The previous timer is cancelled so that two tasks never post ticks at the same time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        recording = true;
        mTimer = new Timer();
        mTimer.schedule(new mTimerTask(), 0, mDrawTimePeriod);
    }

    private void stopProgress(MyTranscodeListener listener) {
        // 已因超时停止时，松手不再重复停止和转码
        if (!recording) {
            return;
        }
        recording = false;
        // The timer is cancelled and the view redrawn with recording false, which puts the icon
        // back to full size.
        mTimer.cancel();
        invalidate();
        AeduAudioRecordUtil.getInstance().stop();
        long time=System.currentTimeMillis();
        // The MP3 name uses a fresh millis value, so it differs from the raw srcFile name made in
        // startRecording.
        dstFile = new File(dirPath + "aedu" + System.currentTimeMillis() + SuffixEnum.MP3.getValue());
        // Converts the raw srcFile into dstFile with the given listener attached.
        AeduRawToMp3Util.newInstance()
            .setFiles(srcFile, dstFile)
            .setListener(listener)
            .start();
    }

    /**
     * Runs on the Timer's background thread, so it only posts a message and never touches the
     * view.
     */
    class mTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 999;
            mTimerHandler.sendMessage(message);
        }
    }

    /**
     * Passed to CrystalVoiceRecorder in init; any message it receives is ignored.
     */
    protected Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
        }
    };

    public interface EaseVoiceRecorderCallback {
        /**
         * on voice record complete
         *
         * @param voiceFilePath
         * @param voiceTimeLength
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * A new raw file path is made on each start. The stop before it is wrapped on its own, so a
     * failed stop does not keep the recorder from starting.
     */
    public void startRecording() {
        srcFile = new File(dirPath + "aedu" + System.currentTimeMillis() + SuffixEnum.RAW.getValue());
        try {
            AeduAudioRecordUtil.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AeduAudioRecordUtil.getInstance().initRecorder();
            AeduAudioRecordUtil.getInstance().setSrcFile(srcFile).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the wake lock if held, then returns whatever mVoiceRecorder.stopRecoding returns.
     */
    public int stopRecoding() {
        if (wakeLock.isHeld())
            wakeLock.release();
        return mVoiceRecorder.stopRecoding();
    }

    /**
     * These accessors read mVoiceRecorder, not the AeduAudioRecordUtil recording that
     * startProgress and stopProgress control.
     */
    public boolean isRecording() {
        return mVoiceRecorder.isRecording();
    }

    public String getVoiceFilePath() {
        return mVoiceRecorder.getVoiceFilePath();
    }

    public String getVoiceFileName() {
        return mVoiceRecorder.getVoiceFileName();
    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED.
     */
    public static boolean isSdcardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The result is the uid, then the Time string cut to its first 15 characters, then ".raw".
     */
    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        return    uid + now.toString().substring(0, 15) + EXTENSION;
    }
    /**
     * The value is in tenths of a second, so 37 means 3.7 s.
     */
    public int getmCounter() {
        return mCounter;
    }

    public void setmCounter(int mCounter) {
        this.mCounter = mCounter;
    }
}
