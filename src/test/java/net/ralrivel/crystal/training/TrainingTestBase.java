/*
 * Shared set-up for the training tests: it signs in as student1, copies the seed task under a
 * fresh id, and opens the detail and listen screens as the app does. It also gets past the
 * mobile-data prompt. Listen screens are built through ActivityControllers kept in a list, so
 * @After can take them through pause, stop and destroy in that order. Served-file addresses are
 * built from the local test server's port, and fetch reads them back over HTTP.
 */
package net.ralrivel.crystal.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;
import net.ralrivel.crystal.modules.training.view.TrainingListenActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Training tasks run as student1, signed in as the login screen leaves it. */
abstract class TrainingTestBase extends ServerTestBase {

    /**
     * Filled before each test from the signed-in student and passed as an extra to every screen
     * that needs it.
     */
    int academicYear;
    /** The listen screens opened: each counts the time watched on a timer of its own, stopped when it is destroyed. */
    private final List<ActivityController<TrainingListenActivity>> listening = new ArrayList<>();

    @Before
    public void loginStudent1() throws Exception {
        academicYear = signIn("student1").getStudent().getAcademicYear();
    }

    /** Leaves the listen screens: a pause may still report the time counted, whose answer comes first. */
    @After
    public void stopListening() throws Exception {
        // All screens are paused and stopped before settling and destroyed only after. This lets
        // replies to reports sent on pause arrive while the screens still exist.
        for (ActivityController<TrainingListenActivity> c : listening) {
            c.pause().stop();
        }
        settle();
        for (ActivityController<TrainingListenActivity> c : listening) {
            c.destroy();
        }
    }

    static String file(String path) {
        return "http://127.0.0.1:" + server.port() + "/nutfile/files/" + path;
    }

    /** A copy of the seed's training task (the seed's own stays as it is). */
    static JsonObject newTask(String id) {
        // Only the copy gets the new id, so the seed's task-train keeps its own id and fields.
        JsonObject task = server.store().get("tasks", "task-train").deepCopy();
        task.addProperty("id", id);
        server.store().add("tasks", task);
        return task;
    }

    /** The training detail as the task list opens it, once it shows the task. */
    TaskTrainDetailFirstActivity detail(String userTaskId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskTrainDetailFirstActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear);
        TaskTrainDetailFirstActivity detail = start(intent);
        // An empty task name means the detail has not loaded yet, so the wait keeps tests from
        // reading labels early.
        waitFor(() -> !((TextView) detail.findViewById(R.id.tv_task_name)).getText().toString().isEmpty());
        return detail;
    }

    /**
     * 学习 on the detail: the listen screen as the detail starts it, playing (over mobile data, after
     * asking) a video of the given length on this device.
     */
    TrainingListenActivity listen(TaskTrainDetailFirstActivity detail, int seconds) throws Exception {
        // The duration is registered for this address in milliseconds, so the player on the JVM
        // sees the chosen length (420 s gives 420000).
        ShadowMediaMetadataRetriever.addMetadata(file("seed/addition.mp4"), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(seconds * 1000));
        click(detail, R.id.btn_training_listen);
        // Built with a controller rather than started directly, and kept in listening, so @After
        // can pause and destroy it.
        ActivityController<TrainingListenActivity> c = Robolectric.buildActivity(TrainingListenActivity.class, next(detail));
        listening.add(c);
        TrainingListenActivity listen = c.setup().get();
        keepPlaying(listen);
        return listen;
    }

    /** Answers the mobile-data prompt with 继续播放 and waits for the video to play. */
    static void keepPlaying(TrainingListenActivity listen) throws Exception {
        // A one-slot array is used because the lambda cannot assign a local. The wait polls until
        // a showing dialog with exactly that message is found.
        AlertDialog[] prompt = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && "您正在使用2G/3G/4G网络".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    prompt[0] = (AlertDialog) d;
                }
            }
            return prompt[0] != null;
        });
        prompt[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Playback has begun once the video box's text shows the player's pause control.
        waitFor(() -> texts(listen.findViewById(R.id.app_video_box)).toString().contains("\u275A\u275A"));
    }

    /** What the server serves at an address (GET). */
    static String fetch(String url) throws IOException {
        // try-with-resources closes the response, and any status but 200 fails with the address as
        // the message.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().string();
        }
    }
}
