/*
 * Runs the draw-inferences exercise in a web page loaded from the app's assets and connects it to
 * native screens. initWebView reads the forwarded extras and takes the category code, section name
 * and a difficulty label from the detail JSON. getParamJson gives these values to the page
 * according to the request type. loadComplete sends the page its exam setup, and onCommitComplete
 * opens the result screen with the submitted data.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import java.util.Locale;

import net.ralrivel.crystal.base.SimpleWebActivity;
import net.ralrivel.crystal.modules.wrongtopics.dict.DifficultyEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class WrongTopicsDrawInferencesDoActivity extends SimpleWebActivity {
    private String extraDetailData;
    private String specialtyCode;
    private String difficultyDegree;
    private String categoryCodes;
    private String sectionName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("file:///android_asset/dist/index.html");
        setTitle("举一反三");
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        extraDetailData = getIntent().getStringExtra("EXTRA_DETAIL_DATA");
        specialtyCode = getIntent().getStringExtra("specialtyCode");
        try {
            // Fields are set in order. If the difficulty lookup fails, categoryCodes is already
            // set while difficultyDegree and sectionName stay null, and String.format later writes
            // null as "null".
            JSONObject extraDetailJSONObject = new JSONObject(extraDetailData);
            JSONObject categoryJSONObject = extraDetailJSONObject.getJSONObject("category");
            categoryCodes = categoryJSONObject.getString("code");
            difficultyDegree = String.valueOf(DifficultyEnum.prase(extraDetailJSONObject.getString("difficultyDegree")).getLabel());
            sectionName = categoryJSONObject.getString("value");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void loadComplete() {
        // JavascriptInterface methods are called on a WebView background thread, so the loadUrl
        // call is posted to the UI thread.
        runOnUiThread(() -> WrongTopicsDrawInferencesDoActivity.this.loadUrl("javascript:ConfigExam({paperType:4});"));
    }

    @Override
    protected void onCommitComplete(String type, String data) {
        // Only type "1" moves on to the result screen; any other type is ignored.
        if (type.equals("1")) {
            Intent intent = new Intent();
            intent.setClass(this, WrongTopicsDrawInferencesResultActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("sectionName", sectionName);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected String getParamJson(String type) {
        if (type.equals("startPractice")) {
            // For example, categoryCodes "A1" and difficultyDegree "2" give
            // {"categoryCodes":"A1","difficultyDegree":"2"}.
            return String.format(Locale.getDefault(), "{\"categoryCodes\":\"%s\",\"difficultyDegree\":\"%s\"}", categoryCodes, difficultyDegree);
        } else if (type.equals("submitTestpager")) {
            return String.format(Locale.getDefault(), "{\"specialtyCode\":\"%s\"}", specialtyCode);
        }
        // Any other request type gets null.
        return null;
    }
}
