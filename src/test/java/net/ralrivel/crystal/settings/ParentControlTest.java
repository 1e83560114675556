/*
 * Exercises parent control on the settings and main screens. It sets a four-digit password entered
 * twice, switches the daily learning limit on, changes the password, and shows the lock that
 * appears once the day's time is used up. Dialogs are looked up through showing(), which returns
 * the newest visible dialog holding a given view. This lets the tests follow the flow from the
 * code dialog to the control dialog to the reset dialog. Results are read from the server's
 * student records: the password as the MD5 of its digits, and the limit as 0 or 1.
 */
package net.ralrivel.crystal.settings;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.utils.MD5Util;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parent-control password, the daily limit, the change of the password, and the lock. */
@RunWith(RobolectricTestRunner.class)
public class ParentControlTest extends SettingsTestBase {

    /** The newest dialog now shown that holds the view. */
    private static Dialog showing(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and skips dismissed ones, so a dialog that
        // replaced another is found first; returns null when none holds the view.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Types a code into the four boxes of the dialog and taps its button. */
    private static void enter(Dialog dialog, String code) {
        ((TextView) dialog.findViewById(R.id.edt_code_input)).setText(code);
        // The whole code goes into the single input view; tapping the button is what runs the
        // check.
        click(dialog, R.id.btn_dialog_sure);
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_parentManage_title)).getText().toString();
    }

    private static int switchImage(Dialog dialog) {
        // The switch is an ImageView whose drawable resource tells on from off.
        return shadowOf(((ImageView) dialog.findViewById(R.id.iv_time_clock_changer)).getDrawable()).getCreatedFromResId();
    }

    private static JsonObject student(String id) {
        return server.store().get("students", id);
    }

    @Test
    public void passwordIsSetThenTheLimitSwitchedOnAndThePasswordChanged() throws Exception {
        MineSettingActivity settings = settings("student1");
        click(settings, R.id.tv_mineSetting_parentControl);
        // The code dialog appears only after the screen has done its work, hence the wait.
        waitFor(() -> showing(R.id.edt_code_input) != null);
        Dialog set = showing(R.id.edt_code_input);
        assertEquals("首次开启请设置家长管控密码", title(set));
        enter(set, "1234");
        assertEquals("请再次确认密码", title(set));
        // A mismatched confirmation sends the flow back to the first entry, so the right pair must
        // be typed twice more.
        enter(set, "1243");
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("首次开启请设置家长管控密码", title(set));
        enter(set, "1234");
        enter(set, "1234");

        waitFor(() -> showing(R.id.iv_time_clock_changer) != null);
        Dialog control = showing(R.id.iv_time_clock_changer);
        // The stored password is compared with the MD5 of the digits typed.
        assertEquals(MD5Util.md5("1234"), student("stu1").get("parentPassword").getAsString());
        assertEquals(R.drawable.switch_off_gray, switchImage(control));
        assertEquals(0, student("stu1").get("learningLimit").getAsInt());
        // Tapping the switch only flips it; the sure button sends the change, which reaches the
        // server later, hence the waits.
        click(control, R.id.iv_time_clock_changer);
        click(control, R.id.btn_dialog_sure);
        waitFor(() -> student("stu1").get("learningLimit").getAsInt() == 1);
        waitFor(() -> "已开启学习时长管控".equals(ShadowToast.getTextOfLatestToast()));

        // the next time the password is asked first; then the password is changed
        click(settings, R.id.tv_mineSetting_parentControl);
        waitFor(() -> showing(R.id.edt_code_input) != null);
        // Once a password exists, the code dialog asks for it instead of setting a new one.
        assertEquals("请输入家长管控密码", title(showing(R.id.edt_code_input)));
        enter(showing(R.id.edt_code_input), "1234");
        waitFor(() -> showing(R.id.iv_time_clock_changer) != null);
        // The control dialog reads back the limit saved above, so the switch now shows on.
        assertEquals(R.drawable.switch_on_green, switchImage(showing(R.id.iv_time_clock_changer)));
        click(showing(R.id.iv_time_clock_changer), R.id.tv_dialog_resetPwd);
        Dialog reset = showing(R.id.btn_dialog_resetSure);
        ((TextView) reset.findViewById(R.id.edt_dialog_resetOldPwd)).setText("1234");
        ((TextView) reset.findViewById(R.id.edt_dialog_resetNewPwd)).setText("5678");
        ((TextView) reset.findViewById(R.id.edt_dialog_resetReviewPwd)).setText("5678");
        click(reset, R.id.btn_dialog_resetSure);
        // The reset is saved later, so the test waits until the stored hash is that of 5678.
        waitFor(() -> MD5Util.md5("5678").equals(student("stu1").get("parentPassword").getAsString()));
    }

    @Test
    public void passwordsOfOtherLengthsAndMismatchesAreRefused() throws Exception {
        MineSettingActivity settings = settings("student2");
        click(settings, R.id.tv_mineSetting_parentControl);
        waitFor(() -> showing(R.id.edt_code_input) != null);
        Dialog set = showing(R.id.edt_code_input);
        // Three digits are refused at once, and the title still asks for the first entry.
        enter(set, "123");
        assertEquals("密码位数不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("首次开启请设置家长管控密码", title(set));
        enter(set, "1234");
        enter(set, "1234");
        waitFor(() -> showing(R.id.iv_time_clock_changer) != null);

        // changing it: the old one must be right, the new one four digits, typed twice alike
        click(showing(R.id.iv_time_clock_changer), R.id.tv_dialog_resetPwd);
        Dialog reset = showing(R.id.btn_dialog_resetSure);
        TextView oldPwd = reset.findViewById(R.id.edt_dialog_resetOldPwd);
        TextView newPwd = reset.findViewById(R.id.edt_dialog_resetNewPwd);
        TextView review = reset.findViewById(R.id.edt_dialog_resetReviewPwd);
        oldPwd.setText("4321");
        click(reset, R.id.btn_dialog_resetSure);
        // Each error shows in the label beside its field, and the tests meet them in order: old
        // password, new length, then repetition.
        assertEquals("[密码错误]", texts(reset.findViewById(R.id.tv_dialog_resetOldPwd)).toString());
        oldPwd.setText("1234");
        newPwd.setText("567");
        click(reset, R.id.btn_dialog_resetSure);
        assertEquals("[新密码应为四位]", texts(reset.findViewById(R.id.tv_dialog_resetNewPwd)).toString());
        newPwd.setText("5678");
        review.setText("5679");
        click(reset, R.id.btn_dialog_resetSure);
        assertEquals("[两次密码不一致]", texts(reset.findViewById(R.id.tv_dialog_resetReviewPwd)).toString());
        assertTrue(reset.isShowing());
        // After the three refusals the dialog is still open and the stored hash is still that of
        // 1234.
        assertEquals(MD5Util.md5("1234"), student("stu2").get("parentPassword").getAsString());

        // a wrong password does not open the control
        reset.dismiss();
        click(settings, R.id.tv_mineSetting_parentControl);
        waitFor(() -> showing(R.id.edt_code_input) != null);
        enter(showing(R.id.edt_code_input), "4321");
        // Lets the wrong-code check finish, so the null below means the control never opened, not
        // that it has yet to open.
        settle();
        assertNull(showing(R.id.iv_time_clock_changer));
    }

    @Test
    public void lockShowsWhenTheDayIsUsedUpAndOnlyTheRightPasswordClosesIt() throws Exception {
        // a parent set the password 2468 and switched the limit on
        student("stu3").addProperty("parentPassword", MD5Util.md5("2468"));
        // The limit is switched on so the main screen has a limit to apply.
        student("stu3").addProperty("learningLimit", 1);
        ActivityController<MainActivity> controller = openMain("student3");
        settle();
        // Right after opening, usage has just begun and no lock appears.
        assertNull(showing(R.id.edt_code_input));

        // 41 minutes of use later the main screen comes back
        student("stu3").addProperty("usageStart", System.currentTimeMillis() - 41 * 60000L);
        // Pausing and resuming makes the main screen look at usage again; usageStart lies 41 ×
        // 60000 = 2,460,000 ms in the past, and the lock is expected.
        controller.pause().resume();
        waitFor(() -> showing(R.id.edt_code_input) != null);
        Dialog lock = showing(R.id.edt_code_input);
        // A wrong length is refused locally with a toast; a wrong four-digit code is then refused
        // with a different toast.
        enter(lock, "246");
        assertEquals("密码位数不正确", ShadowToast.getTextOfLatestToast());
        enter(lock, "1357");
        waitFor(() -> "家长密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lock.isShowing());
        // After a wrong code the input is emptied for the next attempt.
        assertEquals("", ((TextView) lock.findViewById(R.id.edt_code_input)).getText().toString());
        enter(lock, "2468");
        waitFor(() -> !lock.isShowing());
        // The right code closes the lock, and MainActivity's isAlive flag is then false.
        assertFalse(MainActivity.isAlive);
    }
}
