/*
 * Owns one tinted, full-screen overlay window that sits above other content without taking touches
 * or focus. init must run first: it caches the system WindowManager and builds the layout
 * parameters that add and show reuse. add creates a fresh view and attaches it, hide detaches it
 * but keeps the view, show reattaches that same view, and remove detaches it after checking it is
 * still attached. mHasShown records whether the view is attached, so repeated add or show calls
 * don't add it twice.
 */
package net.ralrivel.crystal.modules.mine.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 描述：护眼模式window控制器
 */
public class ProtectEyeWindowManager {

    private static ProtectEyeWindowManager mInstance;

    private View mWindowView;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWMParams;
    /**
     * True while mWindowView is attached through mWindowManager; add, show, hide and remove each
     * check or update it.
     */
    private boolean mHasShown;
    private Context mContext;

    public static ProtectEyeWindowManager getInstance() {

        if (mInstance == null) {
            synchronized (ProtectEyeWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeWindowManager();
                }
            }
        }

        return mInstance;
    }

    public void init(Context context) {

        this.mContext = context;

        WindowManager wm = getWindowManager(this.mContext);

        mWMParams = new WindowManager.LayoutParams();

        // Android 8.0 (O) and later require TYPE_APPLICATION_OVERLAY for windows drawn over other
        // apps; older versions use TYPE_PHONE.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWMParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWMParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        mWMParams.format = PixelFormat.TRANSLUCENT;

        // 全屏覆盖，且不接受touch事件、不获取焦点
        mWMParams.flags =
                WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE     // 不接受touch事件
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;      // 不获取焦点

        DisplayMetrics metrics = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        mWMParams.x = width;
        mWMParams.y = height;
        // MATCH_PARENT width and height make the tint cover the whole display.
        mWMParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWMParams.height = WindowManager.LayoutParams.MATCH_PARENT;

    }

    public void add() {

        if (mHasShown)
            return;

        // A new view is built on each add made while nothing is shown, whereas show reattaches the
        // view kept from the last add, so show needs add to have run once.
        mWindowView = new View(mContext);

        // 第一个数是透明值,后为颜色值
        mWindowView.setBackgroundColor(Color.parseColor("#1af7b605"));

        mWindowManager.addView(mWindowView, mWMParams);

        mHasShown = true;
    }

    public void remove() {

        boolean isAttachedToWindow = true;

        // Before KitKat there is no isAttachedToWindow, so the view is assumed attached.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            isAttachedToWindow = mWindowView.isAttachedToWindow();

        if (mHasShown) {
            if (isAttachedToWindow && null != mWindowManager){
                mWindowManager.removeViewImmediate(mWindowView);
                mHasShown = false;
            }
        }
    }

    private WindowManager getWindowManager(Context context) {
        if (null == mWindowManager) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }

        return mWindowManager;
    }

    public void hide() {

        if(mHasShown){
            mWindowManager.removeViewImmediate(mWindowView);
        }

        mHasShown = false;
    }

    public void show() {

        if(!mHasShown){
            mWindowManager.addView(mWindowView, mWMParams);
        }

        mHasShown = true;
    }
}
