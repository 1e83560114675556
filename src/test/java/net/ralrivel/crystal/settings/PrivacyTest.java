/*
 * Opens the privacy and legal pages reachable from the settings, about and more screens, and
 * checks each page's title and the address its web view loaded. It then toggles the study-type
 * switch in the privacy settings and follows the row that opens the app's system details page. The
 * loaded() helper unwraps the SDK's WebView to the platform WebView it holds. Only the platform
 * WebView's Robolectric shadow records the last loaded URL.
 */
package net.ralrivel.crystal.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.LawActivity;
import net.ralrivel.crystal.modules.mine.view.MineAboutActivity;
import net.ralrivel.crystal.modules.mine.view.MineMoreActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersionalActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersionalSetActivity;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;
import net.ralrivel.crystal.modules.mine.view.PersionalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The privacy policy, the legal terms, more, and the privacy settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest extends SettingsTestBase {

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    private static String loaded(Activity screen) {
        android.view.View web = screen.findViewById(R.id.wb_persional);
        // The view can be the SDK's WebView, whose getView() returns a platform WebView, or a
        // platform WebView already; the cast below needs the platform type.
        if (web instanceof com.tencent.smtt.sdk.WebView) {
            web = ((com.tencent.smtt.sdk.WebView) web).getView();
        }
        return shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    @Test
    public void policyLawAndMorePagesOpen() throws Exception {
        MineSettingActivity settings = settings("student1");
        MinePersionalActivity policy = open(settings, R.id.tv_mineSetting_persional);
        assertEquals("隐私政策", title(policy));
        assertEquals("https://portal.example/legaldocument/privacy.html?noBack=1", loaded(policy));

        LawActivity law = open(settings, R.id.tv_mineSetting_law);
        assertEquals("法律条文", title(law));
        assertEquals("https://portal.example/legaldocument/document.html", loaded(law));

        MineMoreActivity more = open(settings, R.id.tv_mineSetting_more);
        LawActivity report = open(more, R.id.tv_more_feedback);
        assertEquals("更多", title(report));
        // This page takes its address from the intent's url extra, so the test compares against
        // that extra, not a fixed address.
        assertEquals(report.getIntent().getStringExtra("url"), loaded(report));

        MineAboutActivity about = open(settings, R.id.tv_mine_setting_about_us);
        PersionalActivity aboutPolicy = open(about, R.id.tv_mine_about_persional);
        assertEquals("隐私权政策", title(aboutPolicy));
        assertEquals("https://docs.example/legaldocument/privacy.html?noBack=1", loaded(aboutPolicy));
    }

    @Test
    public void privacySettingsSwitchTheStudyTypeAndOpenTheAppsSystemPage() throws Exception {
        // With the record at 2 the switch must show off; one tap must store 1 and show it on.
        server.store().get("students", "stu1").addProperty("studyType", 2);
        MinePersionalSetActivity privacy = open(settings("student1"), R.id.tv_mineSetting_persionalSetting);
        ImageView studyType = privacy.findViewById(R.id.iv_time_clock_changer);
        // The switch picture is set only after the record loads, so the test waits for it.
        waitFor(() -> shadowOf(studyType.getDrawable()).getCreatedFromResId() == R.drawable.switch_off_gray);

        click(privacy, R.id.iv_time_clock_changer);
        waitFor(() -> server.store().get("students", "stu1").get("studyType").getAsInt() == 1);
        waitFor(() -> shadowOf(studyType.getDrawable()).getCreatedFromResId() == R.drawable.switch_on_green);

        click(privacy, R.id.rl_clean);
        Intent system = next(privacy);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        // The system page must target this app through a package: URI naming it.
        assertEquals(Uri.parse("package:" + privacy.getPackageName()), system.getData());
    }
}
