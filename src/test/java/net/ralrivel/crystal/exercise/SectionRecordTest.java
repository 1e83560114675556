/*
 * Checks that a practised section gains a record on its chapter map, that the record opens a grade
 * card, and that a question on the card opens its analysis with the stored answers. The record is
 * made first by starting practice for tp-1-2 directly and answering one of two questions right;
 * the same section is then reached through sectionsOf and section, the records link and the
 * record's row are followed, and the card's second question is tapped. The analysis page's request
 * is replayed through params and post, and its reply is compared with the question the server
 * stores.
 */
package net.ralrivel.crystal.exercise;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.view.ExercieseSectionActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseCheckAnalysisActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseGradeActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseMakePracticeWebActivity;
import net.ralrivel.crystal.modules.exercise.view.ExercisePracticerecordActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseResultPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static net.ralrivel.crystal.paper.PaperPage.params;
import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A section's practice records, the grade card of one, and its analysis. */
@RunWith(RobolectricTestRunner.class)
public class SectionRecordTest extends ExerciseTestBase {

    @Test
    public void recordOpensGradeCardAndAnalysisOfItsQuestions() throws Exception {
        // the second section of the first maths chapter practised at the basic level: one of two right
        ExerciseDoPrecticeMapEntity entity = new ExerciseDoPrecticeMapEntity();
        // The entity and extras match what the section map passes, so practice starts without
        // going through the map.
        entity.setGradeCode("0201");
        entity.setSpecialtyCode("02");
        entity.setCourseVersionCode("rj");
        Intent practice = new Intent(RuntimeEnvironment.getApplication(), ExerciseMakePracticeWebActivity.class);
        practice.putExtra("makeWorkSectionCode", "tp-1-2");
        practice.putExtra("exerciseDoPrecticeMapEntity", entity);
        practice.putExtra("sectionName", "1.2 相反数与绝对值");
        practice.putExtra("hardLevel", "1");
        ExerciseMakePracticeWebActivity page = start(practice);
        // With right 1, index 0 is right and index 1 wrong, giving 50% on two questions; the
        // record id is checked later against the analysis request.
        String record = practise(page, 1).getAsJsonObject("object").get("answerPaperRecordId").getAsString();
        // After submitting, the practice page moves to the result screen, which this test does not
        // open.
        assertEquals(ExerciseResultPageActivity.class.getName(), next(page).getComponent().getClassName());

        // its page on the chapter's map leads to the records
        ExercieseSectionActivity map = start(sectionsOf(0));
        View section = section(map, "tp-1-2");
        // The records link shows only once its state has loaded; here the section has the record
        // made above.
        waitFor(() -> section.findViewById(R.id.tv_section_torecord).isShown());
        section.findViewById(R.id.tv_section_torecord).performClick();
        ExercisePracticerecordActivity records = start(next(map));
        assertEquals("1.2 相反数与绝对值", ((TextView) records.findViewById(R.id.tv_rvitem_practicerecord)).getText().toString());
        RecyclerView list = ((AeduRecyclerViewHeaderWrapper) records.findViewById(R.id.swipe_target)).getRecyclerView();
        // Exactly one row is expected, the record just made; waiting on the child count means that
        // row is laid out.
        waitFor(() -> list.getChildCount() == 1);
        // The row shows the level name 基础练习 for level 1 and the 50% rate; the failure message
        // lists all texts found.
        assertTrue(texts(list).toString(), texts(list).containsAll(Arrays.asList("基础练习", "50%")));

        // the grade card, and the analysis of the question answered wrong
        tapRow(list, 0);
        ExerciseGradeActivity card = start(next(records));
        // 50% follows from one right answer out of two.
        waitFor(() -> "50%".equals(((TextView) card.findViewById(R.id.tv_exercise_grade_rightdate)).getText().toString()));
        // The card's title counts the paper's questions, 2 here.
        assertEquals("答题卡（2题）", ((TextView) card.findViewById(R.id.tv_grade_answercard)).getText().toString());
        GridView questions = card.findViewById(R.id.grv_exercise_grade);
        // Position 1 is the second question, the one answered wrong.
        questions.performItemClick(questions.getAdapter().getView(1, null, questions), 1, 1);
        ExerciseCheckAnalysisActivity analysis = start(next(card));
        // loadComplete is called by hand; the script call then carries paperType 2 and slideTo 1,
        // the index of the tapped question.
        analysis.loadComplete();
        WebView web = analysis.findViewById(R.id.wv_web_base_content);
        waitFor(() -> "javascript:AnalysisExam({paperType:2,slideTo:1});".equals(shadowOf(web).getLastLoadedUrl()));
        JsonObject params = params(analysis, "viewPractice");
        // The viewPractice request carries only the record id returned by the submit.
        assertEquals("{\"answerPaperRecordId\":\"" + record + "\"}", params.toString());
        // The questions sit in the first entry of psOutputDto, in paper order, so index 1 is the
        // tapped question.
        JsonArray paper = post(analysis, 0, "mobile/student/lessonthreepractice/viewPractice.do", params).getAsJsonObject("paper")
                .getAsJsonArray("psOutputDto").get(0).getAsJsonObject().getAsJsonArray("paperQuestionList");
        JsonObject second = paper.get(1).getAsJsonObject();
        // The wrongly answered question is recorded with correct set to 2.
        assertEquals(2, second.getAsJsonObject("answerRecord").get("correct").getAsInt());
        // The right answer shown must be the answer the server stores for that question id.
        assertEquals(server.store().get("questions", second.get("questionId").getAsString()).get("answer").getAsString(),
                second.get("rightAnswer").getAsString());
    }

}
