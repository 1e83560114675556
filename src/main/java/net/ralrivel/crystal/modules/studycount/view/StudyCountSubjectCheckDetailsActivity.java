/*
 * Shows one subject test result: a progress bar and a text with the student's correct rate, a
 * marker icon placed along the bar at that rate, and a tree of the test's topics. initData reads
 * the topic data, grade, subject name and rate from the launching intent, then fills the bar and
 * its colours, the text and the tree view. The marker can only be placed once the bar has a
 * measured width. That is done in onWindowFocusChanged on the first gain of focus, guarded by
 * firstTime.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountSubjectCheckDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountSubjectCheckDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.treeview.AeduStudyCountSubjectRateTreeView;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountOtsDetailsVo;
import net.ralrivel.crystal.widget.progress.CustomBackgroundProgress;

/**
 * @desc 学习统计—学科测试的详情
 */

public class StudyCountSubjectCheckDetailsActivity extends BaseActivity<IStudyCountSubjectCheckDetailsView,IStudyCountSubjectCheckDetailsPresenter> implements IStudyCountSubjectCheckDetailsView {

    @BindView(R.id.pb_studycount_topicRatePb)
    CustomBackgroundProgress topicRatePbPb;
    @BindView(R.id.tv_studycount_topicRate)
    TextView topicRateTv;
    @BindView(R.id.treeview_studycount_treeView)
    AeduStudyCountSubjectRateTreeView treeViewTreeview;
    @BindView(R.id.iv_studycount_pointRate)
    ImageView pointRateIv;

    private StudyCountOtsDetailsVo mTopicData; // 试卷信息数据
    private int mStudentRate;          // 正确率
    private String studentGrade;// 学生年级
    private String studentSubject;// 学习主题
    /**
     * True until the marker has been positioned. It is set in onCreate, so each new instance
     * places the marker once.
     */
    private boolean firstTime;

    @Override
    protected IStudyCountSubjectCheckDetailsPresenter createPresenter() {
        return new StudyCountSubjectCheckDetailsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstTime = true;
        setContentView(R.layout.activity_studycount_subjectcheckdetails);
        ButterKnife.bind(this);
        setTitle(studentGrade + studentSubject);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstTime) {
            // Converts the percentage into pixels along the bar, e.g. a 400 px wide bar at rate 75
            // gives 300.
            float pbWidth=topicRatePbPb.getWidth()*mStudentRate/100f;

            // 将指示图标移动到进度条上正确率对应的位置
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) pointRateIv.getLayoutParams();
            // Moves the icon's left margin by that distance minus half the icon's width, so its
            // centre sits at the rate point. For example, margin 0, offset 300 and width 40 give
            // 280. Running this again would add the offset a second time, which is why firstTime
            // is reset afterwards.
            layoutParams.setMargins((int) (layoutParams.leftMargin + pbWidth - layoutParams.width / 2), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            pointRateIv.setLayoutParams(layoutParams);
            firstTime = false;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        AeduFaceLoadingDialog.show(this);
        mTopicData = getIntent().getParcelableExtra("topicListData");  // 试卷数据
        studentGrade = getIntent().getStringExtra("studentGrade");
        studentSubject = getIntent().getStringExtra("specialtyName");
        // Defaults to 0 when the intent carries no userRate.
        mStudentRate = getIntent().getIntExtra("userRate",0);    // 正确率
        topicRatePbPb.setRate(mStudentRate);
        // Rates below 60 use one colour pair for the bar and 60 or more use the other, so for
        // example 59 and 60 fall on different sides.
        if (mStudentRate<60) {
            topicRatePbPb.setFirstColor(Color.parseColor("#ffeee5"));
            topicRatePbPb.setSecondColor(Color.parseColor("#ee8a79"));
        } else {
            topicRatePbPb.setFirstColor(Color.parseColor("#e2f5ea"));
            topicRatePbPb.setSecondColor(Color.parseColor("#21c483"));
        }

        topicRateTv.setText(mStudentRate+"%");
        // mTopicData comes from a parcelable extra, and its topic list is handed to the tree view
        // to build the topic rows.
        treeViewTreeview.initData(mTopicData.getTopicList());
        AeduFaceLoadingDialog.dismiss();
    }

    @Override
    protected IStudyCountSubjectCheckDetailsView createView() {
        return this;
    }

}
