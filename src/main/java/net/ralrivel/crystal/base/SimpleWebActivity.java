/*
 * Web container activity that turns off WebView caching before the parent's WebView setup. Like
 * SimpleBaseActivity, it serves as its own view and builds a presenter around an empty model.
 */
package net.ralrivel.crystal.base;

import android.os.Bundle;
import android.webkit.WebSettings;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 名称：WEB容器
 */

public class SimpleWebActivity extends WebBaseActivity<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initWebView() {
        // The cache settings are applied before super.initWebView, so pages always load from the
        // network rather than from a cache.
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        super.initWebView();
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return new AeduBasePresenter(this, this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        // Returns the activity itself, matching the view passed to the presenter in
        // createPresenter.
        return this;
    }

}
