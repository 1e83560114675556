/*
 * Hosts the web-based answering page for a task and shows a countdown in the action bar. onCreate
 * loads the bundled page; the page calls loadComplete, which configures the exam, and then
 * startExamCompleted, which either shows an untimed label or schedules a once-a-second countdown
 * on the shared Timer. When the paper is done, or a commit reports success, the activity asks the
 * presenter for statistics. The presenter's answer opens either the score analysis screen or the
 * done screen. onDestroy cancels the countdown task and the timer.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.task.presenter.IPracticeDoPresenter;
import net.ralrivel.crystal.modules.task.presenter.PracticeDoPresenter;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

/**
 * 作业答题页面
 */

public class PracticeDoActivity extends WebBaseActivity<IPracticeDoView, IPracticeDoPresenter> implements IPracticeDoView {


    /**
     * Payload that getParamJson serialises with Gson; its field names become the JSON keys.
     */
    private static class SubmitExamPara {
        private String userTaskId;
        private String academicYear;

        public String getUserTaskId() {
            return userTaskId;
        }

        public void setUserTaskId(String userTaskId) {
            this.userTaskId = userTaskId;
        }

        public String getAcademicYear() {
            return academicYear;
        }

        public void setAcademicYear(String academicYear) {
            this.academicYear = academicYear;
        }
    }

    /**
     * Set only when a timed exam starts; cancelled and cleared in onDestroy.
     */
    private CountDownTimerTask mCountDownTimerTask;

    private Timer timer;
    private  String userTaskId;
    private TextView remainTimeTv;
    /**
     * The year is kept as an int here and sent as a string in request maps and payloads.
     */
    private int academicYear;
    private SubmitExamPara submitExamPara = new SubmitExamPara();

    {
        // The timer exists before onCreate, so startExamCompleted can schedule on it at any point.
        timer = new Timer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the logged-in student's academic year when the intent has no academicYear
        // extra.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        setAcademicYear(academicYear+"");
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The page loaded here calls back into the JavascriptInterface methods below.
        loadUrl("file:///android_asset/dist/index.html");
    }

    @Override
    protected String getParamJson(String paperId) {
        // paperId is ignored; the payload always comes from the task id and year stored on this
        // activity.
        submitExamPara.setUserTaskId(userTaskId);
        submitExamPara.setAcademicYear(String.valueOf(academicYear));
        Gson gson = new Gson();
        return gson.toJson(submitExamPara);
    }

    @Override
    public void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout titleContainer, TextView titleTv, LinearLayout rightViewsContainerLayout) {
        super.initViewsInActionBar(leftBtn, titleContainer, titleTv, rightViewsContainerLayout);
        // The title text is replaced by a clock image and a remaining-time label, grouped in a
        // row.
        titleContainer.removeView(titleTv);
        ImageView img = new ImageView(this);
        img.setImageDrawable(getResources().getDrawable(R.mipmap.clock));
        int clockSize = getResources().getDimensionPixelSize(R.dimen.dp17);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(clockSize, clockSize);
        img.setLayoutParams(imgParams);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        remainTimeTv = new TextView(this);
        remainTimeTv.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dp2));
        remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp20));
        remainTimeTv.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams marginLeft = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLeft.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp8), 0, 0, 0);
        remainTimeTv.setLayoutParams(marginLeft);


        LinearLayout timerLayout = new LinearLayout(this);
        timerLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Wraps its width, fills the container's height and is centred horizontally, so the clock
        // group sits in the middle of the action bar.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        timerLayout.setLayoutParams(lp);


        titleContainer.addView(timerLayout);

        timerLayout.setGravity(Gravity.CENTER_VERTICAL);
        timerLayout.addView(img);
        timerLayout.addView(remainTimeTv);
    }

    @Override
    @JavascriptInterface
    public void loadComplete() {
        LogUtils.d("loadComplete");
        // JavascriptInterface calls arrive off the UI thread, so the WebView call is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Tells the page to configure itself with paperType 1.
                String jsStr = "javascript:ConfigExam({paperType:1});";
                loadUrl(jsStr);
            }
        });
    }

    @JavascriptInterface
    public void startExamCompleted(int isTimed, String paperTime, final String usedTime) {
        //是否有时限，0为不限时，1为开启倒计时
            if(isTimed == 0){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        remainTimeTv.setText(PracticeDoActivity.this.getResources().getString(R.string.task_practice_untimed));
                    }
                });
            }else if(isTimed == 1){
                mCountDownTimerTask = new CountDownTimerTask(paperTime, usedTime);
                // Runs immediately and then every 1000 ms on the timer's thread.
                timer.schedule(mCountDownTimerTask,0,1000);
            }

    }

    class CountDownTimerTask extends TimerTask {

        String paperTime;
        String usedTime;
        int remainSeconds;//剩余秒数;

        CountDownTimerTask(String paperTime, String usedTime) {
            this.paperTime = paperTime;
            this.usedTime = usedTime;
            // Seconds left are the paper time minus the time already used, both parsed as
            // integers; for example "1800" and "600" give 1200, shown first as 20:00. A
            // non-numeric string throws NumberFormatException here.
            remainSeconds = Integer.parseInt(paperTime)- Integer.parseInt(usedTime);
        }

        @Override
        public void run() {
            // At zero or below, the page is told to post its data with 'noConfirm', and both this
            // task and the whole timer stop, so no further ticks run.
            if(remainSeconds <= 0) {
                loadUrl("javascript:ConfigExam.External.postData('noConfirm')");
                this.cancel();
                timer.cancel();
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Formats as m:ss; for example, 65 seconds shows 1:05.
                    int minutes = remainSeconds / 60;
                    int seconds = remainSeconds % 60;
                    String secondsStr = (seconds < 10?"0":"") + seconds;
                    remainTimeTv.setText(minutes+":"+secondsStr);
                }
            });

            // One second is subtracted per tick; the tick after the count reaches 0 triggers
            // submission.
            remainSeconds = remainSeconds - 1;
        }
    }

    @JavascriptInterface
    public void paperHasDone(String paperId, String paperResult) {
        // Both arguments are ignored; finishing the paper only triggers the statistics query.
        queryAnalyze();
    }

    private void queryAnalyze() {
        AeduFaceLoadingDialog.show(this);
        // The presenter answers through onPracticeResultGot or onPracticeNoResult.
        Map<String, String> paraMap = new HashMap<>(1);
        paraMap.put("userTaskId", userTaskId);
        paraMap.put("academicYear", academicYear+"");
        getPresenter().queryAnalyze(paraMap);
    }

    @Override
    public void onPracticeResultGot(ExamStatisticsVO vo){
        Intent intent = new Intent(this,TaskScoreAnalyzeActivity.class);
        // The year is put as a string here, and this screen finishes so Back does not return to
        // the exam.
        intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, vo);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear+"");
        startActivity(intent);
        finish();
    }

    @Override
    public void onPracticeNoResult() {
        Intent intent = new Intent(this, PracticeDoneActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        // Here academicYear is put as an int, unlike the string in onPracticeResultGot, so
        // receivers must read it with a different getter.
        intent.putExtra("academicYear", academicYear);
        startActivity(intent);
    }

    @Override
    public void onCommitComplete(String isSuccess, String message) {
        // Only the exact string "1" counts as success; the query starts and the activity finishes
        // right away.
        if("1".equals(isSuccess)){
            queryAnalyze();
            finish();
        }
    }

    @Override
    protected IPracticeDoPresenter createPresenter() {
        return new PracticeDoPresenter(this, this);
    }

    @Override
    protected IPracticeDoView createView() {
        return this;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling both the task and the timer stops ticks from updating views after
        // destruction.
        if(mCountDownTimerTask != null) {
            mCountDownTimerTask.cancel();
            mCountDownTimerTask = null;
        }

        if(timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
