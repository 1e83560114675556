/*
 * Shows a fixed privacy-policy page in a WebView under a Chinese title, and destroys the WebView
 * when the screen is destroyed.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;

/**
 * 个人隐私政策
 */
public class PersionalActivity extends SimpleBaseActivity{
    private WebView mWb;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_persional);
        setTitle("隐私权政策");
        mWb = (WebView) findViewById(R.id.wb_persional);
        // With a wide viewport and overview mode, a desktop-width page fits the screen width;
        // pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        mWb.getSettings().setDefaultTextEncodingName("UTF-8") ;
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(false);
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl("https://docs.example/legaldocument/privacy.html?noBack=1");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the field was never assigned because onCreate did not reach the
        // lookup.
        if (mWb!=null){
            mWb.destroy();
        }
    }


}
