/*
 * Lets the web view load every URL itself and disables the view from the start of a page load
 * until it finishes. isLoading makes repeated start callbacks, such as those during redirects,
 * disable the view only once, and the finish callback re-enable it once.
 */
package net.ralrivel.crystal.common;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebViewClient extends WebViewClient {
    private boolean isLoading = false;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        return false;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (!isLoading){
            webView.setEnabled(false);// 加载网页时禁用网页交互
            isLoading = true;
        }
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (isLoading){
            webView.setEnabled(true);
            isLoading = false;
        }

    }
}
