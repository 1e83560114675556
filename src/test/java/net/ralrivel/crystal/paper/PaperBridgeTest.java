/*
 * Drives PracticeDoActivity the way the web paper page would, by calling the screen's bridge
 * methods from Java. First it checks that the bundled paper.js names the same start and submit
 * paths the test uses. It then signs in, starts the screen with the extras the task detail screen
 * passes, and follows this sequence: load, start exam, answer, submit, commit, open another page.
 * Each step checks something: the JavaScript the screen loads, the countdown in the title, the
 * server's stored record and the activity started next. PaperPage builds each call's parameters
 * and posts through the screen.
 */
package net.ralrivel.crystal.paper;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.SimpleWebActivity;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.task.view.PracticeDoActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.PracticeDoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paper page (assets/dist) does a task exercise through the "Android" bridge of the screen:
 * the test makes the page's calls (the page's script itself needs a browser).
 */
@RunWith(RobolectricTestRunner.class)
public class PaperBridgeTest extends ServerTestBase {

    /**
     * These paths must appear as they are in paper.js, which the test checks before it drives the
     * screen.
     */
    private static final String START = "mobile/student/task/startExam.do";
    private static final String SUBMIT = "mobile/student/task/submitExam.do";

    /**
     * The screen under test; webView and web are its content WebView and that view's shadow, used
     * to read the last URL loaded.
     */
    private PracticeDoActivity screen;
    private WebView webView;
    private ShadowWebView web;

    @Test
    public void taskExerciseIsLoadedAnsweredAndSubmitted() throws Exception {
        String script;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dist/paper.js")) {
            // The \A delimiter makes Scanner return the whole asset as one token.
            script = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(script.contains("start: ['startExam', '" + START + "']"));
        assertTrue(script.contains("submit: ['submitExam', '" + SUBMIT + "']"));

        LoginVO login = signIn("student1");
        server.setGradeDelaySeconds(3600); // the grade is worked out after the page is done

        // as TaskDetailFirstActivity.doOts() starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeDoActivity.class);
        intent.putExtra(TaskDetailFirstActivity.USER_TASK_ID, "task-ex_stu1");
        intent.putExtra("academicYear", login.getStudent().getAcademicYear());
        screen = start(intent);
        webView = screen.findViewById(R.id.wv_web_base_content);
        web = shadowOf(webView);

        // loadComplete is the page's "loaded" call, and the screen answers it by loading a
        // ConfigExam call into the WebView.
        screen.loadComplete();
        waitFor(() -> "javascript:ConfigExam({paperType:1});".equals(web.getLastLoadedUrl()));

        // load, then the page starts the screen's clock: 30 minutes, counting down in the title
        JsonObject params = PaperPage.params(screen, "startExam");
        // The start parameters come from the intent's extras: the user task id and the academic
        // year.
        assertEquals("{\"userTaskId\":\"task-ex_stu1\",\"academicYear\":\"" + login.getStudent().getAcademicYear() + "\"}",
                params.toString());
        JsonObject paper = PaperPage.post(screen, 0, START, params);
        String recordId = paper.get("answerPaperRecordId").getAsString();
        // timeLimitEnabled is passed as 1 or 0, along with the paper's time and the time already
        // used.
        screen.startExamCompleted(paper.get("timeLimitEnabled").getAsBoolean() ? 1 : 0,
                paper.get("paperTime").getAsString(), paper.get("useTime").getAsString());
        // The title must show 30:00, or 29:40 to 29:59, which allows up to 20 seconds to pass
        // before the check.
        waitFor(() -> texts(screen.getWindow().getDecorView()).toString().matches(".*\\b(30:00|29:[45]\\d)\\b.*"));

        // answer: all right but the first question
        JsonObject answers = new JsonObject();
        for (JsonElement section : paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto")) {
            for (JsonElement q : section.getAsJsonObject().getAsJsonArray("paperQuestionList")) {
                String id = q.getAsJsonObject().get("questionId").getAsString();
                String right = server.store().get("questions", id).get("answer").getAsString();
                // answers.size() is 0 only for the first question, which gets a wrong choice ("B"
                // when the right answer is "A", otherwise "A"). Every later question gets the
                // stored right answer.
                answers.addProperty(id, answers.size() > 0 ? right : "A".equals(right) ? "B" : "A");
            }
        }
        assertEquals(5, answers.size());

        // submit
        JsonObject body = PaperPage.params(screen, "submitExam");
        body.addProperty("answerPaperRecordId", recordId);
        body.addProperty("answers", answers.toString());
        body.addProperty("timeConsume", "95");
        JsonObject reply = PaperPage.post(screen, 1, SUBMIT, body);
        // With five questions and all but one right, the reply's score is 80.
        assertEquals(80, reply.getAsJsonObject("object").get("score").getAsDouble(), 0);

        JsonObject record = server.store().get("paperRecords", recordId);
        assertTrue(record.get("submitted").getAsBoolean());
        // The record holds the answers as a JSON object equal to what was sent, and the string
        // timeConsume "95" is stored as the number 95.
        assertEquals(answers, record.getAsJsonObject("answers"));
        assertEquals(95, record.get("timeConsume").getAsInt());

        // the page hands the reply to the screen, which waits for the grade
        screen.commitComplete("1", reply.toString());
        // Handing the submit reply to the screen finishes it and starts PracticeDoneActivity.
        assertTrue(screen.isFinishing());
        assertEquals(PracticeDoneActivity.class.getName(), next(screen).getComponent().getClassName());

        // a page opens another by an address without a scheme: it loads over https
        screen.openScreen("docs.example/help.html");
        // The SimpleWebActivity is only created, not resumed; that is enough for it to load the
        // URL it was given.
        WebView opened = Robolectric.buildActivity(SimpleWebActivity.class, next(screen)).create().get().findViewById(R.id.wv_web_base_content);
        assertEquals("https://docs.example/help.html", shadowOf(opened).getLastLoadedUrl());
    }
}
