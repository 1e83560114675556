/*
 * Tests practice records end to end. Two practice attempts for one lesson are submitted through
 * the practice web page. The test then checks the pre-class page's count and average, the records
 * list, and the grade card of the half-right attempt with its link to per-question analysis. The
 * examId returned by the second attempt has to come back as answerPaperRecordId on both the grade
 * card intent and the analysis intent, which ties all these screens to the same record.
 */
package net.ralrivel.crystal.learn;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.learn.view.LearnBeforFirstVisitClassActivity;
import net.ralrivel.crystal.modules.learn.view.LearnClassPracticeWebActivity;
import net.ralrivel.crystal.modules.learn.view.LearnGradeActivity;
import net.ralrivel.crystal.modules.learn.view.LearnMakePracticeResultActivity;
import net.ralrivel.crystal.modules.learn.view.LearnPracticeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A lesson's practice records and the grade card of one of them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRecordTest extends LearnTestBase {

    @Test
    public void practiceRecordsOpenGradeCardAndItsQuestions() throws Exception {
        // the third lesson practised twice: all right, then one of two
        Intent practice = new Intent(RuntimeEnvironment.getApplication(), LearnClassPracticeWebActivity.class);
        practice.putExtra("simpleCourseId", "sc1");
        practice.putExtra("resourceId", "res-sca3");
        practice.putExtra("simpleCourseActivityId", "sca3");
        LearnClassPracticeWebActivity page = start(practice);
        // As the comment above says, the first attempt gets both questions right. Each attempt
        // ends by starting the result screen.
        practise(page, 2);
        assertEquals(LearnMakePracticeResultActivity.class.getName(), next(page).getComponent().getClassName());
        // The same intent restarts the page for the second attempt, which gets one of the two
        // right.
        page = start(practice);
        // The id of this attempt, taken from object.examId of the reply, is what the grade card
        // and the analysis must carry later.
        String half = practise(page, 1).getAsJsonObject("object").get("examId").getAsString();
        assertEquals(LearnMakePracticeResultActivity.class.getName(), next(page).getComponent().getClassName());

        // the pre-class page counts them, with their average
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnBeforFirstVisitClassActivity.class);
        intent.putExtra("targetId", "sca3");
        intent.putExtra("videoLength", 720);
        intent.putExtra("lessonName", "第3讲 有理数的加减");
        intent.putExtra("simpleCourseId", "sc1");
        intent.putExtra("resourceId", "res-sca3");
        LearnBeforFirstVisitClassActivity before = start(intent);
        // Two attempts are counted, and their average 75% is (100% + 50%) / 2.
        waitFor(() -> "（2次）".equals(text(before, R.id.tv_section_up_work_time)));
        assertEquals("75%", text(before, R.id.tv_learn_eve_rate));
        before.findViewById(R.id.tv_learn_practiceRecord).performClick();
        LearnPracticeRecordActivity records = start(next(before));
        assertEquals("第3讲 有理数的加减", text(records, R.id.tv_rvitem_practicerecord));
        RecyclerView list = ((AeduRecyclerViewHeaderWrapper) records.findViewById(R.id.swipe_target)).getRecyclerView();
        // Both rows must be counted by the adapter and at least one laid out before they are read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The order of the two attempts is not relied on. If the first row shows 50% it is tapped,
        // and otherwise the second one is.
        int row = texts(list.getChildAt(0)).contains("50%") ? 0 : 1;
        // Each record is labelled as after-class practice, whichever attempt it is.
        assertTrue(texts(list.getChildAt(0)).contains("课后练习"));

        // the grade card of the one at 50%: no flower, two questions, each opens its analysis
        tapRow(list, row);
        Intent grade = next(records);
        assertEquals(half, grade.getStringExtra("answerPaperRecordId"));
        LearnGradeActivity card = start(grade);
        // The rate is awaited because the card's contents come from the server.
        waitFor(() -> "50%".equals(text(card, R.id.tv_exercise_grade_rightdate)));
        assertEquals("答题卡（2题）", text(card, R.id.tv_grade_answercard));
        // At 50% the flower row stays hidden.
        assertFalse(card.findViewById(R.id.rl_get_flower).isShown());
        GridView questions = card.findViewById(R.id.grv_exercise_grade);
        // The click on position 1 opens the second question, and slideTo carries that index to the
        // analysis screen.
        questions.performItemClick(questions.getAdapter().getView(1, null, questions), 1, 1);
        Intent analysis = next(card);
        assertEquals(ExerciseCheckAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(half, analysis.getStringExtra("answerPaperRecordId"));
        assertEquals(1, analysis.getIntExtra("slideTo", -1));
    }

    /**
     * Reads a view's current text; it throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
