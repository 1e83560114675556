/*
 * Shows a training task's study options, an answer/exercise tab and a sync-test tab with their
 * divider lines, and opens the chosen resource. The values packed by getInstance are read back in
 * initView, and initUi then decides which tabs and lines show from the task's resource flags and
 * isSyncTest. A tap on the answer or exercise slot shows a loading dialog and asks the presenter
 * to open the resource with type "2" or "3". The presenter answers through the success callback,
 * which starts TrainingWebActivity, or the error callback, which shows a toast; both dismiss the
 * dialog first. A tap on the test slot is passed to the listener set by the host.
 */
package net.ralrivel.crystal.modules.training.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.training.presenter.ITrainingStudyPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingStudyPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenStudyAnswerVo;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.utils.ToastUtil;

public class TrainingStudyFragment extends BaseFragment<ITrainingStudyView, ITrainingStudyPresenter> implements ITrainingStudyView {
    @BindView(R.id.view_training_study_line_top)
    View mLineTopView;
    @BindView(R.id.view_training_study_line_bottom)
    View mLineBottomView;
    @BindView(R.id.iv_training_study_listen_state)
    ImageView mListenStateIv;
    @BindView(R.id.tv_training_study_listen_title)
    TextView mListenTitleTv;
    @BindView(R.id.ll_training_study_listen_content)
    LinearLayout mListenContentLl;
    @BindView(R.id.ll_training_study_listen_tab)
    LinearLayout mListenTabLl;
    @BindView(R.id.iv_training_study_test_state)
    ImageView mTestStateIv;
    @BindView(R.id.tv_training_study_test_title)
    TextView mTestTitleTv;
    @BindView(R.id.ll_training_study_test_tab)
    LinearLayout mTestTabLl;
    @BindView(R.id.iv_training_study_answer_exercise_state)
    ImageView mAnswerExerciseStateIv;
    @BindView(R.id.tv_training_study_answer_title)
    TextView mAnswerTitleTv;
    @BindView(R.id.ll_training_study_answer_content)
    LinearLayout mAnswerContentLl;
    @BindView(R.id.tv_training_study_exercise_title)
    TextView mExerciseTitleTv;
    @BindView(R.id.ll_training_study_exercise_content)
    LinearLayout mExerciseContentLl;
    @BindView(R.id.ll_training_study_answer_exercise_tab)
    LinearLayout mAnswerExerciseTabLl;
    @BindView(R.id.iv_training_study_answer_label)
    ImageView mAnswerLabelIv;
    @BindView(R.id.ll_training_study_test_content)
    LinearLayout mTestContentLl;


    /**
     * Read from the arguments in initView; initUi and every click handler dereference it, so it
     * must be set before they run.
     */
    private TrainingOpenTaskVo mTaskVo;
    private String mUserTaskId;
    private int mAcademicYear;
    /**
     * Optional; a tap on the test slot does nothing while this is null.
     */
    private OnTestClickListener onTestClickListener;

    public void setOnTestClickListener(OnTestClickListener onTestClickListener) {
        this.onTestClickListener = onTestClickListener;
    }

    /**
     * Packs the values into the arguments bundle under "vo", "userTaskId" and "academicYear", the
     * keys initView reads back; fragment arguments are kept when the system recreates the
     * fragment.
     */
    public static TrainingStudyFragment getInstance(TrainingOpenTaskVo vo, String userTaskId, int academicYear) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("vo", vo);
        bundle.putString("userTaskId", userTaskId);
        bundle.putInt("academicYear", academicYear);
        TrainingStudyFragment fragment = new TrainingStudyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ITrainingStudyPresenter createPresenter() {
        // The presenter gets this fragment as its view, and its results come back through
        // onOpenXueAnOrLianXiSuccess and onOpenXueAnOrLianXiError.
        return new TrainingStudyPresenter(getContext(), this);
    }

    @Override
    public ITrainingStudyView createView() {
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // against any container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_training_study, null);
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because initUi reads the bound fields.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTaskVo = (TrainingOpenTaskVo) bundle.getSerializable("vo");
            mUserTaskId = bundle.getString("userTaskId");
            // getInt returns 0 when the key is missing.
            mAcademicYear = bundle.getInt("academicYear");
        }
        initUi();
    }

    private void initUi() {
        // Example: a task with only 练习 and isSyncTest 1 shows the answer/exercise tab, both lines
        // and the test tab, puts the exercise icon and the title "练习" on the first slot, and makes
        // the second slot INVISIBLE.
        if (mTaskVo.getResoruce().isHaveXueAn() || mTaskVo.getResoruce().isHaveLianXi()) {//如果有学案或练习
            mAnswerExerciseTabLl.setVisibility(View.VISIBLE);
            mLineTopView.setVisibility(View.VISIBLE);
            if (mTaskVo.getUserTaskDto().getIsSyncTest() == 1) {//如果同步测试为1(开启)才显示
                mLineBottomView.setVisibility(View.VISIBLE);
                mTestTabLl.setVisibility(View.VISIBLE);
            } else {
                mLineBottomView.setVisibility(View.GONE);
                mTestTabLl.setVisibility(View.GONE);
            }

            if (mTaskVo.getResoruce().isHaveXueAn() && !mTaskVo.getResoruce().isHaveLianXi()) {//有学案，没练习
                mAnswerContentLl.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the empty slot's space in the layout.
                mExerciseContentLl.setVisibility(View.INVISIBLE);
                mAnswerLabelIv.setImageResource(R.drawable.ic_training_study_answer);
                mAnswerTitleTv.setText("学案");
            } else if (!mTaskVo.getResoruce().isHaveXueAn() && mTaskVo.getResoruce().isHaveLianXi()) {//没学案，有练习
                mAnswerContentLl.setVisibility(View.VISIBLE);
                mExerciseContentLl.setVisibility(View.INVISIBLE);
                mAnswerLabelIv.setImageResource(R.drawable.ic_training_study_exercise);
                mAnswerTitleTv.setText("练习");
            } else {//都有
                mAnswerContentLl.setVisibility(View.VISIBLE);
                mExerciseContentLl.setVisibility(View.VISIBLE);
            }
        } else {
            // Without 学案 or 练习 the bottom line is always hidden, and the top line shows only
            // together with the test tab.
            mLineBottomView.setVisibility(View.GONE);
            mAnswerExerciseTabLl.setVisibility(View.GONE);//隐藏学案和练习选项
            if (mTaskVo.getUserTaskDto().getIsSyncTest() == 1) {//如果同步测试为1(开启)才显示
                mTestTabLl.setVisibility(View.VISIBLE);
                mLineTopView.setVisibility(View.VISIBLE);
            } else {
                mTestTabLl.setVisibility(View.GONE);
                mLineTopView.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.ll_training_study_test_content)
    void onTestClicked(View view) {
        // The null check lets the fragment run without a host listener.
        if (onTestClickListener != null)
            onTestClickListener.onTest();
    }

    @OnClick(R.id.ll_training_study_answer_content)
    void onStudyAnswerClicked(View view) {
        // The first slot opens 学案 ("2"), or 练习 ("3") when only the exercise exists.
        openStudyAnswerOrTest(!mTaskVo.getResoruce().isHaveXueAn() && mTaskVo.getResoruce().isHaveLianXi() ? "3" : "2");
    }

    @OnClick(R.id.ll_training_study_exercise_content)
    void onPracticeClicked(View view) {
        openStudyAnswerOrTest("3");
    }

    private void openStudyAnswerOrTest(String resourceType) {
        // The dialog is shown before the request, and each presenter callback dismisses it.
        AeduFaceLoadingDialog.show(getContext());
        // The school code is read from CrystalContext at tap time, so it reflects the login at
        // that moment rather than when the fragment was created.
        getPresenter().openXueAnOrLianXi(mTaskVo.getUserTaskDto().getLibActivityId(), resourceType,
                mUserTaskId, mAcademicYear,
                CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolCode());
    }


    @Override
    public void onOpenXueAnOrLianXiSuccess(TrainingOpenStudyAnswerVo vo, String resourceType) {
        AeduFaceLoadingDialog.dismiss();
        Intent intent = new Intent(getContext(), TrainingWebActivity.class);
        intent.putExtra("bean", vo);
        intent.putExtra("resourceType", resourceType);
        startActivity(intent);
    }

    @Override
    public void onOpenXueAnOrLianXiError(String message) {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(message);
    }

    /**
     * Implemented by the host to react when the test slot is tapped.
     */
    public interface OnTestClickListener {
        void onTest();
    }
}
