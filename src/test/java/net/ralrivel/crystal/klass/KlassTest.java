/*
 * Drives the class screens for a signed-in student against the server the tests share, then checks
 * what they show. The class screen gives its counts, flower rank and selected class, and the
 * picker opened from its title bar switches the class; the choice must survive a pause and resume
 * and must be carried into the flower ranking. From the class screen the test also reaches the
 * ranking with its likes, the teams, the classmates and the teachers. The helpers build on each
 * other: myClass opens a loaded class screen, switchTo goes through the picker and hands its
 * result back, names reads a grid opened by the last click, and row binds a list row before it is
 * read.
 */
package net.ralrivel.crystal.klass;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSelectVersionActivity;
import net.ralrivel.crystal.modules.klass.view.ClassActivity;
import net.ralrivel.crystal.modules.klass.view.ClassBestStudentListActivity;
import net.ralrivel.crystal.modules.klass.view.ClassStudentNameTeamActivity;
import net.ralrivel.crystal.modules.klass.view.ClassTeaAndStuDetaiNameActivity;
import net.ralrivel.crystal.modules.mine.view.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My class with rank, flowers, counts and the class switch; flower ranking, likes, teams, classmates, teachers. */
@RunWith(RobolectricTestRunner.class)
public class KlassTest extends ServerTestBase {

    /**
     * Reads a view's text as a plain string; the cast fails if the id belongs to a view that is
     * not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** My class as the 我的 tab's 班级 entry starts it, once its counts arrived. */
    private static ActivityController<ClassActivity> myClass(String userName) throws Exception {
        signIn(userName);
        // setup() takes the screen through create, start and resume, so the counts start loading
        // before the wait below.
        ActivityController<ClassActivity> controller = Robolectric.buildActivity(ClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)).setup();
        // The count only ends with "人" once the reply has filled it in, such as "3人", so callers
        // never read the layout's placeholder text.
        waitFor(() -> text(controller.get(), R.id.tv_class_student_num).endsWith("人"));
        return controller;
    }

    /** Picks a class in the class picker the title bar opens. */
    private static void switchTo(ClassActivity klass, String name) throws Exception {
        // Remembers the count before the switch; the final wait ends only when that text changes,
        // so the target class must show a different student count (英语A班 shows 2人 and 七年级(1)班 shows
        // 3人).
        String shown = text(klass, R.id.tv_class_student_num);
        click(klass, R.id.ll_klass_title_bar);
        Intent pick = next(klass);
        ExerciseSelectVersionActivity picker = start(pick);
        GridView grid = picker.findViewById(R.id.gl_exercise_selectversion);
        // The grid cells follow the order of the versions extra, so a class's index in that list
        // is its grid position; a name missing from the list gives -1 and no cell to click.
        int position = pick.getStringArrayListExtra("versions").indexOf(name);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        click(picker, R.id.btn_bottom);
        // The picker runs as a separate screen here, so its result code and data are passed back
        // to the class screen by hand, as happens when the picker closes.
        shadowOf(klass).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> !text(klass, R.id.tv_class_student_num).equals(shown));
    }

    /** The names a name grid shows, once they arrived. */
    private static List<String> names(Activity from) throws Exception {
        // The screen opened is whatever the last click on from started, so callers must click a
        // name entry just before this.
        ClassTeaAndStuDetaiNameActivity page = start(next(from));
        GridView grid = page.findViewById(R.id.gl_class_teaandstu_detailname);
        // The names come from the server after the screen opens, so reading an empty or missing
        // adapter would return no names.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell adds all its texts in view order, so a member cell yields a name followed
            // by a role, for example 林小雨 then 队長.
            out.addAll(texts(grid.getAdapter().getView(i, null, grid)));
        }
        return out;
    }

    private static View row(AeduSwipeRecyclerView rv, int position) {
        // Scrolling and then draining the main looper makes the list bind the row; without this an
        // off-screen position has no view holder, and the cast below would act on null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The swipe adapter wraps every row, so the row's own view is the item view of the inner
        // sub-holder.
        return ((AeduSwipeAdapter.InnerViewHolder<?, ?>) rv.findViewHolderForAdapterPosition(position)).getSubViewHolder().itemView;
    }

    @Test
    public void myClassShowsRankFlowersAndCounts() throws Exception {
        MainActivity main = openMain("student1").get();
        // Follows the path a user takes: the 我的 tab, then its class entry, and the screen that
        // entry starts.
        main.findViewById(R.id.ll_main_tab_mine).performClick();
        waitFor(() -> shown(main, MineFragment.class));
        fragment(main, MineFragment.class).getView().findViewById(R.id.tv_mine_class).performClick();
        ClassActivity klass = start(next(main));
        // "3人" both proves the counts arrived and checks the student count.
        waitFor(() -> text(klass, R.id.tv_class_student_num).equals("3人"));
        assertEquals("3人", text(klass, R.id.tv_class_teacher_num));
        assertEquals("林小雨", text(klass, R.id.tv_class_beststudentregin_name));
        assertEquals("36", text(klass, R.id.tv_class_beststudentregin_flower_num));
        assertEquals("2", text(klass, R.id.tv_class_beststudentregin_ranking_num)); // after 陈浩's 52
        assertEquals("七年级(1)班", text(klass, R.id.tv_class_select_klass));

        // three classes to choose from
        click(klass, R.id.ll_klass_title_bar);
        // The title bar opens ExerciseSelectVersionActivity as the class picker, and the class
        // names travel in its versions extra.
        Intent pick = next(klass);
        assertEquals(ExerciseSelectVersionActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(Arrays.asList("七年级(1)班", "数学提高班", "英语A班"), pick.getStringArrayListExtra("versions"));
    }

    @Test
    public void switchingTheClassReloadsIt() throws Exception {
        ActivityController<ClassActivity> controller = myClass("student1");
        ClassActivity klass = controller.get();
        // 英语A班 has a different student count from 七年级(1)班, which the wait inside switchTo relies
        // on.
        switchTo(klass, "英语A班");
        assertEquals("英语A班", text(klass, R.id.tv_class_select_klass));
        assertEquals("2人", text(klass, R.id.tv_class_student_num));
        assertEquals("1人", text(klass, R.id.tv_class_teacher_num));
        assertEquals("1", text(klass, R.id.tv_class_beststudentregin_ranking_num)); // ahead of 周婷's 18
        // coming back to the page keeps the chosen class, and the flower ranking follows it
        ((TextView) klass.findViewById(R.id.tv_class_student_num)).setText("");
        controller.pause().resume();
        waitFor(() -> !text(klass, R.id.tv_class_student_num).isEmpty());
        assertEquals("2人", text(klass, R.id.tv_class_student_num));
        assertEquals("英语A班", text(klass, R.id.tv_class_select_klass));
        click(klass, R.id.rl_class_red_floerlist);
        // The flower ranking is opened for the selected class, so its klassId extra follows the
        // switch.
        assertEquals("tk-en-a", next(klass).getStringExtra("klassId"));

        switchTo(klass, "七年级(1)班");
        assertEquals("3人", text(klass, R.id.tv_class_student_num));
        assertEquals("2", text(klass, R.id.tv_class_beststudentregin_ranking_num));

        // one class only: nothing to switch to
        ClassActivity single = myClass("newyear").get();
        assertFalse(single.findViewById(R.id.ll_klass_title_bar).isClickable());
        assertEquals(View.GONE, single.findViewById(R.id.iv_class_select_klass).getVisibility());
    }

    @Test
    public void flowerRankingLikesTeamsClassmatesAndTeachers() throws Exception {
        ClassActivity klass = myClass("student1").get();
        // The flower-ranking row of the class screen opens ClassBestStudentListActivity.
        click(klass, R.id.rl_class_red_floerlist);
        ClassBestStudentListActivity ranking = start(next(klass));
        AeduSwipeRecyclerView rv = ((AeduRecyclerViewHeaderWrapper) ranking.findViewById(R.id.swipe_target)).getRecyclerView();
        waitFor(() -> rv.getAdapter() != null);
        // The header repeats the signed-in student's rank and flowers from the class screen: 2nd
        // with 36 flowers.
        assertEquals("2", text(ranking, R.id.tv_class_beststudentlist_rank_num));
        assertEquals("36", text(ranking, R.id.tv_class_flowers_num));
        assertEquals("1", text(ranking, R.id.iv_class_beststudentlist_good_num)); // 陈浩 liked me
        // Three rows, one for each student in the class, with 陈浩 first at 52 flowers.
        assertEquals(3, rv.getAdapter().getItemCount());
        // I like 陈浩, first in the ranking: shown at once and stored
        View first = row(rv, 0);
        assertTrue(texts(first).containsAll(Arrays.asList("陈浩", "52", "0")));
        // The like must show in the row straight away, before the server replies, and must then be
        // saved in 陈浩's record (stu2) as a goodBy entry for stu1.
        first.findViewById(R.id.iv_class_item_beststudentlist_good).performClick();
        assertTrue(texts(row(rv, 0)).contains("1"));
        waitFor(() -> server.store().get("students", "stu2").getAsJsonArray("goodBy").toString().contains("stu1"));

        // teams, then one team's members, then all classmates
        click(klass, R.id.rl_class_studentname);
        ClassStudentNameTeamActivity teams = start(next(klass));
        AeduSwipeRecyclerView teamList = ((AeduRecyclerViewHeaderWrapper) teams.findViewById(R.id.swipe_target)).getRecyclerView();
        // Three teams; the wait ends only once the whole list has arrived.
        waitFor(() -> teamList.getAdapter().getItemCount() == 3);
        assertEquals("3人", text(teams, R.id.tv_class_student_team_num_all));
        assertTrue(texts(row(teamList, 0)).containsAll(Arrays.asList("数学", "飞鹰队", "2人")));
        row(teamList, 0).findViewById(R.id.rl_item_class_team).performClick();
        // Member texts alternate between name and role, so the first four entries are the captain
        // and the first member of 飞鹰队.
        assertEquals(Arrays.asList("林小雨", "队长", "周婷", "队员"), names(teams).subList(0, 4));
        click(teams, R.id.rl_class_studentnameteam_all_detael);
        // The all-classmates entry opens the same kind of name grid, listing every student of the
        // class.
        assertTrue(names(teams).containsAll(Arrays.asList("陈浩", "林小雨", "周婷")));

        click(klass, R.id.rl_class_teachername);
        // Teacher cells give a name followed by a subject, so each pair is checked together.
        assertTrue(names(klass).containsAll(Arrays.asList("王建国", "数学", "李晓梅", "英语", "张雪", "语文")));
    }
}
