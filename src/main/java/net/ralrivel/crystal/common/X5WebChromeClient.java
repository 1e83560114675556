/*
 * Shows web video full screen by adding the player view on top of the Activity's decor view, and
 * removes it when the page leaves full screen. Only one custom view is held at a time. Its
 * callback is kept until hide, so the page can be told when the overlay is gone.
 */
package net.ralrivel.crystal.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * X5 WebView 的 WebChromeClient：网页里的视频全屏时，把全屏视图盖在 Activity 的 DecorView 上，退出全屏时移除。
 */
public class X5WebChromeClient extends WebChromeClient {

    private Activity mActivity;
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    public X5WebChromeClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (mCustomView != null) {
            // A second request while a view is already showing is refused by telling the new
            // callback that its view is hidden at once.
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCustomView = view;
        mCustomViewCallback = callback;
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        decor.removeView(mCustomView);
        // The fields are cleared before the page is notified, so a repeated hide call returns
        // early instead of removing or notifying twice.
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }
}
