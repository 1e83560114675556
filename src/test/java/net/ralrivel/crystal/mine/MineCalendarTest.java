/*
 * Robolectric tests, built on MineInfoTestBase, that sign a seeded student in, open a "mine"
 * screen and wait until its views show what the test server holds. The first test reads the flower
 * history rows and the total. The second stores a check-in for today and reads the calendar's
 * count. It then finds the month page on show and taps its grid with made-up touch events to get
 * day intents. Last, it stores a study record for the tapped day and opens that day's screen.
 * changes strips the time rows from a list; touch sends one event and lets the main looper run
 * before the next.
 */
package net.ralrivel.crystal.mine;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.MineCalendarActivity;
import net.ralrivel.crystal.modules.mine.view.MineCalendarDetailActivity;
import net.ralrivel.crystal.modules.mine.view.MineFlowerRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The flower history; the learning calendar and a day's record. */
@RunWith(RobolectricTestRunner.class)
public class MineCalendarTest extends MineInfoTestBase {

    @Test
    public void flowerHistoryShowsEachChangeAndTheTotal() throws Exception {
        signIn("student1");
        MineFlowerRecordsActivity flowers = open(MineFlowerRecordsActivity.class);
        View list = ((AeduRecyclerViewHeaderWrapper) flowers.findViewById(R.id.swipe_target)).getRecyclerView();
        waitFor(() -> texts(list).contains("作业逾期"));
        // After the time rows are dropped, the list reads label then signed amount, one pair per
        // row, in top-to-bottom order.
        assertEquals("[作业逾期, -1, 老师奖励, +5, 按时完成作业, +2]", changes(list).toString());
        assertEquals("36", ((TextView) flowers.findViewById(R.id.tv_mine_total_flower_records_count)).getText().toString());
    }

    @Test
    public void calendarCountsCheckInsAndADayShowsItsRecords() throws Exception {
        signIn("student2");
        JsonObject me = account("student2");
        JsonObject mark = new JsonObject(); // checked in today
        mark.addProperty("studentId", me.get("id").getAsString());
        // The date uses the device clock and default time zone in the yyyy-MM-dd form the store
        // uses, so the mark falls on the day the calendar shows as today.
        mark.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        server.store().add("dayMarks", mark);

        MineCalendarActivity calendar = open(MineCalendarActivity.class);
        // This waits until the count reads 1, which is the single mark stored above.
        waitFor(() -> "1".equals(((TextView) calendar.findViewById(R.id.tv_mine_calendar)).getText().toString()));

        // a tap on a day of this month's page opens that day's record
        ViewPager pages = calendar.findViewById(R.id.vp_mine_calendar);
        View month = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The page on show is the child whose left edge equals the pager's scroll offset; the
            // neighbouring pages sit a full width to either side.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                month = pages.getChildAt(i);
            }
        }
        // taps down the last column, a day in the first row of any month
        float x = month.getWidth() * 13 / 14f;
        // The loop steps down in fiftieths of the height until a tap starts an activity.
        // peekNextStartedActivity does not consume the intent, so next() below still gets it.
        for (float y = 0; y < month.getHeight() && shadowOf(calendar).peekNextStartedActivity() == null; y += month.getHeight() / 50f) {
            touch(month, MotionEvent.ACTION_DOWN, x, y);
            touch(month, MotionEvent.ACTION_UP, x, y);
        }
        Intent toDay = next(calendar);
        String day = toDay.getStringExtra("intent_date");
        // The tapped day's text must begin with this year and month in the 年/月 form; the day text
        // is used as the failure message.
        assertTrue(day, day.startsWith(new SimpleDateFormat("yyyy年MM月").format(new Date())));

        // a tap at the foot of the last row, in its first column, opens a day of the month's last week
        float foot = month.getHeight() - calendar.getResources().getDimensionPixelSize(R.dimen.dp10) - 1;
        touch(month, MotionEvent.ACTION_DOWN, month.getWidth() / 14f, foot);
        touch(month, MotionEvent.ACTION_UP, month.getWidth() / 14f, foot);
        Calendar last = Calendar.getInstance();
        last.setTime(new SimpleDateFormat("yyyy年MM月d日").parse(next(calendar).getStringExtra("intent_date")));
        // A day in the last week is within seven days of the month's end; in a 30-day month, day
        // 24 gives 31 > 30 and passes.
        assertTrue(last.get(Calendar.DAY_OF_MONTH) + 7 > last.getActualMaximum(Calendar.DAY_OF_MONTH));

        JsonObject record = new JsonObject();
        record.addProperty("studentId", me.get("id").getAsString());
        // The tapped day's 年月日 text is turned back into yyyy-MM-dd so the record lands on that day
        // in the store.
        record.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy年MM月d日").parse(day)));
        record.addProperty("startTime", record.get("date").getAsString() + " 19:30:00");
        record.addProperty("name", "第2讲 有理数");
        record.addProperty("label", "微课");
        record.addProperty("specialtyCode", "02");
        // 300 seconds of video shows as "5" in the detail's time field below.
        record.addProperty("videoSeconds", 300);
        server.store().add("studyRecords", record);

        MineCalendarDetailActivity detail = start(toDay);
        View records = detail.findViewById(R.id.swipe_target);
        waitFor(() -> texts(records).contains("微课"));
        // The record's specialty code "02" shows as the subject name 数学.
        assertTrue(texts(records).toString(), texts(records).containsAll(Arrays.asList("第2讲 有理数", "数学")));
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_calendar_detail_time)).getText().toString());
    }

    /** The rows' labels and amounts, without their times. */
    private static List<String> changes(View list) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list)) {
            // Texts that begin with four digits and a dash are the rows' times, and they are
            // skipped.
            if (!text.matches("\\d{4}-.*")) {
                out.add(text);
            }
        }
        return out;
    }

    /** A finger down or up at the point of the view. */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        // Running the main looper until idle lets posted click handlers finish before the next
        // event is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
