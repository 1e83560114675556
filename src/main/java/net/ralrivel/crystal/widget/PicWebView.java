/*
 * A WebView that loads a local HTML wrapper page, feeds it article content and receives image taps
 * through a JavaScript bridge named "Android". setContent must store the HTML before the page
 * calls loadComplete, which rewrites single-quoted attributes, escapes the text and passes it to
 * the page's setContentView. A tap reported to onPicClick records its URL and runs the page's
 * getImages(). The array that arrives in onImagesGot is turned into a list and passed, along with
 * the tapped URL's index, to the OnViewImagesListener, which must be set by then. Text zoom is
 * chosen once from the screen width.
 */
package net.ralrivel.crystal.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

public class PicWebView extends WebView {

    /**
     * Main-looper handler, so the loadUrl in loadComplete runs on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private String mCurrentClickUrl;
    private OnViewImagesListener mOnViewImagesListener;
    private String mContent;

    public PicWebView(Context context) {
        super(context);
        init(context);
    }

    public PicWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public PicWebView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context);
    }

    public PicWebView(Context context, AttributeSet attributeSet, int defStyle, boolean isIte) {
        super(context, attributeSet, defStyle, isIte);
        init(context);
    }

    public PicWebView(Context context, AttributeSet attributeSet, int defStyle, Map<String, Object> maps, boolean isIte) {
        super(context, attributeSet, defStyle, maps, isIte);
        init(context);
    }

    private void init(Context context) {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "Android");
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }
        });
        // Width in dp picks the zoom: 800dp gives 200% and 600dp gives 150%, while a 1080px screen
        // at density 3.0 is 360dp and stays at 100%.
        if (getWidthInDP(context) > 750) {
            getSettings().setTextZoom(200);
        } else if (getWidthInDP(context) > 500) {
            getSettings().setTextZoom(150);
        } else {
            getSettings().setTextZoom(100);
        }
    }

    @JavascriptInterface
    public void onPicClick(String currentUrl) {
        mCurrentClickUrl = currentUrl;
        final String js = "javascript:getImages();";
        // The clicked URL is saved before getImages() runs, because onImagesGot later looks it up
        // in mCurrentClickUrl.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(js);
            }
        });
    }

    @JavascriptInterface
    public void onPicLongClick(String currentUrl) {
    }

    @JavascriptInterface
    public void onImagesGot(final String[] urls) {
        post(new Runnable() {
            @Override
            public void run() {
                // indexOf returns -1 if the clicked URL is not among the received URLs, and that
                // -1 is passed to the listener unchanged.
                int index = Arrays.asList(urls).indexOf(mCurrentClickUrl);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < urls.length; i++) {
                    list.add(urls[i]);
                }
                mOnViewImagesListener.onViewImage(list, index);
            }
        });
    }

    /**
     * WebView载入网页结束后执行该方法
     *
     * 加载到HTML的content字段
     */
    @JavascriptInterface
    public void loadComplete() {
        // Turns attribute values written as name='value' into name="value", so attribute quoting
        // is uniform before escaping.
        mContent = mContent.replaceAll("(?s)(\\S+\\s*=\\s*?)'([\\s\\S]*?)'", "$1\"$2\"");
        mContent = mContent.replaceAll("(?s)(\\S+\\s*=\\s*?)\"([\\s\\S]*?)\"", "$1\"$2\"");
        final String setContentJs = String.format(Locale.getDefault(), "javascript:setContentView('%s');", escapeJsString(mContent));
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                loadUrl(setContentJs);
            }
        });
    }

    public void load() {
        loadUrl("file:///android_asset/webviewpic/contentWrap.html");
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public void setContent(String content) {
        mContent = content;
    }

    public interface OnViewImagesListener {
        /**
         * 用户点击图片时执行该方法
         *
         * @param urls         Content中的所有图片的url
         * @param currentIndex 当前图片所在urls的索引
         */
        void onViewImage(ArrayList<String> urls, int currentIndex);
    }

    public void setOnViewImagesListener(OnViewImagesListener listener) {
        mOnViewImagesListener = listener;
    }

    private int getWidthInDP(Context context) {
        DisplayMetrics wdm = context.getResources().getDisplayMetrics();
        // Pixel width divided by density gives the width in dp, truncated to an int.
        return (int)(wdm.widthPixels / wdm.density);
    }
}
