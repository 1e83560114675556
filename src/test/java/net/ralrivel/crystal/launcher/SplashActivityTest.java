package net.ralrivel.crystal.launcher;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.widget.VersionCheckerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: permissions, version check and update download; policy and age dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTestBase {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void noUpdate() {
        server.setMaxVersionCode(321);
    }

    @Test
    public void permissionsThenVersionCheckThenUpdateDownloadedFromServer() throws Exception {
        server.setMaxVersionCode(322);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        // the app asks for its permissions and the user allows them
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(3, request.requestedPermissions.length);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        Dialog update = nextDialog(null);
        assertTrue(update instanceof VersionCheckerDialog);
        update.findViewById(R.id.tv_dialog_confirm_right_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides in, then the download starts
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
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
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        Dialog policy = nextDialog(null);
        policy.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog age = nextDialog(policy);
        assertEquals("已满14岁", ((TextView) age.findViewById(R.id.tv_agreement_known)).getText().toString());
        age.findViewById(R.id.tv_agreement_known).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // next start with the same policy version ("2" on the server): no dialog, straight to the intro pages
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LauncherActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertSame(age, ShadowDialog.getLatestDialog());
    }

    /** The update dialog shows only when the server's newest version code is above the app's 321. */
    @Test
    public void updateDialogOnlyForAHigherVersionCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        Dialog first = nextDialog(null);
        assertFalse(first instanceof VersionCheckerDialog);
        assertNotNull(first.findViewById(R.id.web_view)); // the policy dialog

        server.setMaxVersionCode(322);
        Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup();
        Dialog second = nextDialog(first);
        assertTrue(second instanceof VersionCheckerDialog);
        assertEquals("最新版本：3.2.2",
                ((TextView) second.findViewById(R.id.tv_dialog_version_checker_latest_version)).getText().toString());
    }

    private static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Waits until a dialog other than the given one shows. */
    private static Dialog nextDialog(Dialog before) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }
}
