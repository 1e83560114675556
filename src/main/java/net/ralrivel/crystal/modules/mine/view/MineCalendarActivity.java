/*
 * Shows one page per month of the academic year in a ViewPager, each a CustomCalendar with the
 * server's marked days, plus the total mark count. initData shows a loading dialog and asks the
 * presenter to refresh. refreshCalendarSuccess builds the month labels with getMonthsBetween,
 * fills the pages and opens the page for the current month. Tapping a day opens
 * MineCalendarDetailActivity with the tapped date. Horizontal flings on the activity's own touch
 * area also turn the pages.
 */
package net.ralrivel.crystal.modules.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduFaceLoadingDialog.AeduFaceLoadingDialog;
import net.ralrivel.aeduui.widget.actionbtn.ActionBtn;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.Res;
import net.ralrivel.crystal.modules.mine.presenter.CalendarActivityPresenter;
import net.ralrivel.crystal.modules.mine.presenter.ICalendarActivityPresenter;
import net.ralrivel.crystal.modules.mine.vo.MineCalendarVO;
import net.ralrivel.crystal.utils.ToastUtil;
import net.ralrivel.crystal.widget.CustomCalendar;

public class MineCalendarActivity extends BaseActivity<ICalendarActivityView, ICalendarActivityPresenter> implements ICalendarActivityView {
    /**
     * A fling must travel more than this many pixels sideways to turn a page; with
     * FLING_MIN_VELOCITY at 0, any nonzero horizontal velocity is enough.
     */
    private static final int FLING_MIN_DISTANCE = 50;
    private static final int FLING_MIN_VELOCITY = 0;
    @BindView(R.id.iv_exercise_grade_back)
    ImageView mIvExerciseGradeBack;
    @BindView(R.id.tv_mine_calendar)
    TextView mTvMineCalendar;
    @BindView(R.id.vp_mine_calendar)
    ViewPager mVpMineCalendar;
    GestureDetector mGestureDetector;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
    }

    @Override
    protected ICalendarActivityPresenter createPresenter() {
        return new CalendarActivityPresenter(this, this);
    }

    @Override
    protected void initViewsInActionBar(ActionBtn leftBtn,
                                        RelativeLayout actionbarCenter, TextView titleTxt, LinearLayout actionbarRight) {
        super.initViewsInActionBar(leftBtn, actionbarCenter, titleTxt, actionbarRight);
        actionbarCenter.setVisibility(View.GONE);
    }

    @Override
    protected ICalendarActivityView createView() {
        return this;
    }

    @Override
    protected void initData() {
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        AeduFaceLoadingDialog.show(this);
        getPresenter().refreshCalendar();
    }

    /**
     * Index of the page whose label equals today's month. If today falls outside the academic
     * year, it keeps its earlier value, which is 0 on the first load.
     */
    private int currentMonthTab;

    @Override
    public void refreshCalendarSuccess(MineCalendarVO result) {
        AeduFaceLoadingDialog.dismiss();
        mTvMineCalendar.setText(String.valueOf(result.getDayMarkCount()));
        List<String> months = getMonthsBetween(result.getAcademicYearStartTime(), result.getAcademicYearEndTime());
        mVpMineCalendar.setPageMargin(Res.getDimensionPixelSize(R.dimen.dp12));
        //设置缓存的view数量
        mVpMineCalendar.setOffscreenPageLimit(3);
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < months.size(); i++) {
            if(getMonthStr(new Date()).equals(months.get(i))){
                currentMonthTab = i;
            }
            CustomCalendar customCalendar = new CustomCalendar(this);
            customCalendar.setRenwu(months.get(i));
            // Marks are looked up by the same "yyyy年MM月" label the page was built from; months
            // with no entry stay unmarked.
            if (result.getDayMarkMap() != null && result.getDayMarkMap().get(months.get(i)) != null) {
                customCalendar.setSelect(result.getDayMarkMap().get(months.get(i)));
            }
            customCalendar.setOnClickListener(new CustomCalendar.onClickListener() {
                @Override
                public void onDayClick(int year, String date, DayFinish dayFinish) {
                    Intent intent = new Intent(MineCalendarActivity.this, MineCalendarDetailActivity.class);
                    intent.putExtra("intent_date",date);
                    startActivity(intent);
                }
            });
            viewList.add(customCalendar);
        }
        MyVpAdapter myVpAdapter = new MyVpAdapter(this, viewList);
        mVpMineCalendar.setAdapter(myVpAdapter);
        mVpMineCalendar.setCurrentItem(currentMonthTab);
    }

    @Override
    public void refreshCalendarFailed() {
        AeduFaceLoadingDialog.dismiss();
        ToastUtil.show(getString(R.string.data_request_failure));
    }


    @OnClick(R.id.iv_exercise_grade_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed reach the activity, so the detector sees swipes
        // outside the pager's own handling.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep tracking the gesture so that
            // onFling is delivered.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // A finger moving right to left shows the next month and left to right the previous
            // one; vertical travel is ignored.
            if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                mVpMineCalendar.setCurrentItem(mVpMineCalendar.getCurrentItem() + 1);
            } else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                mVpMineCalendar.setCurrentItem(mVpMineCalendar.getCurrentItem() - 1);
            }
            return false;
        }
    }
    /**
     * Per-day progress; the constructor takes finish before all, which is not the order the fields
     * are declared in.
     */
    public class DayFinish {
        int day;
        int all;
        int finish;

        public DayFinish(int day, int finish, int all) {
            this.day = day;
            this.all = all;
            this.finish = finish;
        }
    }
    /**
     * Both dates are parsed as "yyyy-MM-dd HH:mm:ss". min is moved to the 1st of its month and max
     * to the 2nd of its, so the loop includes max's own month. For example, a start in September
     * and an end in the following June give ten labels, September through June. A parse failure is
     * caught and returns whatever was built so far, possibly an empty list.
     */
    public static List<String> getMonthsBetween(String minDate, String maxDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");

        List<String> months = new ArrayList<>();
        try {
            Calendar min = Calendar.getInstance();
            Calendar max = Calendar.getInstance();
            min.setTime(simpleDateFormat.parse(minDate));
            min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), 1);
            max.setTime(simpleDateFormat.parse(maxDate));
            max.set(max.get(Calendar.YEAR), max.get(Calendar.MONTH), 2);
            while (min.before(max)) {
                months.add(sdf1.format(min.getTime()));
                min.add(Calendar.MONTH, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return months;
    }

    /**
     * Uses the same pattern as getMonthsBetween, so the result can be compared with its labels
     * when picking the current page.
     */
    public String getMonthStr(Date date){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
        return sdf1.format(date);
    }

}
