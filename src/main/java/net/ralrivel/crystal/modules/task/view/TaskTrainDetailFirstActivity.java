/*
 * Shows one training task's details to a student and lets them start its listening or test step.
 * initView reads the task id, academic year and source type from the Intent, then
 * getQueryPracticeDetail shows a loading dialog and asks the presenter for the details. The
 * presenter answers through the onQueryPracticeDetail callbacks, and each of them stops the
 * refresh spinner and dismisses the dialog. The success callback fills in the labels and button
 * texts, and builds the classmate list with the current user moved to the front. Pull-to-refresh
 * and onRestart repeat the query, so the screen is reloaded when the user comes back from another
 * screen. The listen button goes through presenter.openTask before it starts the listen screen,
 * while the test button starts the test screen directly.
 */
package net.ralrivel.crystal.modules.task.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.task.adapter.TaskTrainDetailAdapter;
import net.ralrivel.crystal.modules.task.presenter.ITaskTrainDetailPresenter;
import net.ralrivel.crystal.modules.task.presenter.TaskTrainDetailPresenter;
import net.ralrivel.crystal.modules.task.vo.MobileViewTaskKlassmateVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.modules.training.view.TrainingListenActivity;
import net.ralrivel.crystal.modules.training.view.TrainingTestActivity;
import net.ralrivel.crystal.modules.training.view.TrainingTestReportActivity;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 实训作业详情
 */
public class TaskTrainDetailFirstActivity extends BaseActivity<ITaskTrainDetailView, ITaskTrainDetailPresenter> implements ITaskTrainDetailView {


    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout              mSwipeToLoadLayout;
    @BindView(R.id.tv_task_name)
    TextView                             mTaskNameTv;
    @BindView(R.id.tv_time)
    TextView                             mTimeTv;
    @BindView(R.id.tv_video_time)
    TextView                             mVideoTimeTv;
    @BindView(R.id.tv_group_label)
    TextView                             mGroupLabelTv;
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView                mRcView;
    @BindView(R.id.btn_training_listen)
    Button                               mListenBtn;
    @BindView(R.id.btn_training_test)
    Button                               mTestBtn;
    @BindView(R.id.tv_task_detail_no_finish_test_tips)
    TextView                             mTestTips;
    @BindView(R.id.tv_tipContent)
    TextView tipContentTv;

    /**
     * Video state from the last successful query; it picks the listen button text and is passed to
     * the listen screen as the videoState extra.
     */
    private int mVideoState;
    /**
     * Working copy of the server's classmate-done list, reordered so the current user's entry
     * comes first.
     */
    private List<MobileViewTaskKlassmateVO> mStudentList;

    private String mUserTaskId;
    /**
     * Comes from the "academicYear" extra, with the logged-in student's year as the default. When
     * the screen is opened with a nonzero mFromType, the year in the server's answer replaces it.
     */
    private int academicYear;
    /**
     * Nonzero selects the notice query, which takes no academic year; 0 is the default when the
     * extra is absent.
     */
    private int mFromType;

    /**
     * Intent extra keys other screens use to open this one; "academicYear" is read as a literal
     * instead.
     */
    public static final String USER_TASK_ID = "userTaskId";
    public static final String FROM_TYPE = "fromType";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_train_detail_fist);
        // Binding has to come after setContentView because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mUserTaskId = getIntent().getStringExtra(USER_TASK_ID);
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        // Only pull-to-refresh is enabled, since one query returns the whole page.
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setOnRefreshListener(new AeduUIOnRefreshListener() {
            @Override
            public void onRefresh() {
                getQueryPracticeDetail();
            }
        });
        // When the school has a custom name for tasks, the empty-list tip is rebuilt around that
        // name.
        if(1==CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()){
            tipContentTv = findViewById(R.id.tv_tipContent);
            tipContentTv.setText("还没有人交"+CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName()+", 快来争第一吧");
        }
        getQueryPracticeDetail();
    }

    /**
     * Shows the loading dialog; every presenter callback for this query dismisses it again.
     */
    private void getQueryPracticeDetail(){
        AeduFaceLoadingDialog.show(this);
        if (mFromType != 0){
            getPresenter().queryPracticeDetailFromNotice(mUserTaskId);
        }else {
            getPresenter().queryPracticeDetail(mUserTaskId, academicYear);
        }
    }


    @OnClick(R.id.btn_training_listen)
    void onListenClicked(View view) {
        AeduFaceLoadingDialog.show(this);
        // The year is sent as a String here, while the test and listen screens receive it as an
        // int extra.
        getPresenter().openTask(mUserTaskId, String.valueOf(academicYear));

    }

    @OnClick(R.id.btn_training_test)
    void onTestClicked(View view) {
        Intent intent = new Intent(TaskTrainDetailFirstActivity.this, TrainingTestActivity.class);
        intent.putExtra("userTaskId", mUserTaskId);
        intent.putExtra("academicYear", academicYear);
        startActivity(intent);
    }

    @Override
    public void onQueryPracticeDetailSuccess(final TaskDetailVO vo) {
        if (mFromType != 0){
            // A query from a notice has no known year until the server answers. Storing the
            // answer's year means later openTask calls and intents use the task's own year.
            academicYear = vo.getObject().getAcademicYear();
        }
        mSwipeToLoadLayout.setRefreshing(false);
        AeduFaceLoadingDialog.dismiss();
        // Normal content shown and the not-ready block hidden, the opposite of
        // onQueryPracticeDetailUnNormal.
        findViewById(R.id.ll_task_detail_normal).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_task_detail_unnormal).setVisibility(View.GONE);
        if (vo != null) {
            if (vo.getObject() != null) {
                final TaskDetailVO.ObjectBean objectBean = vo.getObject();
                if (!TextUtils.isEmpty(objectBean.getActivityTypeLabel())) {
                    setTitle(objectBean.getActivityTypeLabel());
                }
                if (!TextUtils.isEmpty(objectBean.getTaskName())) {
                    mTaskNameTv.setText(objectBean.getTaskName());
                }
                // The placeholder string is used only when both times are null; otherwise the two
                // values are joined with "-".
                if (objectBean.getStartTime() == null && objectBean.getEndTime() == null) {
                    mTimeTv.setText(R.string.task_detail_first_no_time);
                } else {
                    mTimeTv.setText(objectBean.getStartTime() + "-" + objectBean.getEndTime());
                }
                // isSyncTest == 1 shows the test button, its spacer and the test tip together; any
                // other value hides all three.
                if (objectBean.getIsSyncTest() == 1) {
                    findViewById(R.id.space_bottom_center).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_training_test).setVisibility(View.VISIBLE);
                    mTestTips.setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.space_bottom_center).setVisibility(View.GONE);
                    findViewById(R.id.btn_training_test).setVisibility(View.GONE);
                    mTestTips.setVisibility(View.GONE);
                }
                // The current tip text is read back from the view, and each match of the fixed
                // task word is replaced with the school's name for tasks.
                if(1==CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()){
                    String originStr = mTestTips.getText().toString();
                    originStr =originStr.replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
                    mTestTips.setText(originStr);
                }
                mVideoState = objectBean.getVideoState();
                if (objectBean.getVideoState() == 1) {
                    mListenBtn.setText("再听一次");
                } else {
                    mListenBtn.setText("学习");
                }

                if (objectBean.getSyncTestState() == 1) {
                    mTestBtn.setText("再测一次");
                } else {
                    mTestBtn.setText("测评");
                }

                // For example, 3 minutes and 5 seconds is shown as 3′5″, with no zero padding.
                mVideoTimeTv.setText(objectBean.getWeikeMinute() + "′" + objectBean.getWeikeSecond() + "″");

                // An empty group label means the task went to the whole class, so the "all" string
                // is shown; otherwise the group string is shown.
                if (objectBean.getGroupLabel().isEmpty()) {
                    mGroupLabelTv.setText(R.string.task_detail_first_all);
                } else {
                    mGroupLabelTv.setText(R.string.task_detail_first_group);
                }

                // Any classmate entry hides the "be the first" block; a null or empty list shows
                // it instead.
                if (objectBean.getClassMateDoneList() != null && !objectBean.getClassMateDoneList().isEmpty()) {
                    findViewById(R.id.ll_task_detail_first).setVisibility(View.GONE);
                    String userId = CrystalContext.getInstance().getCurrentUser().getId();
                    mStudentList = new ArrayList<>();
                    mStudentList.addAll(objectBean.getClassMateDoneList());
                    // Only the first entry whose studentId matches the current user is moved. With
                    // [A, me, B] and either state not 1, the result is [me, A, B]. When both
                    // states are 1, the old entry stays, giving [me, A, me, B].
                    for (int i = 0; i < mStudentList.size(); i++) {
                        if (userId.equals(mStudentList.get(i).getStudentId())) {
                            MobileViewTaskKlassmateVO cur = mStudentList.get(i);

                            //把自己的记录放到首位；评测和听课都已完成时原位置的记录也保留
                            if (objectBean.getSyncTestState() != 1 || objectBean.getVideoState() != 1){
                                mStudentList.remove(i);
                            }
                            mStudentList.add(0, cur);
                            break;
                        }
                    }

                    // The adapter receives the whole response together with the reordered list.
                    TaskTrainDetailAdapter adapter = new TaskTrainDetailAdapter(TaskTrainDetailFirstActivity.this, mStudentList, vo);
                    adapter.setIsSyncTest(objectBean.getIsSyncTest());
                    // Tapping the user's own entry opens the report only after the test is done
                    // (syncTestState 1); otherwise a toast says there is no report yet.
                    adapter.setMineOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (objectBean.getSyncTestState() == 1) {
                                Intent intent = new Intent(TaskTrainDetailFirstActivity.this, TrainingTestReportActivity.class);
                                intent.putExtra("academicYear", String.valueOf(academicYear));
                                intent.putExtra("userTaskId", mUserTaskId);
                                startActivity(intent);
                            } else {
                                ToastUtil.show("还没有测评报告");
                            }
                        }
                    });
                    mRcView.setAdapter(adapter);
                } else {
                    findViewById(R.id.ll_task_detail_first).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onQueryPracticeDetailError(String errorMsg) {
        mSwipeToLoadLayout.setRefreshing(false);
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(errorMsg, true);
    }

    @Override
    public void onQueryPracticeDetailUnNormal() {
        mSwipeToLoadLayout.setRefreshing(false);
        AeduFaceLoadingDialog.dismiss();
        setTitle(getString(R.string.task_detail_not_ready));
        findViewById(R.id.ll_task_detail_normal).setVisibility(View.GONE);
        findViewById(R.id.ll_task_detail_unnormal).setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenTaskSuccess(TrainingOpenTaskVo vo) {
        AeduFaceLoadingDialog.dismiss();
        Intent intent = new Intent(this, TrainingListenActivity.class);
        intent.putExtra("bean", vo);
        intent.putExtra("userTaskId", mUserTaskId);
        intent.putExtra("academicYear", academicYear);
        intent.putExtra("videoState", mVideoState);
        startActivity(intent);
    }

    @Override
    public void onOpenTaskError(String errorMsg) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    protected ITaskTrainDetailPresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new TaskTrainDetailPresenter(this, this);
    }

    @Override
    protected ITaskTrainDetailView createView() {
        return this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getQueryPracticeDetail();
    }
}
