/*
 * Drives the learning screens under Robolectric against the test server that LearnTestBase
 * provides. The first test goes from the home screen's study entry to the lesson list and changes
 * subject through the chooser. That subject requires a bound mobile, so the test binds one, hands
 * each screen's result back down the chain, and checks the new list, the course it opens and that
 * the choice is kept. The second test feeds the bind screen bad input and checks that the
 * student's stored mobile stays the same. Every check that depends on a server reply goes through
 * waitFor.
 */
package net.ralrivel.crystal.learn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.learn.view.LearnBindMobileActivity;
import net.ralrivel.crystal.modules.learn.view.LearnChooseSubjectActivity;
import net.ralrivel.crystal.modules.learn.view.LearnColumnLessonListActivity;
import net.ralrivel.crystal.modules.learn.view.LearnLessonListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Lessons by grade and subject, and a mobile bound when the chosen subject asks for one. */
@RunWith(RobolectricTestRunner.class)
public class LessonsBySubjectTest extends LearnTestBase {

    @Test
    public void subjectChangeBindsMobileThenListsItsLessons() throws Exception {
        MainActivity main = openMain("nophone").get();
        // the entry shows once the school's settings say lessons are on
        waitFor(() -> main.findViewById(R.id.iv_homefragment_study_btn).isShown());
        main.findViewById(R.id.iv_homefragment_study_btn).performClick();
        // The lesson list is opened from whatever intent the home screen started after the click.
        LearnLessonListActivity list = start(next(main));
        TextView title = list.findViewById(R.id.activity_learn_lesson_title_text);
        RecyclerView lessons = list.findViewById(R.id.swipe_target);
        // Title and row count are awaited together, so the row texts below are not read from a
        // list that has only half loaded.
        waitFor(() -> "七年级数学".equals(title.getText().toString()) && lessons.getChildCount() == 1);
        assertEquals("[初一数学同步精讲, 共3节]", texts(lessons).toString());

        // physics asks for a mobile, which nophone has not bound
        list.findViewById(R.id.activity_learn_lesson_chose_grade_linear).performClick();
        // The chooser's intent is kept because returnResult needs it later to hand the chosen
        // subject back to the list.
        Intent chooseRequest = next(list);
        LearnChooseSubjectActivity choose = start(chooseRequest);
        tap(choose.findViewById(R.id.swipe_target), "物理");
        choose.findViewById(R.id.btn_bottom).performClick();
        // The bind intent is kept for the same reason, so the bind screen's result can go back to
        // the chooser.
        Intent bindRequest = next(choose);
        LearnBindMobileActivity bind = start(bindRequest);
        // Skip is hidden on this path, so the subject cannot be entered without binding a number.
        assertFalse(bind.findViewById(R.id.btn_login_skip).isShown());

        String mobile = "13900000016";
        type(bind, R.id.et_phone_number, mobile);
        click(bind, R.id.btn_get_verify_code);
        // An SMS code exists only after the captcha for this number is answered, and the code is
        // awaited before it is typed so a null is never entered.
        answerCaptcha(mobile);
        waitFor(() -> server.smsCode(mobile) != null);
        type(bind, R.id.et_code, server.smsCode(mobile));
        click(bind, R.id.tv_common_bottom_button_confirm);
        // The bind screen closes itself on success; the binding is then checked both in the
        // server's student record and in the in-memory login info.
        waitFor(bind::isFinishing);
        assertEquals(mobile, server.store().get("students", "stu6").get("validMobile").getAsString());
        assertEquals(mobile, CrystalContext.getInstance().getLoginInfo().getStudent().getValidMobile());

        // bound: the same choice now goes back to the list, which shows that subject's lessons
        returnResult(choose, bindRequest, bind);
        choose.findViewById(R.id.btn_bottom).performClick();
        returnResult(list, chooseRequest, choose);
        waitFor(() -> "八年级物理".equals(title.getText().toString())
                && texts(lessons).toString().equals("[八年级物理·光现象, 共1节]"));
        // The single row opens the course screen, and its extras carry the course id and the
        // subject's code.
        tapRow(lessons, 0);
        Intent course = next(list);
        assertEquals(LearnColumnLessonListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("sc3", course.getStringExtra(LearnColumnLessonListActivity.SIMPLE_COURSE_ID));
        assertEquals("04", course.getStringExtra("specialtyCode"));

        // the choice is kept for the next visit
        LearnLessonListActivity again = start(new Intent(list, LearnLessonListActivity.class));
        waitFor(() -> "八年级物理".equals(((TextView) again.findViewById(R.id.activity_learn_lesson_title_text)).getText().toString()));
    }

    @Test
    public void bindMobileRefusesWithoutValidNumberOrCode() throws Exception {
        // Read first so the last line can prove no binding reached the server.
        String before = server.store().get("students", "stu6").get("validMobile").getAsString();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LearnBindMobileActivity.class);
        // The bind screen is started directly in the learn mode, without going through the
        // chooser.
        intent.putExtra(LearnBindMobileActivity.JUMP_TYPE, "learn");
        LearnBindMobileActivity bind = start(intent);

        // A number that is too short is refused before the code is looked at.
        type(bind, R.id.et_phone_number, "1390000");
        type(bind, R.id.et_code, "1234");
        click(bind, R.id.tv_common_bottom_button_confirm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // With a number of valid length and a code that is only whitespace, the code counts as
        // missing.
        type(bind, R.id.et_phone_number, "13900000026");
        type(bind, R.id.et_code, " ");
        click(bind, R.id.tv_common_bottom_button_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A refused confirm leaves the screen open and the stored mobile unchanged.
        assertFalse(bind.isFinishing());
        assertEquals(before, server.store().get("students", "stu6").get("validMobile").getAsString());
    }
}
