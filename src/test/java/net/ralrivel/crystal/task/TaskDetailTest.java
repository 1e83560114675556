/*
 * Opens the task detail for various seeded and added tasks and follows its bottom button. open()
 * starts the detail as the list does and waits for the title. press() clicks the bottom button and
 * answers any permission requests with grants, for up to three seconds, until a next screen is
 * queued, returning that intent or null. Tasks added to the server's store in a test are read by
 * the detail on the next open, which is how handed-in and computer-only cases are made.
 */
package net.ralrivel.crystal.task;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.PracticeDoActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskMicroClassActivity;
import net.ralrivel.crystal.modules.task.view.TaskOralActivity;
import net.ralrivel.crystal.modules.task.view.TaskResourceActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityQuestionActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityViewActivity;
import net.ralrivel.crystal.modules.taskdiscuss.activity.TaskDiscussActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task detail with classmates' results, leading to the screen of the task type. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends TaskTestBase {

    /** As the task list builds it for a row. */
    private TaskDetailFirstActivity open(String userTaskId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailFirstActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear);
        TaskDetailFirstActivity detail = start(intent);
        // A non-empty title is taken as the sign that the detail finished loading.
        waitFor(() -> !((TextView) detail.findViewById(R.id.tv_task_practice_title)).getText().toString().isEmpty());
        return detail;
    }

    /** Presses the bottom button, granting the camera and storage the screen asks for; the screen it opens or null. */
    private Intent press(TaskDetailFirstActivity detail) throws Exception {
        ShadowActivity shadow = shadowOf(detail);
        detail.findViewById(R.id.btn_bottom).performClick();
        ShadowActivity.PermissionsRequest answered = null;
        // Polls for at most three seconds of real time; if no screen starts by then, press()
        // returns null, as in the computer-only case.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            // An always-true condition is used only so pending work gets a turn before each check.
            waitFor(() -> true);
            ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
            // getLastRequestedPermission keeps returning the last request, so comparing identity
            // with the one already answered grants each request exactly once.
            if (asked != null && asked != answered) {
                answered = asked;
                // Drops the intent for the system's permission dialog so the peek below only sees
                // the screen the detail itself opens.
                shadow.getNextStartedActivity(); // the system's permission dialog
                // Two grants, one per permission in the request the javadoc describes: camera and
                // storage.
                detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            }
            // Stops as soon as a screen is queued; it is taken off the queue and returned below.
            if (shadow.peekNextStartedActivity() != null) {
                break;
            }
            Thread.sleep(20);
        }
        return shadow.getNextStartedActivity();
    }

    @Test
    public void showsClassmatesResultsAndStartsTheExercise() throws Exception {
        TaskDetailFirstActivity detail = open("task-ex_stu1");
        assertEquals("有理数单元测试", ((TextView) detail.findViewById(R.id.tv_task_practice_title)).getText().toString());
        // Seeded question count and total points of the exercise.
        assertEquals("5", ((TextView) detail.findViewById(R.id.tv_task_practice_number)).getText().toString());
        assertEquals("100", ((TextView) detail.findViewById(R.id.tv_task_practice_points)).getText().toString());
        // student2 handed in 80 points this morning
        List<String> done = texts(detail.findViewById(R.id.ll_task_detail_done));
        assertTrue(done.toString(), done.containsAll(java.util.Arrays.asList("已有1人完成", "80", "陈浩", "80分")));

        // my own result is shown once, as 我
        List<String> mine = texts(open("task-ex-done_stu1").findViewById(R.id.ll_task_detail_done));
        // Exactly one 我 means the user's own result is not listed twice.
        assertEquals(1, java.util.Collections.frequency(mine, "我"));

        Intent exercise = press(detail);
        assertEquals(PracticeDoActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("task-ex_stu1", exercise.getStringExtra("userTaskId"));
        // The exercise gets the school year as an int extra.
        assertEquals(academicYear, exercise.getIntExtra("academicYear", 0));
    }

    @Test
    public void eachTypeAndStateLeadsToItsScreen() throws Exception {
        // Each row pairs a user task id with the screen its bottom button must start; every target
        // must also carry the same user task id.
        String[][] table = {
                {"task-res_stu1", TaskResourceActivity.class.getName()},
                {"task-act_stu1", ActivityQuestionActivity.class.getName()},       // to do
                {"task-dis_stu1", TaskDiscussActivity.class.getName()},
                {"task-wk_stu1", TaskMicroClassActivity.class.getName()},
                {"task-oral_stu1", TaskOralActivity.class.getName()},
        };
        for (String[] row : table) {
            Intent next = press(open(row[0]));
            assertEquals(row[0], row[1], next.getComponent().getClassName());
            assertEquals(row[0], next.getStringExtra("userTaskId"));
        }

        // an activity already handed in is reviewed, not answered again
        JsonObject handedIn = server.store().get("tasks", "task-act").deepCopy();
        handedIn.addProperty("id", "task-act2");
        server.store().add("tasks", handedIn);
        // A user task with a submitTime is what marks the copied activity as handed in.
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "task-act2_stu1");
        answer.addProperty("taskId", "task-act2");
        answer.addProperty("studentId", "stu1");
        answer.addProperty("submitTime", "2020-01-01 10:00:00");
        server.store().add("userTasks", answer);
        assertEquals(ActivityViewActivity.class.getName(), press(open("task-act2_stu1")).getComponent().getClassName());

        // an exercise set as a computer-only test is not opened on the phone
        JsonObject computerOnly = server.store().get("tasks", "task-ex").deepCopy();
        computerOnly.addProperty("id", "task-ex-pc");
        // examFromType 2 marks the copy as computer-only: no screen starts, so press() returns
        // null after its wait, and a toast explains why.
        computerOnly.addProperty("examFromType", 2);
        server.store().add("tasks", computerOnly);
        assertNull(press(open("task-ex-pc_stu1")));
        assertEquals("该作业仅支持在电脑端完成。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noticeOpensThroughTheNoticeQueryAndAMissingTaskShowsTheEmptyPage() throws Exception {
        // as a homework notice opens it: fromType 1, the task's own school year
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailFirstActivity.class);
        intent.putExtra("userTaskId", "task-wk_stu1");
        // fromType 1 opens the detail as from a notice; the server record then gets notifyRead.
        intent.putExtra("fromType", 1);
        intent.putExtra("academicYear", academicYear);
        TaskDetailFirstActivity fromNotice = start(intent);
        waitFor(() -> server.store().get("userTasks", "task-wk_stu1") != null
                && server.store().get("userTasks", "task-wk_stu1").has("notifyRead"));
        waitFor(() -> "微课：数轴".equals(((TextView) fromNotice.findViewById(R.id.tv_task_practice_title)).getText().toString()));

        Intent gone = new Intent(RuntimeEnvironment.getApplication(), TaskDetailFirstActivity.class);
        // An id with no task in the store, and no school year, shows the empty page instead of the
        // normal layout.
        gone.putExtra("userTaskId", "task-deleted_stu1");
        TaskDetailFirstActivity missing = start(gone);
        waitFor(() -> missing.findViewById(R.id.rl_task_detail_unnormal).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.rl_task_detail_normal).getVisibility());
        assertEquals("作业还未开始", missing.getTitle().toString());
    }
}
