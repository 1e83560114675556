/*
 * Drives the micro-lesson screen under Robolectric against the test server. play() starts the
 * lesson with the task id and school year, accepts the mobile-data prompt and waits until the
 * player box shows its playing marker. stored() reads the studyTime the server keeps for that user
 * task. Each test advances the main looper's virtual clock to simulate watching, then compares the
 * stored time with the value read before it started, so the checks hold whatever the record
 * already held.
 */
package net.ralrivel.crystal.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.TaskMicroClassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The micro-lesson video task reports the time it was watched. */
@RunWith(RobolectricTestRunner.class)
public class MicroClassTest extends TaskTestBase {

    /** Opens the lesson as the task detail does and lets it play (over mobile data, after asking). */
    private TaskMicroClassActivity play() throws Exception {
        // Clears earlier dialogs so getLatestAlertDialog cannot return one left by an earlier
        // play(); the second play() in the first test depends on this.
        ShadowAlertDialog.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskMicroClassActivity.class);
        intent.putExtra("userTaskId", "task-wk_stu1");
        intent.putExtra("academicYear", academicYear);
        TaskMicroClassActivity lesson = start(intent);
        // the loading dialog (an AlertDialog too) may show first: wait for the mobile-data prompt
        String prompt = lesson.getString(R.string.task_micro_class_g_h);
        // The loading dialog is also an AlertDialog, so the wait matches on the prompt's message.
        // Without this, the positive button pressed below could belong to the wrong dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && prompt.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the player box's texts include the escaped marker, which the test takes as
        // the sign that playback has begun.
        waitFor(() -> texts(lesson.findViewById(R.id.app_video_box)).toString().contains("\u275A\u275A"));
        return lesson;
    }

    /**
     * A missing record or missing studyTime counts as 0, so the first report still reads as an
     * increase.
     */
    private static int stored() {
        JsonObject userTask = server.store().get("userTasks", "task-wk_stu1");
        return userTask != null && userTask.has("studyTime") ? userTask.get("studyTime").getAsInt() : 0;
    }

    @Test
    public void watchedTimeIsStoredAndShownNextTime() throws Exception {
        int before = stored();
        TaskMicroClassActivity lesson = play();
        assertEquals("微课：数轴", ((TextView) lesson.findViewById(R.id.tv_task_micro_name)).getText().toString());
        // 75 virtual seconds of main-looper time; the 73 to 75 window below lets the reported time
        // fall up to two seconds short of that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(75));
        lesson.onBackPressed();
        // Leaving the screen reports the time asynchronously, so the test waits for the stored
        // value to rise before reading it.
        waitFor(() -> stored() > before);
        int seconds = stored();
        assertTrue("stored " + seconds, seconds - before >= 73 && seconds - before <= 75);

        // The next visit shows the stored total as minutes and seconds by integer division and
        // remainder; 74 seconds, for example, is expected as 已学习：1分14秒.
        TaskMicroClassActivity again = play();
        waitFor(() -> texts(again.findViewById(R.id.rv_task_micro_class))
                .contains("已学习：" + seconds / 60 + "分" + seconds % 60 + "秒"));
    }

    @Test
    public void timeIsReportedEveryThreeMinutesWhilePlaying() throws Exception {
        int before = stored();
        TaskMicroClassActivity lesson = play();
        // 170 seconds is still under three minutes, so nothing may be stored yet; the short real
        // sleep gives any request already sent time to reach the server before the equality check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(170));
        Thread.sleep(300);
        assertEquals(before, stored());
        // 15 more seconds takes the clock to 185, past the three-minute mark, so one report
        // arrives; the 175 to 180 window allows for drift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> stored() > before);
        assertTrue("stored " + stored(), stored() - before >= 175 && stored() - before <= 180);
        // A timed report must leave the lesson open, unlike the back press in the other tests.
        assertTrue(!lesson.isFinishing());
    }

    @Test
    public void thePlayersBackArrowReportsTheTimeAndCloses() throws Exception {
        // the user watches a few seconds, then taps the player's own back arrow in portrait: time stored, screen closed
        int before = stored();
        TaskMicroClassActivity lesson = play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Taps the view in the player box whose text is the escaped back-arrow character.
        tap(lesson.findViewById(R.id.app_video_box), "\u2039");
        waitFor(() -> stored() > before);
        assertTrue(lesson.isFinishing());
    }
}
