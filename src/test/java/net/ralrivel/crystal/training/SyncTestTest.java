/*
 * Drives a training task's sync test on the JVM. takeTest opens the detail, presses 测评 and waits
 * for the screen to configure its web page. It then makes the page's two server calls itself and
 * hands the reply back to the screen. The answers come from the store's answer keys, so a test
 * chooses exactly how many questions are right. The first test follows the returned report into
 * the answer card and one question's analysis. The second compares two takes through the reports
 * list; each test uses its own task copy so their records do not mix.
 */
package net.ralrivel.crystal.training;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;
import net.ralrivel.crystal.modules.training.view.TrainingReportDetailsActivity;
import net.ralrivel.crystal.modules.training.view.TrainingTestActivity;
import net.ralrivel.crystal.modules.training.view.TrainingTestReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static net.ralrivel.crystal.paper.PaperPage.params;
import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sync test of a training task, taken on the paper page, and its reports. The page's own
 * script needs a browser: the test makes the page's calls through the screen's "Android" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTestTest extends TrainingTestBase {


    /**
     * 测评 on the detail, and the test taken on the page: the first {@code right} questions answered
     * right, the others wrong, in {@code seconds}. The screen it leads to.
     */
    private Intent takeTest(String userTaskId, int right, int seconds) throws Exception {
        TaskTrainDetailFirstActivity detail = detail(userTaskId);
        click(detail, R.id.btn_training_test);
        // Pressing 测评 makes the detail start the test screen, and the intent it started is what
        // brings that screen up here.
        TrainingTestActivity screen = start(next(detail));
        WebView page = screen.findViewById(R.id.wv_web_base_content);
        // This stands for the page finishing its load. Only after it does the screen send
        // ConfigExam, which the wait looks for with paper type 6.
        screen.loadComplete();
        waitFor(() -> "javascript:ConfigExam({paperType:6});".equals(shadowOf(page).getLastLoadedUrl()));

        // The parameters the screen gives the page's startExam must be exactly the user task and
        // the academic year, both as strings.
        JsonObject params = params(screen, "startExam");
        assertEquals("{\"userTaskId\":\"" + userTaskId + "\",\"academicYear\":\"" + academicYear + "\"}", params.toString());
        // The start reply holds the paper, whose sections (psOutputDto) each list their questions,
        // and the record id the submit needs.
        JsonObject paper = post(screen, 0, "mobile/student/task/studyTrainTest.do", params);
        JsonObject answers = new JsonObject();
        for (JsonElement section : paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto")) {
            for (JsonElement q : section.getAsJsonObject().getAsJsonArray("paperQuestionList")) {
                String id = q.getAsJsonObject().get("questionId").getAsString();
                String key = server.store().get("questions", id).get("answer").getAsString();
                // Answers fill in question order. While fewer than right are stored the key is
                // used, otherwise a letter that differs from it. With right 1 and keys A, B, the
                // answers are A and then A, which is wrong for the second.
                answers.addProperty(id, answers.size() < right ? key : "A".equals(key) ? "B" : "A");
            }
        }
        // The submit body starts from what the screen gives submitExam, then adds the record id
        // from the start reply, the answers as a JSON string and the time in seconds as a string.
        JsonObject body = params(screen, "submitExam");
        body.addProperty("answerPaperRecordId", paper.get("answerPaperRecordId").getAsString());
        body.addProperty("answers", answers.toString());
        body.addProperty("timeConsume", String.valueOf(seconds));
        JsonObject reply = post(screen, 1, "mobile/student/task/submitTrainTest.do", body);

        // the page hands the result to the screen, which shows the report in its place
        screen.commitComplete("1", reply.toString());
        // The intent is returned without starting it, so a caller can check which screen it names
        // or ignore it.
        Intent report = next(screen);
        assertTrue(screen.isFinishing());
        return report;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void syncTestIsTakenAndItsReportShowsTheAnswerCard() throws Exception {
        newTask("task-train-sync");
        // One of two questions is right in 75 seconds, so the score reads 50.0 and the time 1′15″,
        // as 75 = 60 + 15.
        Intent intent = takeTest("task-train-sync_stu1", 1, 75);
        assertEquals(TrainingReportDetailsActivity.class.getName(), intent.getComponent().getClassName());
        TrainingReportDetailsActivity report = start(intent);
        assertEquals("50.0", text(report, R.id.tv_analyze_score));
        assertEquals("用时：1′15″", text(report, R.id.use_time_tv));
        assertEquals("答题卡(2题)", text(report, R.id.question_count_tv));
        GridView card = report.findViewById(R.id.gv_analyze_question);
        assertEquals(2, card.getAdapter().getCount());

        // a card opens that question's analysis in the test's record
        card.performItemClick(null, 1, 1);
        Intent analysis = next(report);
        assertEquals(ExerciseCheckAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals("train", analysis.getStringExtra("formType"));
        // The clicked position, 1, becomes the slide the analysis opens at.
        assertEquals(1, analysis.getIntExtra("slideTo", -1));
        assertEquals(intent.getStringExtra("answerPaperRecordId"), analysis.getStringExtra("answerPaperRecordId"));

        // the analysis page: the second question, answered wrong, with its right answer
        ExerciseCheckAnalysisActivity screen = start(analysis);
        WebView page = screen.findViewById(R.id.wv_web_base_content);
        screen.loadComplete();
        // The analysis page gets AnalysisExam with the same paper type and that slide.
        waitFor(() -> "javascript:AnalysisExam({paperType:6,slideTo:1});".equals(shadowOf(page).getLastLoadedUrl()));
        // viewPractice returns the paper with each question's record. Correct 2 marks the second
        // question as wrong: A was submitted against its key B.
        JsonObject shown = post(screen, 0, "mobile/student/train/viewPractice.do", params(screen, "viewPractice"));
        JsonObject second = shown.getAsJsonObject("paper").getAsJsonArray("psOutputDto").get(0).getAsJsonObject()
                .getAsJsonArray("paperQuestionList").get(1).getAsJsonObject();
        assertEquals("B", second.get("rightAnswer").getAsString());
        assertEquals(2, second.getAsJsonObject("answerRecord").get("correct").getAsInt());
    }

    @Test
    public void reportsListEachTestsRightRateAndTheirAverage() throws Exception {
        newTask("task-train-reports");
        // Two takes of one task: both right in 60 s (100%), then one of two in 90 s (50%). The
        // average shown is (100 + 50) / 2 = 75.0%.
        takeTest("task-train-reports_stu1", 2, 60);
        takeTest("task-train-reports_stu1", 1, 90);

        // as the detail opens the reports from the student's own row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingTestReportActivity.class);
        intent.putExtra("academicYear", String.valueOf(academicYear));
        intent.putExtra("userTaskId", "task-train-reports_stu1");
        TrainingTestReportActivity reports = start(intent);
        // The header is filled only once the reports load, so the test waits for its fixed phrase
        // before reading it.
        waitFor(() -> text(reports, R.id.tv_top_content).contains("次测评"));
        assertEquals("我已参与了2次测评，平均正确率75.0%", text(reports, R.id.tv_top_content));
        RecyclerView rows = reports.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getChildCount() == 2);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.contains("100.0%") && shown.contains("50.0%"));

        // 查看 on a test: its own report
        View all = texts(rows.getChildAt(0)).contains("100.0%") ? rows.getChildAt(0) : rows.getChildAt(1);
        all.findViewById(R.id.btn_training_test_report_look).performClick();
        TrainingReportDetailsActivity report = start(next(reports));
        assertEquals("100.0", text(report, R.id.tv_analyze_score));
        // That take's own report shows full marks and its 60 seconds.
        assertEquals("用时：60″", text(report, R.id.use_time_tv));
    }
}
