/*
 * Helpers that bring a signed-in user to the 我的 tab of the main screen. From there, or from any
 * screen, they start the activity a tapped view asks for. The helpers that tap a view first clear
 * the activity's pending started activities. That way next(...) returns the intent this tap
 * produced, not an older one, and start turns that intent into the running screen.
 */
package net.ralrivel.crystal.settings;

import android.app.Activity;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.mine.view.MineFragment;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;

import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the screens its rows and the settings' rows open, as the app joins them. */
abstract class SettingsTestBase extends ServerTestBase {

    /** Signed in, the main screen on its 我的 tab. */
    static MainActivity mineTab(String userName) throws Exception {
        MainActivity main = openMain(userName).get();
        main.findViewById(R.id.ll_main_tab_mine).performClick();
        // The tab counts as open only once MineFragment is shown, because fromMine reads that
        // fragment's view to find its rows.
        waitFor(() -> shown(main, MineFragment.class));
        return main;
    }

    /** Taps a row of the 我的 tab and opens the screen it asks for. */
    static <T extends Activity> T fromMine(String userName, int row) throws Exception {
        MainActivity main = mineTab(userName);
        shadowOf(main).clearNextStartedActivities();
        fragment(main, MineFragment.class).getView().findViewById(row).performClick();
        return start(next(main));
    }

    /**
     * Reaches the settings screen through the tv_mine_setting row of the 我的 tab, so it shares
     * fromMine's sign-in and clearing of started activities.
     */
    static MineSettingActivity settings(String userName) throws Exception {
        return fromMine(userName, R.id.tv_mine_setting);
    }

    /** Taps a view and opens the screen it asks for. */
    static <T extends Activity> T open(Activity from, int id) throws Exception {
        shadowOf(from).clearNextStartedActivities();
        click(from, id);
        return start(next(from));
    }
}
