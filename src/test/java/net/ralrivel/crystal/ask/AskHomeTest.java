/*
 * Checks the question list on the ask-and-answer home screen against the server's data. It filters
 * by subject, then by school year, which also turns asking off for a past year, and it deletes the
 * student's own unanswered question from the "mine" tab. It also checks the no-teacher view. The
 * helpers read the adapter's data through rows; pick opens a filter pop-up, taps one of its rows
 * and waits until the adapter holds a new list.
 */
package net.ralrivel.crystal.ask;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The questions of a class by school year and subject; deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class AskHomeTest extends AskTestBase {

    /**
     * Maps each row of the swipe list to its question text; rows returns null before the adapter
     * is set, so this throws NullPointerException if called that early.
     */
    private static List<String> contents(AskAndAnswerHomeActivity home) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(home)) {
            out.add(((IssueBean) row).getContent());
        }
        return out;
    }

    /** Picks a row of the pop-up the view opens, then waits for the new list. */
    private static void pick(AskAndAnswerHomeActivity home, int opener, int listId, int position) throws Exception {
        // The comparison below is by reference, so a reload is detected only when the adapter is
        // given a new list object; if the list were changed in place, waitFor would time out.
        List<Object> before = rows(home);
        click(home, opener);
        // The pop-up is taken as the latest one the application has shown, so the opener must show
        // exactly one pop-up for this click.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapRow(pop.getContentView().findViewById(listId), position);
        waitFor(() -> rows(home) != before);
    }

    private static String text(AskAndAnswerHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void questionsOfTheClassBySubjectAndYear() throws Exception {
        // student1's list opens on the default subject, and it holds its own class's question but
        // not the one asked in the other math class.
        AskAndAnswerHomeActivity home = openHome("student1");
        View empty = home.findViewById(R.id.layout_askAndAnswer_home_no_data);
        assertEquals("数学", text(home, R.id.tv_askAndAnswer_chooseSubject));
        assertTrue(contents(home).contains("老师，为什么0既不是正数也不是负数？"));
        assertFalse(contents(home).contains("绝对值等于它本身的数有哪些？")); // asked in the other math class

        // Row 1 of the subject pop-up is the second subject, for which this class has no
        // questions, so the list is empty and the no-data layout shows.
        pick(home, R.id.tv_askAndAnswer_chooseSubject, R.id.rcv_askAndAnswer_specialty, 1);
        assertEquals("英语", text(home, R.id.tv_askAndAnswer_chooseSubject));
        assertTrue(rows(home).isEmpty());
        assertTrue(empty.isShown());

        // last school year: its math questions (none), and no asking any more
        String thisYear = text(home, R.id.tv_askAndAnswer_grade_show);
        // Row 1 of the grade pop-up is the past year: the subject label goes back to the default
        // and the year label changes from the one read before the pick.
        pick(home, R.id.ll_askAndAnswer_chooseGrade, R.id.rcv_askAndAnswer_grade, 1);
        assertEquals("数学", text(home, R.id.tv_askAndAnswer_chooseSubject));
        assertFalse(thisYear.equals(text(home, R.id.tv_askAndAnswer_grade_show)));
        assertTrue(rows(home).isEmpty());
        // For a past year the ask button is left unclickable.
        assertFalse(home.findViewById(R.id.btn_askAndAnswer_askQuestion).isClickable());
    }

    @Test
    public void onlyOnesOwnUnansweredQuestionCanBeDeleted() throws Exception {
        // The question is added to the store before the home opens, so the first load already
        // holds it at the top of the student's own questions.
        String mine = question("stu1", "三角形的内角和为什么是180度？");
        AskAndAnswerHomeActivity home = openHome("student1");
        List<Object> all = rows(home);
        tapRow(home.findViewById(R.id.rev_askAndAnswer_seleteTag), 1); // 我的提问
        // Switching tabs reloads the list, which is detected by the list object changing.
        waitFor(() -> rows(home) != all);
        RecyclerView list = home.findViewById(R.id.swipe_target);
        // rowViews lays the list out so each position has a bound row view to inspect.
        List<View> shown = rowViews(list);
        assertEquals("三角形的内角和为什么是180度？", contents(home).get(0));
        // Row 1 is the seeded question, which already has a reply, so its delete icon is hidden.
        assertFalse(shown.get(1).findViewById(R.id.iv_delete).isShown()); // answered

        shown.get(0).findViewById(R.id.iv_delete).performClick();
        // The delete asks for confirmation in a dialog; the list then shrinks to the one remaining
        // row.
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        waitFor(() -> contents(home).size() == 1);
        assertEquals("老师，为什么0既不是正数也不是负数？", contents(home).get(0));
        // The store keeps the deleted question and sets a deleted flag, so get still finds it
        // after the delete.
        assertTrue(server.store().get("issues", mine).get("deleted").getAsBoolean());
    }

    @Test
    public void studentWithNoTeacherToAskSeesTheNoTeacherView() throws Exception {
        // no teaching classes and no teacher in the class (k702): the home stays up and shows there is no teacher
        for (JsonObject teacher : server.store().all("teachers")) {
            // Removing k702 from every teacher's class list leaves the student's class with no
            // teacher at all.
            teacher.getAsJsonArray("klassIds").remove(new JsonPrimitive("k702"));
        }
        signIn("newyear");
        AskAndAnswerHomeActivity home = start(new Intent(RuntimeEnvironment.getApplication(), AskAndAnswerHomeActivity.class));
        waitFor(() -> home.findViewById(R.id.layout_askAndAnswer_home_no_teacher).isShown());
        // The home stays open with the no-teacher layout rather than finishing.
        assertFalse(home.isFinishing());
    }
}
