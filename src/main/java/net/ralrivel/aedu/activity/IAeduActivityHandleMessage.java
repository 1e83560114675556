package net.ralrivel.aedu.activity;

import android.app.Activity;
import android.os.Message;

/**
 * 由 AeduManagerActivity.getActivityHandler 得到的 Handler 把消息交给这里处理。
 */
public interface IAeduActivityHandleMessage {

    /**
     * @param msg      收到的消息
     * @param activity 持有该 Handler 的 Activity
     */
    void handleMessage(Message msg, Activity activity);
}
