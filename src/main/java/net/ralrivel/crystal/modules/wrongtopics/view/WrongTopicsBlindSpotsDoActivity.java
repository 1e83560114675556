/*
 * Runs the blind-spot exam in a web page. It loads a bundled HTML page, and when the script
 * reports loadComplete it reads topicCode and, if that is present, calls ConfigExam with paperType
 * 5 on the UI thread. The base class asks getParamJson for a request body for each commit key and
 * passes the reply to onCommitComplete. That method opens the result page with score, starCount
 * and examId and closes this page, or it logs the server's code and msg when the reply has no
 * usable object.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.SimpleWebActivity;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题本中, 点击知识盲点进行扫盲,扫盲结果
 */
public class WrongTopicsBlindSpotsDoActivity extends SimpleWebActivity {
    /**
     * Set in loadComplete rather than onCreate, so getParamJson sees null until the page has
     * finished loading.
     */
    private String topicCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化标题栏显示
        setTitle(R.string.title_clear_blind_spot);

        loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    @JavascriptInterface
    public void loadComplete() {
        //android端获取传递的参数
        topicCode = getIntent().getStringExtra("topicCode");

        // A null or empty value stops here, so ConfigExam is not called and the exam is not
        // configured.
        if (TextUtils.isEmpty(topicCode)) {
            ToastUtil.show(R.string.params_error);
            return;
        }

        //因为loadComplete回调不是在主线程，因此在此切换到主线程
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //调用web端完成一些界面初始化工作
                String url;

                url = "javascript:ConfigExam({paperType:5});";
                loadUrl(url);
            }
        });
    }

    @Override
    protected String getParamJson(String commitKey) {
        if (commitKey.equals("startPractice")) {
            // Both known keys send the same body, e.g. topicCode T1 gives {"topicCode":"T1"}; any
            // other key gets null.
            return String.format(Locale.getDefault(), "{\"topicCode\":\"%s\"}", topicCode);
        } else if (commitKey.equals("submitTestpager")) {
            return String.format(Locale.getDefault(), "{\"topicCode\":\"%s\"}", topicCode);
        }
        return null;
    }

    @Override
    protected void onCommitComplete(String commitKey, String jsonResult) {
        super.onCommitComplete(commitKey, jsonResult);
        try {
            // Expects an object field holding score, starCount and examId; if any of them is
            // missing, a JSONException is thrown and control goes to the catch below.
            JSONObject result = new JSONObject(jsonResult).getJSONObject("object");
            int score = result.getInt("score");
            int starCount = result.getInt("starCount");
            String examId = result.getString("examId");

            //完成交卷，进入扫盲结果页
            Intent intent = new Intent();
            intent.setClass(WrongTopicsBlindSpotsDoActivity.this, WrongTopicsBlindClearResultActivity.class);
            intent.putExtra("topicCode", topicCode);
            intent.putExtra("score", score);
            intent.putExtra("starCount", starCount);
            intent.putExtra("examId", examId);
            startActivity(intent);

            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The fallback reads the top-level code and msg for the log; the user stays on the
                // exam page.
                JSONObject result = new JSONObject(jsonResult);
                int code = result.getInt("code");
                String msg = result.getString("msg");
                Log.i("WTBlindSpotsDoActivity=", "知识盲点提交失败=code=" + code + "=msg=" + msg);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    }

}
