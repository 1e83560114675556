/*
 * Shows a side-by-side comparison of the student's own figures against the class average for three
 * measures: completed tasks, video length and question count. initData takes the subject and grade
 * codes from the launching intent, shows a loading dialog and asks the presenter for the
 * comparison. The presenter's result comes back through fillData, which closes the dialog and sets
 * each row's pair of bars and fire icons. The views must be bound in onCreate before fillData
 * runs, because fillData writes to every bound row. initView only relabels the finish-count
 * caption when the logged-in student's school enables a custom task name.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountDataPkPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountDataPkPresenter;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountDataPkVo;
import net.ralrivel.crystal.widget.progress.CustomBackgroundProgress;

/**
 * Description：数据PK
 */
public class StudyCountDataPkActivity extends BaseActivity<IStudyCountDataPkView, IStudyCountDataPkPresenter> implements IStudyCountDataPkView {

    /**
     * Each of the three rows has a left bar and a right bar, a centre image and a fire icon per
     * side. In every row, fillData puts the student's value on the left bar and the class average
     * on the right bar.
     */
    @BindView(R.id.pb_dataPk_completeLeft)
    CustomBackgroundProgress completeLeftPb;
    @BindView(R.id.pb_dataPK_completeRight)
    CustomBackgroundProgress completeRightPb;
    @BindView(R.id.iv_dataPk_completeCentre)
    ImageView completeCentreIv;
    @BindView(R.id.iv_dataPk_completeLeftFire)
    ImageView completeLeftFireIv;
    @BindView(R.id.iv_dataPk_completeRightFire)
    ImageView completeRightFireIv;
    @BindView(R.id.pb_dataPk_videoLeft)
    CustomBackgroundProgress videoLeftPb;
    @BindView(R.id.pb_dataPK_videoRight)
    CustomBackgroundProgress videoRightPb;
    @BindView(R.id.iv_dataPk_videoCentre)
    ImageView videoCentreIv;
    @BindView(R.id.iv_dataPk_videoLeftFire)
    ImageView videoLeftFireIv;
    @BindView(R.id.iv_dataPk_videoRightFire)
    ImageView videoRightFireIv;
    @BindView(R.id.pb_dataPk_questionLeft)
    CustomBackgroundProgress questionLeftPb;
    @BindView(R.id.pb_dataPK_questionRight)
    CustomBackgroundProgress questionRightPb;
    @BindView(R.id.iv_dataPk_questionCentre)
    ImageView questionCentreIv;
    @BindView(R.id.iv_dataPk_questionLeftFire)
    ImageView questionLeftFireIv;
    @BindView(R.id.iv_dataPk_questionRightFire)
    ImageView questionRightFireIv;
    @BindView(R.id.tv_finish_count)
    TextView mFinishCountTv;
    /**
     * Both codes are read from the intent in initData and used only to build the request map.
     */
    private String subjectCode;
    private String studentGradeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycount_datapk_layout);
        // Binding must follow setContentView so that every id resolves in the inflated layout.
        ButterKnife.bind(this);
        setTitle("数据PK");
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the flag value 1 switches the caption to "完成" plus the school's own name; any other
        // value keeps the text set in the layout.
        if(CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable() == 1){
            mFinishCountTv.setText("完成"+ CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // This dialog stays up until fillData dismisses it.
        AeduFaceLoadingDialog.show(this);
        Intent intent = getIntent();
        // These keys match the extras put by StudyCountDetailsActivity when its data PK entry is
        // clicked. An absent extra becomes a null value in the map.
        subjectCode = intent.getStringExtra("specialtyCode");
        studentGradeCode = intent.getStringExtra("gradeCode");
        HashMap<String, String> map = new HashMap<>();
        map.put("specialtyCode", subjectCode);
        map.put("gradeCode", studentGradeCode);
        getPresenter().getDataPkDetails(map);
    }

    /**
     * Runs as the view callback for the presenter's request. The dialog is closed first so it does
     * not stay over the filled screen.
     */
    @Override
    public void fillData(StudyCountDataPkVo data) {
        AeduFaceLoadingDialog.dismiss();
        StudyCountDataPkVo.ObjectBean object = data.getObject();
        //任务完成
        completeLeftPb.initText(object.getTaskCompleteCount());
        completeRightPb.initText(object.getKlassAvgTaskCompleteCount());
        // The bar split is fixed, not proportional to the gap. For example, 5 completed tasks
        // against a class average of 3 gives 62/38 and shows only the left fire. Equal values give
        // 50/50 and hide both fires. Values of 2 against 4 give 38/62 and show only the right
        // fire. Each branch sums to 100.
        if(object.getTaskCompleteCount() > object.getKlassAvgTaskCompleteCount()){
            completeLeftPb.setRate(62 );
            completeRightPb.setRate(38 );
            completeLeftFireIv.setVisibility(View.VISIBLE);
            completeRightFireIv.setVisibility(View.INVISIBLE);
        }else if(object.getTaskCompleteCount() == object.getKlassAvgTaskCompleteCount()){
            completeLeftPb.setRate(50 );
            completeRightPb.setRate(50 );
            completeLeftFireIv.setVisibility(View.INVISIBLE);
            completeRightFireIv.setVisibility(View.INVISIBLE);
        }else{
            completeLeftPb.setRate(38 );
            completeRightPb.setRate(62 );
            completeLeftFireIv.setVisibility(View.INVISIBLE);
            completeRightFireIv.setVisibility(View.VISIBLE);
        }
        //视频观看时长
        videoLeftPb.initText(object.getVideoLength());
        videoRightPb.initText(object.getKlassAvgVideoLength());
        // This uses the same three-way split as the task row, applied to video length.
        if(object.getVideoLength() > object.getKlassAvgVideoLength()){
            videoLeftPb.setRate(62 );
            videoRightPb.setRate(38 );
            videoLeftFireIv.setVisibility(View.VISIBLE);
            videoRightFireIv.setVisibility(View.INVISIBLE);
        }else if(object.getVideoLength() == object.getKlassAvgVideoLength()){
            videoLeftPb.setRate(50 );
            videoRightPb.setRate(50 );
            videoLeftFireIv.setVisibility(View.INVISIBLE);
            videoRightFireIv.setVisibility(View.INVISIBLE);
        }else{
            videoLeftPb.setRate(38 );
            videoRightPb.setRate(62 );
            videoLeftFireIv.setVisibility(View.INVISIBLE);
            videoRightFireIv.setVisibility(View.VISIBLE);
        }
        //答题数量
        questionLeftPb.initText(object.getQuestionCount());
        questionRightPb.initText(object.getKlassAvgQuestionCount());
        // This uses the same three-way split again, applied to the number of questions answered.
        if(object.getQuestionCount() > object.getKlassAvgQuestionCount()){
            questionLeftPb.setRate(62 );
            questionRightPb.setRate(38 );
            questionLeftFireIv.setVisibility(View.VISIBLE);
            questionRightFireIv.setVisibility(View.INVISIBLE);
        }else if(object.getQuestionCount() == object.getKlassAvgQuestionCount()){
            questionLeftPb.setRate(50 );
            questionRightPb.setRate(50 );
            questionLeftFireIv.setVisibility(View.INVISIBLE);
            questionRightFireIv.setVisibility(View.INVISIBLE);
        }else{
            questionLeftPb.setRate(38 );
            questionRightPb.setRate(62 );
            questionLeftFireIv.setVisibility(View.INVISIBLE);
            questionRightFireIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity acts as its own view, so the presenter's results arrive in fillData.
     */
    @Override
    protected IStudyCountDataPkView createView() {
        return this;
    }

    @Override
    protected IStudyCountDataPkPresenter createPresenter() {
        return new StudyCountDataPkPresenter(this, this);
    }
}
