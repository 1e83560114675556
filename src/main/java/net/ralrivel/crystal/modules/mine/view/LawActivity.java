/*
 * Shows a web page whose address and optional title arrive as the intent extras "url" and "title",
 * and keeps every link inside the same WebView. After each page finishes loading, it injects a
 * script that hides or removes chosen page elements. The toolbar's left button and the system back
 * key both step back through the WebView's history, and close the screen only when there is no
 * page to return to. The screen has no presenter or MVP view.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;

public class LawActivity extends BaseActivity {
    private WebView mWb;
    private String title;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law);

        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        mWb = findViewById(R.id.wb_persional);

        // Wide viewport with overview mode lays the page out at its own width and then scales it
        // to fit the screen, with pinch zoom available.
        mWb.getSettings().setDefaultTextEncodingName("UTF-8");
        mWb.getSettings().setJavaScriptEnabled(true); // 设置WebView是否支持JavaScript
        mWb.getSettings().setSupportZoom(true);
        mWb.getSettings().setBuiltInZoomControls(true);
        mWb.getSettings().setUseWideViewPort(true);
        mWb.getSettings().setLoadWithOverviewMode(true);

        mWb.loadUrl(url);
        mWb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                mWb.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 隐藏页面中多余的元素
                String js = "javascript:" +
                        "function hideOther() {" +
                        "document.getElementsByTagName('body')[0].innerHTML;" +
                        "document.getElementsByTagName('div')[0].style.display='none';" +
                        "document.getElementsByTagName('div')[3].style.display='none';" +
                        "document.getElementsByClassName('dropdown')[0].style.display='none';" +
                        "document.getElementsByClassName('min')[0].remove();" +

                        "var divs = document.getElementsByTagName('div');" +
                        "var lastDiv = divs[divs.length-1];" +
                        "lastDiv.remove();" +

                        "document.getElementsByClassName('showme')[0].remove();" +
                        "document.getElementsByClassName('nei-t3')[1].remove();" +
                        "}";
                // The first load defines hideOther and the second calls it. The script picks
                // elements by position and class, such as the first and fourth div, the last div
                // and the second 'nei-t3', so it depends on the page's markup. If a lookup finds
                // nothing, the script stops with an error at that step and the later removals do
                // not run.
                view.loadUrl(js);
                view.loadUrl("javascript:hideOther();");
            }
        });

        getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWb.canGoBack()) {
                    mWb.goBack();
                } else {
                    LawActivity.this.finish();
                }
            }
        });
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            // With no title extra, the page's own title fills the toolbar each time one is
            // received.
            mWb.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    setTitle(title);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (mWb.canGoBack()) {
            mWb.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
