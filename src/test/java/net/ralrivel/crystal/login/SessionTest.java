/*
 * Checks two session paths against the test server. In the first, the app starts with a session
 * already saved and goes straight to the main screen. In the second, the same account logs in from
 * another client and this device is sent back to the launcher. A @Before step writes the saved
 * state into the CrystalContext singleton before each test, so both tests begin from the same
 * stored login.
 */
package net.ralrivel.crystal.login;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved session resumes at start; and the session is taken by a login elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends ServerTestBase {

    /**
     * The Robolectric application, used both to build intents and to read which activities were
     * started at application level.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What an earlier run left: the policy agreed, student1 logged in and the main screen reached once. */
    @Before
    public void earlierRun() throws Exception {
        // The stored policy version is set to the server's current one and marked as accepted, so
        // the splash does not stop on the policy prompt; the login info comes from student1's
        // account.
        CrystalContext context = CrystalContext.getInstance();
        context.isPersionalUpdate(server.store().setting("policyVersion").getAsString());
        context.setPersionalAlready(true);
        context.setLoginInfo(accountLogin("student1"));
        // Called only for its side effect on the stored first-login flag, so the run counts as
        // having reached the main screen before.
        context.isFirstLoginToMain();
    }

    @Test
    public void savedSessionResumesOnTheMainScreen() throws Exception {
        // The splash path is not entered until these three permissions are granted, so they are
        // granted before the launch intent starts it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = start(launchIntent());

        // the splash stays at least three seconds
        waitFor(() -> {
            // Each round moves the main looper clock forward 200 ms, so the three-second splash
            // takes about 15 rounds before MainActivity is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The real name is read from the restored current user, which shows that the saved login
        // was loaded and not just that the screen changed.
        assertEquals("林小雨", CrystalContext.getInstance().getCurrentUser().getRealName());
    }

    @Test
    public void loginElsewhereSendsThisDeviceBackWithTheNotice() throws Exception {
        // the same account logs in on another phone
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/sunrisestudentapi/mobile/common/login/login.do").openConnection();
        // Setting doOutput makes HttpURLConnection send a POST, so the form body below reaches
        // login.do as a second login for student1.
        other.setDoOutput(true);
        try (OutputStream out = other.getOutputStream()) {
            out.write("userName=student1&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        // A 200 here confirms the server accepted the second login, which is what makes this
        // device's stored session out of date.
        assertEquals(200, other.getResponseCode());

        // this device opens its main screen with the old session
        start(new Intent(app, MainActivity.class));
        // The redirect is started from the application context rather than from the activity, so
        // the shadow of the app is checked for it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), back.getComponent().getClassName());
        // The notice flag tells the launcher why the user was sent back; the toast text is checked
        // as well.
        assertTrue(back.getBooleanExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, false));
        assertEquals("您的账号已在其他设备登录！", ShadowToast.getTextOfLatestToast());
    }
}
