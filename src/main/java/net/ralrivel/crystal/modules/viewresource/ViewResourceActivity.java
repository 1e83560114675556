/*
 * Opens a document resource in a com.tencent.smtt WebView and offers a static check of whether a
 * file type can be viewed this way. initView sets the title from the extras and configures the
 * WebView, then initData loads the address from the extras; the WebView is destroyed when the
 * activity goes away.
 */
package net.ralrivel.crystal.modules.viewresource;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleBaseActivity;

/**
 * 在线查看文档类资源（Word、Excel、PPT、PDF、txt）。
 * Extras: "resource_url" 要加载的地址（文档地址或 web office 播放地址），"resource_name" 标题。
 */
public class ViewResourceActivity extends SimpleBaseActivity {

    /**
     * 可以在线查看的文档类型
     */
    private static final List<String> VIEWABLE_TYPES = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");

    @BindView(R.id.wv_viewresource_content)
    WebView mContentWv;

    /**
     * 是否可以在线查看
     *
     * @param type 文件类型（如 "pdf"）或文件路径（取最后一个 "." 之后的扩展名）
     */
    public static boolean canView(String type) {
        // Null or empty input is never viewable.
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // Without a dot the whole string is taken as the type, so "PDF" gives "pdf" and matches,
        // while "report.final.DOCX" takes "DOCX" after the last dot and also matches.
        String suffix = type;
        int dotIndex = type.lastIndexOf('.');
        // A trailing dot leaves an empty suffix, which matches nothing in the list.
        if (dotIndex >= 0) {
            suffix = type.substring(dotIndex + 1);
        }
        return VIEWABLE_TYPES.contains(suffix.toLowerCase(Locale.ENGLISH));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_resource);
    }

    @Override
    protected void initView() {
        super.initView();
        String name = getIntent().getStringExtra("resource_name");
        // A missing name sets an empty title rather than passing null.
        setTitle(TextUtils.isEmpty(name) ? "" : name);

        WebSettings webSettings = mContentWv.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 不显示放大缩小按钮
        webSettings.setDisplayZoomControls(false);
        // 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 页面内的跳转仍在本页面打开
        mContentWv.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("resource_url");
        // A missing address loads nothing and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            mContentWv.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy to free the WebView; the null check guards a view that
        // was never bound.
        if (mContentWv != null) {
            mContentWv.destroy();
        }
        super.onDestroy();
    }
}
