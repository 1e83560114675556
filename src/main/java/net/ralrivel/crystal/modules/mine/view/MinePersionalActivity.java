/*
 * Shows a fixed privacy-policy web page in a WebView with JavaScript on, UTF-8 as the default text
 * encoding, and the page scaled to fit the screen width. The WebView is destroyed together with
 * the activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

public class MinePersionalActivity extends BaseActivity {
    /**
     * Looked up in onCreate, and onDestroy relies on it being set.
     */
    private WebView mWb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_persional);
        setTitle("隐私政策");
        mWb= (WebView) findViewById(R.id.wb_persional);
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true); // 用户可以对网页进行缩放，如果此值为false那么用户不能对其缩放，默认值为true。
        mWb.getSettings().setBuiltInZoomControls(false); // 设置出现缩放工具是否使用显示页面触摸缩放控件，默认是false，不使用内置缩放机制。
        mWb.getSettings().setUseWideViewPort(true); // 将图片调整到适合webview的大小
        mWb.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWb.loadUrl("https://portal.example/legaldocument/privacy.html?noBack=1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its resources once the activity is gone.
        mWb.destroy();
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }
}
