/*
 * Robolectric tests of the activity task's answer flow for student1. Each test copies the seeded
 * activity task under a new id, opens its question screen, picks an answer kind in the pop-up and
 * submits from the answer screen. The test then checks the stored user task on the test server. It
 * opens the review screen on that task to follow photos into the image viewer or a video into the
 * player. Uploaded files are compared by fetching them back from the server's file address.
 */
package net.ralrivel.crystal.task;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityAnswerActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityQuestionActivity;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityViewActivity;
import net.ralrivel.crystal.modules.taskactivity.view.TaskVideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activity task answered with text and photos, or with a video, and reviewed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTaskTest extends AnswerTestBase {

    @Before
    public void allow() {
        // Granted before every test, since both tests pick photos or a video through the answer
        // screen.
        allowCamera();
    }

    /** A copy of the seed's activity task, so that each test answers its own. */
    private static String newTask(String id) {
        // The returned user task id is the task id plus _stu1; for example, task-act-photos gives
        // task-act-photos_stu1.
        JsonObject task = server.store().get("tasks", "task-act").deepCopy();
        task.addProperty("id", id);
        server.store().add("tasks", task);
        return id + "_stu1";
    }

    /** The question screen as the task detail opens it; 写答案 and the answer kind picked in its pop-up. */
    private ActivityAnswerActivity write(String userTaskId, int kind) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityQuestionActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear);
        ActivityQuestionActivity question = start(intent);
        // 写答案 is tapped only after the task info shows the task's title, that is, after the task
        // has loaded.
        waitFor(() -> texts(question.findViewById(R.id.fl_activityquestion_taskinfoContainer)).contains("制作家庭温度记录表"));
        click(question, R.id.btn_bottom);
        // The answer kind pop-up is the application's latest popup window; kind is the id of its
        // image or video entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kind).performClick();
        return start(next(question));
    }

    private static JsonObject answer(String userTaskId) {
        return server.store().get("userTasks", userTaskId);
    }

    /** The review screen as the task detail opens it for a task handed in, once it shows the answer. */
    private ActivityViewActivity review(String userTaskId, int items) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityViewActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear);
        ActivityViewActivity view = start(intent);
        // The review waits until the answer grid exists and holds exactly as many items as were
        // uploaded (2 photos or 1 video), so the later tap hits a loaded item.
        waitFor(() -> view.findViewById(R.id.cgv_myanswer_imgVideos) != null
                && ((ViewGroup) view.findViewById(R.id.cgv_myanswer_imgVideos)).getChildCount() == items);
        return view;
    }

    @Test
    public void answerWithTextAndTwoPhotosIsStoredAndReviewed() throws Exception {
        String userTaskId = newTask("task-act-photos");
        ActivityAnswerActivity write = write(userTaskId, R.id.ll_answermode_image);
        type(write, R.id.et_taskactivity_content, "早上-3℃，晚上-8℃");
        ViewGroup grid = write.findViewById(R.id.cgv_activityanswer_image);
        // Tapping the first cell of the empty grid starts the camera, which takePhotos answers
        // with both photo files.
        grid.getChildAt(0).performClick();
        takePhotos(write, photo("morning.jpg"), photo("evening.jpg"));
        // The second cell shows its delete mark once the second photo is in the grid, so both
        // photos are present before submitting.
        waitFor(() -> grid.getChildAt(1).findViewById(R.id.iv_wrongtopics_add_image_delete).getVisibility() == View.VISIBLE);

        click(write, R.id.actionbtn_action_bar_rightbtn);
        // The screen finishes after the submission; only then is the stored user task read.
        waitFor(write::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = answer(userTaskId);
        assertEquals("早上-3℃，晚上-8℃", stored.get("content").getAsString());
        // submitTime marks the task as handed in; the empty-answer test checks that it is still
        // absent.
        assertTrue(stored.has("submitTime"));
        JsonArray files = stored.getAsJsonArray("files");
        assertEquals(2, files.size());

        // the review shows both photos, which open in the image viewer as the server serves them
        ActivityViewActivity view = review(userTaskId, 2);
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_activityview_not_grade).getVisibility());
        ((ViewGroup) view.findViewById(R.id.cgv_myanswer_imgVideos)).getChildAt(1).performClick();
        Intent viewer = next(view);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        List<String> shown = viewer.getStringArrayListExtra(ImageViewerActivity.EXTRA_PATHS);
        assertEquals(2, shown.size());
        // photo() writes each file's name as its bytes, so the served contents decoded as UTF-8
        // must be the two file names, in either order.
        List<String> served = Arrays.asList(new String(fetch(shown.get(0)), "UTF-8"), new String(fetch(shown.get(1)), "UTF-8"));
        assertTrue(served.toString(), served.containsAll(Arrays.asList("morning.jpg", "evening.jpg")));
    }

    @Test
    public void emptyAnswerIsRefusedAndAVideoIsStoredWithItsThumbnail() throws Exception {
        String userTaskId = newTask("task-act-video");
        ActivityAnswerActivity write = write(userTaskId, R.id.ll_answermode_video);

        // nothing written, nothing picked: refused on the phone
        type(write, R.id.et_taskactivity_content, "   ");
        click(write, R.id.actionbtn_action_bar_rightbtn);
        // Whitespace alone counts as empty: the toast appears and the screen stays open.
        assertEquals("请输入答案内容", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        // The answer record may not exist yet, so both a missing record and a record without
        // submitTime pass.
        assertFalse(answer(userTaskId) != null && answer(userTaskId).has("submitTime"));

        // a video picked from the gallery
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermometer.mp4");
        // The written bytes are compared byte for byte with what the server serves for the
        // uploaded video below.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ((ViewGroup) write.findViewById(R.id.cgv_activityanswer_video)).getChildAt(0).performClick();
        Intent pick = next(write);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The gallery result is handed back as the picker's result, with the file's Uri as its
        // data.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        click(write, R.id.actionbtn_action_bar_rightbtn);
        waitFor(write::isFinishing);
        JsonArray files = answer(userTaskId).getAsJsonArray("files");
        assertEquals(1, files.size());
        JsonObject file = files.get(0).getAsJsonObject();
        assertEquals("thermometer.mp4", file.get("name").getAsString());
        // The stored filePath is relative; file() turns it into the server address, and the
        // fetched bytes must equal the written ones.
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(file(file.get("filePath").getAsString())));
        // the thumbnail is uploaded after the video, as a picture of its own
        String thumbnail = file.get("thumbnailPath").getAsString();
        // The thumbnail name is the video name with a thumb_ prefix and a .jpg suffix:
        // thermometer.mp4 gives thumb_thermometer.mp4.jpg.
        assertTrue(thumbnail, thumbnail.endsWith("thumb_thermometer.mp4.jpg"));
        assertTrue(fetch(file(thumbnail)).length > 0);

        // the review plays the video from the server
        ActivityViewActivity view = review(userTaskId, 1);
        ((ViewGroup) view.findViewById(R.id.cgv_myanswer_imgVideos)).getChildAt(0).performClick();
        Intent player = next(view);
        assertEquals(TaskVideoPreviewActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the full server address of the video, not the local file.
        assertEquals(file(file.get("filePath").getAsString()), player.getStringExtra(TaskVideoPreviewActivity.VIDEO_PATH_URL));
    }
}
