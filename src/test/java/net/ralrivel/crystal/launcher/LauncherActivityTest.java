/*
 * Checks the intro screen reached after the splash: it shows its intro pages and opens login from
 * its button, and an intent carrying the from-notice flag makes it show a dialog saying the
 * account has logged in on another device.
 */
package net.ralrivel.crystal.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The intro pages, then login; and being told the account logged in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends ServerTestBase {

    @Test
    public void introPagesThenLoginButtonOpensLogin() {
        // as the splash opens it when no session is saved
        LauncherActivity launcher = start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        RollPagerView pager = launcher.findViewById(R.id.vp_launcher_introduce_viewpager);
        // The intro pager holds exactly two pages.
        assertEquals(2, pager.getViewPager().getAdapter().getCount());

        launcher.findViewById(R.id.btn_launcher_introduce_login).performClick();
        // The login button's only visible effect is starting LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fromNoticeTellsTheAccountLoggedInElsewhere() {
        // as CommonCallback (status 100/105) and the push receiver open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        // The flag alone is what asks for the logged-in-elsewhere notice; no other extra is set.
        intent.putExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, true);
        start(intent);

        // The notice is the most recent dialog, read straight after start, with its text checked
        // word for word.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录！", ((TextView) notice.findViewById(R.id.tv_dialog_alert_msg)).getText().toString());
    }
}
