/*
 * Robolectric tests of the splash screen. They cover the permission request, the version check
 * against the test server's highest version code, the update download and install intent, and the
 * policy and age dialogs. The same policy version must not be asked twice, and the main screen
 * must ask again only for a newer version. A @Before step sets the server's highest version to 321
 * so that most tests see no update dialog. The last test leaves the splash while a current-user
 * request is still pending, and passes if the late reply does not crash.
 */
package net.ralrivel.crystal.launcher;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonPrimitive;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.BaseActivity;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.widget.VersionCheckerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permissions, version check and update download; policy and age dialogs, again on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    /**
     * The permissions the splash requests; tests that skip the permission step grant them before
     * starting.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void noUpdate() {
        // 321 equals the app's own version, so there is no update unless a test raises it, as the
        // download test does with 322.
        server.setMaxVersionCode(321);
    }

    @Test
    public void screensThatAnotherAppListsForTheLauncherAreNotOpened() throws Exception {
        Intent intent = launchIntent();
        // Lists MainActivity as a target in the extra; the loop below fails if any started intent
        // names it.
        intent.putParcelableArrayListExtra("TARGET_ACTIVITIES_INFOS", BaseActivity.TargetActivityInfo.asTargetActivityInfos(MainActivity.class));
        SplashActivity splash = start(intent);
        // Drains every started intent; an implicit intent has no component, which is compared as
        // null.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void permissionsThenVersionCheckThenUpdateDownloadedFromServer() throws Exception {
        server.setMaxVersionCode(322);
        SplashActivity splash = start(launchIntent()); // the manifest's launcher
        // the app asks for its permissions and the user allows them
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        // Discards the intent for the system permission screen so the next started intent is the
        // install.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Delivers the grant callback by hand, all three granted, which lets the version check
        // run.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Dialog update = nextDialog(null);
        assertTrue(update instanceof VersionCheckerDialog);
        // Version code 322 is shown with a dot between digits: "3.2.2".
        assertEquals("最新版本：3.2.2",
                ((TextView) update.findViewById(R.id.tv_dialog_version_checker_latest_version)).getText().toString());
        update.findViewById(R.id.tv_dialog_confirm_right_button).performClick();
        // Advances the main looper by one second so the download can begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides in, then the download starts

        Intent install = next(splash);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be a real archive whose first entry, read whole with the \A
        // delimiter, names version code 322.
        File apk = new File(splash.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app-3.2.2.apk");
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertNotNull(zip.getNextEntry());
            assertTrue(new Scanner(zip, "UTF-8").useDelimiter("\\A").next().contains("versionCode=322"));
        }
        assertEquals("100%", ((TextView) splash.findViewById(R.id.tv_splash_download_percent)).getText().toString());
    }

    @Test
    public void acceptingPolicyAndAgeOpensLauncherAndTheSameVersionIsNotAskedAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = start(launchIntent());
        // 321 is the app's own version: no update dialog, the policy comes first
        Dialog policy = nextDialog(null);
        // The web view identifies the policy dialog; the age dialog reuses tv_agreement_known as
        // its accept button.
        assertNotNull(policy.findViewById(R.id.web_view));
        policy.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog age = nextDialog(policy);
        assertEquals("已满14岁", ((TextView) age.findViewById(R.id.tv_agreement_known)).getText().toString());
        age.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // next start with the same policy version ("2" on the server): no dialog, straight to the intro pages
        SplashActivity again = start(launchIntent());
        assertEquals(LauncherActivity.class.getName(), next(again).getComponent().getClassName());
        // Same instance: no dialog has been shown since the age dialog.
        assertSame(age, ShadowDialog.getLatestDialog());
    }

    @Test
    public void policyAcceptedAtTheSplashIsAskedOnTheMainScreenOnlyWhenNewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = start(launchIntent());
        Dialog policy = nextDialog(null);
        policy.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextDialog(policy).findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // the same version: the main screen asks the server and shows nothing
        Dialog age = ShadowDialog.getLatestDialog();
        openMain("student1");
        // Waits until no request is pending and the looper is idle, so the absence of a new dialog
        // is meaningful.
        waitFor(() -> requestsOnTheirWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertSame(age, ShadowDialog.getLatestDialog());

        // a newer version on the server: the main screen shows it, once
        server.store().setSetting("policyVersion", new JsonPrimitive("3"));
        openMain("student1");
        Dialog newer = nextDialog(age);
        assertNotNull(newer.findViewById(R.id.web_view));
        newer.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        openMain("student1");
        waitFor(() -> requestsOnTheirWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        assertSame(newer, ShadowDialog.getLatestDialog());
        // Sets the server back to the policy version the other tests expect.
        server.store().setSetting("policyVersion", new JsonPrimitive("2"));
    }

    @Test
    public void currentUserReplyAfterTheSplashIsGoneDoesNotCrash() throws Exception {
        // saved login, policy accepted: the splash refreshes the session, then asks for the user;
        // the splash is left while that request is on its way, and its reply then arrives
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LoginVO saved = signIn("student1");
        // Marks the policy as agreed, so the splash goes straight to refreshing the session.
        CrystalContext.getInstance().setPersionalAlready(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        // Compares references: waits until the splash has stored a new login object, meaning the
        // session refresh finished.
        waitFor(() -> CrystalContext.getInstance().getLoginInfo() != saved);
        // Destroys the splash while its current-user request is still pending.
        splash.pause().stop().destroy();
        // Lets the pending reply arrive; the test passes if nothing throws.
        settle();
    }

    /** Waits until a dialog other than the given one shows. */
    private static Dialog nextDialog(Dialog before) throws Exception {
        // Needs a non-null, showing dialog different from before, then idles the looper so its
        // views are ready.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
