/*
 * Loads a web page whose address and title come from the "url" and "title" intent extras, with
 * JavaScript, zoom and fit-to-width enabled. System back and the title bar's left button both go
 * through backClick. backClick steps back in the page history first and closes the screen only
 * when no history is left. The WebView is destroyed with the activity.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

/**
 * 法律条款
 */
public class WrittenOffLawActivity extends BaseActivity {
    private WebView mWb;
    private String url;
    private String title;
    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writtenoff_law);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The cast is to the WebView class imported here, so the layout element must be of that
        // class or this line throws.
        mWb = (WebView) findViewById(R.id.wb_persional);
        mWb.getSettings().setDefaultTextEncodingName("UTF-8") ;
        mWb.getSettings().setJavaScriptEnabled(true);
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(true);
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);
        mWb.loadUrl(url);
        getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });
        setTitle(title);
    }

    /**
     * Example: after the user follows one link, the first back press returns to the first page and
     * the second finishes the activity.
     */
    private void backClick(){
        if(mWb.canGoBack()){
            mWb.goBack();
        }else {
            finish();
        }
    }



    @Override
    public void onBackPressed() {
        backClick();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWb!=null){
            mWb.destroy();
        }
    }
}
