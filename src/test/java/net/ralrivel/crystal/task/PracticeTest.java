/*
 * Covers two screens reached after an exercise is handed in. PracticeDoneActivity asks the server
 * on each refresh and, once the grade exists, moves on to the score analysis with the statistics
 * as a parcelable extra. TaskScoreAnalyzeActivity, opened from the task detail, shows score, time,
 * comment and an answer card, and leads to the comment, single-question and wrong-topic screens.
 * The server's grade delay decides whether a refresh finds a grade. Each screen a click opens is
 * read with next() and is either checked or started in turn.
 */
package net.ralrivel.crystal.task;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.task.entity.QuestionInfoEntity;
import net.ralrivel.crystal.modules.task.view.PracticeDoneActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskScoreAnalyzeActivity;
import net.ralrivel.crystal.modules.task.view.TaskTeacherCommentActivity;
import net.ralrivel.crystal.modules.task.vo.ExamStatisticsVO;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting for the grade of a handed-in exercise, the score analysis. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends TaskTestBase {

    @Test
    public void waitingScreenOpensTheAnalysisOnceTheGradeIsReady() throws Exception {
        // as the paper page leaves it after handing in (see PaperBridgeTest), here for the exercise
        // handed in yesterday while its grade is still being worked out
        server.setGradeDelaySeconds(7 * 24 * 3600);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeDoneActivity.class);
        intent.putExtra("userTaskId", "task-ex-done_stu1");
        intent.putExtra("academicYear", academicYear);
        PracticeDoneActivity done = start(intent);
        TextView state = done.findViewById(R.id.tv_practiceDone_currentState);
        // The refresh click is what triggers the server query in this test.
        done.findViewById(R.id.btn_practiceDone_refresh).performClick();
        waitFor(() -> state.getText().toString().startsWith("阿幺正在计算成绩"));

        // With no delay the grade is ready, so the next refresh finds it.
        server.setGradeDelaySeconds(0);
        done.findViewById(R.id.btn_practiceDone_refresh).performClick();
        waitFor(() -> state.getText().toString().equals("结果数据获取成功，开始跳转"));
        // The jump follows the success message after a delay; two virtual seconds let the delayed
        // start run before next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent analysis = next(done);
        assertEquals(TaskScoreAnalyzeActivity.class.getName(), analysis.getComponent().getClassName());
        ExamStatisticsVO result = analysis.getParcelableExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY);
        // 20 of 30 points: two right answers out of three, at 10 points each.
        assertEquals(20.0, result.getFinalScore(), 0);
        assertEquals(30.0, result.getFullScore(), 0);
    }

    @Test
    public void scoreAnalysisShowsTheStoredResultCommentAndWrongQuestions() throws Exception {
        // reached from the detail of the English exercise handed in yesterday
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailFirstActivity.class);
        intent.putExtra("userTaskId", "task-ex-done_stu1");
        intent.putExtra("academicYear", academicYear);
        TaskDetailFirstActivity detail = start(intent);
        // The bottom button reads 查看 only once the detail has loaded the handed-in state; clicking
        // earlier could lead elsewhere.
        waitFor(() -> "查看".equals(((TextView) detail.findViewById(R.id.btn_bottom)).getText().toString()));
        detail.findViewById(R.id.btn_bottom).performClick();
        // Starts the analysis from the intent the detail built, so it gets the detail's own
        // extras.
        TaskScoreAnalyzeActivity analyze = start(next(detail));

        // two of the three answers were right, 10 points each, in 7 minutes
        assertEquals("20.0", ((TextView) analyze.findViewById(R.id.tv_analyze_score)).getText().toString());
        // Seven minutes are shown as minutes, then seconds: 7′0″.
        assertEquals("用时：7′0″", ((TextView) analyze.findViewById(R.id.use_time_tv)).getText().toString());
        assertEquals("完成得很好，注意冠词的用法。", ((TextView) analyze.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("答题卡 （3题）", ((TextView) analyze.findViewById(R.id.question_count_tv)).getText().toString());
        GridView card = analyze.findViewById(R.id.gv_analyze_question);
        // Reads the correct flag of each answer-card item; the middle one differs from the other
        // two, matching the one wrong answer of three.
        int[] correct = new int[card.getAdapter().getCount()];
        for (int i = 0; i < correct.length; i++) {
            correct[i] = ((QuestionInfoEntity) card.getAdapter().getItem(i)).getCorrect();
        }
        assertEquals("[1, 2, 1]", Arrays.toString(correct));

        analyze.findViewById(R.id.teacher_comment_rl).performClick();
        TaskTeacherCommentActivity comment = start(next(analyze));
        assertEquals("完成得很好，注意冠词的用法。", ((TextView) comment.findViewById(R.id.comment_content_tv)).getText().toString());

        // getView only supplies a view for the click; position 1 is what becomes slideTo below.
        card.performItemClick(card.getAdapter().getView(1, null, card), 1, 1);
        Intent question = next(analyze);
        assertEquals(ExerciseCheckAnalysisActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("task-ex-done_stu1", question.getStringExtra("userTaskId"));
        assertEquals(1, question.getIntExtra("slideTo", -1));
        // This screen passes the school year on as a string, while the detail passes it as an int.
        assertEquals(String.valueOf(academicYear), question.getStringExtra("academicYear"));

        analyze.findViewById(R.id.to_topic_rl).performClick();
        Intent wrong = next(analyze);
        assertEquals(WrongTopicsListActivity.class.getName(), wrong.getComponent().getClassName());
        // The wrong-topic list receives its filter as a string list extra that must contain 03.
        assertTrue(wrong.getStringArrayListExtra("TARGET_ACTIVITIY_EXTRAS").contains("03"));
    }
}
