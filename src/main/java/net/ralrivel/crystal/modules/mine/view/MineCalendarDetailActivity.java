/*
 * Shows one day's study record. The date passed in the launching intent becomes the title, is
 * converted to yyyy-MM-dd and is sent with the student's academic year to the presenter, which
 * answers through refreshCalendarSuccess or refreshCalendarFailed. A loading dialog is shown
 * before the request and dismissed in both callbacks. On success the day's totals fill three
 * counters and, when records exist, each record becomes a row built by CalendarDetailAdapter and
 * DetailHolder. changeDate does the date format conversion.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.mine.presenter.IMineCalendarDetailPresenter;
import net.ralrivel.crystal.modules.mine.presenter.MineCalendarDetailPresenter;
import net.ralrivel.crystal.modules.mine.vo.CalendarDetailVO;
import net.ralrivel.crystal.utils.ToastUtil;

/**
 *
 * 类描述：打卡日记
 *
 */
public class MineCalendarDetailActivity extends BaseActivity<IMineCalendarDetailView, IMineCalendarDetailPresenter> implements IMineCalendarDetailView {
    @BindView(R.id.tv_calendar_detail_title)
    TextView mTvCalendarDetailTitle;
    @BindView(R.id.swipe_target)
    AeduSwipeRecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    AeduUISwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_calendar_detail_work)
    TextView mTvCalendarDetailWork;
    @BindView(R.id.tv_calendar_detail_time)
    TextView mTvCalendarDetailTime;
    @BindView(R.id.tv_calendar_detail_number)
    TextView mTvCalendarDetailNumber;
    @BindView(R.id.ll_calendar_detail_have)
    LinearLayout mLlCalendarDetailHave;
    @BindView(R.id.ll_calendar_detail_no)
    RelativeLayout mLlCalendarDetailNo;
    @BindView(R.id.tv_count_title)
    TextView mCountTitleTv;
    /**
     * The presenter receives this activity both as its context and as the view it reports back to.
     */
    @Override
    protected IMineCalendarDetailPresenter createPresenter() {
        return new MineCalendarDetailPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_calendar_detail);
        // Fills every @BindView field above through MineCalendarDetailActivity_ViewBinding; until
        // this runs those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected IMineCalendarDetailView createView() {
        return this;
    }

    @Override
    protected void initView() {
        setTitle("打卡日记");
        // A flag value of 1 means the school uses its own name for tasks, so the count label
        // becomes a fixed prefix followed by that name; any other value leaves the layout's label.
        if(1 == CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolPersonaliseNameEnable()){
            mCountTitleTv.setText("完成" + CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolTaskPersonaliseName());
        }
        Intent intent = getIntent();
        // The date is read from the extra key intent_date, written in the year 年 month 月 day 日
        // form that changeDate parses; the title shows this text unconverted.
        String date = intent.getStringExtra("intent_date");
        mTvCalendarDetailTitle.setText(date);
        // Both pull gestures are off, so no swipe on this screen starts another load.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        // Shown before the request; each of the two presenter callbacks dismisses it.
        AeduFaceLoadingDialog.show(MineCalendarDetailActivity.this);
        Map<String,String> params = new HashMap<>();
        // falls back to the raw date text if it cannot be parsed
        String mDate = date;
        try {
            mDate = changeDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        params.put("date",mDate);
        // Appending the empty string turns the academic year into text, since the parameter map
        // holds only strings.
        params.put("academicYear",CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear() + "");
        getPresenter().refreshCalendar(params);
    }

    @Override
    public void refreshCalendarSuccess(CalendarDetailVO calendarDetailVO) {
        AeduFaceLoadingDialog.dismiss();
        // Three outcomes: no object shows only the empty panel and leaves the counters untouched;
        // an object without a record list shows the empty panel but still fills the counters; an
        // object with a list, even an empty one, shows the record panel, the counters and a fresh
        // adapter.
        if(calendarDetailVO.getObject() != null){
            if(calendarDetailVO.getObject().getMobileStudyRecordByDayVOList() != null){
                mLlCalendarDetailHave.setVisibility(View.VISIBLE);
                mLlCalendarDetailNo.setVisibility(View.GONE);
                // Each total is turned into text by concatenating it with an empty string.
                mTvCalendarDetailWork.setText(calendarDetailVO.getObject().getTaskCompleteCount() + "");
                mTvCalendarDetailTime.setText(calendarDetailVO.getObject().getVideoLength() + "");
                mTvCalendarDetailNumber.setText(calendarDetailVO.getObject().getQuestionCount() + "");
                List<CalendarDetailVO.Object.MobileStudyRecordByDayVOList> mobileStudyRecordByDayVOList = calendarDetailVO.getObject().getMobileStudyRecordByDayVOList();
                CalendarDetailAdapter calendarDetailAdapter = new CalendarDetailAdapter(this, mobileStudyRecordByDayVOList);
                mSwipeTarget.setAdapter(calendarDetailAdapter);
            }else{
                mLlCalendarDetailHave.setVisibility(View.GONE);
                mLlCalendarDetailNo.setVisibility(View.VISIBLE);
                mTvCalendarDetailWork.setText(calendarDetailVO.getObject().getTaskCompleteCount() + "");
                mTvCalendarDetailTime.setText(calendarDetailVO.getObject().getVideoLength() + "");
                mTvCalendarDetailNumber.setText(calendarDetailVO.getObject().getQuestionCount() + "");
            }
        }else{
            mLlCalendarDetailHave.setVisibility(View.GONE);
            mLlCalendarDetailNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshCalendarFailed() {
        // Only dismisses the dialog and shows a toast; the panels keep whatever visibility they
        // already had.
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(getString(R.string.data_request_failure));
    }
    /**
     * Feeds the day's records to DetailHolder rows inflated from item_calander_detail; the list
     * given to the second constructor is what the RecyclerView shows.
     */
    class CalendarDetailAdapter extends AeduSwipeAdapter<CalendarDetailVO.Object.MobileStudyRecordByDayVOList, DetailHolder> {
        public CalendarDetailAdapter(@NonNull Context context) {
            super(context);
        }

        public CalendarDetailAdapter(@NonNull Context context, @NonNull List<CalendarDetailVO.Object.MobileStudyRecordByDayVOList> dataList) {
            super(context, dataList);
        }

        @NonNull
        @Override
        protected DetailHolder onCreateHolder(ViewGroup parent, int viewType) {
            View itemView = inflate(R.layout.item_calander_detail);
            return new DetailHolder(itemView);
        }
    }

    public class DetailHolder extends AeduRecyclerViewBaseViewHolder<CalendarDetailVO.Object.MobileStudyRecordByDayVOList> {
        @BindView(R.id.tv_calendar_detail_date)
        TextView mTvCalendarDetailDate;
        @BindView(R.id.tv_calendardetail_specialtyName)
        TextView mTvCalendardetailSpecialtyName;
        @BindView(R.id.tv_calendardetail_taskType)
        TextView mTvCalendardetailTaskType;
        @BindView(R.id.tv_calendardetail_taskName)
        TextView mTvCalendardetailTaskName;

        /**
         * Binding here fills the four text views through
         * MineCalendarDetailActivity$DetailHolder_ViewBinding before any update call.
         */
        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void update(int i, CalendarDetailVO.Object.MobileStudyRecordByDayVOList mobileStudyRecordByDayVOList) {
            // The task name view is hidden when the name is null or empty and shown again
            // otherwise, so a reused row never keeps the previous record's name or visibility.
            if(mobileStudyRecordByDayVOList.getName() != null && !mobileStudyRecordByDayVOList.getName().isEmpty()){
                mTvCalendardetailTaskName.setVisibility(View.VISIBLE);
                mTvCalendardetailTaskName.setText(mobileStudyRecordByDayVOList.getName());
            }else{
                mTvCalendardetailTaskName.setVisibility(View.GONE);
            }

            mTvCalendarDetailDate.setText(mobileStudyRecordByDayVOList.getStartTime());
            mTvCalendardetailSpecialtyName.setText(mobileStudyRecordByDayVOList.getSpecialtyName());
            mTvCalendardetailTaskType.setText(mobileStudyRecordByDayVOList.getLabel());

        }
    }

    /**
     * Converts text in the year 年 month 月 day 日 form into yyyy-MM-dd by parsing with the first
     * pattern and formatting with the second; text that does not match makes parse throw
     * ParseException, which initView catches to fall back to the raw text. Both formatters use the
     * default locale and time zone, and a new pair is built on every call.
     */
    String changeDate(String date)throws ParseException {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(dfs.parse(date));
        return formatter.format(cal.getTime());

    }
}
