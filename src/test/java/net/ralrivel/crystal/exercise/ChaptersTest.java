/*
 * Drives the seventh-grade maths chapters screen under Robolectric against the test server,
 * checking which textbook version it shows and stores and where a tapped chapter leads. Both tests
 * start from the intent built by maths() and read state back through small helpers: the list's
 * adapter data through topics, label text through text, and the saved version through
 * storedVersion. The screen fills in its data asynchronously, so every check on server-fed content
 * sits inside waitFor rather than a plain assert. The second test pauses the chapters screen
 * before the version picker starts and resumes it after the result is handed back, and the list
 * check comes after that resume.
 */
package net.ralrivel.crystal.exercise;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.exercise.adapter.ExerciseChaptersAeduRvOuterAdapter;
import net.ralrivel.crystal.modules.exercise.entity.ExerciseDoPrecticeMapEntity;
import net.ralrivel.crystal.modules.exercise.view.ExercieseSectionActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseChaptersActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSelectVersionActivity;
import net.ralrivel.crystal.modules.exercise.vo.ExerciseChaptersVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A subject's textbook version and its chapters. */
@RunWith(RobolectricTestRunner.class)
public class ChaptersTest extends ExerciseTestBase {

    @Test
    public void chaptersOfTheVersionOpenTheirSections() throws Exception {
        ExerciseChaptersActivity chapters = start(maths());
        // The header joins the grade name and subject name from the maths() extras, so 七年级 and 数学
        // give 七年级数学.
        assertEquals("七年级数学", text(chapters, R.id.exercise_chapters_gradeandsub));
        RecyclerView list = list(chapters);
        // The version label and the list are checked in one wait, so a screen that has loaded one
        // but not the other keeps the wait going; the expected list is written as topics() renders
        // it, a List toString with ", " between names.
        waitFor(() -> "人教版".equals(text(chapters, R.id.tv_exercise_chapters_version))
                && "[第一章 有理数, 第二章 有理数的运算, 第五章 相交线与平行线]".equals(topics(list)));
        // the first visit keeps the version the server chose, once the chapters' points are in
        waitFor(() -> "rj".equals(storedVersion(chapters)));

        // a chapter opens the map of its sections
        tapRow(list, 0);
        // The first row's intent carries the section map's inputs: isLeaf must be 2, where the
        // default 0 would mean the extra is absent; section codes and names come as parallel lists
        // in the same order; and the practice entity carries the version the first visit stored.
        Intent sections = next(chapters);
        assertEquals(ExercieseSectionActivity.class.getName(), sections.getComponent().getClassName());
        assertEquals(2, sections.getIntExtra("isLeaf", 0));
        assertEquals(Arrays.asList("tp-1-1", "tp-1-2"), sections.getStringArrayListExtra("sectionCodes"));
        assertEquals(Arrays.asList("1.1 正数和负数", "1.2 相反数与绝对值"), sections.getStringArrayListExtra("sectionNames"));
        ExerciseDoPrecticeMapEntity practice = (ExerciseDoPrecticeMapEntity) sections.getSerializableExtra("exerciseDoPrecticeMapEntity");
        assertEquals("rj", practice.getCourseVersionCode());
    }

    @Test
    public void chosenVersionIsStoredAndChaptersFollowIt() throws Exception {
        // A controller is kept here instead of start so the test can pause and resume this same
        // screen around the version picker.
        ActivityController<ExerciseChaptersActivity> controller = Robolectric.buildActivity(ExerciseChaptersActivity.class, maths()).setup();
        ExerciseChaptersActivity chapters = controller.get();
        RecyclerView list = list(chapters);
        // Waiting for rj to be stored first makes the later bs a real change of an already saved
        // version.
        waitFor(() -> "rj".equals(storedVersion(chapters)) && topics(list).startsWith("[第一章 有理数"));

        chapters.findViewById(R.id.rl_exercise_chapters_choose_version).performClick();
        Intent request = next(chapters);
        // The chapters screen is paused while the picker runs, and resumed only after the result
        // arrives.
        controller.pause();
        ExerciseSelectVersionActivity choose = start(request);
        GridView versions = choose.findViewById(R.id.gl_exercise_selectversion);
        assertEquals(2, versions.getAdapter().getCount());
        assertEquals("北师大版", versions.getAdapter().getItem(1));
        // The GridView click at position 1, id 1, selects 北师大版 before the confirm button is
        // pressed.
        versions.performItemClick(versions.getAdapter().getView(1, null, versions), 1, 1);
        choose.findViewById(R.id.btn_bottom).performClick();
        returnResult(chapters, request, choose);
        // This is checked before resume, so the choice is already stored once the result has been
        // handed back.
        assertEquals("bs", storedVersion(chapters));
        // After resume the label is expected as 北师大..., a shortened form of the picked 北师大版.
        controller.resume();

        // the list follows the version chosen, which the server keeps too
        waitFor(() -> "北师大...".equals(text(chapters, R.id.tv_exercise_chapters_version))
                && "[第一章 丰富的图形世界]".equals(topics(list)));
        // The server keeps the choice among the student's courseVersions under the grade and
        // specialty codes joined by a slash, 0201/02; waiting for the key first keeps get from
        // returning null before the save lands.
        waitFor(() -> server.store().get("students", "stu1").getAsJsonObject("courseVersions").has("0201/02"));
        assertEquals("bs", server.store().get("students", "stu1").getAsJsonObject("courseVersions").get("0201/02").getAsString());

        // and the next visit opens it again
        ExerciseChaptersActivity again = start(maths());
        // A fresh start with the same intent and no choice made must show bs, so the choice
        // outlives the screen that made it.
        RecyclerView againList = list(again);
        waitFor(() -> "北师大...".equals(text(again, R.id.tv_exercise_chapters_version))
                && "[第一章 丰富的图形世界]".equals(topics(againList)));
    }

    /** The topic names the list holds. */
    private static String topics(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Until the outer chapters adapter is set, this yields "[]", which never equals an
        // expected list, so waits keep polling.
        if (list.getAdapter() instanceof ExerciseChaptersAeduRvOuterAdapter) {
            for (ExerciseChaptersVO.TopicBeen topic : ((ExerciseChaptersAeduRvOuterAdapter) list.getAdapter()).getData()) {
                names.add(topic.getTopicName());
            }
        }
        return names.toString();
    }

    private static String text(ExerciseChaptersActivity chapters, int id) {
        // The id must name a TextView, otherwise the cast throws and the test fails.
        return ((TextView) chapters.findViewById(id)).getText().toString();
    }
}
