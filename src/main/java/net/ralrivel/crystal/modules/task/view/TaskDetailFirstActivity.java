/*
 * Shows the detail of one assigned task for the logged-in student and sends the student on to the
 * screen that matches the task type. onCreate reads the academic year and source type from the
 * intent, initView looks up the views, and onResume asks the presenter for the detail, using the
 * notice query when a source type was passed. Results come back through the view callbacks.
 * refreshTaskDetail stores state, type and group in fields, adapts labels and rows per type, finds
 * the top classmate and fills the done list; refreshUnNormal shows the fallback layout instead.
 * The bottom button, upDataTaskDetail and the permission callback then read those shared fields to
 * open the exercise, activity, discussion, micro-class, resource or oral screens.
 */
package net.ralrivel.crystal.modules.task.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUIOnRefreshListener;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.dictionary.ExamFromTypeEnum;
import net.ralrivel.crystal.dictionary.TaskTypeEnum;
import net.ralrivel.crystal.modules.task.presenter.IPracticetaskPresenter;
import net.ralrivel.crystal.modules.task.presenter.PracticetaskPresenter;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;
import net.ralrivel.crystal.modules.task.vo.MobileViewTaskKlassmateVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityQuestionActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityViewActivity;
import net.ralrivel.crystal.modules.taskdiscuss.activity.TaskDiscussActivity;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.utils.ImageUtil;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 * 作业详情界面
 */
public class TaskDetailFirstActivity extends BaseActivity<IPracticetaskView, IPracticetaskPresenter> implements IPracticetaskView {

    /**
     * Intent extra keys. USER_TASK_ID is also used as the key when the task id is passed to most
     * follow-up screens.
     */
    public final static String USER_TASK_ID = "userTaskId";
    public final static String FROM_TYPE = "fromType";

    /**
     * 作业ID
     */
    private String userTaskId;
    /**
     * 作业进行状态
     */
    private int taskState;
    /**
     * Id of the current user, re-read on every resume. It is compared with classmate ids to move
     * the user to the top of the list and to style that row.
     */
    private String userId;
    /**
     * 作业类型名字
     */
    private String taskTypeLabel;
    /**
     * 作业类型code
     */
    private int taskTypeCode;
    /**
     * 作业分组名
     */
    private String groupLabel;
    /**
     * Group of the task; it is sent to the discussion screen only when groupLabel is non-empty.
     */
    private String groupId;
    /**
     * Last detail object received. Both refreshTaskDetail and upDataTaskDetail replace it, and the
     * bottom button listener reads it at click time.
     */
    private TaskDetailVO.ObjectBean taskDetail;
    /**
     * Academic year sent with the regular queries and with launched screens. It comes from the
     * intent, falls back to the logged-in student's year, and is replaced by the response's year
     * when the screen is opened from a notice.
     */
    private int academicYear;
    /**
     * Non-zero when a FROM_TYPE extra was given. In that case every query uses the notice
     * variants, which take no academic year.
     */
    private int mFromType;

    /**
     * This activity, kept for use as the Context inside anonymous listeners.
     */
    private TaskDetailFirstActivity mActivity;

    /**
     * Response that built the current list. The header of the first row reads the done count and
     * the max score from it.
     */
    private TaskDetailVO adapterUsedVo;

    /**
     * Running maxima for the top-classmate scan, reset to -1 before each scan so that any score or
     * time of zero or more beats the starting value.
     */
    private String maxScore;
    private int maxTime;
    /**
     * Id of the classmate with the highest score or longest study time. Rows with this id get the
     * top styling.
     */
    private String maxStudentId;


    /**
     * 异常布局
     */
    protected RelativeLayout mRlTaskDetailUnnormal;

    /**
     * 正常布局
     */
    protected RelativeLayout mRlTaskDetailNormal;

    /**
     * 作业名字
     */
    protected TextView mTvTaskPracticeTitle;
    /**
     * 作业时间
     */
    protected TextView mTvTaskPracticeTime;
    /**
     * 作业题数
     */
    protected TextView mTvTaskPracticeNumber;
    /**
     * 作业总分
     */
    protected TextView mTvTaskPracticePoints;
    /**
     * 作业限制
     */
    protected TextView mTvTaskPracticeLimit;

    /**
     * swipe recycler view
     **/
    protected AeduSwipeRecyclerView mSwipeTarget;

    /**
     * swipe to load layout
     **/
    protected AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 成绩信息
     */
    protected LinearLayout mLlTaskDetailDone;
    /**
     * 状态未完成
     */
    protected LinearLayout mLlTaskDetailFirst;
    /**
     * 底部按钮
     */
    protected Button mBtnBottom;
    /**
     * 题数
     */
    protected LinearLayout mLlTaskDetailNumber;
    protected View mViewTaskDetailNumber;
    /**
     * Caption of the number row; it is relabelled for micro-class and resource tasks.
     */
    protected TextView mTvTaskDetailNumber;
    /**
     * 总分
     */
    protected LinearLayout mLlTaskDetailPoints;
    protected View mViewTaskDetailPoints;
    /**
     * 限制
     */
    protected LinearLayout mLlTaskDetailLimit;
    /**
     * 分割线
     */
    protected View mViewLine;
    /**
     * Hint shown when the list is empty. Its text is replaced when the school uses its own name
     * for tasks.
     */
    private TextView tipContentTv;

    @Override
    protected IPracticetaskPresenter createPresenter() {
        return new PracticetaskPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The default year is read from the logged-in student's info, so login info with a student
        // must exist when this screen opens.
        academicYear = getIntent().getIntExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        // 0 when the extra is absent, which selects the regular queries.
        mFromType = getIntent().getIntExtra(FROM_TYPE, 0);
        setContentView(R.layout.activity_task_practice);
    }

    @Override
    protected void initView() {
        // These fields are used by refreshTaskDetail and refreshUnNormal, so they must be found
        // before any result arrives.
        mRlTaskDetailNormal = (RelativeLayout) this.findViewById(R.id.rl_task_detail_normal);
        mRlTaskDetailUnnormal = (RelativeLayout) this.findViewById(R.id.rl_task_detail_unnormal);

        // 名字
        mTvTaskPracticeTitle = (TextView) this.findViewById(R.id.tv_task_practice_title);
        // 时间
        mTvTaskPracticeTime = (TextView) this.findViewById(R.id.tv_task_practice_time);
        // 题数
        mTvTaskPracticeNumber = (TextView) this.findViewById(R.id.tv_task_practice_number);
        // 总分
        mTvTaskPracticePoints = (TextView) this.findViewById(R.id.tv_task_practice_points);
        // 限制
        mTvTaskPracticeLimit = (TextView) this.findViewById(R.id.tv_task_practice_limit);

        // recycler view
        mSwipeTarget = (AeduSwipeRecyclerView) this.findViewById(R.id.swipe_target);
        // swipe to load layout
        mSwipeToLoadLayout = (AeduUISwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);

        // 状态未完成
        mLlTaskDetailFirst = (LinearLayout) this.findViewById(R.id.ll_task_detail_first);
        // 成绩信息
        mLlTaskDetailDone = (LinearLayout) this.findViewById(R.id.ll_task_detail_done);
        // 底部按钮
        mBtnBottom = (Button) this.findViewById(R.id.btn_bottom);

        //题数
        mLlTaskDetailNumber = (LinearLayout) this.findViewById(R.id.ll_task_detail_number);
        mViewTaskDetailNumber = this.findViewById(R.id.view_task_detail_number);
        mTvTaskDetailNumber = (TextView) this.findViewById(R.id.tv_task_detail_number);

        // 总分
        mLlTaskDetailPoints = (LinearLayout) this.findViewById(R.id.ll_task_detail_points);
        mViewTaskDetailPoints = this.findViewById(R.id.view_task_detail_points);
        // 限制
        mLlTaskDetailLimit = (LinearLayout) this.findViewById(R.id.ll_task_detail_limit);


        // Task id used for every query and passed to every launched screen; it is null if the
        // extra is missing.
        userTaskId = getIntent().getStringExtra(USER_TASK_ID);

        // 分割线
        mViewLine = this.findViewById(R.id.view_line);

        tipContentTv = (TextView) findViewById(R.id.tv_tipContent);
        // When the school enables a personalised task name, the hint is rebuilt around that name.
        if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
            tipContentTv = (TextView) findViewById(R.id.tv_tipContent);
            tipContentTv.setText("还没有人交" + CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName() + ", 快来争第一吧");
        }
    }

    /**
     * 设置底部按钮状态
     *
     * @param startText 未完成状态文字
     * @param replayText 已完成状态文字
     */
    private void setBottomBtn(String startText, String replayText) {
        // States 2 and 4 take the start text, and every other state takes the revisit text. For
        // exercises and activities, the same pair of states decides whether a click starts the
        // task, so the label matches the action.
        if (taskState == 2 || taskState == 4) {
            mBtnBottom.setText(startText);
        } else {
            mBtnBottom.setText(replayText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userId is refreshed before the query is sent, because refreshTaskDetail and the rows
        // compare against it.
        userId = CrystalContext.getInstance().getCurrentUser().getId();
        // The detail is reloaded on every resume, so returning from a task screen shows the
        // updated state and list.
        if (mFromType != 0) {
            getPresenter().queryPracticeDetailFromNotice(userTaskId);
        } else {
            getPresenter().queryPracticeDetail(userTaskId, academicYear);
        }
    }

    @Override
    public void showError(String errMsg) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(errMsg, true);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request codes match those passed to requestPermissions: 101 comes from the exercise
        // click, 102 from the activity path and 103 from the discussion path. Only
        // grantResults[0], the camera entry of the requested pair, decides whether to go on.
        switch (requestCode) {
            case 101:
                // An empty result array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doOts();
                } else {
                    Toast.makeText(TaskDetailFirstActivity.this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case 102:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doActivity();
                } else {
                    Toast.makeText(TaskDetailFirstActivity.this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    doDiss();
                } else {
                    Toast.makeText(TaskDetailFirstActivity.this, "权限申请被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Opens the exercise answering screen with the task id and the year.
     */
    private void doOts() {
        Intent ots = new Intent(TaskDetailFirstActivity.this, PracticeDoActivity.class);
        ots.putExtra(USER_TASK_ID, userTaskId);
        ots.putExtra("academicYear", academicYear);
        startActivity(ots);
    }

    /**
     * Opens the activity screen for doing; it is called directly or after request 102 is granted.
     */
    private void doActivity() {
        Intent activity = new Intent(mActivity, ActivityQuestionActivity.class);
        activity.putExtra(USER_TASK_ID, userTaskId);
        activity.putExtra("academicYear", academicYear);
        startActivity(activity);
    }

    private void doDiss() {
        Intent diss = new Intent(mActivity, TaskDiscussActivity.class);
        // An empty or null groupLabel means a class-wide discussion. Otherwise the reply type is
        // group and groupId is sent too. Both values come from the last refreshTaskDetail.
        if (TextUtils.isEmpty(groupLabel)) {
            diss.putExtra("replymodeltype", ReplyModelTypeEnum.CLASSREPLY.getValue());
        } else {
            diss.putExtra("replymodeltype", ReplyModelTypeEnum.GROUPREPLY.getValue());
            diss.putExtra("groupId", groupId);
        }
        diss.putExtra("academicYear", academicYear);
        diss.putExtra("userTaskId", userTaskId);
        startActivity(diss);
    }

    @Override
    public void refreshTaskDetail(final TaskDetailVO responseVO) {
        // A missing response or object returns early, so the screen stays as it was, including any
        // refresh spinner or loading dialog.
        if (responseVO == null || responseVO.getObject() == null) {
            return;
        }

        if (mFromType != 0) {
            // From a notice, the response's year replaces the one taken from the intent and is
            // used by later launches.
            academicYear = responseVO.getObject().getAcademicYear();
        }

        taskDetail = responseVO.getObject();

        // 作业进行状态
        taskState = taskDetail.getIsDone();
        // 作业类型名
        taskTypeLabel = taskDetail.getActivityTypeLabel();
        // 作业类型code
        taskTypeCode = taskDetail.getActivityTypeCode();
        // 作业群名称
        groupLabel = taskDetail.getGroupLabel();
        // 作业群id
        groupId = taskDetail.getGroupId();

        // 根据作业类型来设置title和部分reltaionlayout的显示以及按钮的状态
        TaskTypeEnum taskTypeEnum = TaskTypeEnum.parse(taskTypeCode);


        // activity title
        setTitle(taskTypeLabel);

        // Per type, this sets the button labels, which summary rows are hidden, and the caption of
        // the number row. Exercises keep both rows; discussion, activity and oral tasks hide both;
        // micro-class and resource tasks hide points and relabel the number row. Rows hidden here
        // are not made visible again by a later refresh.
        switch (taskTypeEnum) {
            case EXERCISE:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_look));
                break;
            case DISCUSS:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_continue));

                mLlTaskDetailNumber.setVisibility(View.GONE);
                mLlTaskDetailPoints.setVisibility(View.GONE);
                break;
            case ACTIVITY:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_look));

                mLlTaskDetailNumber.setVisibility(View.GONE);
                mLlTaskDetailPoints.setVisibility(View.GONE);
                break;
            case WEIKE:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_again));

                mLlTaskDetailPoints.setVisibility(View.GONE);
                mTvTaskDetailNumber.setText(R.string.task_detail_first_micro_time);
                break;
            case RESOURCE:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_again));

                mLlTaskDetailPoints.setVisibility(View.GONE);
                mTvTaskDetailNumber.setText(R.string.task_detail_first_type);
                break;
            case ORAL:
                setBottomBtn(getString(R.string.task_detail_first_begin), getString(R.string.task_detail_first_look));

                mLlTaskDetailNumber.setVisibility(View.GONE);
                mLlTaskDetailPoints.setVisibility(View.GONE);
                break;
        }

        // Pull-to-refresh is on and load-more is off; each refresh rebuilds the whole screen.
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        // set listener
        mSwipeToLoadLayout.setOnRefreshListener((AeduUIOnRefreshListener) () -> {
            // Makes the same choice as onResume. The spinner is stopped at the end of
            // refreshTaskDetail.
            if (mFromType != 0) {
                getPresenter().queryPracticeDetailFromNotice(userTaskId);
            } else {
                getPresenter().queryPracticeDetail(userTaskId, academicYear);
            }

        });

        // 底部按钮点击
        mBtnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // taskTypeEnum is captured from this refresh, and each refresh installs a new
                // listener. taskDetail and taskState are read when the click happens.
                switch (taskTypeEnum) {
                    case EXERCISE:
                        // Exams from the EasyTest source can only be done on a computer, so only a
                        // toast is shown.
                        if (taskDetail.getExamFromType() == ExamFromTypeEnum.EasyTest.getValue()) {
                            Toast.makeText(mActivity, "该作业仅支持在电脑端完成。", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // States 2 and 4 start the exercise after a permission check. Any other
                        // state fetches the grade analysis instead.
                        if (taskState == 2 || taskState == 4) {
                            // When a permission is missing, request 101 is sent and doOts runs
                            // later from onRequestPermissionsResult.
                            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.CAMERA) != PackageManager.PERMISSION_GRANTED
                                    || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.STORAGE) != PackageManager.PERMISSION_GRANTED) {

                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                                return;
                            }
                            doOts();
                        } else {
                            getGradeResult();
                        }
                        break;
                    case ACTIVITY:
                        // Activities and discussions re-fetch the detail first. upDataTaskDetail
                        // then decides whether to open them, using the fresh isEnable flag.
                        if (mFromType != 0) {
                            getPresenter().upDataPracticeDetailFromNotice(userTaskId, TaskTypeEnum.ACTIVITY);
                        } else {
                            getPresenter().upDataPracticeDetail(userTaskId, academicYear, TaskTypeEnum.ACTIVITY);
                        }
                        break;
                    case DISCUSS:
                        if (mFromType != 0) {
                            getPresenter().upDataPracticeDetailFromNotice(userTaskId, TaskTypeEnum.DISCUSS);
                        } else {
                            getPresenter().upDataPracticeDetail(userTaskId, academicYear, TaskTypeEnum.DISCUSS);
                        }
                        break;
                    case WEIKE:
                        // Micro-class and resource screens open directly with the task id and
                        // year, without any state or permission check.
                        Intent microClassIntent = new Intent(mActivity, TaskMicroClassActivity.class);
                        microClassIntent.putExtra(USER_TASK_ID, userTaskId);
                        microClassIntent.putExtra("academicYear", academicYear);
                        startActivity(microClassIntent);
                        break;
                    case RESOURCE:
                        Intent sourceIntent = new Intent(mActivity, TaskResourceActivity.class);
                        sourceIntent.putExtra(USER_TASK_ID, userTaskId);
                        sourceIntent.putExtra("academicYear", academicYear);
                        startActivity(sourceIntent);
                        break;
                    case ORAL:
                        // The oral screen receives only the task id.
                        Intent oralIntent = new Intent(mActivity, TaskOralActivity.class);
                        oralIntent.putExtra(USER_TASK_ID, userTaskId);
                        startActivity(oralIntent);
                        break;
                }
            }
        });

        // 初始化数据
        maxScore = "-1";
        // Both maxima are reset before each scan. maxScore is kept as a string because scores are
        // compared through Double.parseDouble.
        maxTime = -1;

        // 保存当前数据
        adapterUsedVo = responseVO;

        // 顶部数据设置
        // 作业名
        mTvTaskPracticeTitle.setText(taskDetail.getTaskName());
        // 作业时间
        if (taskDetail.getStartTime() == null && taskDetail.getEndTime() == null) {
            // The no-time text is used only when both times are missing; otherwise the two values
            // are joined with a dash.
            mTvTaskPracticeTime.setText(R.string.task_detail_first_no_time);
        } else {
            mTvTaskPracticeTime.setText(taskDetail.getStartTime() + "-" + taskDetail.getEndTime());
        }

        // Only exercise, micro-class and resource tasks fill the number text, and exercises also
        // fill points. Micro-class example: 3 minutes and 20 seconds shows as 3′20″.
        switch (taskTypeEnum) {
            case EXERCISE:
                // 题数
                mTvTaskPracticeNumber.setText(taskDetail.getQuestionCount() + "");
                // 总分
                mTvTaskPracticePoints.setText(taskDetail.getTotalScore() + "");
                break;
            case WEIKE:
                //微课时长
                mTvTaskPracticeNumber.setText(taskDetail.getWeikeMinute() + "′" + taskDetail.getWeikeSecond() + "″");
                break;
            case RESOURCE:
                //资源类型
                mTvTaskPracticeNumber.setText(taskDetail.getResourceTypeLabel());
                break;
        }


        // An empty group label means the task is for the whole class; the label must not be null
        // here.
        if (taskDetail.getGroupLabel().isEmpty()) {
            mTvTaskPracticeLimit.setText(R.string.task_detail_first_all);
        } else {
            mTvTaskPracticeLimit.setText(R.string.task_detail_first_group);
        }

        // With no submissions, the placeholder is shown and the list adapter is left unchanged.
        if (taskDetail.getStudentDoneCount() == 0) {
            // 未提交
            mLlTaskDetailFirst.setVisibility(View.VISIBLE);
            mLlTaskDetailDone.setVisibility(View.GONE);
        } else {
            // 已提交
            mLlTaskDetailFirst.setVisibility(View.GONE);
            mLlTaskDetailDone.setVisibility(View.VISIBLE);

            // The classmate list inside the detail object is reordered in place and then handed to
            // the adapter.
            List<MobileViewTaskKlassmateVO> classMateDoneList = taskDetail.getClassMateDoneList();
            // hasSwap limits the move to the first entry carrying the user's id.
            boolean hasSwap = true;
            // 寻找完成的同学中最高分
            MobileViewTaskKlassmateVO doneMateVo;
            // The user's entry is moved from i to index 0; the entries before i shift one place,
            // so the next index is still the next unvisited entry.
            for (int i = 0, len = classMateDoneList.size(); i < len; i++) {
                // The entry is read before any move, so the checks below still apply to this entry
                // even after it changes place.
                doneMateVo = classMateDoneList.get(i);
                // 将自己排在第一位
                if (doneMateVo.getStudentId().equals(userId) && hasSwap) {
                    // Example: ids [a, b, me, c] at i=2 become [me, a, b, c], and i=3 then reads
                    // c.
                    classMateDoneList.add(0, classMateDoneList.remove(i));
                    hasSwap = false;
                }
                switch (taskTypeEnum) {
                    case EXERCISE:
                        // 最高成绩
                        if (Double.parseDouble(doneMateVo.getFinalScore()) > Double.parseDouble(maxScore)) {
                            maxScore = doneMateVo.getFinalScore();
                            maxStudentId = doneMateVo.getStudentId();
                        }
                        break;
                    case WEIKE:
                        //时长最长
                        if (doneMateVo.getStudyTimeLength() > maxTime) {
                            maxTime = doneMateVo.getStudyTimeLength();
                            maxStudentId = doneMateVo.getStudentId();
                        }
                        break;
                }

            }

            // A new adapter is set on each refresh. When rows are bound, they read userId,
            // maxStudentId and adapterUsedVo from the activity.
            TaskDetailAdapter taskDetailAdapter = new TaskDetailAdapter(this, classMateDoneList);
            mSwipeTarget.setAdapter(taskDetailAdapter);
        }

        // The loading dialog is closed and the refresh spinner stopped only after the screen is
        // filled.
        AeduFaceLoadingDialog.dismiss();

        mSwipeToLoadLayout.setRefreshing(false);

    }

    @Override
    public void upDataTaskDetail(TaskDetailVO responseVO, TaskTypeEnum taskTypeEnum) {

        // taskState is not updated here, so the state checks below use the value from the last
        // refreshTaskDetail.
        taskDetail = responseVO.getObject();

        // Only discussion and activity types are handled; other types do nothing.
        if (taskTypeEnum == TaskTypeEnum.DISCUSS) {

            // isEnable must be exactly 1 to continue; any other value shows the disabled toast.
            if (taskDetail.getIsEnable() != 1) {
                ToastUtil.show("该讨论已被停用");
                return;
            }
            // A missing permission sends request 103, and doDiss runs once it is granted.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                return;
            }
            doDiss();

        } else if (taskTypeEnum == TaskTypeEnum.ACTIVITY) {
            if (taskDetail.getIsEnable() != 1) {
                ToastUtil.show("该活动已被停用");
                return;
            }
            // States 2 and 4 open the activity for doing, via request 102 if needed. Other states
            // open the view screen without a permission check.
            if (taskState == 2 || taskState == 4) {
                if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(mActivity, Manifest.permission_group.STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                    return;
                }
                doActivity();
            } else {
                Intent activity = new Intent(mActivity, ActivityViewActivity.class);
                activity.putExtra(USER_TASK_ID, userTaskId);
                activity.putExtra("academicYear", academicYear);
                startActivity(activity);
            }
        }

    }

    private void getGradeResult() {
        // Shows the loading dialog, then asks the presenter for the grade analysis with the task
        // id and the year as text.
        AeduFaceLoadingDialog.show(this);
        Map<String, String> param = new HashMap<>(1);
        param.put("userTaskId", userTaskId);
        param.put("academicYear", academicYear + "");
        getPresenter().queryAnalyze(param);
    }

    @Override
    public void refreshUnNormal() {
        // With a personalised name, every occurrence of the default task word in the title is
        // replaced by the school's name.
        if (CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1) {
            setTitle(getString(R.string.task_detail_not_ready).replaceAll("作业", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName()));
        } else {
            setTitle(getString(R.string.task_detail_not_ready));
        }
        // Hides the normal layout, shows the fallback layout and closes the loading dialog.
        mRlTaskDetailNormal.setVisibility(View.GONE);
        mRlTaskDetailUnnormal.setVisibility(View.VISIBLE);

        AeduFaceLoadingDialog.dismiss();
    }

    /**
     * recyclerView adapter
     * 成绩适配器
     */
    private class TaskDetailAdapter extends AeduSwipeAdapter<MobileViewTaskKlassmateVO, TaskDetailViewHolder> {

        private List<MobileViewTaskKlassmateVO> mList;

        public TaskDetailAdapter(@NonNull Context context) {
            super(context);
        }

        public TaskDetailAdapter(@NonNull Context context, @NonNull List<MobileViewTaskKlassmateVO> list) {
            super(context, list);
            this.mList = list;
        }

        @NonNull
        @Override
        protected TaskDetailViewHolder onCreateHolder(ViewGroup viewGroup, int type) {
            // Every row uses the same done-item layout; the view type argument is not used.
            View baseView = inflate(R.layout.item_task_detail_done);
            return new TaskDetailViewHolder(baseView);
        }

    }

    /**
     * 成绩列表项
     */
    class TaskDetailViewHolder extends AeduRecyclerViewBaseViewHolder<MobileViewTaskKlassmateVO> {

        /**
         * These fields are filled by the generated binding in the constructor, so they must stay
         * non-private.
         */
        @BindView(R.id.view_taskdetail_space_mine)
        View mSpaceMineView;
        @BindView(R.id.view_taskdetail_space)
        View mSpaceView;
        @BindView(R.id.view_taskdetail_mine)
        View mMineView;
        @BindView(R.id.ll_task_detail_max)
        LinearLayout mDetailMaxLl;
        @BindView(R.id.tv_task_practice_done)
        TextView mPracticeDoneTv;
        @BindView(R.id.tv_task_practice_top)
        TextView mPracticeTopTv;
        @BindView(R.id.ll_task_practice_top)
        LinearLayout mPracticeTopLl;

        @BindView(R.id.iv_taskdetail_icon)
        CircleImageView mIconIv;
        @BindView(R.id.tv_taskdetail_name)
        TextView mNameTv;
        @BindView(R.id.tv_taskdetail_score)
        TextView mScoreTv;
        @BindView(R.id.tv_taskdetail_time)
        TextView mTimeTv;
        @BindView(R.id.rl_taskdetail_root)
        RelativeLayout mRootRl;
        @BindView(R.id.iv_taskdetail_win)
        ImageView mWinIv;

        public TaskDetailViewHolder(View itemView) {
            super(itemView);
            // Binds the fields once per holder; they are then reused for each data item bound
            // later.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int position, MobileViewTaskKlassmateVO data) {
            // Only position 0 shows the header with the done count and top value. Other rows hide
            // it, so a holder reused from position 0 does not keep it.
            if (position == 0) {
                initTop();
            } else {
                mPracticeTopLl.setVisibility(View.GONE);
            }

            ImageUtil.loadWithDefaultDrawable(mIconIv,
                    data.getStudentAbsImagePath(),
                    45, 45);
            // Any row carrying the user's id gets the self label, even away from position 0.
            if (userId.equals(data.getStudentId())) {
                mNameTv.setText(R.string.task_detail_first_me);
            } else {
                mNameTv.setText(data.getStudentRealName());
            }

            // Code 2 shows the final score with a unit suffix, and code 5 shows the study time
            // label. Other codes set no score text.
            switch (taskTypeCode) {
                case 2:
                    mScoreTv.setText(data.getFinalScore() + "分");
                    break;
                case 5:
                    mScoreTv.setText(data.getStudyTimeLengthLabel());
                    break;
            }

            mTimeTv.setText(data.getSubmitTimeLabel());

            // Self styling needs both conditions. The user's entry is expected at position 0 after
            // the move in refreshTaskDetail.
            if (position == 0 && userId.equals(data.getStudentId())) {
                // 自己
                mNameTv.setText(R.string.task_detail_first_me);
                // Self styling uses one colour for all three texts and shows the mine marker and
                // spacing. Every branch sets the same views, so a recycled row never keeps another
                // branch's style.
                mNameTv.setTextColor(0xff21c483);
                mScoreTv.setTextColor(0xff21c483);
                mTimeTv.setTextColor(0xff21c483);

                mRootRl.setBackgroundResource(R.mipmap.task_mine_bg);

                mWinIv.setVisibility(View.GONE);
                mMineView.setVisibility(View.VISIBLE);
                mMineView.setBackgroundResource(R.drawable.sharp_task_detail_done);
                mSpaceMineView.setVisibility(View.VISIBLE);
                mSpaceView.setVisibility(View.GONE);

            } else if (data.getStudentId().equals(maxStudentId)) {
                // 最高分
                mMineView.setVisibility(View.GONE);
                // Used for the classmate recorded as top during the last scan: accent colours, top
                // background and the win icon.
                mNameTv.setTextColor(0xffffb104);
                mScoreTv.setTextColor(0xffffb104);
                mTimeTv.setTextColor(0xffffb104);

                mRootRl.setBackgroundResource(R.mipmap.task_top_bg);

                mWinIv.setVisibility(View.VISIBLE);
                mSpaceMineView.setVisibility(View.GONE);
                mSpaceView.setVisibility(View.VISIBLE);

            } else {
                // 其他
                mMineView.setVisibility(View.GONE);
                // Default styling for all other rows, with the marker and win icon hidden.
                mNameTv.setTextColor(0xff444444);
                mScoreTv.setTextColor(0xff444444);
                mTimeTv.setTextColor(0xff444444);

                mRootRl.setBackgroundResource(R.drawable.bg_task_detail_done_item);

                mWinIv.setVisibility(View.GONE);
                mSpaceMineView.setVisibility(View.GONE);
                mSpaceView.setVisibility(View.VISIBLE);
            }
        }

        private void initTop() {
            mPracticeTopLl.setVisibility(View.VISIBLE);
            // Reads the done count from adapterUsedVo, the response that built this list.
            mPracticeDoneTv.setText(getString(R.string.task_detail_first_already_have)
                    + adapterUsedVo.getObject().getStudentDoneCount()
                    + getString(R.string.task_detail_first_done));
            // 按作业类型code显示最高成绩
            switch (taskTypeCode) {
                // Only code 2 shows a top value, taken from the response's max score rather than
                // from the scanned maxScore. Every other listed code hides the max row.
                case 1:
                    mDetailMaxLl.setVisibility(View.GONE);
                    break;
                case 2:
                    // 最高分
                    mPracticeTopTv.setText(adapterUsedVo.getObject().getMaxScore());
                    break;
                case 3:
                    mDetailMaxLl.setVisibility(View.GONE);
                    break;
                case 4:
                    mDetailMaxLl.setVisibility(View.GONE);
                    break;
                case 5:
                    // 微课（统计时长）
                    mDetailMaxLl.setVisibility(View.GONE);
                    break;
                case 6:
                    mDetailMaxLl.setVisibility(View.GONE);
                    break;
            }
        }

    }


    @Override
    public void onPracticeResultGot(ExamStatisticsVO result) {
        // Hands the statistics to the analysis screen with the year as text, then finishes this
        // screen so Back does not return here.
        Intent intent = new Intent(TaskDetailFirstActivity.this, TaskScoreAnalyzeActivity.class);
        intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, result);

        intent.putExtra(USER_TASK_ID, userTaskId);
        intent.putExtra("academicYear", academicYear + "");
        startActivity(intent);
        finish();
    }

    @Override
    public void onPracticeNoResult() {
        // With no result, the done screen opens and this screen stays in the back stack.
        Intent intent = new Intent(TaskDetailFirstActivity.this, PracticeDoneActivity.class);
        intent.putExtra(USER_TASK_ID, userTaskId);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        AeduFaceLoadingDialog.show(this);
    }

    @Override
    public void disLoading() {
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected IPracticetaskView createView() {
        // The activity itself acts as the view for the base class.
        return this;
    }

}
