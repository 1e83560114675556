/*
 * Opens the resource task screen the way the detail does and checks which view it picks for the
 * file behind the task. The seeded document task is checked as stored. A deep copy of it, added to
 * the store under a new id, then has its absoluteUrl (and once canPreview) changed before each
 * open. Every open is expected to follow the latest values, showing the image, video or
 * cannot-preview panel and starting the matching full-screen viewer.
 */
package net.ralrivel.crystal.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.imageviewer.view.ImageViewerActivity;
import net.ralrivel.crystal.modules.task.view.TaskResourceActivity;
import net.ralrivel.crystal.modules.viewresource.ViewResourceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A resource task opens the viewer of its kind (document, image, video). */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest extends TaskTestBase {

    /** As the task detail starts it; waits for the resource to arrive. */
    private TaskResourceActivity open(String userTaskId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskResourceActivity.class);
        intent.putExtra("userTaskId", userTaskId);
        intent.putExtra("academicYear", academicYear);
        TaskResourceActivity resource = start(intent);
        // A non-empty name means the resource arrived and the screen has chosen its view, so
        // visibility checks are meaningful afterwards.
        waitFor(() -> !((TextView) resource.findViewById(R.id.tv_task_resource_name)).getText().toString().isEmpty());
        return resource;
    }

    private static String file(String path) {
        // Builds file URLs the way the test server serves them, so they can be compared with what
        // the screen derives from absoluteUrl.
        return "http://127.0.0.1:" + server.port() + "/nutfile/files/" + path;
    }

    @Test
    public void documentOpensInTheDocumentViewer() throws Exception {
        TaskResourceActivity resource = open("task-res_stu1");
        assertEquals("预习：有理数课件", ((TextView) resource.findViewById(R.id.tv_task_resource_name)).getText().toString());
        assertEquals(View.VISIBLE, resource.findViewById(R.id.wv_task_resource).getVisibility());
        // studying the resource counts as doing it
        assertTrue(server.store().get("userTasks", "task-res_stu1").has("submitTime"));

        resource.findViewById(R.id.btn_resource_fullscreen).performClick();
        Intent viewer = next(resource);
        assertEquals(ViewResourceActivity.class.getName(), viewer.getComponent().getClassName());
        // The document viewer gets the converted preview page, not the source file.
        assertEquals(file("seed/rational-numbers-preview.html"), viewer.getStringExtra("resource_url"));
        assertEquals("预习：有理数课件", viewer.getStringExtra("resource_name"));
    }

    @Test
    public void imageVideoAndUnconvertedFilesGetTheirOwnView() throws Exception {
        // a copy of the seed's resource task, given other files (the seed's document stays as it is)
        JsonObject task = server.store().get("tasks", "task-res").deepCopy();
        task.addProperty("id", "task-res2");
        server.store().add("tasks", task);

        task.addProperty("absoluteUrl", "seed/number-line.png");
        TaskResourceActivity image = open("task-res2_stu1");
        assertEquals(View.VISIBLE, image.findViewById(R.id.iv_task_resource).getVisibility());
        image.findViewById(R.id.btn_resource_fullscreen).performClick();
        Intent viewer = next(image);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The image viewer gets a one-element path list.
        assertEquals("[" + file("seed/number-line.png") + "]",
                viewer.getStringArrayListExtra(ImageViewerActivity.EXTRA_PATHS).toString());

        task.addProperty("absoluteUrl", "seed/number-line.mp4");
        TaskResourceActivity video = open("task-res2_stu1");
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_task_resource_player).getVisibility());
        // For video the top view is hidden and the player panel shown.
        assertEquals(View.GONE, video.findViewById(R.id.rl_task_top_view).getVisibility());

        task.addProperty("absoluteUrl", "seed/rational-numbers.docx");
        // canPreview false on a file of this kind shows the cannot-preview panel and hides the
        // full-screen button, since there is nothing to open.
        task.addProperty("canPreview", false);
        TaskResourceActivity notConverted = open("task-res2_stu1");
        assertEquals(View.VISIBLE, notConverted.findViewById(R.id.rl_task_resource_can_not).getVisibility());
        assertEquals(View.GONE, notConverted.findViewById(R.id.btn_resource_fullscreen).getVisibility());
    }
}
