/*
 * Hosts a bundled web page from assets (dist/index.html) that renders an answer package, and links
 * it to Java calls. When the page calls loadComplete through the JavaScript interface, the
 * activity calls the page's AnalysisExam function on the UI thread. getParamJson supplies the JSON
 * argument for a named page function, and only "previewBeforeClass" gets one, holding the topic
 * code. When the presenter reports onStartDoPrepareSuccess, the response data is wrapped into
 * another AnalysisExam call. A failure shows a toast instead.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.exercise.presenter.ExercisePrepareWebPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExercisePrepareWebPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * @Description: 接答题包的界面
 */

public class ExercisePrepareWebActivity extends WebBaseActivity<IExercisePrepareWebView, IExercisePrepareWebPresenter> implements IExercisePrepareWebView {

    private String sectionCode;


    @Override
    protected IExercisePrepareWebPresenter createPresenter() {
        return new ExercisePrepareWebPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_king_key);
        Intent intent = getIntent();
        // Read from the "makeWorkSectionCode" extra and used only by getParamJson.
        sectionCode = intent.getStringExtra("makeWorkSectionCode");

        loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    @JavascriptInterface
    public void loadComplete(){
        // JavascriptInterface methods run on a WebView background thread, while WebView calls must
        // happen on the UI thread, so loadUrl is posted to it.
        runOnUiThread(new    Runnable() {
            @Override
            public void run() {
                final String callJs = "javascript:AnalysisExam({key:true});";
                loadUrl(callJs);
            }
        });
    }

    @Override
    protected String getParamJson(String funcName) {
        // Any function name other than "previewBeforeClass" gets null.
        String result = null;

        if ("previewBeforeClass".equals(funcName)) {
            // For example, sectionCode "A1" gives {"topicCode":"A1"}; a null sectionCode is
            // written as the text null inside the quotes.
            result = String.format(Locale.getDefault(), "{\"topicCode\":\"%s\"}", sectionCode);
        }

        return result;
    }

    @Override
    public void onStartDoPrepareSuccess(String startDoResData) {
        LogUtils.d("onStartDoPrepareSuccess", startDoResData);
        // startDoResData is inserted without quotes, so it must already be a valid JavaScript
        // value; for example "[1]" gives {data:[1],key:true,paperType:2,wrongQuestion:false}.
        String jsonParam = String.format(Locale.getDefault(),
                "{data:%s,key:true,paperType:2,wrongQuestion:false}",
                startDoResData
                );
        String jsCallback = String.format(Locale.getDefault(), "javascript:AnalysisExam(%s);", jsonParam);
        loadUrl(jsCallback);
    }

    @Override
    public void onStartDoPrepareFailed(Throwable throwable) {
        // A ServerException shows its own message; any other error shows the fixed
        // practice_do_data_failure string.
        if (throwable instanceof ServerException) {
            ToastUtil.show(throwable.getMessage());
        } else {
            ToastUtil.show(R.string.practice_do_data_failure);
        }
    }

    @Override
    protected void initViewsInActionBar(ActionBtn mBackBtn, RelativeLayout mTopTitleContent, TextView mTitleTv, LinearLayout mChatMsgIconCotainer) {
        super.initViewsInActionBar(mBackBtn, mTopTitleContent, mTitleTv, mChatMsgIconCotainer);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected IExercisePrepareWebView createView() {
        return this;
    }

}
