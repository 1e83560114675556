/*
 * Opens the oral homework screen with only a task id and waits for the teacher's note to be built
 * from server data. It then registers a 12-second duration for the exact recording URL with
 * ShadowMediaPlayer, so tapping the voice row can prepare the file and show its length.
 */
package net.ralrivel.crystal.task;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.TaskOralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The oral / offline homework note. */
@RunWith(RobolectricTestRunner.class)
public class OralTest extends TaskTestBase {

    @Test
    public void showsTheTeachersNoteAndPlaysItsRecording() throws Exception {
        // as the task detail starts it: the task id only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskOralActivity.class);
        intent.putExtra("userTaskId", "task-oral_stu1");
        TaskOralActivity oral = start(intent);
        ViewGroup note = oral.findViewById(R.id.ll_question_show);
        // The note's views are added after the server responds, so the test polls for children
        // before reading their texts.
        waitFor(() -> note.getChildCount() > 0);
        assertTrue(texts(note).contains("大声朗读课文《春》三遍，请家长签字。"));

        // the recording is the server's file: 12 seconds long
        String audio = "http://127.0.0.1:" + server.port() + "/nutfile/files/seed/spring.mp3";
        // ShadowMediaPlayer only prepares sources it has media info for. The key must equal the
        // URL the screen passes, built here from the server's port. MediaInfo(12000, 0) is a 12000
        // ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(12000, 0));
        oral.findViewById(R.id.rl_voice_first).performClick();
        // 12000 ms is shown as whole seconds followed by a double quote: 12".
        assertEquals("12\"", ((TextView) oral.findViewById(R.id.tv_first_voice_length_show)).getText().toString());
    }
}
