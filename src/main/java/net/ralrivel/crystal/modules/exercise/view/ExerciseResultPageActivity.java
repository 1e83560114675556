/*
 * Shows the result of a practice round and decides how the user continues. onCreate reads the
 * record id, the accuracy, the section code and name, the difficulty ("1" to "3") and a
 * serializable entity from the intent. It then picks the result text and the next difficulty. At
 * 80% or above, level 1 moves to 2 and level 2 moves to 3, while level 3 hands off to
 * LearnMakePracticeResultActivity. Below 80% the level stays the same. Five 400 ms fade-ins are
 * chained through listeners so the items appear one after another. In onClick, the start button
 * reads hardLevel and either opens ExerciseMakePracticeWebActivity directly or first lets the user
 * pick a level in a dialog.
 */
package net.ralrivel.crystal.modules.exercise.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.presenter.ExerciseResultPagePresenter;
import net.ralrivel.crystal.modules.exercise.presenter.IExerciseResultPagePresenter;
import net.ralrivel.crystal.modules.learn.view.LearnMakePracticeResultActivity;

/**
 * @Description: 专项练习作答结果
 */

public class ExerciseResultPageActivity extends BaseActivity<IExerciseResultPageView, IExerciseResultPagePresenter> implements IExerciseResultPageView, View.OnClickListener {

    /**返回键*/
    private ImageView ivExerciseResultBack;
    /**标题*/
    private TextView tvExerciseResultTitle;
    /**查看成绩*/
    private Button btnLookGrade;
    /**正确率*/
    private TextView tvExerciseResultpageRightdata;
    /**达到标准时的图标*/
    private ImageView ivExerciseResult;
    /**开始练习、再次练习、去充电提升*/
    private Button btnExerciseResultpageBegin;
    /**答题结果*/
    private String answerPaperRecordId;
    /**
     * Accuracy as a percentage, for example 85.5; it is -1 when the "rightRate" extra is missing,
     * which lands in the below-80 branch.
     */
    private double rightRate;
    private String sectionCode;
    private ExerciseDoPrecticeMapEntity entity;
    private String sectionName;
    /**
     * Difficulty as the string "1", "2" or "3"; onCreate may raise it, and the dialog buttons
     * overwrite it before gotoMakePractice passes it on.
     */
    private String hardLevel;
    /**标题结果*/
    private TextView tvExerciseResult,tvExerciseFirst;
    private ExerciseSelectTypeDialog mSelectTypeDialog;
    /**
     * Set only when level 3 is passed; it makes the start button open the level choice dialog
     * instead of starting practice directly.
     */
    private boolean isSelectType;
    private AlphaAnimation alphaAnimationFirst,alphaAnimationSecond,alphaAnimationThird,alphaAnimationFourth,alphaAnimationFifth;
    private ImageView ivExerciseFirst,ivExerciseFourse;
    @Override
    protected IExerciseResultPagePresenter createPresenter() {
        return new ExerciseResultPagePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_resultpage);
        initViews();
        Intent intent = getIntent();
        answerPaperRecordId = intent.getStringExtra("answerPaperRecordId");
        rightRate = intent.getDoubleExtra("rightRate",-1);
        // The cast truncates, so 85.9 is shown as 85%.
        int rightRateInt = (int) rightRate;
        sectionCode = intent.getStringExtra("makeWorkSectionCode");
        sectionName = intent.getStringExtra("sectionName");
        hardLevel = intent.getStringExtra("hardLevel");
        tvExerciseResultTitle.setText(sectionName);
        entity = (ExerciseDoPrecticeMapEntity) intent.getSerializableExtra("exerciseDoPrecticeMapEntity");
        tvExerciseResultpageRightdata.setText(getString(R.string.right_rata)+ rightRateInt + "%");
        // Header icon and text for the level just finished; level "1" keeps whatever the layout
        // defines.
        if ("2".equals(hardLevel)){
            ivExerciseFirst.setImageResource(R.mipmap.consolidate);
            tvExerciseFirst.setText(R.string.activity_exercise_consolidate_finishi);
        }else if ("3".equals(hardLevel)){
            ivExerciseFirst.setImageResource(R.mipmap.exercise_promate);
            tvExerciseFirst.setText(R.string.activity_exercise_promate_finishi);
        }
        /**比较作答正确率的高低*/
        if (rightRate >= 80){
            if ("1".equals(hardLevel)){
                // Passing level 1 sets up the next practice at level 2.
                hardLevel = "2";
                tvExerciseResult.setText(getString(R.string.activity_exercise_resultpage_3));
            }else if ("2".equals(hardLevel)){
                hardLevel = "3";
                ivExerciseResult.setImageResource(R.mipmap.exercise_promate);
                tvExerciseResult.setText(getString(R.string.activity_exercise_resultpage_5));
            }else if ("3".equals(hardLevel)){
                // Passing the top level hands off to the learn result screen; finish() does not
                // leave onCreate, so the animation setup below still runs.
                isSelectType = true;
                Intent intent1 = new Intent(this,LearnMakePracticeResultActivity.class);
                intent1.putExtra("model","exercise");
                intent1.putExtra("rightRate",rightRate);
                intent1.putExtra("answerPaperRecordId",answerPaperRecordId);
                intent1.putExtra("sectionName",sectionName);
                startActivity(intent1);
                finish();
            }
        }else if (rightRate < 80) {
            ivExerciseResult.setImageResource(R.mipmap.exercise_practice_again);
            tvExerciseResult.setText("再练一次");
            tvExerciseResult.setTextColor(getResources().getColor(R.color.color_21C483));
            // These branches leave hardLevel unchanged, so a retry repeats the same level; any
            // value outside "1" to "3" also passes through as is.
            if ("1".equals(hardLevel)){
                hardLevel = "1";
            }else if ("2".equals(hardLevel)){
                hardLevel = "2";
            }else if ("3".equals(hardLevel)){
                hardLevel = "3";
            }
        }
        // The fade chain starts only when both header views are still INVISIBLE; otherwise no fade
        // runs and the later views keep their initial visibility.
        if (ivExerciseFirst.getVisibility() == View.INVISIBLE && tvExerciseFirst.getVisibility() == View.INVISIBLE){
            ivExerciseFirst.startAnimation(alphaAnimationFirst);
            tvExerciseFirst.startAnimation(alphaAnimationFirst);
            ivExerciseFirst.setVisibility(View.VISIBLE);
            tvExerciseFirst.setVisibility(View.VISIBLE);
        }
        // The listener is attached after startAnimation, which still works because the animation
        // begins on the next draw, after onCreate returns.
        alphaAnimationFirst.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The order is header, accuracy, grade button, ivExerciseFourse, then result icon
                // and text, with each step starting when the previous 400 ms fade ends, about 2 s
                // in all.
                tvExerciseResultpageRightdata.startAnimation(alphaAnimationSecond);
                tvExerciseResultpageRightdata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimationSecond.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                btnLookGrade.startAnimation(alphaAnimationThird);
                btnLookGrade.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimationThird.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivExerciseFourse.startAnimation(alphaAnimationFourth);
                ivExerciseFourse.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        alphaAnimationFourth.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivExerciseResult.startAnimation(alphaAnimationFifth);
                ivExerciseResult.setVisibility(View.VISIBLE);
                tvExerciseResult.startAnimation(alphaAnimationFifth);
                tvExerciseResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initViews() {
        /**返回键*/
        ivExerciseResultBack = (ImageView) findViewById(R.id.iv_exercise_result_back);
        ivExerciseResultBack.setOnClickListener(this);
        /**标题*/
        tvExerciseResultTitle = (TextView) findViewById(R.id.tv_exercise_result_title);
        /**查看成绩*/
        btnLookGrade = (Button) findViewById(R.id.btn_exercise_resultpage_lookgrade);
        btnLookGrade.setOnClickListener(this);
        /**正确率*/
        tvExerciseResultpageRightdata = (TextView) findViewById(R.id.tv_exercise_resultpage_rightdata);
        /**达到标准时的图标*/
        ivExerciseResult = (ImageView) findViewById(R.id.iv_exercise_result);
        /**开始练习、再次练习、去充电提升*/
        btnExerciseResultpageBegin = (Button) findViewById(R.id.btn_exercise_resultpage_begin);
        btnExerciseResultpageBegin.setOnClickListener(this);
        tvExerciseResult = (TextView) findViewById(R.id.tv_exercise_result);
        /**设置该Activity中的渐变*/
        alphaAnimationFirst = new AlphaAnimation(0,1);
        alphaAnimationSecond = new AlphaAnimation(0,1);
        alphaAnimationThird = new AlphaAnimation(0,1);
        alphaAnimationFourth = new AlphaAnimation(0,1);
        alphaAnimationFifth = new AlphaAnimation(0,1);
        alphaAnimationFirst.setDuration(400);
        alphaAnimationSecond.setDuration(400);
        alphaAnimationThird.setDuration(400);
        alphaAnimationFourth.setDuration(400);
        alphaAnimationFifth.setDuration(400);
        /**前面的图片*/
        ivExerciseFirst = (ImageView) findViewById(R.id.iv_exercise_first);
        tvExerciseFirst = (TextView) findViewById(R.id.tv_exercise_first);
        ivExerciseFourse = (ImageView) findViewById(R.id.iv_exercise_fourse);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_exercise_result_back:
                finish();
                break;
            case R.id.btn_exercise_resultpage_begin:
                if (isSelectType){
                    // The dialog and its three listeners are built on the first tap and reused on
                    // later taps.
                    if (mSelectTypeDialog == null){
                        mSelectTypeDialog = new ExerciseSelectTypeDialog(this);
                        mSelectTypeDialog.setGotoAbcPracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Each choice overwrites hardLevel before gotoMakePractice reads
                                // it.
                                hardLevel = "1";
                                gotoMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });
                        mSelectTypeDialog.setGotoBetterPracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hardLevel = "2";
                                gotoMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });
                        mSelectTypeDialog.setGotoPromatePracticeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hardLevel = "3";
                                gotoMakePractice();
                                mSelectTypeDialog.dismiss();
                            }
                        });
                    }
                    mSelectTypeDialog.show();
                }else {
                    // The usual path continues with the hardLevel chosen in onCreate.
                    gotoMakePractice();
                }
                break;
            case R.id.btn_exercise_resultpage_lookgrade:
                Intent intent2 = new Intent(ExerciseResultPageActivity.this,ExerciseGradeActivity.class);
                intent2.putExtra("answerPaperRecordId",answerPaperRecordId);
                intent2.putExtra("sectionName",sectionName);
                startActivity(intent2);
                break;
        }
    }

    private void gotoMakePractice(){
        Intent intent1 = new Intent(ExerciseResultPageActivity.this,ExerciseMakePracticeWebActivity.class);
        // Uses the same extra keys this activity reads, so the section, entity and level pass
        // straight to the next practice screen.
        intent1.putExtra("makeWorkSectionCode",sectionCode);
        intent1.putExtra("exerciseDoPrecticeMapEntity", entity);
        intent1.putExtra("sectionName",sectionName);
        intent1.putExtra("hardLevel",hardLevel);
        startActivity(intent1);
        // Removes this result screen from the back stack, so back from the new practice does not
        // return here.
        finish();
    }
    @Override
    protected void initViewsInActionBar(ActionBtn mBackBtn, RelativeLayout mTopTitleContent, TextView mTitleTv, LinearLayout mChatMsgIconCotainer) {
        super.initViewsInActionBar(mBackBtn, mTopTitleContent, mTitleTv, mChatMsgIconCotainer);

        // Hides the base title bar, because the layout has its own back icon and title.
        mTopTitleContent.setVisibility(View.GONE);
    }

    @Override
    protected IExerciseResultPageView createView() {
        return this;
    }

    @Override
    public void setRightRate(double rightRate, String answerPaperRecordId) {

    }
}
