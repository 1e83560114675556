/*
 * Shared setup and helpers for the section practice tests: every test signs in as student1 first,
 * and the static helpers build the maths chapters intent, read the version the chapters screen
 * stores, find its list, open a chapter's section map and locate one section's page. The helpers
 * chain together: sectionsOf starts the screen from maths(), waits on storedVersion, taps a row
 * found through list and returns the next intent, which tests start and then search with section.
 */
package net.ralrivel.crystal.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.modules.exercise.view.ExercieseSectionActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseChaptersActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSectionFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static net.ralrivel.crystal.paper.PaperPage.doPaper;

/**
 * Section practice runs as student1, signed in as the login screen leaves it. The paper page's own script
 * cannot run here: its part is played through the screen's "Android" bridge, as PaperBridgeTest does.
 */
abstract class ExerciseTestBase extends ServerTestBase {

    @Before
    public void loginStudent1() throws Exception {
        // Runs before each test in every subclass, so each screen starts with student1 signed in.
        signIn("student1");
    }

    /**
     * A section's practice page (paperType 2) as the paper page does it: starts the paper at the
     * screen's level, answers the first {@code right} questions right and the others wrong, submits
     * and hands the reply to the screen. Returns the reply.
     */
    static JsonObject practise(WebBaseActivity<?, ?> page, int right) throws Exception {
        // paperType 2 with the two lessonthreepractice endpoints selects section practice; the
        // predicate i < right marks indexes below right as right, so right 1 on a two-question
        // paper answers index 0 right and index 1 wrong.
        return doPaper(page, 2, "mobile/student/lessonthreepractice/startPractice.do", "mobile/student/lessonthreepractice/submitTestpager.do", i -> i < right);
    }

    /** As the first page's maths tile opens the chapters of the seventh grade. */
    static Intent maths() {
        // Grade code 0201 and specialty 02 are also the codes behind the stored version key and
        // the server's 0201/02 entry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseChaptersActivity.class);
        intent.putExtra("gradeCode", "0201");
        intent.putExtra("specialtyCode", "02");
        intent.putExtra("gradeName", "七年级");
        intent.putExtra("subName", "数学");
        return intent;
    }

    /** The version the chapters screen keeps for student1's seventh-grade maths. */
    static String storedVersion(Activity chapters) {
        // The key is user id, grade code, specialty code and courseVersionCode run together,
        // stu1020102courseVersionCode; the empty default lets waits compare with rj without a null
        // check.
        return chapters.getSharedPreferences("versionShared", Context.MODE_PRIVATE).getString("stu1" + "0201" + "02" + "courseVersionCode", "");
    }

    static RecyclerView list(ExerciseChaptersActivity chapters) {
        // swipe_target is the wrapper view; the RecyclerView inside it holds the adapter.
        return ((AeduRecyclerViewHeaderWrapper) chapters.findViewById(R.id.swipe_target)).getRecyclerView();
    }

    /**
     * Taps a chapter of seventh-grade maths once the list has its points (the first visit then
     * keeps the version): the intent of the chapter's section map.
     */
    static Intent sectionsOf(int chapter) throws Exception {
        ExerciseChaptersActivity chapters = start(maths());
        // Waiting for the stored version is the sign the list has its points, so the chapter
        // intent carries rj.
        waitFor(() -> "rj".equals(storedVersion(chapters)));
        tapRow(list(chapters), chapter);
        return next(chapters);
    }

    /** The page of a section on its chapter's map, once shown. */
    static View section(ExercieseSectionActivity map, String code) throws Exception {
        // A one-element array lets the lambda hand its result out, since it may only capture
        // effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (Fragment f : map.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by their sectionCode argument, not by position; if several
                // match, the last one wins, and found stays null until the fragment has a view, so
                // the wait keeps polling.
                if (f instanceof ExerciseSectionFragment && code.equals(f.getArguments().getString("sectionCode"))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
