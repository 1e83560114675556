/*
 * Hosts a WebView page and exposes this activity to the page's JavaScript as the object "Android",
 * so the page can call native dialogs, titles, navigation, network posts and token lookups.
 * onCreate loads the URL passed under KEY_URL, and initWebView wires the clients and settings
 * before any page loads. Bridge methods that answer the page go through getCallback, which turns
 * the JavaScript source the page supplies into a temporary global function. They then call that
 * function through a "javascript:" URL on the UI thread. Fullscreen video is drawn in a black
 * holder over the window decor, and lifecycle events are passed to optional page hooks such as
 * onStart, onStop and onBackPressed.
 */
package net.ralrivel.crystal.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.common.reflect.TypeToken;
import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.ResponseJsonString;

import java.util.Locale;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.ICommonService;
import net.ralrivel.crystal.common.MyWebChromeClient;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListOtsFragment;
import net.ralrivel.crystal.utils.DialogUtil;
import net.ralrivel.crystal.utils.GsonUtil;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONObject;

import retrofit2.Response;

public abstract class WebBaseActivity<V extends IAeduMvpView,P extends IAeduMvpPresenter> extends BaseActivity<V,P> {
    public static final String KEY_URL = "KEY_URL";
    protected WebView mWebView;

    /**
     * Shared Retrofit service behind both post helpers and the token request; every bridge request
     * goes through it.
     */
    protected ICommonService mService = ApiServiceManager.getService(ICommonService.class);
    /**
     * Cached academic year added to every bridge post; an empty value makes post(int, ...) read it
     * from the login info on first use.
     */
    private String academicYear = "";

    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params used both for the video view inside the holder and for the holder inside
     * the decor view, so the video covers the whole window.
     */
    protected final static FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private MyWebChromeClient webChromeClient;
    private ImageView mRightButton;

    private int mBackClickCount = 0;

    /**
     * Sends the request asynchronously; the callback's methods, not the caller, receive the result
     * or the failure.
     */
    protected void post(String url, Map<String, String> param, CommonCallback<ResponseJsonString> callback) {
        mService.post(url, param).enqueue(callback);
    }

    protected void fetchTokenVo(CommonCallback<FetchTokenVo> callback) {
        mService.fetchTokenVo().enqueue(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_base);
        // mWebView must be set before initWebView and loadUrl, since both use it straight away.
        mWebView= (WebView) findViewById(R.id.wv_web_base_content);
        initWebView();
        String mWebSource = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(mWebSource)) {
            if (!(mWebSource.startsWith("http://") || mWebSource.startsWith("https://"))) {
                mWebSource = "https://" + mWebSource;
            }
            loadUrl(mWebSource);
        }
    }

    protected void initWebView() {
        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient());
        // The subclass routes fullscreen video requests into showCustomView and hideCustomView and
        // returns an empty match-parent FrameLayout as the loading view.
        webChromeClient = new MyWebChromeClient(this) {
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebBaseActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view,callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        };
        //设置WebChromeClient
        mWebView.setWebChromeClient(webChromeClient);
        // Registers this activity under the name "Android", so each @JavascriptInterface method
        // below can be called from the page as Android.methodName(...).
        mWebView.addJavascriptInterface(this, "Android");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        //设置webview的缓存
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        //是否允许js对webview的代码进行调试
        mWebView.setWebContentsDebuggingEnabled(true);
    }

    //>>>>>>>>>>>>>>>>>>>> VIDEO <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        //如果view已经存在，则隐藏
        if (customView != null) {
            // Only one custom view is shown at a time: a second request is released at once
            // through its own callback and leaves the current one in place.
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decor = (FrameLayout)getWindow().getDecorView();

        // The holder goes into the window's decor view, not the activity layout, so it covers the
        // title bar and everything else.
        fullscreenContainer = new FullscreenHolder(WebBaseActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

          customView = view;
        // customView is set before returning so the next show or hide call sees the fullscreen
        // state; the callback is kept for hideCustomView.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * 退出全屏视频播放，恢复状态栏并移除全屏容器
     */
    private void hideCustomView() {

        // Nothing to undo when no video is fullscreen, which also guards the customViewCallback
        // use below against null.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout)getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // WebView is told the view is gone only after the holder is removed and both fields are
        // cleared, so a new request arriving from this call finds the state reset.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean show) {
        int flag = show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // setFlags changes only the bits in the mask, so flag 0 clears FLAG_FULLSCREEN (status bar
        // shown) and FLAG_FULLSCREEN sets it (status bar hidden).
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black full-window container for the video view; returning true from onTouchEvent keeps
     * touches the video does not handle from reaching the views below.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
    //>>>>>>>>>>>>>>>>>>>> VIDEO <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    /**
     * 生成临时函数名，并把js传来的回调去掉首尾引号、行注释改为块注释、换行改为分号
     */
    private String[] getCallback(String originCallback) {
        // The name is "fun_" plus the current milliseconds; it becomes a page global, and calls in
        // the same millisecond get the same name.
        String funcName = "fun_" + System.currentTimeMillis();
        String temp = originCallback.replaceAll("(^\"|\"$)", "");
        String callback = temp.replaceAll("//(.*)", "/* $1 */").replaceAll("\r?\n", ";");
        return new String[]{funcName, callback};
    }

    protected void loadUrl(final String url) {
        // WebView methods must run on the UI thread, and JavaScript bridge calls arrive on another
        // thread, so the load is posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    protected void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    /**
     * 加载进度条
     */
    @JavascriptInterface
    public void showLoadingDialog() {
        AeduFaceLoadingDialog.show(this);
    }

    @JavascriptInterface
    public void hideLoadingDialog() {
        // Skips the dismiss once the base activity reports itself destroyed, because the page may
        // call this late.
        if(!this.isDestory()) {
            AeduFaceLoadingDialog.dismiss();
        }

    }

    /**
     * 设置右上角按钮是否可见
     *
     * @param flag 0:不显示  1:显示
     */
    @JavascriptInterface
    public void setRightButtonVisibility(final int flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 0 hides the button entirely (GONE); any other value shows it.
                getRightButton().setVisibility(flag == 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * 是否可以返回上一个页面
     * @returnS true-上一个页面存在 false-上一个页面不存在
     */
    @JavascriptInterface
    protected final boolean canGoBack(){
        return mWebView.canGoBack();
    }

    /**
     * 去往上一个页面
     */
    @JavascriptInterface
    protected final void goBack(){
        mWebView.goBack();
    }

    /**
     * 是否可以前进到下一个页面
     * @returnS true-下一个页面存在 false-下一个页面不存在
     */
    @JavascriptInterface
    protected final boolean canGoForward(){
        return mWebView.canGoForward();
    }

    /**
     * 去往下一个页面
     */
    @JavascriptInterface
    protected final void goForward(){
        mWebView.goForward();
    }


    //=================以下是从js传回来的消息========================

    private void superSetTitle(CharSequence title) {
        // Calls Activity.setTitle directly; a plain setTitle(title) call inside the Runnable would
        // pick the String overload below and post itself again without end.
        super.setTitle(title);
    }

    /**
     * 设置标题
     * @param title
     */
    @JavascriptInterface
    public void setTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superSetTitle(title);
            }
        });
    }


    /**
     * 页面完成任务，发送通知
     * @param data 任务信息
     */
    protected  void onCommitComplete(String empty,String data){
        //不处理
    }

    /**
     * 页面从错题本的题详情中跳转回来
     */
    protected  void onReturnToAnswerAnalysis(){
        //不处理
    }

    /**
     * 页面完成任务，发送通知
     * @param data 任务信息
     */
    @JavascriptInterface
    public final void commitComplete(final String empty, final String data){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCommitComplete(empty,data);
            }
        });
    }

    /**
     * 页面从错题本的题详情中跳转回来
     */
     @JavascriptInterface
    public final void returnToAnswerAnalysis(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onReturnToAnswerAnalysis();
            }
        });

    }

    /**
     * 页面加载完成
     */
    @JavascriptInterface
    public void loadComplete() {

    }

    /**
     * 前往答案解析页面
     */
    @JavascriptInterface
    public void needAnalysis(final String param){

    }

    /**
     * 由上一层页面提供一些业务所需的数据或者业务执行过程的处理
     * @param tag 标识符, 标识该该请求JSON功能的，应该和其他JSON请求区分开, 该标识由Web端自己确定
     * @return JSON字符串
     */
    protected String getParamJson(String tag) {
        return "{\"key\":\"value\"}";
    }

    /**
     * post请求
     *
     * @param which url的序号
     * @param url url
     * @param json json
     */
    @JavascriptInterface
    public final void post(final int which, final String url, String json, final String callback) {

        // The page's JSON body becomes a string map; the academic year is then added, replacing
        // any value the page sent under that key.
        Map<String, String> param = GsonUtil.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        if (TextUtils.isEmpty(academicYear)) {
            academicYear = "" + CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear();
        }
        param.put("academicYear", academicYear);

        post(url, param, new CommonCallback<ResponseJsonString>() {
            @Override
            public void onResponse(Response<ResponseJsonString> response) {
                String[] callbackArray = getCallback(callback);

                String funcName = callbackArray[0];
                String js = callbackArray[1];
                // Success calls the page callback as (which, 1, body); with which 2 the script is
                // "javascript:var fun_N=<callback>;fun_N(2,1,<json>);", and the response JSON is
                // inserted unquoted as the third argument.
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d,%s,%s);", funcName, js, funcName, which, "1", response.body().getJsonString());
                mWebView.loadUrl(js);

                //修改作业往外抛变量
                if(url.equals("mobile/errorquestion/changeWrongType.do")){
                    String questionId=param.get("questionId");
                    int wrongType=Integer.valueOf(param.get("wrongType"));

                    Intent intent = new Intent(WrongTopicsListOtsFragment.class.getName());
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("wrongType", wrongType);
                    LocalBroadcastManager.getInstance(WebBaseActivity.this).sendBroadcast(intent);
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                int code;
                String msg;

                // Server errors keep their status code; any other failure is reported as -1, so
                // the page gets e.g. {"code":-1,"msg":"timeout"}.
                if (t instanceof ServerException) {
                    code = ((ServerException) t).getStatus();
                    msg = t.getMessage();
                } else {
                    code = -1;
                    msg = t.getMessage();
                }

                // JSONObject.quote adds the quotes and escapes the message, so quotes or newlines
                // in it cannot break the generated script.
                String data = String.format(Locale.getDefault(), "{\"code\":%d,\"msg\":%s}", code, JSONObject.quote(msg));
                String[] callbackArray = getCallback(callback);

                String funcName = callbackArray[0];
                String js = callbackArray[1];
                // Failure uses the same call shape as success, with 0 in the second argument and
                // the code/msg object in the third.
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d,%s,%s);", funcName, js, funcName, which, "0", data);
                mWebView.loadUrl(js);
            }

            @Override
            public void onNoNetwork() {
                // No network skips the page callback and calls the page's global onNetworkFailure,
                // only when the page defines one.
                mWebView.loadUrl("javascript:if('undefined' != typeof onNetworkFailure){onNetworkFailure()}");
            }
        });
    }

    /**
     * 显示无网络UI
     */
    private void superShowNoNetworkUI() {
        // Reaches BaseActivity's version directly; calling showNoNetworkUI from the Runnable would
        // post again through the override below.
        super.showNoNetworkUI();
    }

    /**
     * 隐藏无网络UI
     */
    private void superHideNoNetworkUI(){
        super.hideNoNetworkUI();
    }

    /**
     * 显示无网络UI,并且自己重写BaseActivity的显示无网络
     */
    @Override
    @JavascriptInterface
    public void showNoNetworkUI() {
        // Called from the page's bridge thread, so the UI change is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superShowNoNetworkUI();
            }
        });
    }

    /**
     * 隐藏无网络UI,并且自己重写BaseActivity的隐藏无网络
     */
    @Override
    @JavascriptInterface
    public void hideNoNetworkUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                superHideNoNetworkUI();
            }
        });
    }

    /**
     * 结束这个Activity
     */
    @JavascriptInterface
    public final void closeScreen() {
        LogUtils.d("closeScreen");
        // finish is called straight from the bridge thread, with no post to the UI thread.
        finish();
    }

    /**
     * 跳转到另一个web页面
     *
     * @param url url
     */
    @JavascriptInterface
    public final void openScreen(String url) {
        // Opens a fresh SimpleWebActivity with the URL under KEY_URL, which onCreate reads; the
        // current screen stays on the back stack.
        Intent intent = new Intent(this, SimpleWebActivity.class);
        intent.putExtra(KEY_URL, url);
        startActivity(intent);
    }

    /**
     * 获取文件上传的地址
     *
     * @param callback 回调函数
     */
    @JavascriptInterface
    public final void getUploadUrl(final String callback) {
        final String uploadUrl = "https://upload.example/nutfile";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                // The fixed upload address is passed as a single-quoted string argument to the
                // page callback.
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", funcName, js, funcName, uploadUrl);
                mWebView.loadUrl(js);
            }
        });
    }

    /**
     * 获取文件访问的token
     *
     * @param callback 回调函数
     */
    @JavascriptInterface
    public final void getToken(final String callback) {
        // On success the callback receives the token as a single-quoted string; request errors and
        // lack of network both call it with '' so the page always hears back.
        fetchTokenVo(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", funcName, js, funcName, response.body().getToken());
                mWebView.loadUrl(js);
            }

            @Override
            public void onRequestDataError(Throwable t) {
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", funcName, js, funcName, "");
                mWebView.loadUrl(js);
            }

            @Override
            public void onNoNetwork() {
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", funcName, js, funcName, "");
                mWebView.loadUrl(js);
            }
        });
    }

    /**
     * 获取文件OSS存放的前缀
     *
     * @param callback 回调函数
     */
    @JavascriptInterface
    public final void getImagePrefix(final String callback) {
        // The fixed image prefix is returned the same way as the upload address, as one
        // single-quoted argument.
        final String imagePrefixUrl = "https://static.example/ots/jiaoxuenew/";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s('%s');", funcName, js, funcName, imagePrefixUrl);
                mWebView.loadUrl(js);
            }
        });
    }

    /**
     * 获取post请求参数
     * @param tag
     * @param callback
     */
    @JavascriptInterface
    public final void getPostParams(final String tag, final String callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The subclass's JSON for this tag is passed unquoted as the callback's only
                // argument.
                String params = getParamJson(tag);
                String[] callbackArray = getCallback(callback);
                String js = callbackArray[1];
                String funcName = callbackArray[0];
                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%s);", funcName, js, funcName, params);
                mWebView.loadUrl(js);
            }
        });
    }

    /**
     * 内部再使用JsMethod
     *
     * @param message 提示文字
     */
    @JavascriptInterface
    public final void toast(String message) {
        LogUtils.d("toast "+message);
        // When the student's personalise flag equals 1, every occurrence of the literal in the
        // message is replaced by the school's task name before showing; otherwise the text is
        // shown as sent.
        ToastUtil.show(1== CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()?
                message.replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName()) :message);

    }

    /**
     * 内部在使用JsMethod
     *
     * @param message 提示文字
     * @param seconds 秒数
     * @param callback 回调函数
     */
    @JavascriptInterface
    public final void alert(String message, int seconds, final String callback) {
        // seconds is turned into milliseconds for the dialog; once it is dismissed, the page
        // callback runs with no arguments and then the alert is hidden.
        LogUtils.d("alert "+message);
        //修改作业个性化字段问题
        DialogUtil.showAlertDialog(this, 1== CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()?
                message.replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName()) :message,
                seconds * 1000, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String[] callbackArray = getCallback(callback);

                                String funcName = callbackArray[0];
                                String js = callbackArray[1];
                                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s();", funcName, js, funcName);
                                mWebView.loadUrl(js);
                                DialogUtil.hideAlertDialog();
                            }
                        });
                    }
                });
    }

    /**
     * js外的 回调js的函数 根据点击的按钮执行不同的回调
     * @param message 提示文字
     * @param callback 回调函数
     */
    @JavascriptInterface
    public final void confirm(String message, final String callback) {
        // Message text gets the same personalised-name replacement as toast and alert; the buttons
        // are the cancel and confirm strings.
        LogUtils.d("confirm "+message);
        //修改作业个性化字段问题
        DialogUtil.showConfirmDialog(this, 1== CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()?
                 message.replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName()) :message,
                getString(R.string.cancel), getString(R.string.confirm), new View.OnClickListener() {
                    //取消
                    @Override
                    public void onClick(View v) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String[] callbackArray = getCallback(callback);

                                String funcName = callbackArray[0];
                                String js = callbackArray[1];
                                // Cancel calls the page callback with 0.
                                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d);", funcName, js, funcName, 0);
                                mWebView.loadUrl(js);
                                DialogUtil.hideConfirmDialog();
                            }
                        });
                    }
                }, new View.OnClickListener() {
                    //确定
                    @Override
                    public void onClick(View v) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String[] callbackArray = getCallback(callback);

                                String funcName = callbackArray[0];
                                String js = callbackArray[1];
                                // Confirm calls the page callback with 1.
                                js = String.format(Locale.getDefault(), "javascript:var %s=%s;%s(%d);", funcName, js, funcName, 1);
                                mWebView.loadUrl(js);
                                DialogUtil.hideConfirmDialog();
                            }
                        });
                    }
                });
    }



    //=======================activity的生命周期================================

    @CallSuper
    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the activity by itself; the page's
        // onBackPressed hook decides, for example by calling closeScreen, and a page without the
        // hook leaves Back with no effect.
        mWebView.loadUrl("javascript:if('undefined' != typeof onBackPressed){onBackPressed();}");
    }

    @CallSuper
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are also passed to the chrome client, so it can handle requests started
        // from the page.
        webChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart so the page's optional onStart hook sees the activity already
        // started.
        mWebView.loadUrl("javascript:if('undefined' != typeof onStart){onStart()}");
    }

    @Override
    protected void onStop() {
        // The page's optional onStop hook is queued before super.onStop runs.
        mWebView.loadUrl("javascript:if('undefined' != typeof onStop){onStop()}");
        super.onStop();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, and resumeTimers
        // in onResume restarts them.
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and no bridge call may touch mWebView
        // after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
