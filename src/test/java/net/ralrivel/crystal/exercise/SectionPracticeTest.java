/*
 * Covers a chapter's section map from the section's preview through practice to the result screen,
 * and the result screen's choice between retrying, moving up a level or finishing. The first test
 * walks one section end to end: the section's page opens the preview, whose web requests are
 * replayed through params and post, then practice at level 1 through practise, the result, and
 * back on the map the section now offers level 2. The second test starts the result screen
 * straight from intents built by result(), holding the extras the practice page passes, so
 * thresholds are checked without answering papers. Levels travel as strings in the hardLevel
 * extra, "1" to "3".
 */
package net.ralrivel.crystal.exercise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.view.ExercieseSectionActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseGradeActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseMakePracticeWebActivity;
import net.ralrivel.crystal.modules.exercise.view.ExercisePrepareWebActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseResultPageActivity;
import net.ralrivel.crystal.modules.learn.view.LearnMakePracticeResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static net.ralrivel.crystal.paper.PaperPage.params;
import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A chapter's section map, the section's preview, practice at its levels and the result. */
@RunWith(RobolectricTestRunner.class)
public class SectionPracticeTest extends ExerciseTestBase {

    @Test
    public void sectionIsPreviewedPractisedAndMovesToTheNextLevel() throws Exception {
        // the first maths chapter, from the chapter list
        ActivityController<ExercieseSectionActivity> controller = Robolectric.buildActivity(ExercieseSectionActivity.class, sectionsOf(0)).setup();
        // The controller is kept so the map can be paused and resumed after practice to refresh
        // the section's page.
        ExercieseSectionActivity map = controller.get();
        // Every later lookup goes through this one View, so it must remain the shown page across
        // the pause and resume below.
        View section = section(map, "tp-1-1");
        assertEquals("1.1 正数和负数", ((TextView) section.findViewById(R.id.tv_exercise_section_fr)).getText().toString());
        // On a first visit the page shows the begin button once the section's state has loaded.
        waitFor(() -> section.findViewById(R.id.btn_section_practicebegain).isShown());

        // the preview: the section's examples with their answers
        section.findViewById(R.id.view_exercise_king_key).performClick();
        ExercisePrepareWebActivity preview = start(next(map));
        // loadComplete is called by hand because the page script does not run; the screen then
        // issues AnalysisExam with key:true, the preview showing answers.
        preview.loadComplete();
        WebView web = preview.findViewById(R.id.wv_web_base_content);
        waitFor(() -> "javascript:AnalysisExam({key:true});".equals(shadowOf(web).getLastLoadedUrl()));
        // The only argument the screen supplies for previewBeforeClass is topicCode, the section
        // code.
        JsonObject params = params(preview, "previewBeforeClass");
        assertEquals("{\"topicCode\":\"tp-1-1\"}", params.toString());
        // The arguments are posted to the preview endpoint as the page would; the reply's examples
        // hold two questions, the first with answer C.
        JsonArray examples = post(preview, 0, "mobile/student/lessonthreepractice/previewBeforeClass.do", params)
                .getAsJsonObject("object").getAsJsonArray("examples");
        assertEquals(2, examples.size());
        assertEquals("C", examples.get(0).getAsJsonObject().get("rightAnswer").getAsString());

        // the basic level, all right: the result offers the next level
        section.findViewById(R.id.btn_section_practicebegain).performClick();
        Intent basic = next(map);
        // The first practice of a section starts at level "1".
        assertEquals("1", basic.getStringExtra("hardLevel"));
        ExerciseMakePracticeWebActivity page = start(basic);
        // Both questions are answered right; the record id is kept to match the grade screen's
        // intent.
        String record = practise(page, 2).getAsJsonObject("object").get("answerPaperRecordId").getAsString();
        ExerciseResultPageActivity result = start(next(page));
        // 100% passes level 1's bar, 80.0 in the second test, so the result offers 巩固练习, which
        // starts level 2.
        assertEquals("正确率：100%", text(result, R.id.tv_exercise_resultpage_rightdata));
        assertEquals("巩固练习", text(result, R.id.tv_exercise_result));
        result.findViewById(R.id.btn_exercise_resultpage_lookgrade).performClick();
        Intent grade = next(result);
        assertEquals(ExerciseGradeActivity.class.getName(), grade.getComponent().getClassName());
        // The grade button passes the same record id the submit reply returned.
        assertEquals(record, grade.getStringExtra("answerPaperRecordId"));
        result.findViewById(R.id.btn_exercise_resultpage_begin).performClick();
        assertEquals("2", next(result).getStringExtra("hardLevel"));

        // back on the map, the section goes on at that level
        controller.pause().resume();
        waitFor(() -> section.findViewById(R.id.btn_section_practiceagain).isShown()
                && "（1次）".equals(text(section, R.id.tv_section_abc_work_time)));
        // Once the section has been practised, the begin button is hidden and practice-again takes
        // its place.
        assertFalse(section.findViewById(R.id.btn_section_practicebegain).isShown());
        section.findViewById(R.id.btn_section_practiceagain).performClick();
        Intent consolidate = next(map);
        assertEquals(ExerciseMakePracticeWebActivity.class.getName(), consolidate.getComponent().getClassName());
        assertEquals("2", consolidate.getStringExtra("hardLevel"));
        // The again button starts practice at the level reached, "2", for the same section code.
        assertEquals("tp-1-1", consolidate.getStringExtra("makeWorkSectionCode"));
    }

    @Test
    public void resultOffersRetryNextLevelOrFinalResult() throws Exception {
        // Traced through offer: level 1 at 80.0 moves on with 巩固练习 to 2, at 79.9 retries 1 with
        // 再练一次; level 2 at 95.0 moves on with 提升练习 to 3, at 50.0 retries 2; level 3 at 60.0
        // retries 3.
        assertEquals("巩固练习 -> 2", offer("1", 80.0));
        assertEquals("再练一次 -> 1", offer("1", 79.9));
        assertEquals("提升练习 -> 3", offer("2", 95.0));
        assertEquals("再练一次 -> 2", offer("2", 50.0));
        assertEquals("再练一次 -> 3", offer("3", 60.0));

        // the last level passed: the final result instead
        ExerciseResultPageActivity last = start(result("3", 80.0));
        // No button is pressed, so the final result intent must be started by opening the screen
        // itself when level 3 is passed at 80.0.
        Intent end = next(last);
        assertEquals(LearnMakePracticeResultActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("exercise", end.getStringExtra("model"));
        // The final screen prints the rate with one decimal, so 80.0 becomes 本次正确率：80.0%.
        assertEquals("本次正确率：80.0%", text(start(end), R.id.tv_learn_practiceRightData));
    }

    /** The result page at a level and right rate: what it says and the level its button starts. */
    private static String offer(String level, double rightRate) throws Exception {
        // Each call starts a fresh result screen; the label is read after the button is clicked
        // and joined with the level its intent starts, as "label -> level".
        ExerciseResultPageActivity result = start(result(level, rightRate));
        result.findViewById(R.id.btn_exercise_resultpage_begin).performClick();
        return text(result, R.id.tv_exercise_result) + " -> " + next(result).getStringExtra("hardLevel");
    }

    /** As the practice page opens the result once the paper is handed in. */
    private static Intent result(String level, double rightRate) {
        // The entity and extras mirror what the practice page hands over after submitting;
        // rightRate goes in as a double.
        ExerciseDoPrecticeMapEntity entity = new ExerciseDoPrecticeMapEntity();
        entity.setGradeCode("0201");
        entity.setSpecialtyCode("02");
        entity.setCourseVersionCode("rj");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseResultPageActivity.class);
        intent.putExtra("rightRate", rightRate);
        intent.putExtra("answerPaperRecordId", "paperrecords-x");
        intent.putExtra("makeWorkSectionCode", "tp-1-2");
        intent.putExtra("sectionName", "1.2 相反数与绝对值");
        intent.putExtra("exerciseDoPrecticeMapEntity", entity);
        intent.putExtra("hardLevel", level);
        intent.putExtra("isSelectLevel", false);
        return intent;
    }


    private static String text(Object window, int id) {
        // The window may be a View or an Activity, so one helper reads labels both on section
        // pages and on screens.
        View view = window instanceof View ? ((View) window).findViewById(id) : ((Activity) window).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
