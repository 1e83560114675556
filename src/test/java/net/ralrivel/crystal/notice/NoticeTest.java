/*
 * Robolectric tests of the notice tab against the stub server. They cover the four categories with
 * each one's latest notice, the class-notice list and its detail, and read marks with the unread
 * badge. They also cover task notices that open a task only once it has started, and the homework
 * list's no-more message. Helpers open the tab or a list and wait until its adapter holds data;
 * row scrolls to a position and idles the main looper so the view holder exists. Tests that change
 * the server's store undo it in a finally block, so later tests see the original data.
 */
package net.ralrivel.crystal.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;
import net.ralrivel.crystal.modules.notice.view.NoticeFragment;
import net.ralrivel.crystal.modules.notice.view.NoticeInfoActivity;
import net.ralrivel.crystal.modules.notice.view.NoticeListActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notice categories with their latest item, their lists and details. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends ServerTestBase {

    /** The 通知 tab of student1's main screen, once its four categories arrived. */
    private static AeduSwipeRecyclerView noticeTab(MainActivity main) throws Exception {
        // Clicking the tab shows NoticeFragment; the categories come from the server, so the
        // method waits for exactly four items before returning them.
        main.findViewById(R.id.rl_main_tab_notice).performClick();
        waitFor(() -> shown(main, NoticeFragment.class));
        AeduSwipeRecyclerView categories = fragment(main, NoticeFragment.class).getView().findViewById(R.id.swipe_target);
        // The adapter may not be set yet when polling starts, hence the null check before the
        // count.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
        return categories;
    }

    /** The row view at a position of a list (scrolled to it first). */
    private static View row(AeduSwipeRecyclerView rv, int position) {
        // findViewHolderForAdapterPosition finds only laid-out rows, so the list is scrolled and
        // the main looper idled first to lay the row out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter wraps each row in an InnerViewHolder; the row's own view is the itemView of
        // its sub view holder.
        return ((AeduSwipeAdapter.InnerViewHolder<?, ?>) rv.findViewHolderForAdapterPosition(position)).getSubViewHolder().itemView;
    }

    /** Opens the list the screen asked for and waits for its first page. */
    private static NoticeListActivity openList(Activity from) throws Exception {
        // next(from) is the intent the screen just started, for example after a category row was
        // clicked.
        return openList(next(from));
    }

    /** The homework category's list, opened as the notice tab opens it, once its first page arrived. */
    private static NoticeListActivity homeworkList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeListActivity.class);
        // Message type 1 selects the homework category, whose title the tests check as the
        // homework-reminder list.
        intent.putExtra(NoticeFragment.MESSAGE_TYPE, 1);
        return openList(intent);
    }

    /**
     * Shared by both openList overloads: it starts the list and waits until the first page gives
     * the adapter at least one item.
     */
    private static NoticeListActivity openList(Intent intent) throws Exception {
        NoticeListActivity list = start(intent);
        AeduSwipeRecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesShowTheirLatestAndOpenListAndDetail() throws Exception {
        MainActivity main = openMain("student1").get();
        AeduSwipeRecyclerView categories = noticeTab(main);
        // Rows 1 to 3 each show their category's latest notice; texts returns a list, hence the
        // bracketed form compared.
        assertEquals("[王建国发布了新的班级消息【家长会通知】]", texts(row(categories, 1).findViewById(R.id.tv_new_notice_show)).toString());
        assertEquals("[刘校长发布了新的学校消息【关于秋季运动会的通知】]", texts(row(categories, 2).findViewById(R.id.tv_new_notice_show)).toString());
        assertEquals("[版本更新说明]", texts(row(categories, 3).findViewById(R.id.tv_new_notice_show)).toString());

        // the class notices: only those of student1's class
        row(categories, 1).performClick();
        NoticeListActivity list = openList(main);
        assertEquals("班级通知", list.getTitle().toString());
        AeduSwipeRecyclerView rv = list.findViewById(R.id.swipe_target);
        // In this store's data exactly one class notice is listed for student1.
        assertEquals(1, rv.getAdapter().getItemCount());

        row(rv, 0).performClick();
        Intent intent = next(list);
        // The intent is checked before it is started, so a row that opens the wrong screen fails
        // here.
        assertEquals(NoticeInfoActivity.class.getName(), intent.getComponent().getClassName());
        NoticeInfoActivity info = start(intent);
        assertEquals("家长会通知", text(info, R.id.notice_title_tv));
        assertEquals("王建国老师", text(info, R.id.tv_name_show));
        assertEquals("七年级(1)班", text(info, R.id.tv_receive_show));
        // the detail asked for by its id marks it read on the server
        waitFor(() -> server.store().get("messages", "m4").getAsJsonArray("readBy").toString().contains("stu1"));
    }

    @Test
    public void readingANoticeClearsItsMarksAndTheBadgeFollows() throws Exception {
        // a new class notice is the only unread one of its category
        JsonObject m4 = server.store().get("messages", "m4");
        // m4's readBy is copied first so that the finally block can put it back after stu1 is
        // added to it here.
        JsonArray m4ReadBy = m4.getAsJsonArray("readBy").deepCopy();
        // With m4 read by stu1, the fresh copy is the only unread notice of the class category.
        m4.getAsJsonArray("readBy").add("stu1");
        // A deep copy, so clearing and changing fresh leaves m4 untouched.
        JsonObject fresh = m4.deepCopy();
        fresh.addProperty("id", "m-fresh");
        fresh.add("readBy", new JsonArray());
        // The timestamp is kept up to its 17th character and ends in 01, so fresh differs from m4
        // only in those last two characters.
        fresh.addProperty("createTime", m4.get("createTime").getAsString().substring(0, 17) + "01"); // the newest
        server.store().add("messages", fresh);
        try {
            ActivityController<MainActivity> controller = openMain("student1");
            MainActivity main = controller.get();
            TextView badge = main.findViewById(R.id.tv_main_tab_notice_unread);
            // The badge appears once the unread count has arrived; its number is kept to compare
            // after reading.
            waitFor(badge::isShown);
            int unread = Integer.parseInt(badge.getText().toString());
            AeduSwipeRecyclerView categories = noticeTab(main);
            // The class category row shows its unread tag while fresh is unread.
            assertEquals(View.VISIBLE, row(categories, 1).findViewById(R.id.iv_notice_item_tag).getVisibility());

            row(categories, 1).performClick();
            NoticeListActivity list = openList(main);
            AeduSwipeRecyclerView rv = list.findViewById(R.id.swipe_target);
            assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_item_notice_red_circle).getVisibility());
            row(rv, 0).performClick();
            // Clicking the row clears its red circle in the list at once, before the detail screen
            // is even started.
            assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_item_notice_red_circle).getVisibility());
            // Starting the detail is what reports the notice read; the wait polls fresh's stored
            // readBy until it holds one entry.
            start(next(list));
            waitFor(() -> fresh.getAsJsonArray("readBy").size() == 1);

            // back on the main screen: one unread fewer, and none left in the class category
            controller.pause().resume();
            // Exactly one fewer than before, because only fresh was read.
            waitFor(() -> badge.getText().toString().equals(String.valueOf(unread - 1)));
            waitFor(() -> row(categories, 1).findViewById(R.id.iv_notice_item_tag).getVisibility() == View.GONE);
        } finally {
            // Removes fresh and puts m4's original readBy back; add replaces the readBy that holds
            // stu1. This runs whether the test passed or failed.
            server.store().remove("messages", "m-fresh");
            m4.add("readBy", m4ReadBy);
        }
    }

    @Test
    public void taskNoticeOpensTheTaskOnlyOnceItHasStarted() throws Exception {
        // The hour part of the pattern is literal, so every value is 23:00:00 of its day.
        // Tomorrow's value is then always in the future and yesterday's always in the past,
        // whatever time the test runs.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd 23:00:00"); // the last of their day
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Each row holds an id that doubles as the name, an activityTypeCode and a startTime.
        // Codes 3 and 6 lead to the two detail screens checked below.
        String[][] added = {{"task-later", "3", format.format(tomorrow.getTime())},
                {"task-begun", "3", format.format(yesterday.getTime())},
                {"task-train-begun", "6", format.format(yesterday.getTime())}};
        for (String[] t : added) {
            // Each added task is a deep copy of task-act with only these four fields changed, so
            // it keeps the rest of task-act's data.
            JsonObject task = server.store().get("tasks", "task-act").deepCopy();
            task.addProperty("id", t[0]);
            task.addProperty("name", t[0]);
            task.addProperty("activityTypeCode", Integer.parseInt(t[1]));
            task.addProperty("startTime", t[2]);
            server.store().add("tasks", task);
        }
        try {
            signIn("student1");
            NoticeListActivity list = homeworkList();
            assertEquals("作业提醒", list.getTitle().toString());

            // not started yet: refused, but marked read
            TaskNotify later = tap(list, "task-later");
            // Nothing is started for a task that has not begun; the toast gives the reason
            // instead.
            assertNull(shadowOf(list).getNextStartedActivity());
            assertEquals("作业还未开始", ShadowToast.getTextOfLatestToast());
            // later is the TaskNotify held by the adapter, so its read flag shows the effect of
            // the tap.
            assertTrue(later.isRead());

            tap(list, "task-begun");
            Intent task = shadowOf(list).getNextStartedActivity();
            assertEquals(TaskDetailFirstActivity.class.getName(), task.getComponent().getClassName());
            // The user task id is the task id joined to stu1 by an underscore, and fromType must
            // arrive as 1.
            assertEquals("task-begun_stu1", task.getStringExtra("userTaskId"));
            assertEquals(1, task.getIntExtra("fromType", 0));

            tap(list, "task-train-begun");
            Intent training = shadowOf(list).getNextStartedActivity();
            assertEquals(TaskTrainDetailFirstActivity.class.getName(), training.getComponent().getClassName());
            assertEquals("task-train-begun_stu1", training.getStringExtra("userTaskId"));
        } finally {
            // Removes the three added tasks whether or not the test passed.
            for (String[] t : added) {
                server.store().remove("tasks", t[0]);
            }
        }
    }

    @Test
    public void homeworkListOnOnePageSaysThereIsNoMore() throws Exception {
        // the homework notices fit on one page: pulling up for more says there is none
        signIn("student1");
        NoticeListActivity list = homeworkList();

        ((AeduUISwipeToLoadLayout) list.findViewById(R.id.swip_notice_list)).setLoadingMore(true);
        assertEquals("已无更多数据\n仅保留最近一个月的数据", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the task notice of a task by its name; the notice. */
    @SuppressWarnings("unchecked")
    private static TaskNotify tap(NoticeListActivity list, String name) {
        AeduSwipeRecyclerView rv = list.findViewById(R.id.swipe_target);
        List<TaskNotify> notices = ((AeduSwipeAdapter<TaskNotify, ?>) rv.getAdapter()).getData();
        // The first notice whose title ends with the name is used. A match that is already read
        // fails the test, because each tap here expects an unread notice; no match at all fails
        // after the loop.
        for (int i = 0; i < notices.size(); i++) {
            if (notices.get(i).getTitle().endsWith(name)) {
                assertFalse(notices.get(i).isRead());
                row(rv, i).performClick();
                return notices.get(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }
}
