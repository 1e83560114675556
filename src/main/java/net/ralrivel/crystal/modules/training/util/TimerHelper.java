/*
 * Abstract interval timer. A java.util.Timer ticks once a second, and each unpaused tick adds 1000
 * ms to a counter. When the counter reaches the task time, it resets and calls the subclass's
 * run(). With the default 5000 ms, run() fires on the fifth unpaused tick.
 */
package net.ralrivel.crystal.modules.training.util;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimerHelper {

    private Timer mTimer = null;

    private int mTaskTime = 5000;
    private int mCountTime = 0;
    private boolean isStart;
    private boolean isPause;

    public TimerHelper() {

        mTimer = null;
        mCountTime = 0;
    }

    public void setTaskTime(int time){
        mTaskTime = time;
    }

    public void onStart() {
        // Stopping first cancels any earlier timer and resets the count, so repeated starts never
        // leave two timers ticking.
        onStop();
        isStart = true;
        mTimer = new Timer();
        // Ticks every second; fires run() once the counted time reaches mTaskTime
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Paused ticks skip the increment, so paused seconds are not counted and the count
                // is kept across the pause.
                if (isPause) {
                    return;
                }
                mCountTime += 1000;
                if (mCountTime >= mTaskTime) {
                    mCountTime = 0;
                    TimerHelper.this.run();
                }
            }
        }, 1000, 1000);
    }

    public void onPause(){
        isPause = true;
    }

    public void onContinue(){
        isPause = false;
    }

    public void onStop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mCountTime = 0;
            isStart = false;
            isPause = false;
        }

    }

    /**
     * Called on the Timer's background thread, not the UI thread.
     */
    public abstract void run();

    public int getCountTime() {
        return mCountTime;
    }

    public void setCountTime(int countTime) {
        mCountTime = countTime;
    }

    public boolean isStart() {
        return isStart;
    }
}
