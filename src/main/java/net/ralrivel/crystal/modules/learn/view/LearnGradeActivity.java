/*
 * Loads and shows the graded result of one answer paper: its correct rate, flower reward,
 * submission time, time spent, and an answer-card grid whose cells open the analysis screen.
 * onCreate reads the paper record id and section name from the intent. It then asks the presenter
 * for the grade, with the id sent as examId, and shows a loading dialog. The presenter answers
 * through setGradeVO, which fills the grade panel, or through setNoGrade. setNoGrade shows an
 * empty panel titled with the section name and a refresh button that repeats the same request.
 * Both callbacks dismiss the loading dialog.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.adapter.MAdapter;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;
import net.ralrivel.crystal.modules.exercise.widget.MyGridView;
import net.ralrivel.crystal.modules.learn.presenter.ILearnGradePresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnGradePresenter;

public class LearnGradeActivity extends BaseActivity<ILearnGradeView, ILearnGradePresenter> implements ILearnGradeView, View.OnClickListener {
    /**
     * This activity itself, used as Context for the adapter and for the analysis intent.
     */
    private LearnGradeActivity mContext;

    private RelativeLayout rlExerciseGradeBack;
    private MyGridView mGradeGrv;
    private TextView tvExerciseGradeRightdate;
    private TextView tvExerciseGradeTime;
    private TextView tvExerciseGetFlowerNum;
    private ImageView ivExerciseGradeBest;
    private TextView tvGradeAnswercard;
    /**
     * The adapter is built on the first grade and reused afterwards through setList.
     */
    private MAdapter mAdapter;
    /**
     * Sent as examId in the grade request and passed on to the analysis screen.
     */
    private String answerPaperRecordId;
    private String sectionName;
    private RelativeLayout rlExerciseNoGrade;
    private ImageView ivExerciseNoGradeBack;
    private TextView tvExerciseNoGradeTitle;
    private Button btnNoGradeRefresh;
    private ExerciseProgressCircle exerciseProgressCircle;
    protected RelativeLayout rlGradeParentView;
    private TextView tvGradeSubTime;
    /**
     * Hidden when the rate is below 60; nothing shown here makes it visible again.
     */
    private RelativeLayout rlGetFlower;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_exercise_grade);
        // Views are looked up before the request, so the presenter callbacks find them set.
        initViews();
        Intent intent = getIntent();
        answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
        sectionName = intent.getStringExtra("sectionName");

        final Map<String, String> param2 = new HashMap<>(1);
        param2.put("examId", answerPaperRecordId);
        LogUtils.d("answerPaperRecordId==>", answerPaperRecordId);
        getPresenter().getGrade(param2);
        AeduFaceLoadingDialog.show(LearnGradeActivity.this);
    }

    private void initViews() {
        mGradeGrv = (MyGridView) findViewById(R.id.grv_exercise_grade);
        rlGradeParentView = (RelativeLayout)findViewById(R.id.rl_grade_parent_view);
        exerciseProgressCircle = (ExerciseProgressCircle)findViewById(R.id.progresscircle_exercise_grade);
        // A total of 100 lets setGradeVO pass the correct rate straight in as a percent.
        exerciseProgressCircle.setCountAll(100);
        rlExerciseGradeBack = (RelativeLayout)findViewById(R.id.rl_exercise_grade_back);
        rlExerciseGradeBack.setOnClickListener(this);

        tvExerciseGradeRightdate = (TextView)findViewById(R.id.tv_exercise_grade_rightdate);
        tvGradeSubTime = (TextView)findViewById(R.id.tv_grade_sub_time);
        tvExerciseGradeTime = (TextView)findViewById(R.id.tv_exercise_grade_time);
        tvExerciseGetFlowerNum = (TextView)findViewById(R.id.tv_exercise_get_flower_num);
        ivExerciseGradeBest = (ImageView)findViewById(R.id.iv_exercise_grade_best);
        tvGradeAnswercard = (TextView)findViewById(R.id.tv_grade_answercard);
        rlGetFlower = (RelativeLayout)findViewById(R.id.rl_get_flower);

        rlExerciseNoGrade = (RelativeLayout)findViewById(R.id.rl_exercise_no_grade);
        ivExerciseNoGradeBack = (ImageView)findViewById(R.id.iv_exercise_no_grade_back);
        ivExerciseNoGradeBack.setOnClickListener(this);
        tvExerciseNoGradeTitle = (TextView)findViewById(R.id.tv_exercise_no_grade_title);
        btnNoGradeRefresh = (Button)findViewById(R.id.btn_no_grade_refresh);
        btnNoGradeRefresh.setOnClickListener(this);
    }

    @Override
    protected ILearnGradePresenter createPresenter() {
        return new LearnGradePresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_exercise_grade_back:
                finish();
                break;
            case R.id.iv_exercise_no_grade_back:
                finish();
                break;
            case R.id.btn_no_grade_refresh:
                // Repeats the same request as onCreate, with the same id under examId.
                final Map<String, String> param2 = new HashMap<>(1);
                param2.put("examId", answerPaperRecordId);
                LogUtils.d("answerPaperRecordId==>", answerPaperRecordId);
                getPresenter().getGrade(param2);
                AeduFaceLoadingDialog.show(LearnGradeActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewsInActionBar(ActionBtn actionBtnLeft, RelativeLayout actionBtnCenterLayout, TextView actionBtnCenterTxt, LinearLayout actionBtnRightLayout) {
        super.initViewsInActionBar(actionBtnLeft, actionBtnCenterLayout, actionBtnCenterTxt, actionBtnRightLayout);
        actionBtnCenterLayout.setVisibility(View.GONE);
    }

    @Override
    public void setGradeVO(ExerciseGradeVO vo) {
        // The rate string is parsed and truncated, not rounded. For example, "87.5" becomes 87 and
        // "100.0" becomes 100.
        int rightRate = (int) Double.parseDouble(vo.getRightRate());
        exerciseProgressCircle.setCount(rightRate);
        tvExerciseGradeRightdate.setText(rightRate + "%");
        // Exactly 100 earns two flowers and the best image. From 60 to 99 earns one flower and the
        // middle image. Below 60 shows the low image and hides the flower row.
        if(rightRate == 100){
            tvExerciseGetFlowerNum.setText("x 2");
            ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_best);
        }else if(rightRate >= 60){
            tvExerciseGetFlowerNum.setText("x 1");
            ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_middle);
        }else{
            ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_low);
            rlGetFlower.setVisibility(View.GONE);
        }

        tvGradeSubTime.setText(getString(R.string.grade_sub_time) + " " + vo.getSubmitTime());
        // Time spent is in seconds. For example, 135 becomes 2 and 15, shown as 2‘15”.
        int minute = vo.getTimeConsume()/60;
        int second = vo.getTimeConsume() % 60;
        tvExerciseGradeTime.setText(minute + "‘" + second + "”");
        tvGradeAnswercard.setText("答题卡（" + vo.getList().size() + "题）");
        if(mAdapter == null){
            mAdapter = new MAdapter(mContext, vo.getList());
        }else {
            mAdapter.setList(vo.getList());
        }
        // Setting the adapter again also rebinds the grid when setList reused it.
        mGradeGrv.setAdapter(mAdapter);
        mGradeGrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ExerciseCheckAnalysisActivity.class);
                intent.putExtra("answerPaperRecordId", answerPaperRecordId);
                intent.putExtra("isExercise", true);
                // The tapped cell's position is passed as slideTo, along with the flag isExercise
                // set to true.
                intent.putExtra("slideTo", position);
                startActivity(intent);
            }
        });
        AeduFaceLoadingDialog.dismiss();
        // The empty panel is hidden here, so a refresh that succeeds replaces it with the grade
        // panel.
        rlExerciseNoGrade.setVisibility(View.GONE);
        rlGradeParentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoGrade() {
        AeduFaceLoadingDialog.dismiss();
        // The grade panel's visibility is left as it is; only the empty panel is shown.
        rlExerciseNoGrade.setVisibility(View.VISIBLE);
        tvExerciseNoGradeTitle.setText(sectionName);
    }

    @Override
    protected ILearnGradeView createView() {
        return this;
    }
}
