/*
 * Tests the listen screen by running the main looper's clock forward, which moves playback so
 * timed questions pop up and the screen reports watched time. Each question screen is answered
 * through its option rows and commit button. The saved answer is then read from the store's
 * trainingAnswers. The time test reads the screen's own real-time counter by reflection, because
 * the reported time comes from that counter and not from the looper. Every listen screen is opened
 * through the base class, so it is paused and destroyed after the test.
 */
package net.ralrivel.crystal.training;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.training.util.TimerHelper;
import net.ralrivel.crystal.modules.training.view.TrainingListenActivity;
import net.ralrivel.crystal.modules.training.view.TrainingQuestionActivity;
import net.ralrivel.crystal.modules.training.view.TrainingWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training video with its pop-up questions, the time watched and the study diary;
 * the study plan and practice pages of the study tab. A tall screen shows the whole diary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TrainingListenTest extends TrainingTestBase {

    private static void play(Duration time) {
        // Runs the main looper forward by the given time, firing whatever playback and the screen
        // scheduled in that span.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The question that popped up, as the listen screen starts it, with its options shown. */
    private static TrainingQuestionActivity question(TrainingListenActivity listen) throws Exception {
        // The options are filled after the screen starts, so this waits for all four rows.
        TrainingQuestionActivity question = start(next(listen));
        RecyclerView options = question.findViewById(R.id.rc_training_question_options);
        waitFor(() -> options.getChildCount() == 4);
        return question;
    }

    private static void choose(TrainingQuestionActivity question, int option) {
        RecyclerView options = question.findViewById(R.id.rc_training_question_options);
        // The row's rl_item_tab view takes the selection; commit then sends the answer.
        options.getChildAt(option).findViewById(R.id.rl_item_tab).performClick();
        click(question, R.id.btn_training_question_commit);
    }

    private static JsonObject answer(String userTaskId, String questionId) {
        // Returns the first stored answer for that task and question. It returns null while the
        // screen's save has not landed, which the waits rely on.
        for (JsonObject a : server.store().where("trainingAnswers", "userTaskId", userTaskId)) {
            if (questionId.equals(a.get("questionId").getAsString())) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void popUpQuestionsAreAnsweredWrongThenRightAndKeptInTheDiary() throws Exception {
        newTask("task-train-q");
        // A 420-second video, so the questions at 1:30 and 4:00 fall well inside it.
        TrainingListenActivity listen = listen(detail("task-train-q_stu1"), 420);
        assertEquals("培优：有理数的加减", ((TextView) listen.findViewById(R.id.tv_training_study_name)).getText().toString());

        // at 1:30 the first question pops up: answered wrong, the right answer is shown
        play(Duration.ofSeconds(91));
        TrainingQuestionActivity first = question(listen);
        assertEquals("计算 (-2)+(-3) 的结果是（　）", ((TextView) first.findViewById(R.id.tv_training_question_stem)).getText().toString());
        assertEquals("小试牛刀", ((TextView) first.findViewById(R.id.tv_question_type)).getText().toString());
        // Option 0 is wrong here: the error tab shows, commit hides, and the stored record has
        // isRight 2.
        choose(first, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_training_question_error_tab).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_training_question_commit).getVisibility());
        waitFor(() -> answer("task-train-q_stu1", "q5") != null);
        assertEquals(2, answer("task-train-q_stu1", "q5").get("isRight").getAsInt());
        assertEquals("1", answer("task-train-q_stu1", "q5").get("answer").getAsString());
        // The go-on button on the error tab closes the question and returns to the video.
        click(first, R.id.btn_training_question_go_on);
        assertTrue(first.isFinishing());

        // at 4:00 the second: answered right
        play(Duration.ofSeconds(150));
        TrainingQuestionActivity second = question(listen);
        assertEquals("大显身手", ((TextView) second.findViewById(R.id.tv_question_type)).getText().toString());
        // Option 1 is right: no error tab, and the commit button now reads 继续学习 to resume.
        choose(second, 1);
        assertEquals(View.GONE, second.findViewById(R.id.ll_training_question_error_tab).getVisibility());
        assertEquals("继续学习", ((TextView) second.findViewById(R.id.btn_training_question_commit)).getText().toString());
        waitFor(() -> answer("task-train-q_stu1", "q6") != null);
        assertEquals(1, answer("task-train-q_stu1", "q6").get("isRight").getAsInt());

        // leaving before the video is watched asks first
        listen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("还没有完成学习，确定要\n退出？", ((TextView) leave.findViewById(R.id.tv_training_state_content)).getText().toString());
        // Confirming on the dialog's bottom button leaves the screen.
        click(leave, R.id.btn_training_state_bottom_clean);
        assertTrue(listen.isFinishing());

        // the study diary keeps both answers
        TrainingListenActivity again = listen(detail("task-train-q_stu1"), 420);
        waitFor(() -> texts(again.findViewById(R.id.rc_training_diary)).toString().contains("回答大显身手（正确）"));
        assertTrue(texts(again.findViewById(R.id.rc_training_diary)).toString().contains("回答小试牛刀（错误）"));
    }

    /** Seconds the listen screen has counted on its clock (a timer of real time) since its last report. */
    private static int counted(TrainingListenActivity listen) throws Exception {
        // Reads the private timerHelper by reflection. getCountTime is in milliseconds, so 2500
        // counts as 2 whole seconds.
        Field timer = TrainingListenActivity.class.getDeclaredField("timerHelper");
        timer.setAccessible(true);
        return ((TimerHelper) timer.get(listen)).getCountTime() / 1000;
    }

    private static int studyTime(String userTaskId) {
        JsonObject ut = server.store().get("userTasks", userTaskId);
        // Gives 0 when there is no record or no study time yet, so the first report can be
        // compared against 0.
        return ut != null && ut.has("studyTime") ? ut.get("studyTime").getAsInt() : 0;
    }

    /** Plays until the screen's clock has counted 2 s, then to the end of the video: the screen reports its time. */
    private static int watchToTheEnd(TrainingListenActivity listen, int before) throws Exception {
        // The counter runs on real time, so this wait lets at least 2 real seconds pass. Then 5 s
        // of looper time carries the 4-second video past its end, which makes the screen report.
        waitFor(() -> counted(listen) >= 2);
        play(Duration.ofSeconds(5));
        // The report arrives asynchronously, so the wait ends only once the stored total exceeds
        // the previous one. The user task id is fixed, so this helper serves the time test alone.
        waitFor(() -> studyTime("task-train-time_stu1") > before);
        return studyTime("task-train-time_stu1");
    }

    @Test
    public void timeReportsOfAViewingAddUpUntilTheVideoCountsAsWatched() throws Exception {
        // a video of 4 seconds, without questions: watched once 90% of it has been reported
        JsonObject task = newTask("task-train-time");
        // A length of 4 s and no timepoints means no questions interrupt the video.
        task.getAsJsonObject("resource").addProperty("videoLength", 4);
        task.getAsJsonObject("resource").add("timepoints", new JsonArray());
        TrainingListenActivity listen = listen(detail("task-train-time_stu1"), 4);

        // At least the 2 counted seconds must be reported.
        int first = watchToTheEnd(listen, 0);
        assertTrue("reported " + first, first >= 2);

        // played again in the same viewing: its time is added to the first report
        ViewGroup box = listen.findViewById(R.id.app_video_box);
        // The last child of the video box is the control that plays the video again. The
        // mobile-data prompt then returns and is answered again.
        box.getChildAt(box.getChildCount() - 1).performClick();
        keepPlaying(listen);
        int total = watchToTheEnd(listen, first);
        // The second report adds to the first, so the total grows by at least 2 more seconds: for
        // example 2, then 4 or more.
        assertTrue("reported " + first + ", then " + total, total >= first + 2);
        // Once the summed time is reported, the store marks the video finished and the screen
        // shows its done dialog.
        assertTrue(server.store().get("userTasks", "task-train-time_stu1").get("videoFinish").getAsBoolean());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("学习已听完，做下测评\n吧!", ((TextView) done.findViewById(R.id.tv_training_state_content)).getText().toString());

        // the diary adds up to the time watched
        TrainingListenActivity again = listen(detail("task-train-time_stu1"), 4);
        waitFor(() -> texts(again.findViewById(R.id.rc_training_diary)).toString().contains("看完视频"));
        List<String> diary = texts(again.findViewById(R.id.rc_training_diary));
        // The diary's cumulative line shows the stored total in seconds.
        assertTrue(diary.toString(), diary.contains("累计学习时长" + total + "″"));
    }

    @Test
    public void studyPlanAndPracticePagesOpenFromTheStudyTab() throws Exception {
        // The seed's own task, which has both 学案 and 练习.
        TrainingListenActivity listen = listen(detail("task-train_stu1"), 420);
        // Each row holds the page title, the file path it loads and the heading the served page
        // contains.
        String[][] pages = {{"学案", "seed/xuean.html", "学案：有理数的加减法"}, {"练习", "seed/lianxi.html", "练习：有理数的加减法"}};
        int[] entries = {R.id.ll_training_study_answer_content, R.id.ll_training_study_exercise_content};
        for (int i = 0; i < 2; i++) {
            click(listen, entries[i]);
            Intent intent = next(listen);
            TrainingWebActivity page = start(intent);
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_training_web_title)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.wb_training_web)).getLastLoadedUrl();
            assertEquals(file(pages[i][1]), url);
            // fetch checks that the page is actually served with status 200 and that its heading
            // matches, not just the address.
            assertTrue(fetch(url).contains("<h3>" + pages[i][2] + "</h3>"));
        }
    }

    @Test
    public void onlyPracticeOpensFromTheFirstStudySlot() throws Exception {
        // a task with 练习 but no 学案: the first slot, relabelled 练习, opens the practice page
        JsonObject task = newTask("task-train-lx");
        // A task without 学案 is set up here by haveXueAn false and by removing xueAnUrl.
        task.getAsJsonObject("resource").addProperty("haveXueAn", false);
        task.remove("xueAnUrl");
        TrainingListenActivity listen = listen(detail("task-train-lx_stu1"), 420);
        // The first slot, which would open 学案, is the one clicked.
        click(listen, R.id.ll_training_study_answer_content);
        TrainingWebActivity page = start(next(listen));
        assertEquals("练习", ((TextView) page.findViewById(R.id.tv_training_web_title)).getText().toString());
        assertEquals(file("seed/lianxi.html"), shadowOf((WebView) page.findViewById(R.id.wb_training_web)).getLastLoadedUrl());
    }
}
