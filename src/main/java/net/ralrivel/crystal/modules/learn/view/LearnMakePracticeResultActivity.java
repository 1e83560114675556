/*
 * Shows the result screen after a practice session, in one of two modes chosen by the "model"
 * intent extra. In "learn" mode it shows an integer score and a star rating; in "exercise" mode it
 * shows a right rate rounded to one decimal and a matching rating on the same five image views.
 * onCreate reads every extra and stores the ids the click handler later forwards. Clicks either
 * close the screen, ask the presenter to sign in, or open the matching grade screen. The presenter
 * reports a successful sign-in through setSignCardSuccess, which moves on to the sign card screen.
 */
package net.ralrivel.crystal.modules.learn.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseGradeActivity;
import net.ralrivel.crystal.modules.learn.presenter.ILearnMakePracticeResultPresenter;
import net.ralrivel.crystal.modules.learn.presenter.LearnMakePracticeResultPresenter;
import net.ralrivel.crystal.widget.TextViewExt;

public class LearnMakePracticeResultActivity extends
        BaseActivity<ILearnMakePracticeResultView,ILearnMakePracticeResultPresenter> implements ILearnMakePracticeResultView,View.OnClickListener{
    @BindView(R.id.activity_learn_befor_first_visit_five_img)
    ImageView mBeforFirstVisitFiveImgActivity;
    @BindView(R.id.activity_learn_befor_first_visit_four_img)
    ImageView mBeforFirstVisitFourImgActivity;
    @BindView(R.id.activity_learn_befor_first_visit_third_img)
    ImageView mBeforFirstVisitThirdImgActivity;
    @BindView(R.id.activity_learn_befor_first_visit_secound_img)
    ImageView mBeforFirstVisitSecoundImgActivity;
    @BindView(R.id.activity_learn_befor_first_visit_first_img)
    ImageView mBeforFirstVisitFirstImgActivity;
    /**
     * Stays null when the extra is missing; then neither mode branch in onCreate runs and both
     * progress containers keep their layout visibility.
     */
    private String model;//"learn" 或 "exercise"，决定显示哪种结果
    private int score=0;//分数
    private String examId=null;//学习化学习考试界面id
    /**
     * In "learn" mode this is copied from examId, so both modes pass the same extra name to the
     * grade screen.
     */
    private String answerPaperRecordId; //练习或者考试等答题条id(考试用于获取详情，同examId)
    private int starCount=0;//获取星星
    private String sectionName;//获取小节名称
    @BindView(R.id.btn_bottom)
    Button signBtn;
    @BindView(R.id.iv_learn_resultBack)
    ImageView mResultBackIv;
    @BindView(R.id.tv_learn_practiceRightData)
    TextViewExt mPracticeRightDataTv;
    @BindView(R.id.tv_exercise_checkOutAnalyse)
    TextViewExt mCheckOutAnalyseTv;
    @BindView(R.id.rl_learn_finishiProgressContainer)
    RelativeLayout mLearnFinishiProgressContainerRl;
    @BindView(R.id.rl_exercise_finishiProgressContainer)
    RelativeLayout mExerciseFinishiProgressContainerRl;
    /**
     * Created empty in onCreate and passed unchanged to the presenter's signCard call.
     */
    private Map map;

    @Override
    protected ILearnMakePracticeResultView createView() {
        // The activity serves as its own view interface, so the presenter calls back into this
        // instance.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_make_practice_result);
        // Must follow setContentView, which inflates the views, and must precede any use of the
        // bound fields, which are null until then.
        ButterKnife.bind(this);
        signBtn.setText(getString(R.string.sign));
        Intent intent = getIntent();
        model = intent.getStringExtra("model");
        // Read in both modes but used only in the "exercise" branch; it defaults to 0 when absent.
        double  rightRate= intent.getDoubleExtra("rightRate", 0);//正确率
        sectionName = intent.getStringExtra("sectionName");
        if("learn".equals(model)){
            mLearnFinishiProgressContainerRl.setVisibility(View.VISIBLE);
            mExerciseFinishiProgressContainerRl.setVisibility(View.GONE);
            score = intent.getIntExtra("score", 0);//分数
            // The integer score is shown with a percent sign, e.g. score 85 gives the label text
            // followed by "85%".
            mPracticeRightDataTv.setText(getString(R.string.right_rata_this_time)+score+"%");
            examId = intent.getStringExtra("examId");//获取id
            // The grade screen reads "answerPaperRecordId", so the exam id is stored under that
            // field as well.
            answerPaperRecordId = examId;
            starCount = intent.getIntExtra("starCount", 0);//获取星星
            // The star value drives the same five image views that setHappyPoint uses in the other
            // mode.
            setStarCount(starCount);
        }else if("exercise".equals(model)){
            mLearnFinishiProgressContainerRl.setVisibility(View.GONE);
            mExerciseFinishiProgressContainerRl.setVisibility(View.VISIBLE);
            answerPaperRecordId=intent.getStringExtra("answerPaperRecordId");
            setHappyPoint(rightRate);//显示快乐
            // Formatting with Locale.US always produces a dot decimal separator, which
            // Double.valueOf can parse; a comma separator would make parsing throw. Example:
            // 83.333 becomes "83.3", then 83.3, so the text ends in "83.3%"; 90 becomes "90.0%".
            mPracticeRightDataTv.setText(getString(R.string.right_rata_this_time)+Double.valueOf((String.format(Locale.US,"%.1f",rightRate)))+"%");
        }
        map = new HashMap();
        // Listeners are set only after onCreate has read the mode and ids that onClick depends on.
        signBtn.setOnClickListener(this);
        mResultBackIv.setOnClickListener(this);
        mCheckOutAnalyseTv.setOnClickListener(this);
    }

    @Override
    protected ILearnMakePracticeResultPresenter createPresenter() {
        // The activity is passed twice, once as context-providing object and once as the view the
        // presenter reports to.
        return new LearnMakePracticeResultPresenter(this, this);
    }

    @Override
    public void setSignCardSuccess(String days) {
        Intent intent = new Intent(this,LearnSignCardActivity.class);
        intent.putExtra("signCardDays",days);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initViewsInActionBar(ActionBtn finishBtn, RelativeLayout package_detail, TextView actionbar_title, LinearLayout contain_main_actionbar) {
        super.initViewsInActionBar(finishBtn, package_detail, actionbar_title, contain_main_actionbar);
        // Keeps the base action bar setup and then hides only the package detail area.
        package_detail.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_learn_resultBack://返回上个页面
                finish();
                break;
            case R.id.btn_bottom://签到
                // Sends the empty map kept in the field; the outcome returns through
                // setSignCardSuccess.
                getPresenter().signCard(map);
                break;
            case R.id.tv_exercise_checkOutAnalyse://查看解析
                // The destination depends on the mode stored in onCreate; both destinations
                // receive the same two extras.
                Intent intent = null;
                if("learn".equals(model)){
                    intent = new Intent(this,LearnGradeActivity.class);
                }else if("exercise".equals(model)){
                    intent = new Intent(this,ExerciseGradeActivity.class);
                }
                // Passes the id saved in onCreate: the exam id in "learn" mode, the answer paper
                // record id in "exercise" mode.
                intent.putExtra("answerPaperRecordId",answerPaperRecordId);
                intent.putExtra("sectionName",sectionName);
                startActivity(intent);
                break;
        }
    }
    /**
     * 传入练习正确率，来显示几颗快乐心
     *
     */
    public void setHappyPoint(double score) {
        // Branches are checked from the highest band down, so each rate selects exactly one band.
        if(score>=90){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.iv_happy_all);
        }
        else if (score>=80&&score<90){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.iv_happy_half);
        }
        else if (score>=70&&score<80){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=60&&score<70){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=50&&score<60){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=40&&score<50){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=30&&score<40){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=20&&score<30){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if (score>=10&&score<20){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(score>=0&&score<10){
            // The lowest band still shows one half image rather than all dark images.
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
    }

        /**
         * 传入星级，来显示几颗星
         *
         */
    public void setStarCount(int star) {
        if(star==5){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.iv_happy_all);
        }else if(star==4.5){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.iv_happy_half);
        }else if(star==4){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==3.5){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==3){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==2.5){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==2){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==1.5){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }else if(star==1){
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_all);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
        else if(star==0){
            // A count of 0 shows one half image, matching the lowest band of setHappyPoint.
            mBeforFirstVisitFirstImgActivity.setImageResource(R.mipmap.iv_happy_half);
            mBeforFirstVisitSecoundImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitThirdImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFourImgActivity.setImageResource(R.mipmap.happy_black);
            mBeforFirstVisitFiveImgActivity.setImageResource(R.mipmap.happy_black);
        }
    }
}
