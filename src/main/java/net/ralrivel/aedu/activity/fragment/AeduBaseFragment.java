/*
 * Remembers the Activity the fragment attached to and routes onCreateView to a two-argument
 * abstract version that gets no container. It owns a main-looper Handler whose messages reach the
 * overridable handleMessage, and pending messages are removed in onDestroy.
 */
package net.ralrivel.aedu.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：记住所依附的 Activity，并提供一个把消息交给 handleMessage 的主线程 Handler。
 */
public abstract class AeduBaseFragment extends Fragment {

    private Activity mAttachedActivity;

    /**
     * The Handler is built with the fragment itself, so getHandler works even before onAttach. As
     * an inner class it holds the fragment, which is why onDestroy clears its queue.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            AeduBaseFragment.this.handleMessage(msg);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Only an Activity context is kept; for any other context the previous value stays,
            // which is null on first attach.
            mAttachedActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, savedInstanceState);
    }

    /**
     * 创建本 Fragment 的视图。
     */
    public abstract View onCreateView(LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * @return onAttach 时记下的 Activity
     */
    public Activity getAttachedActivity() {
        return mAttachedActivity;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * getHandler() 收到的消息在这里处理，子类按需覆盖。
     */
    protected void handleMessage(Message msg) {

    }
}
