/*
 * Shows the answer-analysis or task-detail page of a finished exercise in a local web page and
 * drives it through JavaScript calls. onCreate reads the record id, task id, academic year, slide
 * index and form type from the intent and loads the bundled index.html. When the page reports
 * loadComplete, AnalysisExam is called with a paperType chosen from isExercise and formType.
 * getParamJson turns the page's action names into the JSON the web layer expects. The presenter's
 * success callback injects server data into the same JavaScript function.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.Locale;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseCheckAnalysisWebPresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseCheckAnalysisWebPresenter;
import net.ralrivel.crystal.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的练习 - 题目分析 & 作业详情
 */
public class ExerciseCheckAnalysisActivity extends WebBaseActivity<IExerciseCheckAnalysisWebView, IExerciseCheckAnalysisWebPresenter> implements IExerciseCheckAnalysisWebView {
    /**
     * True when opened from a practice exercise; it selects paperType 2 in loadComplete.
     */
    private boolean isExercise;
    /**
     * Question index the analysis page opens on; defaults to 0 when the extra is absent.
     */
    private int slideTo;
    private String answerPaperRecordId; // 答卷记录id
    private String userTaskId;
    private String academicYear;
    /**
     * Form type from the intent; "train" selects paperType 6 and the TrainPara payload.
     */
    private String mFormType;


    @Override
    protected IExerciseCheckAnalysisWebPresenter createPresenter() {
        return new ExerciseCheckAnalysisWebPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_check_analysis);

        Intent intent = getIntent();
        answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
        slideTo = intent.getIntExtra("slideTo", 0);
        isExercise = intent.getBooleanExtra("isExercise", false);
        userTaskId = intent.getStringExtra("userTaskId");
        academicYear = intent.getStringExtra("academicYear");
        mFormType = intent.getStringExtra("formType");
        setAcademicYear(academicYear);
        loadUrl("file:///android_asset/dist/index.html");
    }

    /**
     * 加载js html的工作完成，可以操作dom
     */
    @JavascriptInterface
    @Override
    public void loadComplete() {
        // JavascriptInterface methods run on a WebView background thread, so the loadUrl calls are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isExercise) {
                    // For example, slideTo 3 gives
                    // "javascript:AnalysisExam({paperType:2,slideTo:3});".
                    String url = String.format(Locale.getDefault(), "javascript:AnalysisExam({paperType:2,slideTo:%d});", slideTo);
                    loadUrl(url);
                } else {
                    // A non-empty form type other than "train" calls nothing, so the page stays
                    // without analysis data.
                    if (!TextUtils.isEmpty(mFormType)){
                        if (mFormType.equals("train")){
                            String url = String.format(Locale.getDefault(), "javascript:AnalysisExam({paperType:6,slideTo:%d});", slideTo);
                            loadUrl(url);
                        }
                    }
                    else {
                        String url = String.format(Locale.getDefault(), "javascript:AnalysisExam({paperType:1,slideTo:%d});", slideTo);
                        loadUrl(url);
                    }
                }
            }
        });
    }

    /**
     * 将操作名称action转换成webToApp的参数，json格式
     */
    @Override
    protected String getParamJson(String action) {
        String json = null;
        // viewPractice with form type "train" serializes all three ids with Gson. Otherwise only
        // the record id goes in, e.g. {"answerPaperRecordId":"abc"}. viewExamDetail sends only the
        // task id, and any other action returns null.
        if ("viewPractice".equals(action)) {
            if (!TextUtils.isEmpty(mFormType)){
                if (mFormType.equals("train")){
                    TrainPara para = new TrainPara();
                    para.setUserTaskId(userTaskId);
                    // String.valueOf turns a null academic year into the text "null".
                    para.setAcademicYearStr(String.valueOf(academicYear));
                    para.setAnswerPaperRecordId(answerPaperRecordId);
                    json = new Gson().toJson(para);
                }else {
                    json=String.format(Locale.getDefault(), "{\"answerPaperRecordId\":\"%s\"}", answerPaperRecordId);
                }
            }else {
                json=String.format(Locale.getDefault(), "{\"answerPaperRecordId\":\"%s\"}", answerPaperRecordId);
            }
        } else if ("viewExamDetail".equals(action)) {
            json = String.format(Locale.getDefault(), "{\"userTaskId\":\"%s\"}", userTaskId);
        }
        return json;
    }


    @Override
    protected void onReturnToAnswerAnalysis() {
        // Closes this page after the base handling instead of returning to an earlier analysis
        // view.
        super.onReturnToAnswerAnalysis();
        //直接关闭当前页面
        finish();
    }

    @Override
    public void onStartCheckAnalysisSuccess(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            // The "data" value is inserted raw, so the page receives it as a JavaScript literal,
            // e.g. {data:[...],key:false,paperType:2,wrongdo:false}; a JSONException is only
            // printed and the page is left unchanged.
            String formatString = "{data:%s,key:%s,paperType:%s,wrongdo:%s}";
            String data = String.format(Locale.getDefault(), formatString, jsonObject.getString("data"), false, 2, false);
            String url = String.format(Locale.getDefault(), "javascript:AnalysisExam(%s);", data);
            loadUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartCheckAnalysisFailed(Throwable e) {
        // Server errors show their own message; every other failure shows the generic data-failure
        // text.
        if (e instanceof ServerException) {
            ToastUtil.show(e.getMessage());
        }else {
            ToastUtil.show(R.string.practice_do_data_failure);
        }
    }

    @Override
    protected IExerciseCheckAnalysisWebView createView() {
        return this;
    }


    /**
     * Gson names the JSON keys after these private fields, so renaming a field changes the payload
     * the web page reads.
     */
    private static class TrainPara {
        private String answerPaperRecordId;
        private String userTaskId;
        private String academicYearStr;

        public String getAnswerPaperRecordId() {
            return answerPaperRecordId;
        }

        public void setAnswerPaperRecordId(String answerPaperRecordId) {
            this.answerPaperRecordId = answerPaperRecordId;
        }

        public String getUserTaskId() {
            return userTaskId;
        }

        public void setUserTaskId(String userTaskId) {
            this.userTaskId = userTaskId;
        }

        public String getAcademicYearStr() {
            return academicYearStr;
        }

        public void setAcademicYearStr(String academicYearStr) {
            this.academicYearStr = academicYearStr;
        }
    }
}
