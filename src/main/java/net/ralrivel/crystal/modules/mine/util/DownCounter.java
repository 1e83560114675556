/*
 * Counts down whole seconds on the main thread. start calls onStart and posts a runnable that
 * reports the remaining count through onTick, reposts itself one second later and decrements,
 * until the count reaches zero and onComplete fires. With duration 3, tick 3 arrives at once and
 * ticks 2 and 1 follow a second apart; onComplete comes one second after the last tick. Each
 * listener call is skipped if the listener is null.
 */
package net.ralrivel.crystal.modules.mine.util;

import android.os.Handler;
import android.os.Looper;

public class DownCounter {

    private int duration = 0;

    private boolean isCanceled = false;

    private Handler handler = new Handler(Looper.getMainLooper());

    private final Listener listener;

    private Runnable mCounterRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCanceled) {
                if (listener != null) {
                    listener.onCanceled();
                }
                return;
            }
            if (duration <= 0) {
                if (listener != null) {
                    listener.onComplete();
                }
            } else {
                handler.postDelayed(this, 1000);
                if (listener != null) {
                    listener.onTick(duration);
                }
            }
            duration--;
        }
    };

    public DownCounter(int duration, Listener listener) {
        this.duration = duration;
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onStart();
        }
        handler.post(mCounterRunnable);
    }

    public void cancel() {
        handler.removeCallbacks(mCounterRunnable);
        isCanceled = true;
    }

    public interface Listener {

        void onStart();

        void onTick(int second);

        void onComplete();

        void onCanceled();
    }
}
