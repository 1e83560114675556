/*
 * Drives the teaching-class screen for teaching1. Each helper does one step: open the class list,
 * find a subject's row, open the adjust screen through the row's button, pick a class in the grid,
 * then confirm and dismiss the dialogs. Results go back to the list through returnResult. The
 * tests then compare what the list shows against teachingKlassIds in the server's account record,
 * which only changes when a class is left or a request is approved.
 */
package net.ralrivel.crystal.mine;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.MineAdjustClassActivity;
import net.ralrivel.crystal.modules.mine.view.MineClassActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My classes, from 个人信息's 班级 row, for teaching1 whose school teaches in teaching classes. */
@RunWith(RobolectricTestRunner.class)
public class MineClassTest extends MineInfoTestBase {

    /** Signed in as teaching1, taps 个人信息's 班级 row. */
    private static MineClassActivity myClasses() throws Exception {
        // The class screen is taken from the intent that 个人信息 starts, so the test goes the same
        // route as the real row.
        signIn("teaching1");
        MinePersonalInfoActivity info = open(MinePersonalInfoActivity.class);
        click(info, R.id.tv_mine_person_info_class);
        return start(next(info));
    }

    /** The row of a subject, once the list shows it. */
    private static View row(MineClassActivity classes, String subject) throws Exception {
        RecyclerView list = ((AeduRecyclerViewHeaderWrapper) classes.findViewById(R.id.swipe_target)).getRecyclerView();
        // A one-element array gives the waitFor lambda somewhere to store the row, since locals it
        // captures must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(subject)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Taps the subject's button (join or adjust) and opens the screen it asks for. */
    private static Intent openAdjust(MineClassActivity classes, String subject) throws Exception {
        row(classes, subject).findViewById(R.id.tv_mine_class_actions).performClick();
        // The button's click may be handled in posted work, so the looper is idled before reading
        // the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        return next(classes);
    }

    /** Taps a class in the grid of classes to choose from. */
    private static void tapClass(MineAdjustClassActivity adjust, String name) throws Exception {
        ViewGroup grid = adjust.findViewById(R.id.cgv_mine_class_adjust_class_list);
        waitFor(() -> grid.getChildCount() > 0);
        // Every grid cell that holds the name is clicked; with unique class names that is one
        // cell.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (viewWith(grid.getChildAt(i), name) != null) {
                grid.getChildAt(i).performClick();
            }
        }
    }

    /** Confirms the question, waits for the result's message and lets it close by itself. */
    private static void confirm(MineAdjustClassActivity adjust, String question, String result) throws Exception {
        click(adjust, R.id.tv_mine_class_adjust_commit);
        tap(dialogWith(question), "确定");
        dialogWith(result);
        // Two seconds of looper time lets the result dialog close by itself before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static JsonArray myTeachingClasses() {
        // The server's list of class ids the account is actually a member of; pending requests are
        // not in it.
        return account("teaching1").getAsJsonArray("teachingKlassIds");
    }

    @Test
    public void joiningAClassFromPersonalInfoWaitsForTheTeacher() throws Exception {
        MineClassActivity classes = myClasses();
        assertTrue(texts(row(classes, "英语")).contains("加入班级"));

        Intent toJoin = openAdjust(classes, "英语");
        MineAdjustClassActivity join = start(toJoin);
        tapClass(join, "英语走班B");
        confirm(join, "确定要加入该班级吗？", "申请成功，请等待老师审核");
        // The adjust screen's result has to reach the list screen before it updates the 英语 row.
        returnResult(classes, toJoin, join);

        waitFor(() -> row(classes, "英语").findViewById(R.id.tv_mine_class_under_review).getVisibility() == View.VISIBLE);
        assertTrue(texts(row(classes, "英语")).contains("英语走班B"));
        // A join request alone does not add the class: the row shows it under review, but
        // membership on the server stays unchanged.
        assertFalse(myTeachingClasses().contains(new JsonPrimitive("tk-en-9b")));
    }

    @Test
    public void adjustingLeavesTheOldClassAndQuittingLeavesAtOnce() throws Exception {
        MineClassActivity classes = myClasses();

        // the class I am in is chosen already: confirming it changes nothing
        MineAdjustClassActivity same = start(openAdjust(classes, "数学"));
        // Two cells in the grid means the subject's class list has loaded, so the commit below
        // acts on the preselected current class.
        waitFor(() -> ((ViewGroup) same.findViewById(R.id.cgv_mine_class_adjust_class_list)).getChildCount() == 2);
        click(same, R.id.tv_mine_class_adjust_commit);
        // Committing the class the user is already in closes the screen without asking a question.
        assertTrue(same.isFinishing());
        assertTrue(myTeachingClasses().contains(new JsonPrimitive("tk-math-9a")));

        // to another class: the old one is left at once, the new one waits for the teacher
        Intent toAdjust = openAdjust(classes, "数学");
        MineAdjustClassActivity adjust = start(toAdjust);
        tapClass(adjust, "数学走班B");
        confirm(adjust, "确定要调整到该班级吗？", "申请成功，请等待老师审核");
        returnResult(classes, toAdjust, adjust);
        waitFor(() -> texts(row(classes, "数学")).contains("数学走班B"));
        // The old class is left right away, before any approval.
        assertFalse(myTeachingClasses().contains(new JsonPrimitive("tk-math-9a")));

        // once the teacher approves, the class is mine; choosing no class quits it
        server.approveClassRequests();
        MineClassActivity again = myClasses();
        Intent toQuit = openAdjust(again, "数学");
        MineAdjustClassActivity quit = start(toQuit);
        waitFor(() -> quit.<ViewGroup>findViewById(R.id.cgv_mine_class_adjust_class_list).getChildCount() == 2);
        // Tapping the class that is already chosen clears the choice, and committing with nothing
        // chosen becomes a quit.
        tapClass(quit, "数学走班B");
        confirm(quit, "确定要退出该班级吗？", "已退出班级");
        returnResult(again, toQuit, quit);
        waitFor(() -> texts(row(again, "数学")).contains("加入班级"));
        assertFalse(myTeachingClasses().contains(new JsonPrimitive("tk-math-9b")));
    }

    @Test
    public void committingAJoinWithNoClassChosenDoesNothing() throws Exception {
        // joining 物理 (offered now, no class yet), the user taps the commit button without choosing a class: no question to quit shows
        JsonObject physics = server.store().get("klasses", "tk-en-9a").deepCopy();
        physics.addProperty("id", "tk-phy-9a");
        physics.addProperty("name", "物理走班A");
        // Code "04" is what puts a 物理 row in the list, offered to join, with no class chosen yet.
        physics.addProperty("specialtyCode", "04");
        server.store().add("klasses", physics);
        MineAdjustClassActivity join = start(openAdjust(myClasses(), "物理"));
        waitFor(() -> join.<ViewGroup>findViewById(R.id.cgv_mine_class_adjust_class_list).getChildCount() > 0);
        click(join, R.id.tv_mine_class_adjust_commit);
        // No dialog at all, and the screen stays open: an empty choice on a join is ignored rather
        // than treated as quitting.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(join.isFinishing());
    }
}
