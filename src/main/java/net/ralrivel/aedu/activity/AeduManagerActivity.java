/*
 * Registers each page with AeduActivityManager on create and unregisters it on destroy, and wraps
 * the context for Calligraphy fonts. It lazily owns one main-looper Handler. That Handler forwards
 * each message, together with this Activity, to whichever IAeduActivityHandleMessage was given
 * last, as long as both are still reachable. onDestroy drops all pending messages and marks the
 * page destroyed.
 */
package net.ralrivel.aedu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import java.lang.ref.WeakReference;

import net.ralrivel.aedu.manager.AeduActivityManager;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * 受 AeduActivityManager 管理的 Activity 基类，并提供把消息交给 IAeduActivityHandleMessage 的 Handler。
 */
public abstract class AeduManagerActivity extends AppCompatActivity {

    /**
     * The Handler is created on the first getActivityHandler call and stays null if no one asks
     * for it.
     */
    private ActivityHandler mActivityHandler;
    private boolean mIsDestroyed = false;

    /**
     * 使用应用设置的默认字体（CalligraphyConfig）
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AeduActivityManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set and pending messages are purged before the page is unregistered, so
        // messages queued before destruction are never delivered.
        mIsDestroyed = true;
        if (mActivityHandler != null) {
            mActivityHandler.removeCallbacksAndMessages(null);
        }
        AeduActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * @return onDestroy 之后为 true
     */
    public boolean isDestory() {
        return mIsDestroyed;
    }

    /**
     * 获取本页的 Handler（主线程），收到的消息交给 handleMessage 处理。同一页面多次调用返回同一个 Handler。
     *
     * @param handleMessage 消息处理者，一般是页面自身
     */
    public Handler getActivityHandler(IAeduActivityHandleMessage handleMessage) {
        if (mActivityHandler == null) {
            mActivityHandler = new ActivityHandler(this, handleMessage);
        } else {
            // Only the target is swapped; the Handler and its Activity stay the same, so messages
            // already queued go to the new target.
            mActivityHandler.setHandleMessage(handleMessage);
        }
        return mActivityHandler;
    }

    /**
     * 只弱引用 Activity 和处理者，延时消息不会让页面泄漏。
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<Activity> mActivityRef;
        /**
         * The target is held only weakly. If the caller keeps no other strong reference to it,
         * such as a fresh anonymous object, it can be collected, and messages are then silently
         * dropped.
         */
        private WeakReference<IAeduActivityHandleMessage> mHandleMessageRef;

        ActivityHandler(Activity activity, IAeduActivityHandleMessage handleMessage) {
            super(Looper.getMainLooper());
            mActivityRef = new WeakReference<>(activity);
            mHandleMessageRef = new WeakReference<>(handleMessage);
        }

        void setHandleMessage(IAeduActivityHandleMessage handleMessage) {
            mHandleMessageRef = new WeakReference<>(handleMessage);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityRef.get();
            IAeduActivityHandleMessage handleMessage = mHandleMessageRef.get();
            // A cleared reference on either side means the page or target is gone, and the message
            // is ignored.
            if (activity != null && handleMessage != null) {
                handleMessage.handleMessage(msg, activity);
            }
        }
    }
}
