/*
 * Shows question analysis for one answer paper record inside the shared web screen. onCreate reads
 * the record id and a start index from the intent and loads the bundled page. When the page
 * reports loadComplete, the script call passes the index so the page opens at that question. The
 * record id reaches the page through getParamJson.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import net.ralrivel.crystal.base.SimpleWebActivity;

public class WrongTopicsAnalysisActivity extends SimpleWebActivity {

    private String answerPaperRecordId;
    private int slideTo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("试题解析");
        Intent intent = getIntent();
        answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
        slideTo = intent.getIntExtra("slideTo", 0);
        loadUrl("file:///android_asset/dist/index.html");
    }

    /**
     * Called from page script once the page has loaded, so AnalysisExam is only invoked after it
     * exists.
     */
    @JavascriptInterface
    @Override
    public void loadComplete() {
        loadUrl(String.format(Locale.getDefault(),"javascript:AnalysisExam({paperType:5,slideTo:%d});", slideTo));
    }

    @Override
    protected String getParamJson(String taskCenterExcuteId) {
        // With a record id of abc this returns {"answerPaperRecordId":"abc"}.
        return String.format(Locale.getDefault(),"{\"answerPaperRecordId\":\"%s\"}", answerPaperRecordId);
    }

    @Override
    protected void onReturnToAnswerAnalysis() {
        // Returning to the analysis from this screen just closes it.
        finish();
    }

    @Override
    protected void onCommitComplete(String commitCompleteSign, String examType) {};
}
