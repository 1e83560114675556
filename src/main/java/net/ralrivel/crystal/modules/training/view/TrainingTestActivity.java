/*
 * Runs an exam page loaded from local web assets, drives it through JavaScript calls and shows a
 * countdown clock in the action bar. After onCreate loads the page, loadComplete configures it
 * with paperType 6. startExamCompleted then either shows an "untimed" label or starts a one-second
 * Timer countdown that asks the page to post its answers when time runs out. When onCommitComplete
 * runs, report details are requested through the presenter; success opens the details screen and
 * closes this one. The academic year and user task id read from the intent are used in each of
 * these steps.
 */
package net.ralrivel.crystal.modules.training.view;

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

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.training.presenter.ITrainingTestPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingTestPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 训练/测验页面
 */
public class TrainingTestActivity extends WebBaseActivity<ITrainingTestView, ITrainingTestPresenter> implements ITrainingTestView {
    private TextView remainTimeTv;
    private int academicYear;
    private String userTaskId;
    /**
     * Shared by the countdown task and onDestroy; a cancelled Timer cannot schedule again, so it
     * is cancelled only when the countdown ends or the activity is destroyed.
     */
    private Timer timer = new Timer();
    private CountDownTimerTask mCountDownTimerTask;//计时器任务


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the logged-in student's academic year when the intent carries no
        // "academicYear" extra.
        academicYear = getIntent().getIntExtra("academicYear",
                CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        setAcademicYear(academicYear + "");
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The page reaches the @JavascriptInterface methods below once it is running.
        loadUrl("file:///android_asset/dist/index.html");
    }


    @Override
    public void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout middleLayout, TextView titleTv, LinearLayout rightLayout) {
        super.initViewsInActionBar(leftBtn, middleLayout, titleTv, rightLayout);
        // The plain title is replaced by a horizontally centred row holding a clock icon followed
        // by the remaining-time text.
        middleLayout.removeView(titleTv);
        ImageView ivClock = new ImageView(this);
        ivClock.setImageDrawable(getResources().getDrawable(net.ralrivel.crystal.R.mipmap.clock));
        int width = getResources().getDimensionPixelSize(R.dimen.dp17);
        int height = getResources().getDimensionPixelSize(R.dimen.dp17);
        ivClock.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        ivClock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        remainTimeTv = new TextView(this);

        remainTimeTv.setPadding(0, 0, 0,getResources().getDimensionPixelSize(R.dimen.dp2));
        // getDimensionPixelSize already converts sp to pixels, so the size is applied as PX; the
        // default SP unit would scale it a second time.
        remainTimeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp20));
        remainTimeTv.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp8), 0, 0, 0);
        remainTimeTv.setLayoutParams(params);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linearLayout.setLayoutParams(params1);
        middleLayout.addView(linearLayout);

        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(ivClock);
        linearLayout.addView(remainTimeTv);
    }

    @JavascriptInterface
    @Override
    public void loadComplete() {
        // JavascriptInterface methods are called on a WebView background thread, so the loadUrl
        // call is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A javascript: URL runs the script inside the loaded page instead of navigating
                // away.
                String str = "javascript:ConfigExam({paperType:6});";
                loadUrl(str);
            }
        });

    }


    @JavascriptInterface
    public void paperHasDone(String paperId, String str) {
        // The page reports that the paper is already done, and the screen closes without opening a
        // report.
        finish();
    }

    @Override
    protected void onCommitComplete(String paperId, String resultJsonStr) {
        Map map = JSON.parseObject(resultJsonStr);
        // A missing or null record id becomes an empty string rather than the text "null".
        String rcdId = (map.get("answerPaperRecordId") == null ? "" : String.valueOf(map.get("answerPaperRecordId")));
        AeduFaceLoadingDialog.show(this);
        // The presenter answers through onLookReportDetailsSuccess or onLookReportDetailsError,
        // and both dismiss the dialog shown above.
        getPresenter().lookReportDetails(String.valueOf(academicYear), userTaskId, rcdId);
    }

    /**
     * isTimed 0 means untimed and shows a label. isTimed 1 starts a one-second countdown. Any
     * other value leaves the clock text empty.
     */
    @JavascriptInterface
    public void startExamCompleted(int isTimed, String paperTime, String usedTime) {
        if (isTimed == 0) {
            // The label is set on the UI thread because this method runs on a WebView thread; the
            // timed branch needs no post here because each tick posts its own update.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    remainTimeTv.setText(getResources().getString(R.string.task_practice_untimed));
                }
            });

        } else if (isTimed == 1) {
            mCountDownTimerTask = new CountDownTimerTask(paperTime, usedTime);
            // Zero delay and a 1000 ms period, so the full remaining time is shown at once and
            // then counts down once per second.
            timer.schedule(mCountDownTimerTask, 0, 1000);

        }
    }


    @Override
    public void onLookReportDetailsSuccess(TrainingReportDetailsVo vo, String answerPaperRecordId) {
        AeduFaceLoadingDialog.dismiss();
        Intent intent = new Intent(this, TrainingReportDetailsActivity.class);
        intent.putExtra("bean", vo);
        intent.putExtra("userTaskId", userTaskId);
        // The year is sent onward as a String, although this screen read it as an int extra.
        intent.putExtra("academicYear", String.valueOf(academicYear));
        intent.putExtra("answerPaperRecordId", answerPaperRecordId);
        startActivity(intent);
        // This screen finishes so that Back from the report does not return to a submitted exam.
        finish();
    }

    @Override
    public void onLookReportDetailsError(String message) {
        AeduFaceLoadingDialog.dismiss();
        // On error the exam page stays open and only the message is shown.
        ToastUtil.show(message);
    }


    @Override
    protected String getParamJson(String orderJsonStr) {
        // The parameters depend only on the task id and academic year; orderJsonStr is not used.
        SubmitExamPara para = new SubmitExamPara();
        para.setUserTaskId(userTaskId);
        para.setAcademicYear(String.valueOf(academicYear));
        // Gson writes the private fields by name, giving an object with "userTaskId" and
        // "academicYear" keys.
        return new Gson().toJson(para);
    }


    @Override
    protected ITrainingTestPresenter createPresenter() {
        return new TrainingTestPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The task and the timer are stopped so that no tick touches this activity after it is
        // destroyed.
        if (mCountDownTimerTask != null) {
            mCountDownTimerTask.cancel();
            mCountDownTimerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected ITrainingTestView createView() {
        return this;
    }


    /**
     * 计时器
     */
    class CountDownTimerTask extends TimerTask {
        /**
         * Decremented on the timer thread after each tick and read inside the posted UI runnable.
         */
        int remainSeconds;

        String paperTime;
        String usedTime;

        CountDownTimerTask(String paperTime, String usedTime) {
            this.paperTime = paperTime;
            this.usedTime = usedTime;
            // Both strings must be whole numbers, otherwise parseInt throws; for example,
            // paperTime "600" and usedTime "125" give 475 seconds.
            remainSeconds = (Integer.parseInt(paperTime) - Integer.parseInt(usedTime));
        }

        @Override
        public void run() {
            // At zero or below, the page is told to post its data with 'noConfirm', then both this
            // task and the whole timer are cancelled so no further tick runs.
            if (remainSeconds <= 0) {
                //计时结束
                loadUrl("javascript:ConfigExam.External.postData('noConfirm')");//提交答案
                cancel();
                timer.cancel();
                return;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 475 seconds gives 7 minutes and 55 seconds, shown as "7:55"; 65
                        // gives "1:05".
                        int min = remainSeconds / 60;
                        int sec = remainSeconds % 60;
                        // Seconds are padded to two digits; minutes are not padded.
                        String secStr = (sec < 10 ? "0" + sec : "" + sec);
                        remainTimeTv.setText(min + ":" + secStr);
                    }
                });

            }
            remainSeconds--;
        }

    }

    /**
     * A plain bean serialised by getParamJson; only its two field names matter to the JSON it
     * produces.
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

}
