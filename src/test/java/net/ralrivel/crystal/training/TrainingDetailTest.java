/*
 * Checks the training detail screen for a task copy: its header labels, the class ranking and
 * where its two buttons lead. A finished record for stu2 is stored before the detail opens, so the
 * ranking has a classmate with 400 seconds of study. 学习 must open the task on the server and log
 * an action before the listen screen starts. 测评 starts the test screen with the same user task and
 * year.
 */
package net.ralrivel.crystal.training;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;
import net.ralrivel.crystal.modules.training.view.TrainingListenActivity;
import net.ralrivel.crystal.modules.training.view.TrainingTestActivity;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The training task's detail with the classmates who finished it, and its start. */
@RunWith(RobolectricTestRunner.class)
public class TrainingDetailTest extends TrainingTestBase {

    /**
     * The generic findViewById return is read as a label, and the caller takes its text.
     */
    private static TextView text(TaskTrainDetailFirstActivity detail, int id) {
        return detail.findViewById(id);
    }

    @Test
    public void detailRanksClassmatesAndStartsTheStudyAndTheTest() throws Exception {
        // student2 has watched the video (6′40″) and taken the test
        newTask("task-train-rank");
        // The record carries the fields the ranking reads; 400 s of study shows as 6′40″, since
        // 400 = 6 × 60 + 40.
        JsonObject done = new JsonObject();
        done.addProperty("id", "task-train-rank_stu2");
        done.addProperty("taskId", "task-train-rank");
        done.addProperty("studentId", "stu2");
        done.addProperty("submitTime", "2020-01-01 20:00:00");
        done.addProperty("studyTime", 400);
        server.store().add("userTasks", done);

        TaskTrainDetailFirstActivity detail = detail("task-train-rank_stu1");
        assertEquals("培优：有理数的加减", text(detail, R.id.tv_task_name).getText().toString());
        assertEquals("7′0″", text(detail, R.id.tv_video_time).getText().toString());
        assertEquals("全班", text(detail, R.id.tv_group_label).getText().toString());
        assertEquals("学习", text(detail, R.id.btn_training_listen).getText().toString());
        assertEquals("测评", text(detail, R.id.btn_training_test).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_training_test).getVisibility());
        // The ranking loads after the header, so the test waits for the classmate's row before
        // reading the list.
        waitFor(() -> texts(detail.findViewById(R.id.swipe_target)).contains("陈浩"));
        List<String> ranking = texts(detail.findViewById(R.id.swipe_target));
        assertTrue(ranking.toString(), ranking.contains("6′40″"));

        // 学习 opens the task on the server and hands it to the listen screen
        click(detail, R.id.btn_training_listen);
        Intent listen = next(detail);
        assertEquals(TrainingListenActivity.class.getName(), listen.getComponent().getClassName());
        // The opened task travels as a serializable bean whose ids and video address come from the
        // server's reply.
        TrainingOpenTaskVo opened = (TrainingOpenTaskVo) listen.getSerializableExtra("bean");
        assertEquals("task-train-rank_stu1", opened.getUserTaskDto().getUserTaskId());
        // The video address is the test server's file path for the seed video.
        assertEquals(file("seed/addition.mp4"), opened.getResoruce().getAbsVideoHqUrl());
        // Opening the task stores an action log whose id the task then carries.
        assertTrue(server.store().get("actionLogs", opened.getUserTaskDto().getUserActionLogId()) != null);
        assertEquals(0, listen.getIntExtra("videoState", -1));

        // 测评 opens the sync test
        click(detail, R.id.btn_training_test);
        Intent test = next(detail);
        assertEquals(TrainingTestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("task-train-rank_stu1", test.getStringExtra("userTaskId"));
        // The year goes to the test screen as an int, while the page later receives it as a
        // string.
        assertEquals(academicYear, test.getIntExtra("academicYear", 0));
    }
}
