/*
 * Shows a training study plan or exercise page in a WebView. initView reads the extras, sets the
 * title from the resource type and configures the WebView; initData then loads the play path that
 * initView read, so the two must run in that order. The base action bar is hidden because the
 * layout has its own title text and close icon, and the WebView is destroyed before the activity
 * finishes tearing down.
 */
package net.ralrivel.crystal.modules.training.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.training.presenter.ITrainingWebPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingWebPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenStudyAnswerVo;

/**
 * 培优学案/练习网页。
 * Extras: "bean" 打开学案或练习返回的 TrainingOpenStudyAnswerVo（提供页面地址），
 * "resourceType" "2" 学案，"3" 练习。
 */
public class TrainingWebActivity extends BaseActivity<ITrainingWebView, ITrainingWebPresenter> implements ITrainingWebView {

    @BindView(R.id.tv_training_web_title)
    TextView mTitleTv;
    @BindView(R.id.iv_training_title_close)
    ImageView mCloseIv;
    @BindView(R.id.wb_training_web)
    WebView mWebView;

    private TrainingOpenStudyAnswerVo mStudyAnswerVo;
    private String mResourceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_web);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves the bean null, which initData checks before loading anything.
        mStudyAnswerVo = (TrainingOpenStudyAnswerVo) getIntent().getSerializableExtra("bean");
        mResourceType = getIntent().getStringExtra("resourceType");

        // Any other resource type, including a missing one, leaves the title text as the layout
        // defines it.
        if ("2".equals(mResourceType)) {
            mTitleTv.setText("学案");
        } else if ("3".equals(mResourceType)) {
            mTitleTv.setText("练习");
        }

        // The close icon in the page's own title bar is the way out here, since the base action
        // bar and its back button are hidden.
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page; the wide viewport with
        // overview mode fits the page to the screen width, and pinch zoom is allowed while the
        // on-screen zoom buttons stay hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is loaded when the bean or its play path is missing, so the page stays blank.
        if (mStudyAnswerVo != null && !TextUtils.isEmpty(mStudyAnswerVo.getPptPlayPath())) {
            mWebView.loadUrl(mStudyAnswerVo.getPptPlayPath());
        }
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl, TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // 页面自带标题栏
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView before super.onDestroy releases its resources; the null check
        // covers a view that was never bound.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected ITrainingWebPresenter createPresenter() {
        return new TrainingWebPresenter(this, this);
    }

    @Override
    protected ITrainingWebView createView() {
        return this;
    }
}
