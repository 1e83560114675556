/*
 * Shows the result of one submitted exercise paper. onCreate takes the paper record id and section
 * name from the intent, requests the grade from the presenter and shows a loading dialog. The
 * presenter answers through either setGradeVO or setNoGrade, and only those two methods dismiss
 * the dialog. setGradeVO fills the accuracy circle, the rating, the timings and the answer-card
 * grid. setNoGrade shows a panel whose refresh button repeats the same request. Tapping an
 * answer-card cell opens ExerciseCheckAnalysisActivity at that question.
 */
package net.ralrivel.crystal.modules.exercise.view;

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

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.adapter.MAdapter;
import net.ralrivel.crystal.modules.exercise.customview.ExerciseProgressCircle;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseGradePresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseGradePresenter;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseGradeVO;
import net.ralrivel.crystal.modules.exercise.widget.MyGridView;

public class ExerciseGradeActivity extends BaseActivity<IExerciseGradeView,IExerciseGradePresenter> implements
        IExerciseGradeView  ,View.OnClickListener{

    private MyGridView mGradeGrv;//用于展示获取到的gridView数据
    protected RelativeLayout rlGradeParentView;//当有成绩的父RelativeLayout用于进前隐藏
    private RelativeLayout rlGetFlower;//有玫瑰花的那个相对布局
    private TextView tvExerciseGradeRightdate;//正确率
    private TextView tvGradeSubTime;//完成时间
    private TextView tvExerciseGradeTime;//用时
    private TextView tvExerciseGetFlowerNum;//几朵花
    private ImageView ivExerciseGradeBest;//良好 优秀还是 差
    private ExerciseProgressCircle exerciseProgressCircle;
    private TextView tvGradeAnswercard;//答题卡标题
    private MAdapter mAdapter;
    private ExerciseGradeActivity mContext;
    /*无成绩的View*/
    private RelativeLayout rlExerciseNoGrade;//无成绩页面
    private ImageView ivExerciseNoGradeBack;//无成绩页面的返回按钮
    private TextView tvExerciseNoGradeTitle;//无成绩页面的练习名称
    private Button btnNoGradeRefresh;//无成绩的刷新按钮
    private RelativeLayout rlExerciseGradeBack;//返回按钮所在的相对布局

	/**
	 * Sent to the presenter under the key "examId" and also forwarded to the analysis screen.
	 */
	private String answerPaperRecordId;
	/**
	 * Used only as the title of the no-grade panel.
	 */
	private String sectionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        super.setContentView(R.layout.activity_exercise_grade);
        initViews();

        Intent intent = this.getIntent();
		answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
		sectionName = intent.getStringExtra("sectionName");

        Map<String, String> params = new HashMap<>(1);
        // The record id travels under the key "examId". A null extra is put into the map as null.
        params.put("examId", answerPaperRecordId);
        getPresenter().getGrade(params);
        // The dialog stays up until setGradeVO or setNoGrade dismisses it.
        AeduFaceLoadingDialog.show(this);
    }

    private void initViews() {
        mGradeGrv = (MyGridView) findViewById(R.id.grv_exercise_grade);
        rlGradeParentView = (RelativeLayout)findViewById(R.id.rl_grade_parent_view);
        exerciseProgressCircle = (ExerciseProgressCircle)findViewById(R.id.progresscircle_exercise_grade);
        // The circle's full count is 100, while setGradeVO only steps it up to the whole-number
        // accuracy.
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
        ivExerciseNoGradeBack = (ImageView) findViewById(R.id.iv_exercise_no_grade_back);
        ivExerciseNoGradeBack.setOnClickListener(this);
        tvExerciseNoGradeTitle = (TextView)findViewById(R.id.tv_exercise_no_grade_title);
        btnNoGradeRefresh = (Button) findViewById(R.id.btn_no_grade_refresh);
        btnNoGradeRefresh.setOnClickListener(this);
    }


    @Override
    protected IExerciseGradePresenter createPresenter() {
        return new ExerciseGradePresenter(this, ExerciseGradeActivity.this);
    }

    @Override
    protected IExerciseGradeView createView() {
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_exercise_grade_back:
                finish();
                break;
            case R.id.iv_exercise_no_grade_back:
                finish();
                break;
            // Sends the same request as onCreate and shows the loading dialog again.
            case R.id.btn_no_grade_refresh:
                Map<String, String> params = new HashMap<>(1);
                params.put("examId",answerPaperRecordId);
                getPresenter().getGrade(params);
                AeduFaceLoadingDialog.show(this);
                break;
        }

    }


	@Override
	protected void initViewsInActionBar(ActionBtn actionBtn,
			RelativeLayout backRl, TextView title, LinearLayout rightLL) {
		super.initViewsInActionBar(actionBtn, backRl, title, rightLL);
		backRl.setVisibility(View.GONE);
	}

	@Override
	public void setGradeVO(ExerciseGradeVO gradeVO) {
        // The rate string is parsed and then truncated, so "87.6" becomes 87. A non-numeric string
        // throws NumberFormatException, and a null one throws NullPointerException.
        final int rightRateInt = (int) Double.parseDouble(gradeVO.getRightRate());
        // A background thread steps the circle up in half-units from 0 while the value is below
        // the rate. For 87 that is 174 calls, the last one setting 86.5.
        new Thread(new Runnable() {

            @Override
            public void run() {
                for (float j = 0; j < rightRateInt; j += 0.5) {
                    exerciseProgressCircle.setCount(j);
                }
            }
        }).start();
        tvExerciseGradeRightdate.setText(rightRateInt + "%");
        // There are three tiers. Exactly 100 gives two flowers and the best badge, 60 to 99 gives
        // one flower and the middle badge, and below 60 shows the low badge and hides the flower
        // row.
        if (rightRateInt == 100 ) {//全对
            tvExerciseGetFlowerNum.setText("x 2");
            ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_best);
        } else if (rightRateInt >= 60) {//60到99对
            tvExerciseGetFlowerNum.setText("x 1");
            ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_middle);
        } else {//60以下对
        	ivExerciseGradeBest.setImageResource(R.mipmap.exercise_grade_low);
        	rlGetFlower.setVisibility(View.GONE);
        }
        // The submit time is shown as received, after the localized label.
        tvGradeSubTime.setText(getString(R.string.grade_sub_time)+" "+gradeVO.getSubmitTime());
        // The time used is in seconds and is split into minutes and seconds. For 125 this gives 2
        // and 5, shown as 2‘5”.
        int min = gradeVO.getTimeConsume() / 60;
        int sec = gradeVO.getTimeConsume() % 60;
        tvExerciseGradeTime.setText(min+"‘"+sec+"”");
        // The question count in the answer-card title is the size of the result list.
        tvGradeAnswercard.setText("答题卡（"+gradeVO.getList().size()+"题）");


        // On a refresh the existing adapter is kept and only its list is replaced.
        if(mAdapter == null){
            mAdapter = new MAdapter(mContext, gradeVO.getList());
        }else {
            mAdapter.setList(gradeVO.getList());
        }
        mGradeGrv.setAdapter(mAdapter);
        mGradeGrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped cell's position is passed as slideTo so the analysis screen opens at
                // that question, with isExercise set to true.
                Intent intent = new Intent(mContext,ExerciseCheckAnalysisActivity.class);
                intent.putExtra("answerPaperRecordId", answerPaperRecordId);
                intent.putExtra("isExercise", true);
                intent.putExtra("slideTo", position);
                startActivity(intent);
            }
        });
        AeduFaceLoadingDialog.dismiss();
        // Shows the result panel and hides the no-grade panel, which also covers a successful
        // refresh after a no-grade response.
        rlGradeParentView.setVisibility(View.VISIBLE);
        rlExerciseNoGrade.setVisibility(View.GONE);
	}

	@Override
	public void setNoGrade() {
        AeduFaceLoadingDialog.dismiss();
        rlExerciseNoGrade.setVisibility(View.VISIBLE);
        tvExerciseNoGradeTitle.setText(sectionName);
	}
}
