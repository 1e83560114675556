/*
 * Drives the homework list against the test server. open() waits for the year label and an
 * adapter, and rows() reads the adapter's data. pick() opens a filter pop-up, clicks an item and
 * waits for the data list to change. clickRow() scrolls a row into view before tapping it. Tests
 * combine subject, state, month and school-year filters, page loading and returning to the screen,
 * checking row names and the intents each tap starts.
 */
package net.ralrivel.crystal.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.TaskChoseTimeActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskListActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;
import net.ralrivel.crystal.modules.task.vo.UserTaskVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework list by year, subject, state and month. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest extends TaskTestBase {

    /** As the home tab's homework entry starts it. */
    private TaskListActivity open() throws Exception {
        TaskListActivity list = start(new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class));
        // Both the year label and an adapter must exist before rows() is read, since rows() is
        // null until the adapter is set.
        waitFor(() -> !((TextView) list.findViewById(R.id.tv_homeworkList_selectedYear)).getText().toString().isEmpty()
                && rows(list) != null);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<UserTaskVO> rows(Activity list) {
        AeduSwipeRecyclerView rv = list.findViewById(R.id.swipe_target);
        // The recycler is expected to hold an AeduSwipeAdapter of UserTaskVO; the cast is
        // unchecked.
        return rv.getAdapter() == null ? null : ((AeduSwipeAdapter<UserTaskVO, ?>) rv.getAdapter()).getData();
    }

    private static List<String> names(Activity list) {
        List<String> out = new ArrayList<>();
        for (UserTaskVO row : rows(list)) {
            out.add(row.getTaskName());
        }
        return out;
    }

    /** Clicks an item of the filter pop-up the view opens, then waits for the new list. */
    private static void pick(Activity list, int opener, int listId, int position) throws Exception {
        // Keeps the current data list to detect the reload by identity below.
        List<UserTaskVO> before = rows(list);
        list.findViewById(opener).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AdapterView<ListAdapter> items = pop.getContentView().findViewById(listId);
        // getView only supplies a view for the click; the position is passed as both position and
        // id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Waits until rows() returns a different list object, so a reload that kept the same list
        // would time out here.
        waitFor(() -> rows(list) != before);
    }


    /** Taps a row of a list (scrolled to it first). */
    static void clickRow(Activity activity, int recyclerId, int position) {
        AeduSwipeRecyclerView rv = activity.findViewById(recyclerId);
        // Scrolls, then idles the main looper so the row is laid out;
        // findViewHolderForAdapterPosition returns null for rows that are not.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ((AeduSwipeAdapter.InnerViewHolder<?, ?>) rv.findViewHolderForAdapterPosition(position)).getSubViewHolder().itemView.performClick();
    }

    @Test
    public void subjectAndStateShowTheServersTasksAndOpenTheDetail() throws Exception {
        TaskListActivity list = open();
        assertTrue(names(list).contains("有理数单元测试"));

        // Position 0 of the subject grid is 全部学科, so 1 is the first real subject.
        pick(list, R.id.ll_task_subject, R.id.gv_pop_task_subject, 1); // 语文, the first after 全部学科
        pick(list, R.id.ll_task_state, R.id.lv_pop_task_state, 2);     // 已完成
        assertEquals("语文", ((TextView) list.findViewById(R.id.tv_task_subject)).getText().toString());
        assertEquals("[朗读课文《春》]", names(list).toString());
        // The list's texts include a count of finished tasks, here one.
        assertTrue(texts(list.findViewById(R.id.swipe_target)).contains("已完成 1个"));

        clickRow(list, R.id.swipe_target, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(TaskDetailFirstActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("task-oral_stu1", detail.getStringExtra("userTaskId"));
        assertEquals(academicYear, detail.getIntExtra("academicYear", 0));
    }

    @Test
    public void filtersByStateMonthAndYear() throws Exception {
        TaskListActivity list = open();

        // 语文 has nothing left to do: the empty row
        pick(list, R.id.ll_task_subject, R.id.gv_pop_task_subject, 1);
        // With nothing left to do, the list holds a single placeholder row of activity type 99.
        pick(list, R.id.ll_task_state, R.id.lv_pop_task_state, 1);     // 未完成
        assertEquals(1, rows(list).size());
        assertEquals(99, rows(list).get(0).getActivityTypeCode());
        // Filters go back to all states and all subjects so the month check below covers every
        // task.
        pick(list, R.id.ll_task_state, R.id.lv_pop_task_state, 0);     // 全部状态
        pick(list, R.id.ll_task_subject, R.id.gv_pop_task_subject, 0); // 全部学科

        // the months of the school year up to now, newest first; this month keeps this month's days
        list.findViewById(R.id.iv_actionbar_right).performClick();
        Intent pickMonth = shadowOf(list).getNextStartedActivity();
        String thisMonth = new SimpleDateFormat("yyyy年MM月").format(new Date());
        // The month list passed to the chooser starts with this month.
        assertEquals(thisMonth, pickMonth.getStringArrayListExtra(TaskListActivity.TASK_TIME_CHOSE).get(0));
        TaskChoseTimeActivity chooser = start(pickMonth);
        // Row 1 of the chooser is expected to hand back this month, judging by the check on task
        // days below.
        clickRow(chooser, R.id.rl_task_chose_time, 1);
        List<UserTaskVO> before = rows(list);
        // The result is delivered by hand, since Robolectric does not pass one started activity's
        // result back to the list.
        shadowOf(list).receiveResult(pickMonth, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        waitFor(() -> rows(list) != before);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (UserTaskVO row : rows(list)) {
            assertTrue(row.getDateTaskVO().getTaskDay().startsWith(month));
        }
        // Calendar.MONTH is zero-based, hence the + 1 for the label.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月",
                ((TextView) list.findViewById(R.id.tv_homeworkList_selectedMonth)).getText().toString());

        // another school year clears the filters: last year student1 had no homework
        pick(list, R.id.ll_actionbar_center, R.id.lv_pop_task_date, 1);
        assertEquals(99, rows(list).get(0).getActivityTypeCode());
        assertEquals("全部学科", ((TextView) list.findViewById(R.id.tv_task_subject)).getText().toString());
    }

    @Test
    public void olderDaysArriveAsTheNextPage() throws Exception {
        // twelve more days of homework at the start of this school year: more than one page (10 days)
        Calendar day = Calendar.getInstance();
        // The school year starts in August: from August on, it began on August 1 of this year,
        // otherwise on August 1 of last year (in March, for example, the previous year's August).
        day.set(day.get(Calendar.MONTH) >= Calendar.AUGUST ? day.get(Calendar.YEAR) : day.get(Calendar.YEAR) - 1,
                Calendar.AUGUST, 1);
        List<String> added = new ArrayList<>();
        // Twelve tasks on consecutive days from August 1, more than the ten days of one page.
        for (int i = 0; i < 12; i++) {
            JsonObject task = new JsonObject();
            task.addProperty("id", "task-page" + i);
            task.addProperty("name", "暑期作业" + i);
            task.addProperty("activityTypeCode", 3);
            task.addProperty("specialtyCode", "02");
            task.addProperty("teacherId", "t1");
            task.addProperty("klassId", "k701");
            task.addProperty("groupId", "");
            task.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 08:00");
            server.store().add("tasks", task);
            added.add("暑期作业" + i);
            day.add(Calendar.DATE, 1);
        }
        TaskListActivity list = open();
        // All twelve appear only once the second page has loaded.
        waitFor(() -> names(list).containsAll(added));
        // Rows are newest first, so the earliest added day comes last.
        assertEquals("暑期作业0", names(list).get(rows(list).size() - 1));

        // a training row opens the training screen instead of the task detail
        clickRow(list, R.id.swipe_target, names(list).indexOf("培优：有理数的加减"));
        assertEquals(TaskTrainDetailFirstActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackToAListTheFiltersLeftEmpty() throws Exception {
        // the user opens a task and comes back, filters 语文 未完成 (the empty row), then leaves and returns: the screen stays
        ActivityController<TaskListActivity> controller = Robolectric.buildActivity(TaskListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskListActivity.class)).setup();
        TaskListActivity list = controller.get();
        waitFor(() -> !((TextView) list.findViewById(R.id.tv_homeworkList_selectedYear)).getText().toString().isEmpty()
                && rows(list) != null);
        clickRow(list, R.id.swipe_target, 0);
        // Pause and resume simulate returning from the task just opened.
        controller.pause().resume();
        // Waits for every request in flight, such as a reload on resume, to finish before
        // filtering.
        waitFor(() -> requestsOnTheirWay() == 0);
        pick(list, R.id.ll_task_subject, R.id.gv_pop_task_subject, 1);
        pick(list, R.id.ll_task_state, R.id.lv_pop_task_state, 1);
        // Leaving and returning again with the empty filter result in place.
        controller.pause().resume();
        waitFor(() -> requestsOnTheirWay() == 0);
        // Idles the main looper so any posted refresh runs before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The single placeholder row is still shown, so the filters survived the return.
        assertEquals(1, rows(list).size());
        assertEquals(99, rows(list).get(0).getActivityTypeCode());
    }

}
