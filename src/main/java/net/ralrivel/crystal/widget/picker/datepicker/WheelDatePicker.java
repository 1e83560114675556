/*
 * Combines three WheelPicker columns into a year, month and day chooser whose state is kept in
 * mSelectedYear, mSelectedMonth (1 to 12) and mSelectedDay. Wheel positions map to values by
 * offset: year = mYearStart + position, month = position + 1, day = position + 1. Whenever the
 * year or month changes, whether from a scroll in onItemSelected or from a setter, updateDays
 * rebuilds the day wheel for that month and clamps the day. The setters move the wheels through
 * setSelectedItemPosition, which does not call back, so changes made in code never loop back into
 * onItemSelected.
 */
package net.ralrivel.crystal.widget.picker.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.ralrivel.crystal.widget.picker.IDebug;

/**
 * 日期滚轮选择器：年、月、日三个滚轮，日的范围随年月变化
 */
public class WheelDatePicker extends LinearLayout implements IDebug, WheelPicker.OnItemSelectedListener {

    private final WheelPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;

    private int mYearStart;
    private int mYearEnd;

    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    /**
     * Starts on today's date with a frame of 100 years on either side; each child gets width 0 and
     * weight 1 so the three share the row equally.
     */
    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        mYearPicker = new WheelPicker(context);
        mMonthPicker = new WheelPicker(context);
        mDayPicker = new WheelPicker(context);
        addView(mYearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mMonthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDayPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mYearPicker.setOnItemSelectedListener(this);
        mMonthPicker.setOnItemSelectedListener(this);
        mDayPicker.setOnItemSelectedListener(this);

        Calendar calendar = Calendar.getInstance();
        mSelectedYear = calendar.get(Calendar.YEAR);
        mSelectedMonth = calendar.get(Calendar.MONTH) + 1;
        mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        mYearStart = mSelectedYear - 100;
        mYearEnd = mSelectedYear + 100;

        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(month + "月");
        }
        mMonthPicker.setData(months);
        // Years and days are filled before the month wheel is positioned; updateDays reads the
        // year and month already taken from the calendar, so the day count fits the current month
        // from the start.
        updateYears();
        updateDays();
        mMonthPicker.setSelectedItemPosition(mSelectedMonth - 1);
    }

    /**
     * 设置年份范围（包含两端），选中的年份不在范围内时移到最近的一端
     */
    public void setYearFrame(int start, int end) {
        mYearStart = start;
        mYearEnd = end;
        // Clamps into the new frame before rebuilding, so the year wheel position mSelectedYear -
        // start is never negative or past the end.
        mSelectedYear = Math.max(start, Math.min(mSelectedYear, end));
        updateYears();
        updateDays();
    }

    /**
     * 选中某一天，年份不在范围内时移到最近的一端
     */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only the year is clamped; month and day come straight from the date, and updateDays then
        // shortens the day if needed, e.g. 29 February moved into a non-leap year becomes the
        // 28th.
        mSelectedYear = Math.max(mYearStart, Math.min(calendar.get(Calendar.YEAR), mYearEnd));
        mSelectedMonth = calendar.get(Calendar.MONTH) + 1;
        mSelectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        mYearPicker.setSelectedItemPosition(mSelectedYear - mYearStart);
        mMonthPicker.setSelectedItemPosition(mSelectedMonth - 1);
        updateDays();
    }

    /**
     * 当前选中的日期，时间为当天0点
     */
    public Date getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the hour, minute, second and millisecond, so the result is midnight of
        // the selected day in the default time zone; Calendar months are 0-based, hence the minus
        // one.
        calendar.clear();
        calendar.set(mSelectedYear, mSelectedMonth - 1, mSelectedDay);
        return calendar.getTime();
    }

    public void setItemTextColor(int color) {
        mYearPicker.setItemTextColor(color);
        mMonthPicker.setItemTextColor(color);
        mDayPicker.setItemTextColor(color);
    }

    public void setSelectedItemTextColor(int color) {
        mYearPicker.setSelectedItemTextColor(color);
        mMonthPicker.setSelectedItemTextColor(color);
        mDayPicker.setSelectedItemTextColor(color);
    }

    public void setIndicator(boolean hasIndicator) {
        mYearPicker.setIndicator(hasIndicator);
        mMonthPicker.setIndicator(hasIndicator);
        mDayPicker.setIndicator(hasIndicator);
    }

    public void setIndicatorColor(int color) {
        mYearPicker.setIndicatorColor(color);
        mMonthPicker.setIndicatorColor(color);
        mDayPicker.setIndicatorColor(color);
    }

    @Override
    public void setDebug(boolean debug) {
        mYearPicker.setDebug(debug);
        mMonthPicker.setDebug(debug);
        mDayPicker.setDebug(debug);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // A day change needs no rebuild, but a year or month change can alter the number of days,
        // e.g. the 31st with the month moved to February gives a 28- or 29-day wheel with the last
        // day selected.
        if (picker == mYearPicker) {
            mSelectedYear = mYearStart + position;
            updateDays();
        } else if (picker == mMonthPicker) {
            mSelectedMonth = position + 1;
            updateDays();
        } else if (picker == mDayPicker) {
            mSelectedDay = position + 1;
        }
    }

    private void updateYears() {
        List<String> years = new ArrayList<>();
        for (int year = mYearStart; year <= mYearEnd; year++) {
            years.add(year + "年");
        }
        mYearPicker.setData(years);
        mYearPicker.setSelectedItemPosition(mSelectedYear - mYearStart);
    }

    /**
     * 按选中的年月重建日的列表，例如2月在闰年有29天；选中的日超出时改为当月最后一天
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Anchoring on day 1 keeps the calendar in the chosen month; a carried-over day such as 31
        // would roll a 30-day month into the next one before getActualMaximum is read.
        calendar.set(mSelectedYear, mSelectedMonth - 1, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mSelectedDay = Math.min(mSelectedDay, dayCount);
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= dayCount; day++) {
            days.add(day + "日");
        }
        mDayPicker.setData(days);
        mDayPicker.setSelectedItemPosition(mSelectedDay - 1);
    }
}
