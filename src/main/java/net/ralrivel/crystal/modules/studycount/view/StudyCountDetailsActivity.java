/*
 * Shows the study details for one subject. The page has two percentage rings, a wrong-topic count,
 * a blind-spot count and a pager of radar charts with dot indicators. initData reads the subject
 * name, wrong count, blind rate and subject code from the intent, and reads the grade name and
 * code from the current user. Every onResume calls requestData, which sends subject, grade, class
 * and academic year to the presenter. The presenter's response comes back through fillData.
 * fillData refreshes the rings and counts on each call, but builds the fragments, dots and adapter
 * only once. The click handler opens the related pages. The check-detail page only opens after a
 * response with a topic list has arrived.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountDataEntity;
import net.ralrivel.crystal.modules.studycount.presenter.IStudyCountDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.StudyCountDetailsPresenter;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountOtsDetailsVo;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindSpotsListActivity;
import net.ralrivel.crystal.utils.DrawProgressCircle;

/**
 * Description:科目学情细节页
 *
 */
public class StudyCountDetailsActivity extends BaseActivity<IStudyCountDetailsView, IStudyCountDetailsPresenter> implements IStudyCountDetailsView {
    @BindView(R.id.dc_studycountdetail_left)
    DrawProgressCircle leftDc;
    @BindView(R.id.dc_studycountdetail_right)
    DrawProgressCircle rightDc;
    @BindView(R.id.btn_studycount_illiteracy_record)
    Button illiteracyRecordBtn;
    @BindView(R.id.tv_studycount_blind_number)
    TextView blindNumberTv;
    @BindView(R.id.btn_studycount_begin_surplus)
    Button beginSurplusBtn;
    @BindView(R.id.tv_studycount_complete_number)
    TextView completeNumberTv;
    @BindView(R.id.btn_studycount_checkdetail)
    Button checkdetailBtn;
    @BindView(R.id.ll_studycount_ranking)
    LinearLayout rankingLl;
    @BindView(R.id.vp_studycount_knowledge)
    ViewPager knowledgeVp;
    @BindView(R.id.ll_studycount_viewPager_linear)
    LinearLayout viewPagerLinearLl;
    @BindView(R.id.ll_studycount_dataPk)
    LinearLayout dataPkLl;
    //当前高亮圆点的位置
    private int mNum;
    //左侧环形角度
    private int mLeftCirleRate;
    //科目名称
    private String subjectName;
    //错单数
    private int worong;
    /**
     * Holds the latest response. It stays null until the first fillData call, which is why the
     * check-detail click tests it.
     */
    private StudyCountOtsDetailsVo studyCountOtsDetailsVo;

    private List<Fragment> listFragmens;
    private String subjectCode;
    /**
     * Both grade fields start as empty strings, so they stay empty if the current-user lookup
     * fails in initData.
     */
    private String studentGradeName = "";
    private String studentGradeCode = "";
    //viewpager的适配器
    private PagerViewAdapter adapter;

    @Override
    protected IStudyCountDetailsPresenter createPresenter() {
        return new StudyCountDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studycount_details_layout);
        ButterKnife.bind(this);
        setTitle(studentGradeName + subjectName);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        subjectName = intent.getStringExtra("specialtyName");
        worong = intent.getIntExtra("worongCount", 0);
        mLeftCirleRate = intent.getIntExtra("blindRate", 0);
        subjectCode = intent.getStringExtra("specialtyCode");
        // Any exception from the current-user lookup is logged. The grade fields then keep their
        // empty defaults and are sent as empty strings.
        try {
            studentGradeName = CrystalContext.getInstance().getCurrentUser().getGradeSimpleName();
            studentGradeCode = CrystalContext.getInstance().getCurrentUser().getGradeCode();
        } catch (Exception e) {
            LogUtils.e(" CrystalContext.getInstance().getCurrentUser()====null");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, for example on returning from one of the pages
        // opened below, so the counts refresh. fillData's adapter check keeps the pager from being
        // built twice.
        requestData();
    }

    /**
     * 访问接口
     */
    private void requestData() {
        //班级id
        String klassId = CrystalContext.getInstance().getCurrentUser().getKlassId();
        //学年id
        String academicYear = String.valueOf(CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
        AeduFaceLoadingDialog.show(this);
        // The map is sized for the four request parameters. The academic year is converted with
        // String.valueOf so that every value is a string.
        Map<String, String> map = new HashMap<>(4);
        map.put("specialtyCode", subjectCode);
        map.put("gradeCode", studentGradeCode);
        map.put("klassId", klassId);
        map.put("academicYear", academicYear);
        getPresenter().getOtsSubjectDetails(map);

    }

    @Override
    public void fillData(StudyCountOtsDetailsVo StudyCountOtsDetailsVo) {
        studyCountOtsDetailsVo = StudyCountOtsDetailsVo;
        //初始化左边圆环
        leftDc.setFirstText(String.valueOf(mLeftCirleRate) + "%");
        leftDc.setCount(mLeftCirleRate);
        leftDc.setCountAll(100);
        leftDc.Animation();

        //初始化右边圆环
        String klassAvg = studyCountOtsDetailsVo.getKlassAvg();
        // klassAvg arrives as text and is parsed with Integer.valueOf. Text that is not an integer
        // throws NumberFormatException here.
        rightDc.setCount(Integer.valueOf(klassAvg));
        rightDc.setFirstText(klassAvg + "%");
        rightDc.setCountAll(100);
        rightDc.Animation();
        //初始化错单本
        String progress1 = "<font color='#fcb201'>" + String.valueOf(worong) + "</font>";
        blindNumberTv.setText(Html.fromHtml(progress1 + getString(R.string.fragment_study_count_a)));
        //初始化消灭盲点
        String progress2 = "<font color='#fcb201'>" + String.valueOf(studyCountOtsDetailsVo.getBlindspotCount()) + "</font>";
        completeNumberTv.setText(Html.fromHtml(progress2 + getString(R.string.activity_studycount_time)));
        AeduFaceLoadingDialog.dismiss();
        //初始化viewpager

        if (adapter != null) {
            return;
        }

        //装载碎片的集合
        listFragmens = new ArrayList<>();
        //遍历后台返回的数据,把每一个知识点数据装到fragment中
        if (studyCountOtsDetailsVo.getGraphList() != null) {
            for (int i = 0; i < studyCountOtsDetailsVo.getGraphList().size(); i++) {

                Fragment fragment = new RadarDrawFragment();

                Bundle bundle = new Bundle();
                // Each entry is cast to StudyCountDataEntity and stored as a Parcelable. An entry
                // of any other type throws ClassCastException.
                bundle.putParcelable("GraohListData", (StudyCountDataEntity) studyCountOtsDetailsVo.getGraphList().get(i));

                fragment.setArguments(bundle);

                listFragmens.add(fragment);

                //动态添加小圆点
                View view = new View(this);
                view.setBackgroundResource(R.drawable.selector_studycount_dot);
                view.setEnabled(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(13, 13);
                params.leftMargin = 5;
                viewPagerLinearLl.addView(view, params);
            }
            //设置第0个圆点为高亮
            if (viewPagerLinearLl.getChildCount() > 0) {
                viewPagerLinearLl.getChildAt(0).setEnabled(true);
            }
            mNum = 0;
            // The adapter is created even for an empty list, in which case the pager has zero
            // pages.
            adapter = new PagerViewAdapter(getSupportFragmentManager());
            knowledgeVp.setAdapter(adapter);
            //viewpage滑动事件监听
            knowledgeVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    //把之前高亮的设置成默认的
                    viewPagerLinearLl.getChildAt(mNum).setEnabled(false);
                    //设置选中的是那个
                    viewPagerLinearLl.getChildAt(position).setEnabled(true);
                    mNum = position;
                }
            });
        }

    }

    @Override
    protected IStudyCountDetailsView createView() {
        return this;
    }


    @OnClick({R.id.ll_studycount_dataPk, R.id.ll_studycount_ranking, R.id.btn_studycount_illiteracy_record,
            R.id.btn_studycount_begin_surplus, R.id.btn_studycount_checkdetail})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        // Each branch passes the subject code. The data PK branch also passes gradeCode under the
        // keys that StudyCountDataPkActivity reads.
        switch (view.getId()) {
            case R.id.ll_studycount_dataPk: //数据Pk
                intent.putExtra("specialtyCode", subjectCode);
                intent.putExtra("gradeCode", studentGradeCode);
                intent.setClass(this, StudyCountDataPkActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_studycount_ranking: //排行榜
                intent.putExtra("specialtyCode", subjectCode);
                intent.putExtra("specialtyName", subjectName);
                intent.setClass(this, StudyCountRankingActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_studycount_illiteracy_record:   //盲点记录
                intent.putExtra("specialtyCode", subjectCode);
                intent.setClass(this, StudycountIlliteracyRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_studycount_begin_surplus://开始消灭错单本
                intent.putExtra("specialtyCode", subjectCode);
                intent.setClass(this, WrongTopicsBlindSpotsListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_studycount_checkdetail: //检测详情
                // Clicking does nothing until a response with a topic list has been stored.
                if (studyCountOtsDetailsVo == null || studyCountOtsDetailsVo.getTopicList() == null) {
                    return;
                }
                intent.putExtra("topicListData", studyCountOtsDetailsVo);
                intent.putExtra("specialtyName", subjectName);
                intent.putExtra("studentGrade", studentGradeName);
                intent.putExtra("userRate", mLeftCirleRate);
                intent.setClass(this, StudyCountSubjectCheckDetailsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Serves the fragments already built in listFragmens rather than creating them on demand. Its
     * page count therefore equals the number of dots.
     */
    private class PagerViewAdapter extends FragmentPagerAdapter {


        public PagerViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return listFragmens.get(position);
        }

        @Override
        public int getCount() {
            return listFragmens.size();
        }
    }
}
