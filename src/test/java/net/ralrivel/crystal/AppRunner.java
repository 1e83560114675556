/*
 * Drives the app inside Robolectric from its launch intent through the start dialogs, the
 * introduction pages, a login with fixed credentials and the screens that follow, saving a
 * numbered PNG of each screen and dialog it meets. Everything advances by running the main looper:
 * show starts an activity and waits for its first replies, dialog waits for a new dialog, saves it
 * and taps a button, and await polls a condition between looper turns. The fields shot and
 * lastDialog carry state across these helpers, so dialogs are handled strictly in the order they
 * appear.
 */
package net.ralrivel.crystal;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jude.rollviewpager.RollPagerView;

import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.login.view.LoginStartStudyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (see README): starts the launcher activity of the manifest against the stand-in
 * server, follows the app from its start as a user would, and saves a PNG of each screen and
 * dialog it reaches under target/screens/. It stops, with a log line, where a screen is missing
 * or fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner extends ServerTestBase {

    /** screens/ beside the test classes: target/screens (or the -Dbuild.dir folder). */
    private File dir;
    /**
     * Prefix counter for file names, incremented before each save so the files sort in capture
     * order starting at 01.
     */
    private int shot;
    /**
     * The dialog handled most recently; newDialog compares against it so that no dialog is saved
     * or answered twice.
     */
    private Dialog lastDialog;

    @Test
    public void run() throws Exception {
        File config = new File(AppRunner.class.getResource("/com/android/tools/test_config.properties").toURI());
        // The folder lies five directories above the test config resource; old PNGs are deleted so
        // that only this run's captures remain.
        dir = new File(config.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
        dir.mkdirs();
        for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the app's permission checks pass without a system prompt that
        // nothing here could answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            // -Dcrystal.maxVersion=322 (above the app's 321) shows the update dialog; "以后再说" goes on
            String maxVersion = System.getProperty("crystal.maxVersion");
            if (maxVersion != null) {
                server.setMaxVersionCode(Integer.parseInt(maxVersion));
            }
            Activity splash = show(launchIntent());
            if (maxVersion != null) {
                // The update dialog is expected before the policy and age dialogs, so it is
                // answered first when enabled.
                dialog("VersionCheckerDialog", R.id.tv_dialog_confirm_left_button);
            }
            dialog("PolicyDialog", R.id.tv_agreement_known);
            dialog("AgeDialog", R.id.tv_agreement_known);
            Activity launcher = show(next(splash));
            RollPagerView pager = launcher.findViewById(R.id.vp_launcher_introduce_viewpager);
            // Jumps to the second introduction page without animation, and the looper runs so the
            // page is laid out before it is captured.
            pager.getViewPager().setCurrentItem(1, false);
            idle();
            shoot(launcher.getClass().getSimpleName() + "-page2", launcher.getWindow().getDecorView());
            click(launcher.findViewById(R.id.btn_launcher_introduce_login));
            Activity login = show(next(launcher));
            ((EditText) login.findViewById(R.id.et_login_user_name)).setText("student1");
            ((EditText) login.findViewById(R.id.et_login_user_pass)).setText("123456");
            click(login.findViewById(R.id.ll_user_agreement));
            click(login.findViewById(R.id.btn_launcher_introduce_login));
            Activity screen = login;
            // follow the screens the app opens after the login, answering a dialog that shows on one
            for (int i = 0; i < 5; i++) {
                Activity from = screen;
                if (from instanceof LoginStartStudyActivity) {
                    click(from.findViewById(R.id.tv_common_bottom_button_confirm));
                }
                // Each round waits up to two seconds for the current screen to start another
                // activity and ends the walk when none comes; LoginStartStudyActivity first needs
                // its confirm button tapped. At most five screens are followed.
                if (!await(() -> shadowOf(from).peekNextStartedActivity() != null)) {
                    break;
                }
                screen = show(next(from));
                // A dialog on the new screen is saved and answered with its agreement button
                // before the next round.
                if (await(this::newDialog)) {
                    dialog(screen.getClass().getSimpleName() + "-Dialog", R.id.tv_agreement_known);
                }
            }
            // Only the main screen has tabs to capture; any other final screen just ends the run.
            if (screen instanceof MainActivity) {
                tabs(screen);
            }
            log("stopped at " + screen.getClass().getSimpleName());
        } catch (Throwable t) {
            log("stopped: " + t);
            t.printStackTrace(System.out);
        }
    }

    /** Opens each tab of the main screen and saves it once its server data has arrived. */
    private void tabs(Activity main) throws Exception {
        // Tab ids and names are parallel arrays, matched by index.
        int[] tabs = {R.id.ll_main_tab_study_count, R.id.rl_main_tab_notice, R.id.ll_main_tab_mine, R.id.ll_main_tab_home};
        String[] names = {"StudyCount", "Notice", "Mine", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            // A condition that is never true makes this a fixed two-second wait, with up to about
            // a hundred looper turns for the tab's data to arrive.
            await(() -> false);
            shoot("MainActivity-" + names[i], main.getWindow().getDecorView());
        }
    }

    /** Builds the activity of the intent, lets the looper run and saves its screen. */
    private Activity show(Intent intent) throws Exception {
        // The regex strips everything up to the last dot, e.g.
        // net.ralrivel.crystal.main.view.MainActivity becomes MainActivity.
        String name = intent.getComponent().getClassName().replaceAll(".*\\.", "");
        log("screen " + name);
        Activity activity = start(intent);
        await(() -> false); // lets the screen's first server replies arrive
        shoot(name, activity.getWindow().getDecorView());
        return activity;
    }

    /** Waits for a new dialog, saves it and clicks the view with the given id in it (if it has one). */
    private void dialog(String name, int clickId) throws Exception {
        waitFor(this::newDialog);
        // Recorded before the click so that the next newDialog check skips this dialog.
        lastDialog = ShadowDialog.getLatestDialog();
        idle();
        shoot(name, lastDialog.getWindow().getDecorView());
        View button = lastDialog.findViewById(clickId);
        // A dialog without a view of that id is saved but left open.
        if (button != null) {
            click(button);
        }
    }

    private boolean newDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog counts as new only if it differs from the one last handled and is still
        // showing.
        return d != null && d != lastDialog && d.isShowing();
    }

    /** Runs the looper up to two seconds until the condition holds (server replies arrive on it). */
    private boolean await(Callable<Boolean> condition) throws Exception {
        // Each turn drains the main looper and then checks the condition; the 20ms pause gives
        // work from other threads time to reach the looper. After two seconds it returns false.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** A tap; the looper runs after it (ButterKnife takes one tap per looper turn). */
    private void click(View view) {
        view.performClick();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shoot(String name, View view) throws Exception {
        int w = view.getWidth();
        int h = view.getHeight();
        // A window that has not been laid out yet has zero size, so it is measured at no more than
        // the screen width with unbounded height and then laid out at that size so that draw has
        // something to paint.
        if (w == 0 || h == 0) {
            int sw = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(sw, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
        }
        // At least 1×1 because createBitmap rejects a zero size; the white fill makes transparent
        // areas white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // %02d pads the counter, e.g. the third capture, of MainActivity, is saved as
        // 03-MainActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        log("saved " + file);
    }

    private static void log(String line) {
        System.out.println("[AppRunner] " + line);
    }
}
