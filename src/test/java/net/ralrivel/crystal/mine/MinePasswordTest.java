/*
 * Changes the password through 个人信息 and checks both the outcome on screen and what the server
 * stored. passwordScreen signs in and opens the screen from the row's intent, and change() fills
 * the three fields and presses confirm. A successful change sends the app to the launcher, and the
 * new password then works on the login screen. A mismatch is refused before the server is asked; a
 * wrong old password is refused by the server and leaves the stored password unchanged. Each test
 * uses a different seed account so one test's change cannot affect the other.
 */
package net.ralrivel.crystal.mine;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.login.view.LoginStartStudyActivity;
import net.ralrivel.crystal.modules.mine.view.MineModifyPassActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Changing my password from 个人信息, then logging in again. */
@RunWith(RobolectricTestRunner.class)
public class MinePasswordTest extends MineInfoTestBase {

    /** Signed in, taps 个人信息's 修改密码 row. */
    private static MineModifyPassActivity passwordScreen(String userName) throws Exception {
        signIn(userName);
        MinePersonalInfoActivity info = open(MinePersonalInfoActivity.class);
        click(info, R.id.tv_mine_person_info_modify_pass);
        // The password screen is started from the intent the row produced, so the test depends on
        // the row's real target.
        return start(next(info));
    }

    private static void change(MineModifyPassActivity pass, String old, String newPass, String again) {
        type(pass, R.id.et_mine_input_origin_pass, old);
        type(pass, R.id.et_mine_input_new_pass, newPass);
        type(pass, R.id.et_mine_input_new_pass_again, again);
        click(pass, R.id.tv_common_bottom_button_confirm);
    }

    @Test
    public void newPasswordThenLoginAgain() throws Exception {
        MineModifyPassActivity pass = passwordScreen("student2");
        change(pass, "123456", "abc12345", "abc12345");
        // A successful change leaves the signed-in screens and goes to the launcher, which means
        // the user has to log in again.
        assertEquals(LauncherActivity.class.getName(), next(pass).getComponent().getClassName());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // The stored value is read from the server store, which shows the new password was saved.
        assertEquals("abc12345", field("student2", "password"));

        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_user_name, "student2");
        type(login, R.id.et_login_user_pass, "abc12345");
        click(login, R.id.ll_user_agreement);
        click(login, R.id.btn_launcher_introduce_login);
        // LoginStartStudyActivity is the next screen only when the login with the new password
        // succeeds.
        assertEquals(LoginStartStudyActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordAndMismatchingNewOnesRefused() throws Exception {
        MineModifyPassActivity pass = passwordScreen("student3");

        change(pass, "123456", "abc12345", "abc12346");
        // Checked without waiting: the mismatch is caught on the device before any request is
        // sent.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        change(pass, "654321", "abc12345", "abc12345");
        // The server's refusal comes back asynchronously, so the toast is waited for.
        waitFor(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", field("student3", "password"));
    }
}
