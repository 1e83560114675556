/*
 * Fragment that shows a study log for one user task and academic year. getInstance packs both
 * values into the arguments. initView binds the views, reads the values back and calls initData,
 * which sets up the list and asks TrainingDiaryPresenter for the log. On success, the entries go
 * to a TrainingDiaryAdapter together with the sum of their lengths; on failure, the message is
 * shown as a toast.
 */
package net.ralrivel.crystal.modules.training.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.modules.training.adapter.TrainingDiaryAdapter;
import net.ralrivel.crystal.modules.training.presenter.ITrainingDiaryPresenter;
import net.ralrivel.crystal.modules.training.presenter.TrainingDiaryPresenter;
import net.ralrivel.crystal.modules.training.vo.TrainingDiaryLogVo;
import net.ralrivel.crystal.utils.ToastUtil;

public class TrainingDiaryFragment extends BaseFragment<ITrainingDiaryView,ITrainingDiaryPresenter> implements ITrainingDiaryView{
    @BindView(R.id.rc_training_diary)
    RecyclerView mDiaryRcView;
    private String mUserTaskId;
    private String mAcademicYear;


    public static TrainingDiaryFragment getInstance(String userTaskId,int academicYear) {
        Bundle bundle = new Bundle();
        bundle.putString("userTaskId", userTaskId);
        // Stored as text because initView reads it with getString and the presenter takes a
        // string.
        bundle.putString("academicYear", String.valueOf(academicYear));
        TrainingDiaryFragment fragment = new TrainingDiaryFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_training_diary, null);
    }

    @Override
    protected void initView(View view) {
        // Binding must come before initData, which uses the RecyclerView.
        ButterKnife.bind(this,view);
        Bundle arguments = getArguments();
        if(arguments != null){
            mUserTaskId = arguments.getString("userTaskId");
            mAcademicYear = arguments.getString("academicYear");
        }

        initData();
    }

    private void initData() {
        mDiaryRcView.setLayoutManager(new LinearLayoutManager(getContext()));
        getPresenter().getStudyLog(mUserTaskId,mAcademicYear);
    }

    @Override
    public void onStudyLogSuccess(TrainingDiaryLogVo body) {
        // A null list leaves the RecyclerView without an adapter, so nothing is shown. An empty
        // list still sets an adapter, with a total of 0.
        if(body.getList() != null){
            TrainingDiaryAdapter diaryAdapter = new TrainingDiaryAdapter(getContext(), body.getList());
            // Sum of every entry's length; for example, lengths 30, 45 and 0 give 75.
            int allTime = 0;
            for (int i = 0; i < body.getList().size(); i++) {
                allTime += body.getList().get(i).getLength();
            }
            diaryAdapter.setAllTime(allTime);
            mDiaryRcView.setAdapter(diaryAdapter);
        }
    }

    @Override
    public void onStudyLogError(String message) {
       ToastUtil.show(message);
    }

    @Override
    public ITrainingDiaryPresenter createPresenter() {
        return new TrainingDiaryPresenter(getContext(),this);
    }

    @Override
    public ITrainingDiaryView createView() {
        return this;
    }

}
