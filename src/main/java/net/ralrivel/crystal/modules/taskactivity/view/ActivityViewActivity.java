/*
 * Shows a submitted activity task with its grade, teacher comment, task info and the student's own
 * answer. onCreate reads the task id and academic year from the Intent and binds the layout. Each
 * resume shows a loading dialog and asks the presenter for the detail. initView(ActivityInfoVO)
 * fills the grade area and comment, dismisses the dialog, and puts TaskInfoFragment and
 * MyAnswerFragment into their containers. Both the on-screen back arrow and the system back key
 * lead to TaskDetailFirstActivity.
 */
package net.ralrivel.crystal.modules.taskactivity.view;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTeacherCommentActivity;
import net.ralrivel.crystal.modules.taskactivity.presenter.ActivityQuestionPresenter;
import net.ralrivel.crystal.modules.taskactivity.presenter.IActivityQuestionPresenter;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityInfoVO;
import net.ralrivel.crystal.utils.ToastUtil;

/***
 *
 * Description: 作业答案界面
 *
 */
public class ActivityViewActivity extends BaseActivity<IActivityQuestionView, IActivityQuestionPresenter> implements IActivityQuestionView {

    @BindView(R.id.fl_activityview_taskinfoContainer)
    FrameLayout mTaskinfoContainerFl;
    @BindView(R.id.fl_activityview_myAnswerContainer)
    FrameLayout mMyAnswerContainerFl;
    @BindView(R.id.tv_activityview_score)
    TextView mScoreTv;
    @BindView(R.id.progresscircle_activityview_grade)
    ExerciseProgressCircle gradeProgressCircle;
    @BindView(R.id.rl_activityview_not_grade)
    RelativeLayout mNotGradeRl;
    @BindView(R.id.rl_activityview_grade)
    RelativeLayout mGradeRl;
    @BindView(R.id.tv_activityview_teacherComment)
    TextView mTeacherCommentTv;
    @BindView(R.id.teacher_comment_rl)
    RelativeLayout mTeacherCommentRl;

    private View mMainView;
    private String userTaskId;
    private int academicYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userTaskId = getIntent().getStringExtra("userTaskId");
        // The fallback comes from the logged-in student and is evaluated even when the extra is
        // present.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        // The root is inflated and set as content before binding, since the binding looks views up
        // from the window's decor view.
        mMainView = View.inflate(this, R.layout.activity_activity_view, null);
        setContentView(mMainView);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn, RelativeLayout actionBarRl,
                                        TextView titleTv, LinearLayout rightBtn) {
        super.initViewsInActionBar(leftBtn, actionBarRl, titleTv, rightBtn);
        // This screen hides the whole action bar.
        actionBarRl.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown before the query and dismissed in initView once the results are
        // placed; refresh does not show it.
        AeduFaceLoadingDialog.show(ActivityViewActivity.this);
        getPresenter().queryActivityDetail(userTaskId, academicYear);
    }

    @Override
    protected void refresh() {
        getPresenter().queryActivityDetail(userTaskId, academicYear);
    }

    @Override
    public void initView(ActivityInfoVO activityInfoVO) {
        ActivityInfoVO.UserTask userTask = activityInfoVO.getUserTask();
        // The label must not be null, since equals is called on it below.
        final String score = userTask.getFinalScoreLabel();
        //根据结果设置相应的UI
        if (score.equals("未评阅")) {
            mGradeRl.setVisibility(View.GONE);
            mNotGradeRl.setVisibility(View.VISIBLE);
        } else {
            mGradeRl.setVisibility(View.VISIBLE);
            mNotGradeRl.setVisibility(View.GONE);
            mScoreTv.setText(score);
            gradeProgressCircle.setCountAll(100);     //设置分度
            // The four labels map to counts of 100, 75, 50 and 25 against the 100 set above. Any
            // other label still shows its text, but no count is set.
            switch (score) {
                case "良好":
                    gradeProgressCircle.setCount(75f);
                    break;
                case "合格":
                    gradeProgressCircle.setCount(50f);
                    break;
                case "不合格":
                    gradeProgressCircle.setCount(25f);
                    break;
                case "优秀":
                    gradeProgressCircle.setCount(100f);
                    break;
                default:
                    break;
            }
        }

        // 设置教师批语
        final String teacherComment = userTask.getComment();
        if (!TextUtils.isEmpty(teacherComment)) {
            mTeacherCommentTv.setText(teacherComment);
        } else {
            mTeacherCommentTv.setText("暂无");
        }
        // The listener is replaced on each load and captures that load's comment, so a tap either
        // shows a toast saying there is no comment or opens TaskTeacherCommentActivity with the
        // full text.
        mTeacherCommentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(teacherComment)) {
                    ToastUtil.show(getResources().getString(R.string.teacher_no_comment));
                } else {
                    Intent intent = new Intent(ActivityViewActivity.this, TaskTeacherCommentActivity.class);
                    intent.putExtra("content", teacherComment);
                    startActivity(intent);
                }
            }
        });

        AeduFaceLoadingDialog.dismiss();

        // Each container gets its own transaction, and replace swaps out the fragments from an
        // earlier load, so resumes do not stack copies.
        FragmentManager fragmentManager = getFragmentManager();
        TaskInfoFragment taskInfoFragment = TaskInfoFragment.newInstance(activityInfoVO);
        fragmentManager.beginTransaction().replace(R.id.fl_activityview_taskinfoContainer, taskInfoFragment).commit();

        MyAnswerFragment myAnswerFragment = MyAnswerFragment.newInstance(activityInfoVO);
        fragmentManager.beginTransaction().replace(R.id.fl_activityview_myAnswerContainer, myAnswerFragment).commit();

    }

    /**
     * The screen's own back arrow opens TaskDetailFirstActivity instead of only finishing.
     */
    @OnClick(R.id.iv_activityview_back)
    void back(){
        Intent intent = new Intent();
        intent.setClass(this, TaskDetailFirstActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling runs, back() also starts TaskDetailFirstActivity, so the
        // back key leads to the same screen as the arrow.
        super.onBackPressed();
        back();
    }

    @Override
    protected IActivityQuestionPresenter createPresenter() {
        // Reuses ActivityQuestionPresenter from the question screen; this class supplies its own
        // initView to render the loaded detail.
        return new ActivityQuestionPresenter(this, this);
    }

    @Override
    protected IActivityQuestionView createView() {
        return this;
    }
}
