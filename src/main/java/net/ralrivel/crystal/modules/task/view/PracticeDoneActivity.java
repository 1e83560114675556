/*
 * Shows the screen reached after a practice is finished, and moves on to the score analysis once a
 * result is available. Tapping refresh shows a loading dialog and passes the task id and academic
 * year to the presenter's queryAnalyze. The presenter answers through one of two callbacks: with
 * no result yet, the status text asks the user to retry later. With a result, the statistics are
 * stored, the status text changes, and a message on delayHandler opens TaskScoreAnalyzeActivity
 * two seconds later and closes this screen.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.task.presenter.IPracticeDonePresenter;
import net.ralrivel.crystal.modules.task.presenter.PracticeDonePresenter;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;

public class PracticeDoneActivity extends BaseActivity<IPracticeDoneView, IPracticeDonePresenter> implements IPracticeDoneView {

    private String userTaskId;

    private int    academicYear;

    @BindView(R.id.tv_practiceDone_currentState)
    TextView mCurrentStateTv;

    private ExamStatisticsVO    examStatisticsVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The fallback is the logged-in student's academic year. Java evaluates the argument even
        // when the extra is present, so login info with a student must be available here.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        setContentView(R.layout.activity_task_practice_done);
    }

    /**
     * 刷新成绩状态
     */
    @OnClick(R.id.btn_practiceDone_refresh)
    void refreshPracticeResult() {
        getGradeResult();
    }

    private void getGradeResult() {

        AeduFaceLoadingDialog.show(this);
        // Both keys become the request parameters for queryAnalyze; academicYear is stored boxed
        // as an Integer.
        Map<String, Object> m = new HashMap<>(1);
        m.put("userTaskId", userTaskId);
        m.put("academicYear", academicYear);
        getPresenter().queryAnalyze(m);
    }

    /**
     * 做完作业时，加载到数据后，跳转到结果分析界面展示
     * @param visionStudentExamStatisticsVO
     */
    @Override
    public void onPracticeResultGot(ExamStatisticsVO visionStudentExamStatisticsVO) {
        // Stored in a field because the delayed handler, not this method, puts the statistics into
        // the next screen's intent.
        this.examStatisticsVO = visionStudentExamStatisticsVO;
        mCurrentStateTv.setText("结果数据获取成功，开始跳转");
        // Clearing any pending message first means a second result within the 2000 ms window
        // restarts the delay instead of opening the analysis screen twice.
        delayHandler.removeMessages(0);
        delayHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public void onPracticeNoResult() {
        mCurrentStateTv.setText("阿幺正在计算成绩，稍后刷新试试吧…");
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation so the handler cannot start the analysis screen or call
        // finish after this activity is gone.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected IPracticeDonePresenter createPresenter() {
        return new PracticeDonePresenter(this, this);
    }

    @Override
    protected IPracticeDoneView createView() {
        return this;
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity. Every
     * message is treated the same, so only what code 0 is used for.
     */
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(PracticeDoneActivity.this, TaskScoreAnalyzeActivity.class);
            intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, examStatisticsVO);
            intent.putExtra("userTaskId", userTaskId);
            startActivity(intent);
            PracticeDoneActivity.this.finish();
        }
    };
}
