/*
 * Hosts a bundled HTML exam page for an after-class practice and bridges it to native code.
 * onCreate reads the course, resource and activity ids from the launching intent and loads the
 * page from the app's assets. The page then calls loadComplete to be configured, and the base
 * class asks getParamJson for the request bodies of the start and submit steps. When a submission
 * reports result code 1, the score, exam id and star count are passed to the practice result
 * screen, and this page closes.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnClassPracticeWebActivityPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnClassPracticeWebActivityPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnClassPracticeWebActivity extends WebBaseActivity<ILearnClassPracticeWebActivityView, ILearnClassPracticeWebActivityPresenter> implements ILearnClassPracticeWebActivityView {

    private String simpleCourseId;
    private String resourceId;
    private String simpleCourseActivityId;

    /**
     * js回调 H5加载完成后调用此方法
     */
    @Override
    @JavascriptInterface
    public void loadComplete() {
        // JavaScript bridge calls arrive on a background thread, but WebView calls such as loadUrl
        // must run on the UI thread, so the script is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String js = "javascript:ConfigExam({paperType:3});";
                loadUrl(js);
            }
        });
    }

    /**
     * webActivity basePresent回调相关方法
     *
     * @param resultCode
     * @param result
     */
    @Override
    protected void onCommitComplete(String resultCode, String result) {
        super.onCommitComplete(resultCode, result);
        // Any other result code gets only the base class handling, and the page stays open.
        if ("1".equals(resultCode)) {
            Intent intent = new Intent(LearnClassPracticeWebActivity.this, LearnMakePracticeResultActivity.class);
            intent.putExtra("model", "learn");
            // These defaults remain for any field after a parse failure. For example, if examId is
            // missing, score keeps its parsed value while starCount stays 0.
            int score = 0;
            String examId = null;
            int starCount = 0;
            try {
                JSONObject obj = new JSONObject(result);
                JSONObject object = obj.getJSONObject("object");
                score = object.getInt("score");
                examId = object.getString("examId");
                starCount = object.getInt("starCount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("score", score);
            intent.putExtra("examId", examId);
            intent.putExtra("starCount", starCount);
            startActivity(intent);
            // Closing this page means Back from the result screen does not return to the submitted
            // exam.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        simpleCourseId = intent.getStringExtra("simpleCourseId");
        resourceId = intent.getStringExtra("resourceId");
        simpleCourseActivityId = intent.getStringExtra("simpleCourseActivityId");
        LogUtils.d("simpleCourseId--->",simpleCourseId);
        LogUtils.d("resourceId--->",resourceId);
        LogUtils.d("simpleCourseActivityId--->",simpleCourseActivityId);

        loadUrl("file:///android_asset/dist/index.html");
        setTitle(R.string.practice_after_class);
    }
    @Override
    protected String getParamJson(String paramName) {
        // Any name other than the two below yields null.
        String param = null;
        if ("startPractice".equals(paramName)){
            // Ids are inserted without escaping, and a missing intent extra is written as the text
            // null inside the quotes.
            param = String.format(Locale.getDefault(),"{\"resourceId\":\"%s\",\"simpleCourseId\":\"%s\"}",
                    resourceId,simpleCourseId);
        }
        else if ("submitTestpager".equals(paramName)){
            param = String.format(Locale.getDefault(),"{\"simpleCourseActivityId\":\"%s\",\"simpleCourseId\":\"%s\"}",
                    simpleCourseActivityId,simpleCourseId);
        }
        return param;
    }

    @Override
    protected ILearnClassPracticeWebActivityPresenter createPresenter() {
        return new LearnClassPracticeWebActivityPresenter(this,this);
    }

    @Override
    protected ILearnClassPracticeWebActivityView createView() {
        return this;
    }
}
