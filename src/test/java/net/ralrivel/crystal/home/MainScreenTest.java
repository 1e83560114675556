/*
 * Exercises the main screen signed in as a given user: switching among its four tabs, the unread
 * notice badge, the home tab's student details and homework entry, and two home-tab states set by
 * the test server. Each tab switch is checked as the clicked tab's fragment shown and the previous
 * one hidden, inside waitFor because the change lands asynchronously. Expected values come from
 * the server, not literals: the unread count through the same service the app calls, and names and
 * scores from the server's student store. The test that turns practice off sets it back to false
 * at the end, so later tests see practice on.
 */
package net.ralrivel.crystal.home;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.main.service.IHttpMainService;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.home.view.HomeFragment;
import net.ralrivel.crystal.modules.mine.view.MineFragment;
import net.ralrivel.crystal.modules.notice.view.NoticeFragment;
import net.ralrivel.crystal.modules.studycount.view.MineStudyCountFragment;
import net.ralrivel.crystal.modules.task.view.TaskListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen with its four tabs, and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends ServerTestBase {

    @Test
    public void mainScreenSwitchesTabsAndShowsUnreadBadge() throws Exception {
        MainActivity main = openMain("student1").get();
        // The count is fetched through the app's own service against the test server, so the badge
        // is compared with live data rather than a fixed number.
        int unread = ApiServiceManager.getService(IHttpMainService.class).findNoReadCount().execute()
                .body().getObject().getNoReadCount();
        TextView badge = main.findViewById(R.id.tv_main_tab_notice_unread);
        // The badge shows only once the screen has loaded the count.
        waitFor(() -> badge.isShown());
        assertEquals(String.valueOf(unread), badge.getText().toString());

        main.findViewById(R.id.rl_main_tab_notice).performClick();
        // Both conditions must hold, so the wait passes only when the switch has finished.
        waitFor(() -> shown(main, NoticeFragment.class) && !shown(main, HomeFragment.class));
        RecyclerView notices = fragment(main, NoticeFragment.class).getView().findViewById(R.id.swipe_target);
        // The notices list must hold at least one item from the server.
        waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() > 0);

        main.findViewById(R.id.ll_main_tab_study_count).performClick();
        waitFor(() -> shown(main, MineStudyCountFragment.class) && !shown(main, NoticeFragment.class));
        // The wait lasts until the study count tab's view exists and holds the homework view.
        waitFor(() -> fragment(main, MineStudyCountFragment.class).getView().findViewById(R.id.tv_fragment_study_count_homework) != null);

        main.findViewById(R.id.ll_main_tab_mine).performClick();
        waitFor(() -> shown(main, MineFragment.class) && !shown(main, MineStudyCountFragment.class));
        TextView name = fragment(main, MineFragment.class).getView().findViewById(R.id.tv_mine_user_name);
        waitFor(() -> name.getText().length() > 0);
        // The mine tab shows the stored realName of stu1.
        assertEquals(student("stu1").get("realName").getAsString(), name.getText().toString());

        main.findViewById(R.id.ll_main_tab_home).performClick();
        waitFor(() -> shown(main, HomeFragment.class) && !shown(main, MineFragment.class));
    }

    @Test
    public void homeTabShowsStudentAndOpensHomework() throws Exception {
        MainActivity main = openMain("student1").get();
        TextView flowers = main.findViewById(R.id.tv_home_flower_count);
        waitFor(() -> flowers.getText().length() > 0);
        JsonObject stu = student("stu1");
        assertEquals(stu.get("realName").getAsString(), ((TextView) main.findViewById(R.id.tv_home_nick_name)).getText().toString());
        // The flowers label is 小红花× followed by the stored score, so a score of 12 gives 小红花×12.
        assertEquals("小红花×" + stu.get("score").getAsInt(), flowers.getText().toString());

        main.findViewById(R.id.iv_homefragment_homework_btn).performClick();
        // The homework button's next started activity must be the task list.
        assertEquals(TaskListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practiceAndLessonsHiddenOnlyWhenSchoolIsOffline() throws Exception {
        // Practice is switched on first, whatever an earlier test left, so the second half starts
        // from both entries shown.
        server.setFunctionOffline(false);
        ActivityController<MainActivity> controller = openMain("student1");
        MainActivity main = controller.get();
        waitFor(() -> main.findViewById(R.id.iv_homefragment_study_btn).isShown()
                && main.findViewById(R.id.iv_homefragment_exercise_btn).isShown());

        server.setFunctionOffline(true);
        // Pausing and resuming lets the screen fetch the school's settings again, now with
        // practice off.
        controller.pause().resume();
        waitFor(() -> !main.findViewById(R.id.iv_homefragment_study_btn).isShown()
                && !main.findViewById(R.id.iv_homefragment_exercise_btn).isShown());
        // Restored so later tests see practice on.
        server.setFunctionOffline(false);
    }

    @Test
    public void homeworkRedDotOnlyWithUnsubmittedTasks() throws Exception {
        // student1 has unsubmitted tasks; nophone's classes have none
        assertEquals(R.mipmap.bg_home_fragment_homework_cloud_red_point, homeworkImage("student1"));
        assertEquals(R.mipmap.bg_home_fragment_homework_cloud, homeworkImage("nophone"));
    }

    private int homeworkImage(String userName) throws Exception {
        ActivityController<MainActivity> controller = openMain(userName);
        ImageView homework = controller.get().findViewById(R.id.iv_homefragment_homework_btn);
        homework.setImageDrawable(null); // drops the layout's picture: the next resume asks the server again
        controller.pause().resume();
        // The drawable comes back only when the screen sets it again, and its resource id tells
        // which picture was chosen.
        waitFor(() -> homework.getDrawable() != null);
        return shadowOf(homework.getDrawable()).getCreatedFromResId();
    }

    private static JsonObject student(String id) {
        // Reads a student record straight from the server's store, the source of the expected
        // names and scores.
        return server.store().get("students", id);
    }
}
