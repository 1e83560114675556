/*
 * A single test that opens the settings screen as student1 and logs out twice. First it checks the
 * confirm dialog's text and that the left button only closes the dialog, leaving the same login
 * object in place. Then the right button must start the launcher in a new, cleared task, clear the
 * login info, and keep the account name without its password. Last, the old login is put back to
 * show that the server no longer accepts its session.
 */
package net.ralrivel.crystal.settings;

import android.app.Dialog;
import android.content.Intent;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the settings goes back to the launcher, the session closed. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends SettingsTestBase {

    @Test
    public void logoutAsksThenEndsTheSessionAndOpensTheLauncher() throws Exception {
        MineSettingActivity settings = settings("student1");
        LoginVO login = CrystalContext.getInstance().getLoginInfo();
        CrystalContext.getInstance().saveAccountInfo("student1", "123456"); // as the login screen keeps it
        click(settings, R.id.tv_mine_setting_logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("[确定要退出登录吗？]", texts(ask.findViewById(R.id.tv_dialog_confirm_msg)).toString());
        click(ask, R.id.tv_dialog_confirm_left_button);
        assertFalse(ask.isShowing());
        // assertSame checks that cancelling leaves the very same login object, not just an equal
        // one.
        assertSame(login, CrystalContext.getInstance().getLoginInfo());

        click(settings, R.id.tv_mine_setting_logout);
        // The earlier dialog may have queued started activities, so the queue is cleared and
        // next() reads only what the confirm starts.
        shadowOf(settings).clearNextStartedActivities();
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_confirm_right_button);
        Intent launcher = next(settings);
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // The flags must be exactly these two, so the launcher opens in a fresh task with the old
        // screens cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, launcher.getFlags());
        assertNull(CrystalContext.getInstance().getLoginInfo());
        // the account stays offered on the login screen, its password is not kept
        assertArrayEquals(new String[]{"student1", null}, CrystalContext.getInstance().getLastLoggedAccount());

        // the old session is closed on the server
        CrystalContext.getInstance().setLoginInfo(login);
        // A request made with the old session must be answered with status 100.
        assertEquals(100, ApiServiceManager.getService(IMineService.class).findStudentById().execute().body().getStatus());
        // Clearing the login again leaves the shared context signed out for later tests.
        CrystalContext.getInstance().setLoginInfo(null);
    }
}
