/*
 * Covers the remaining settings rows. It checks that the Wi-Fi-only video switch persists across
 * screens, and that the about page shows the version and introduction. It also checks cache
 * clearing, and the update check against the server's maximum version code. right() reads a row's
 * second text, which holds the value the row shows. The cache test writes files of known size into
 * the cache folders, then checks the size shown and that clearing empties them.
 */
package net.ralrivel.crystal.settings;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.util.MSwitchButton;
import net.ralrivel.crystal.modules.mine.view.MineAboutActivity;
import net.ralrivel.crystal.modules.mine.view.MineIntroductionsActivity;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;
import net.ralrivel.crystal.utils.FileUtil;
import net.ralrivel.crystal.widget.VersionCheckerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wi-Fi-only video, clearing the cache, the update check, about and introduction. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsTestBase {

    private static String right(MineSettingActivity settings, int row) {
        // Takes the second text in the row, the one holding the value the tests compare.
        return texts(settings.findViewById(row)).get(1);
    }

    private static void write(File file, int bytes) throws Exception {
        // The folders are created first because FileOutputStream fails when the parent is missing;
        // the file is filled with that many zero bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void wifiOnlyVideoIsKeptAndAboutShowsVersionAndIntroduction() throws Exception {
        MineSettingActivity settings = settings("student1");
        MSwitchButton wifiOnly = settings.findViewById(R.id.sb_mine_setting_play_video_in_wifi_only);
        assertTrue(wifiOnly.isChecked());
        click(settings, R.id.rl_mine_setting_play_video_in_wifi_only);
        assertFalse(wifiOnly.isChecked());
        // A newly opened settings screen also reads the switch off, so the choice is stored, not
        // held only by the first screen.
        assertFalse(((MSwitchButton) settings("student1").findViewById(R.id.sb_mine_setting_play_video_in_wifi_only)).isChecked());

        MineAboutActivity about = open(settings, R.id.tv_mine_setting_about_us);
        assertEquals("版本号：V3.2.1", ((TextView) about.findViewById(R.id.tv_mine_about_version)).getText().toString());
        MineIntroductionsActivity introduction = open(about, R.id.tv_mine_about_introductions);
        WebView page = introduction.findViewById(R.id.wv_mine_about_instructions);
        assertEquals("http://portal.example/pages/about/about.html",
                shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheFolders() throws Exception {
        // the app's start registers its cache folders
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(launchIntent());
        MineSettingActivity settings = settings("student1");
        click(settings, R.id.tv_mine_setting_clear_cache); // whatever an earlier start left
        // After clearing, an empty cache reads 0.00K.
        assertEquals("0.00K", right(settings, R.id.tv_mine_setting_clear_cache));

        File picture = new File(FileUtil.getCacheDir(app), "pictures/a.jpg");
        File recording = new File(FileUtil.getTemporaryDir(app), "b.amr");
        // 1536 KiB plus 512 KiB is 2048 KiB, shown as 2.00M, so the size covers both folders and
        // counts 1024 bytes per K.
        write(picture, 1536 * 1024);
        write(recording, 512 * 1024);
        // The size is read from a newly opened screen after the files are written.
        MineSettingActivity again = settings("student1");
        assertEquals("2.00M", right(again, R.id.tv_mine_setting_clear_cache));
        click(again, R.id.tv_mine_setting_clear_cache);
        assertEquals("0.00K", right(again, R.id.tv_mine_setting_clear_cache));
        assertFalse(picture.exists() || recording.exists());
        // Clearing deletes the files but leaves both folders in place.
        assertTrue(FileUtil.getCacheDir(app).isDirectory() && FileUtil.getTemporaryDir(app).isDirectory());
    }

    @Test
    public void updateCheckTellsTheLatestOrOffersTheNewVersion() throws Exception {
        // At 321 the app, whose about page shows V3.2.1, counts as current; 322 is one above and
        // is offered as 3.2.2.
        server.setMaxVersionCode(321);
        MineSettingActivity settings = settings("student1");
        // The row's text is set only after the server answers, hence the wait.
        waitFor(() -> right(settings, R.id.tv_mine_setting_update).equals("当前已是最新版本"));
        click(settings, R.id.tv_mine_setting_update);
        assertEquals("当前已是最新版本", texts(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_alert_msg)).get(0));

        server.setMaxVersionCode(322);
        MineSettingActivity again = settings("student1");
        waitFor(() -> right(again, R.id.tv_mine_setting_update).equals("发现新版本"));
        click(again, R.id.tv_mine_setting_update);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof VersionCheckerDialog && offer.isShowing());
        assertEquals("最新版本：3.2.2",
                ((TextView) offer.findViewById(R.id.tv_dialog_version_checker_latest_version)).getText().toString());
        // Puts the server back to 321 so other tests do not find a newer version.
        server.setMaxVersionCode(321);
    }
}
