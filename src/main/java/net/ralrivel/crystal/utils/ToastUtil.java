/*
 * Shows short toasts from anywhere through a statically held Application context, which init must
 * supply before either show method is used.
 */
package net.ralrivel.crystal.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 *
 */

@SuppressLint("StaticFieldLeak")
public class ToastUtil {

    private static Toast toast;
    private static Context context;

    /**
     * 初始化，必须传入ApplicationContext
     *
     * @param context Context
     */
    public static void init(Context context) {
        // Only an Application instance is accepted, so the static field never holds an Activity
        // context.
        if (context == null || !(context instanceof Application)) {
            throw new RuntimeException("You'd better call DPToastUtil.init() in application.");
        }
        ToastUtil.context = context;
    }

    public static void show(int msgId, boolean... duration) {
        if (context == null || !(context instanceof Application)) {
            throw new RuntimeException("HttpUntil not inited, You'd better call DPToastUtil.init() in application.");
        }
        // Resolves the string resource and delegates to the String overload, which always uses the
        // short toast length.
        String msg = context.getString(msgId);
        show(msg, duration);
    }

    public static void show(String msg, boolean... duration) {

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }



}
