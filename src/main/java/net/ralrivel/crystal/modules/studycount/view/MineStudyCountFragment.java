/*
 * Shows the current student's study statistics home page: a header with the completed homework
 * count, video length and question count, followed by a list of blind spots. On every onResume it
 * asks the presenter for statistics on the logged-in user's grade code. Results come back through
 * initStudyCountHomeData, which rebuilds the header and, when blind spots exist, attaches a new
 * adapter. ButterKnife binding in onViewCreated must come before that callback, because the
 * callback uses the bound header wrapper field.
 */
package net.ralrivel.crystal.modules.studycount.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.studycount.adapter.MineStudyCountAdapter;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;
import net.ralrivel.crystal.modules.studycount.presenter.IMineStudyCountPresenter;
import net.ralrivel.crystal.modules.studycount.presenter.MineStudyCountPresenter;

public class MineStudyCountFragment extends BaseFragment<IMineStudyCountView, IMineStudyCountPresenter> implements IMineStudyCountView {


    @BindView(R.id.tv_current_grade)
    TextView mTvUserGrade;

    @BindView(R.id.rv_fragment_study_count)
    AeduRecyclerViewHeaderWrapper mAeduRecyclerViewHeaderWrapper;

    private Unbinder mButterKnifenbinder;

    //非绑定控件
    AeduSwipeRecyclerView mRecyclerView;

    private MineStudyCountAdapter mAdapter;


    private String studentGradeCode;
    private String studentgradeName;

    @Override
    public View createView(LayoutInflater layoutInflater, Bundle bundle) {
        // The parent is null, so the root element's layout parameters are not resolved against any
        // container.
        return layoutInflater.inflate(R.layout.activity_mine_studycount, null, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grade code is read again on every resume, so a grade changed elsewhere is picked up
        // when the screen returns. The map carries just the single gradeCode field.
        studentGradeCode = CrystalContext.getInstance().getCurrentUser().getGradeCode();
        Map<String, String> map = new HashMap<>(1);
        map.put("gradeCode", studentGradeCode);
        getPresenter().getStudyCountInfo(map);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButterKnifenbinder = ButterKnife.bind(this, view);
    }

    @Override
    public IMineStudyCountPresenter createPresenter() {
        return new MineStudyCountPresenter(getAttachedActivity(), this);
    }

    @Override
    public IMineStudyCountView createView() {
        return this;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void initStudyCountHomeData(MineStudyCountHomeEntity mMineStudyCountHomeEntity) {
        // A fresh header view is inflated on every call and passed to the wrapper's setHeader.
        View headetView = LayoutInflater.from(getActivity()).inflate(R.layout.item_studycount_uplayout, null);
        TextView tvFinishHomework = (TextView) headetView.findViewById(R.id.tv_fragment_study_count_homework);
        TextView toLessonTimer = (TextView) headetView.findViewById(R.id.tv_fragment_study_count_lesson_timer);
        TextView toQuestion = (TextView) headetView.findViewById(R.id.tv_fragment_study_make_question);
        TextView tvFinishHomeworkTitle = (TextView) headetView.findViewById(R.id.tv_finishHomework_title);
        //课外作业个性化
        if (1==CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()){
            tvFinishHomeworkTitle.setText("完成"+CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
        }
        MineStudyCountHomeEntity.ObjectBean mObjectBean = mMineStudyCountHomeEntity.getObject();
        String finishHomework = String.valueOf(mObjectBean.getTaskCompleteCount());
        String lessonTimer = String.valueOf(mObjectBean.getVideoLength());
        String question = String.valueOf(mObjectBean.getQuestionCount());
        // Each number is wrapped in a green font element and followed by its unit string before
        // Html.fromHtml parses it. Example: a task count of 12 shows 12 in green followed by the
        // count-unit text.
        String htmlFinishHomework = "<font color='#21c483'>" + finishHomework + "</font>";
        String htmlLessonTimer = "<font color='#21c483'>" + lessonTimer + "</font>";
        String htmlQuestion = "<font color='#21c483'>" + question + "</font>";
        tvFinishHomework.setText(Html.fromHtml(htmlFinishHomework + getActivity().getText(R.string.fragment_study_count_a).toString()));
        toLessonTimer.setText(Html.fromHtml(htmlLessonTimer + getActivity().getText(R.string.fragment_study_count_minute).toString()));
        toQuestion.setText(Html.fromHtml(htmlQuestion + getActivity().getText(R.string.fragment_study_count_course).toString()));
        mAeduRecyclerViewHeaderWrapper.setHeader(headetView);
        // With no blind spots, the method returns after setting the header. No adapter is attached
        // in that case, and any adapter set by an earlier call stays in place.
        if ((mMineStudyCountHomeEntity.getObject().getBlindSpotList() == null) || (mMineStudyCountHomeEntity.getObject().getBlindSpotList().size() == 0)) {
            return;
        }
        mAdapter = new MineStudyCountAdapter(getAttachedActivity(), mObjectBean.getBlindSpotList());
        // The inner recycler view is fetched only here, so mRecyclerView stays null until data
        // containing blind spots arrives.
        mRecyclerView = mAeduRecyclerViewHeaderWrapper.getRecyclerView();
        mRecyclerView.setAdapter(mAdapter);
    }
}
