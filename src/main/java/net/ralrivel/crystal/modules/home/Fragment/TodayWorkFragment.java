/*
 * Fragment that shows one of today's tasks as a card with its subject, activity type and task
 * name, and end time, all read from its arguments in initView. Tapping the card or its start
 * button opens a task detail screen chosen by the activity type code. The screen receives the task
 * id from the same arguments and the logged-in student's academic year. createView inflates and
 * binds the views, and onDestroyView unbinds them. No MVP view or presenter is created.
 */
package net.ralrivel.crystal.modules.home.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import net.ralrivel.aedu.utils.AeduDateUtils;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseFragment;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.home.presenter.IHomePresenter;
import net.ralrivel.crystal.modules.home.view.IHomeView;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;

public class TodayWorkFragment extends BaseFragment<IHomeView, IHomePresenter> {

    Unbinder unbinder;
    @BindView(R.id.tv_today_work_subject)
    TextView workSubjectTv;
    @BindView(R.id.tv_today_work_content)
    TextView workContentTv;
    @BindView(R.id.tv_today_work_time)
    TextView workTimeTv;
    @BindView(R.id.btn_today_work_start)
    Button workStartBtn;
    @BindView(R.id.rl_today_work)
    RelativeLayout todayWorkRL;
    private String TAG = TodayWorkFragment.class.getSimpleName();
    private int mActivityTypeCode;
    /**
     * Kept from initView so that the click handler can read userTaskId later; it stays null until
     * initView runs.
     */
    private Bundle bundle;

    @Override
    public View createView(LayoutInflater inflater, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_today_work, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View mRootView) {
        // The arguments are used without a null check, and each missing label falls back to a
        // single space.
        bundle = getArguments();
        String specialtyLabel = bundle.getString("specialtyLabel", " ");
        String activityTypeLabel = bundle.getString("activityTypeLabel", " ");
        String taskName = bundle.getString("taskName", " ");
        String isLimitLabel = bundle.getString("isLimitLabel", " ");
        mActivityTypeCode = bundle.getInt("activityTypeCode", 0);
        // 显示科目
        workSubjectTv.setText(specialtyLabel);

        // 显示内容
        StringBuffer contentBUF = new StringBuffer();
        // The content line is the activity type label, then the colon string resource, then the
        // task name.
        contentBUF.append(activityTypeLabel)
                .append(getAttachedActivity().getResources().getString(R.string.fragment_today_work_colon))
                .append(taskName);
        workContentTv.setText(contentBUF.toString());
        //格式化时间
        String endTime = "";
        // Any value other than the untimed label is parsed as a date-time in yyyy-MM-dd HH:mm:ss
        // form and shown again as MM-dd HH:mm, which drops the year and seconds.
        if (!isLimitLabel.equals("不限时")) {

            endTime = AeduDateUtils.formatDate(AeduDateUtils.String2Date(isLimitLabel, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm");
         }else{
            endTime = "不限时";
        }
        // 显示结束时间
        StringBuffer timeBUF = new StringBuffer()
                .append(getAttachedActivity().getResources().getString(R.string.fragment_today_work_end_time_str))
                .append(endTime);
        workTimeTv.setText(timeBUF.toString());
    }

    @OnClick({R.id.rl_today_work, R.id.btn_today_work_start})
    public void onViewClick(View v) {
        // Activity type code 6 opens the training task detail screen. Every other code opens the
        // general task detail screen, including the default 0 used when the key is missing.
        if (mActivityTypeCode == 6) {
            Intent intent = new Intent(getAttachedActivity(), TaskTrainDetailFirstActivity.class);
            intent.putExtra("userTaskId", bundle.getString("userTaskId"));
            // The academic year comes from the current login's student, not from the fragment
            // arguments.
            intent.putExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getAttachedActivity(), TaskDetailFirstActivity.class);
            intent.putExtra("userTaskId", bundle.getString("userTaskId"));
            intent.putExtra("academicYear", CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear());
            startActivity(intent);
        }
    }

    @Override
    public IHomeView createView() {
        return null;
    }

    @Override
    public IHomePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in createView, so this relies on the view having been created.
        unbinder.unbind();
    }


}
