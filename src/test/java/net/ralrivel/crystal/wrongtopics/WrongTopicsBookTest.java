/*
 * Checks the book screen and a subject's list. The first test reaches the book from the home
 * screen, expects the four subjects in order with today's review pending, and follows the review
 * tile to blind-spot practice and one subject tile to its list. The second checks that
 * mathematics' list shows only the academic year chosen in the year spinner, and that physics' "my
 * uploads" tab shows the upload with its cause and hides the blind-spots button.
 */
package net.ralrivel.crystal.wrongtopics;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindSpotsDoActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsMainActivity;
import net.ralrivel.crystal.widget.SchoolYearSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The book's subjects and today's review; a subject's lists by academic year. */
@RunWith(RobolectricTestRunner.class)
public class WrongTopicsBookTest extends WrongTopicsTestBase {

    /**
     * Q3 was last answered wrong in the previous academic year and Q4 in this one, so each
     * question marks which year's list is shown.
     */
    private static final String Q3 = "-3的相反数是";
    private static final String Q4 = "|-5|的值是";

    @Test
    public void bookShowsSubjectsAndOpensTodaysReview() throws Exception {
        MainActivity main = openMain("student1").get();
        tap(main.findViewById(R.id.iv_homefragment_wrongtopic_btn));
        Intent intent = next(main);
        assertEquals(WrongTopicsMainActivity.class.getName(), intent.getComponent().getClassName());
        WrongTopicsMainActivity book = start(intent);
        AeduConstraintGridView subjects = book.findViewById(R.id.cgv_wrongtopics_course_list);
        View review = book.findViewById(R.id.rl_wrongtopics_wait_to_review);
        // The review tile is selected once there is something to review; the test waits for this
        // and the four subjects together.
        waitFor(() -> subjects.getChildCount() == 4 && review.isSelected());
        assertEquals("[语文, 数学, 英语, 物理]", texts(subjects).toString());

        // today's blind spot (相反数与绝对值) is still to clear
        tap(review);
        Intent practice = next(book);
        assertEquals(WrongTopicsBlindSpotsDoActivity.class.getName(), practice.getComponent().getClassName());
        // The tile passes today's blind spot by its topic code, the same code the practice tests
        // use for today's review.
        assertEquals("tp-1-2", practice.getStringExtra("topicCode"));

        tap(subjects.getChildAt(1));
        Intent subject = next(book);
        assertEquals(WrongTopicsListActivity.class.getName(), subject.getComponent().getClassName());
        // Position 1 is 数学 in the order asserted above, and its list is opened with code "02";
        // English at position 2 likewise gives "03" in the upload test.
        assertEquals("02", subject.getStringExtra("KEY_WRONGTOPICS_SPECIALTY_CODE"));
    }

    @Test
    public void subjectListsByAcademicYearAndMyUploads() throws Exception {
        // mathematics: one wrong question this year, one last year
        WrongTopicsListActivity math = list("02");
        waitFor(() -> screenText(math).contains(Q4));
        assertFalse(screenText(math).contains(Q3));
        // Only Q4 is listed for this year, so exactly one row.
        assertEquals(1, rows(math).getItemCount());

        tap(math.findViewById(R.id.ll_wrongtopicslist_school_year_spinner));
        RecyclerView years = ((SchoolYearSpinner) math.findViewById(R.id.spin_wrongtopics_school_year_selector)).getRecyclerView();
        waitFor(() -> years.getChildCount() == 2);
        // The second spinner entry is the previous academic year, labelled "previous-this学年" from
        // the signed-in student's academicYear.
        assertEquals((academicYear - 1) + "-" + academicYear + "学年", texts(years.getChildAt(1)).get(0));
        // The old adapter is kept so the wait can tell when the list has been rebuilt for the
        // chosen year, instead of reading stale rows.
        RecyclerView.Adapter<?> before = rows(math);
        tap(years.getChildAt(1));
        waitFor(() -> rows(math) != before && screenText(math).contains(Q3));
        assertFalse(screenText(math).contains(Q4));

        // physics: the photographed question under my uploads, with its cause
        WrongTopicsListActivity physics = list("04");
        tap(physics.findViewById(R.id.tv_wrongtopicslist_my_uploads));
        waitFor(() -> screenText(physics).contains("审题不清"));
        assertEquals(1, rows(physics).getItemCount());
        // Under "my uploads" the blind-spots button is not shown at all.
        assertFalse(physics.findViewById(R.id.btn_wrongtopicslist_blind_spots).isShown());
    }
}
