/*
 * Covers the screens a login leads to when an account is incomplete: no school, first activation,
 * a new school year and no bound mobile. Each test logs in a seed account and follows the chain of
 * screens by starting each intent the current screen started, filling in and confirming each one.
 * At the end it checks the student record the server stored and, where relevant, the in-memory
 * login info. The helpers at the bottom read a stored student and a TextView's text.
 */
package net.ralrivel.crystal.login;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.login.view.LoginBindMobileActivity;
import net.ralrivel.crystal.modules.login.view.LoginFillPersonalInfoActivity;
import net.ralrivel.crystal.modules.login.view.LoginJoinActivationConfirmActivity;
import net.ralrivel.crystal.modules.login.view.LoginJoinClassActivity;
import net.ralrivel.crystal.modules.login.view.LoginNewYearActivity;
import net.ralrivel.crystal.modules.login.view.LoginResetPassActivity;
import net.ralrivel.crystal.modules.login.view.LoginSelectGradeActivity;
import net.ralrivel.crystal.modules.login.view.LoginSelectSchoolActivity;
import net.ralrivel.crystal.modules.login.view.LoginStartStudyActivity;
import net.ralrivel.crystal.modules.login.view.LoginUserAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** School choice, first activation, new-year re-activation, binding a mobile. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends LoginTestBase {

    @Test
    public void accountWithoutSchoolChoosesOne() throws Exception {
        // An account with no school is sent straight to school selection after login.
        LoginSelectSchoolActivity select = start(next(login("noschool", "123456")));
        click(select, R.id.tv_search);
        RecyclerView list = select.findViewById(R.id.rc_school);
        // The search lists two schools, and the first one is picked.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.ll_item_tab).performClick();
        click(select, R.id.iv_ok);

        assertTrue(start(next(select)) instanceof LoginStartStudyActivity);
        // The chosen school is written both to the server record and to the login info that the
        // app keeps.
        assertEquals("S1001", student("stu8").get("schoolCode").getAsString());
        assertEquals("晨光实验中学", CrystalContext.getInstance().getLoginInfo().getStudent().getSchoolName());
    }

    @Test
    public void firstActivationStepByStep() throws Exception {
        // This account passes through every activation screen in order: personal info, password,
        // grade, class, confirmation and mobile.
        LoginFillPersonalInfoActivity info = start(next(login("newbie", "123456")));
        type(info, R.id.et_login_fill_personal_info_user_name, "王小明");
        click(info, R.id.ll_boy);
        click(info, R.id.tv_common_bottom_button_confirm);

        LoginResetPassActivity pass = start(next(info));
        type(pass, R.id.et_login_reset_pass, "newpass1");
        type(pass, R.id.et_login_reset_pass_again, "newpass1");
        click(pass, R.id.tv_common_bottom_button_confirm);

        LoginSelectGradeActivity grade = start(next(pass));
        // The confirm button is pressed without tapping a grade. The confirmation screen later
        // shows the seventh grade, so one is selected by default.
        waitFor(() -> ((ViewGroup) grade.findViewById(R.id.tv_login_choose_grade_list)).getChildCount() == 3);
        click(grade, R.id.tv_common_bottom_button_confirm);

        LoginJoinClassActivity join = start(next(grade));
        ViewGroup classes = join.findViewById(R.id.cgv_login_join_class_class_list);
        waitFor(() -> classes.getChildCount() == 2);
        // The second class is chosen, and the stored klassId checked below comes from that pick.
        classes.getChildAt(1).performClick();
        click(join, R.id.tv_common_bottom_button_confirm);

        LoginJoinActivationConfirmActivity confirm = start(next(join));
        assertEquals("王小明", text(confirm, R.id.tv_login_join_class_confirm_real_name));
        assertEquals("七年级", text(confirm, R.id.tv_login_join_class_confirm_grade_name));
        assertEquals("七年级(2)班", text(confirm, R.id.tv_login_join_class_confirm_excutive_class));
        click(confirm, R.id.tv_login_join_class_confirm_user_agreement);
        assertTrue(start(next(confirm)) instanceof LoginUserAgreementActivity);
        // The agreement text is read straight from the app's assets. The \\A delimiter makes
        // Scanner return the whole stream as one token.
        try (InputStream in = confirm.getAssets().open("user_agreement.html")) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        }
        click(confirm, R.id.tv_common_bottom_button_confirm);

        LoginBindMobileActivity bind = start(next(confirm));
        // On this path, binding a mobile can be skipped.
        click(bind, R.id.btn_login_skip);
        assertTrue(start(next(bind)) instanceof LoginStartStudyActivity);

        JsonObject saved = student("stu4");
        assertEquals("王小明", saved.get("realName").getAsString());
        // Choosing the boy option stores gender 1.
        assertEquals(1, saved.get("gender").getAsInt());
        assertEquals("newpass1", saved.get("password").getAsString());
        assertEquals("k702", saved.get("klassId").getAsString());
        // isInit becomes 1 once all activation screens are confirmed.
        assertEquals(1, saved.get("isInit").getAsInt());
    }

    @Test
    public void newSchoolYearJoinsTheNextGradesClass() throws Exception {
        // A re-activating account opens the new-year screen first.
        LoginNewYearActivity newYear = start(next(login("newyear", "123456")));
        assertEquals("孙悦", text(newYear, R.id.tv_login_new_year_real_name));
        assertEquals("晨光实验中学", text(newYear, R.id.tv_login_new_year_school));
        click(newYear, R.id.tv_common_bottom_button_confirm);

        LoginJoinClassActivity join = start(next(newYear));
        ViewGroup grades = join.findViewById(R.id.cgv_login_join_class_grade_list);
        ViewGroup classes = join.findViewById(R.id.cgv_login_join_class_class_list);
        waitFor(() -> grades.getChildCount() == 3 && classes.getChildCount() == 2);
        // Picking the second grade reloads the classes to that grade's single class, so the wait
        // is for the count to drop from two to one.
        grades.getChildAt(1).performClick();
        waitFor(() -> classes.getChildCount() == 1);
        classes.getChildAt(0).performClick();
        click(join, R.id.tv_common_bottom_button_confirm);

        LoginJoinActivationConfirmActivity confirm = start(next(join));
        click(confirm, R.id.tv_common_bottom_button_confirm);
        // a phone is bound already: straight to the start page
        assertTrue(start(next(confirm)) instanceof LoginStartStudyActivity);
        JsonObject saved = student("stu7");
        assertEquals("k801", saved.get("klassId").getAsString());
        // isNewYear goes back to 0 once the next grade's class is joined.
        assertEquals(0, saved.get("isNewYear").getAsInt());
    }

    @Test
    public void bindMobileThenStartStudyingOnTheMainScreen() throws Exception {
        String mobile = "13900000006";
        // This account is activated but has no mobile, so login leads to the bind screen.
        LoginBindMobileActivity bind = start(next(login("nophone", "123456")));
        type(bind, R.id.et_login_input_phone, mobile);
        click(bind, R.id.btn_login_get_verify_code);
        // The SMS code is sent only after the captcha for this number is answered, and it is
        // awaited before it is typed.
        answerCaptcha(mobile);
        waitFor(() -> server.smsCode(mobile) != null);
        type(bind, R.id.et_login_input_verify_code, server.smsCode(mobile));
        click(bind, R.id.tv_common_bottom_button_confirm);

        LoginStartStudyActivity startStudy = start(next(bind));
        assertEquals(mobile, student("stu6").get("validMobile").getAsString());
        // The bound number is visible at once both on the server and in the app's login info.
        assertEquals(mobile, CrystalContext.getInstance().getLoginInfo().getStudent().getValidMobile());
        click(startStudy, R.id.tv_common_bottom_button_confirm);
        assertTrue(start(next(startStudy)) instanceof MainActivity);
    }

    /**
     * Returns the student record as the test server's store holds it, including whatever the
     * screens wrote.
     */
    private static JsonObject student(String id) {
        return server.store().get("students", id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
