/*
 * Robolectric tests for binding and changing the account's phone, reached through the personal
 * info screen's account row. accountScreen signs in and opens the account screen. askCode types a
 * number, asks for a code and answers the image captcha. confirmWithCode then waits for the test
 * server to hold an SMS code for that number, types it in, confirms, and waits for the bind screen
 * to finish. The tests cover a double tap made before the captcha arrives, binding a number and
 * then changing it, and refusing a number already bound to another account. Each one checks the
 * screen and the stored validMobile field.
 */
package net.ralrivel.crystal.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.MineAccountOff101Activity;
import net.ralrivel.crystal.modules.mine.view.MineBindPhoneActivity;
import net.ralrivel.crystal.modules.mine.view.MineCurrentBindPhoneActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Binding and changing my phone, from 个人信息's 101账号 row. */
@RunWith(RobolectricTestRunner.class)
public class MinePhoneTest extends MineInfoTestBase {

    /** Signed in, taps 个人信息's 101账号 row. */
    private static MineAccountOff101Activity accountScreen(String userName) throws Exception {
        signIn(userName);
        MinePersonalInfoActivity info = open(MinePersonalInfoActivity.class);
        click(info, R.id.tv_mine_person_info_101_account);
        // next(info) is the intent the row tap started, and start launches that screen.
        return start(next(info));
    }

    /** Types the number and asks for a code: the image code the server drew, typed into its dialog. */
    private static void askCode(MineBindPhoneActivity bind, String mobile) throws Exception {
        type(bind, R.id.et_mine_bind_phone_input_phone, mobile);
        click(bind, R.id.btn_mine_bind_phone_get_verify_code);
        answerCaptcha(mobile);
    }

    /** Asks a code for the number, types the SMS code the server sent it, and confirms. */
    private static void confirmWithCode(MineBindPhoneActivity bind, String mobile) throws Exception {
        askCode(bind, mobile);
        // The server records an SMS code only after the captcha answer is accepted, so the code is
        // read once it exists, not right away.
        waitFor(() -> server.smsCode(mobile) != null);
        type(bind, R.id.et_mine_bind_phone_input_verify_code, server.smsCode(mobile));
        click(bind, R.id.tv_common_bottom_button_confirm);
        // The bind screen finishes only when the confirm succeeds, so this wait also checks that
        // the binding went through.
        waitFor(bind::isFinishing);
    }

    @Test
    public void secondTapBeforeTheImageCodeComesShowsOneImageCode() throws Exception {
        // With an empty validMobile, the account row leads to the bind screen, as the start below
        // expects.
        account("nophone").addProperty("validMobile", ""); // as the seed has it
        MineAccountOff101Activity account = accountScreen("nophone");
        click(account, R.id.tv_mine_person_info_101_account);
        MineBindPhoneActivity bind = start(next(account));
        type(bind, R.id.et_mine_bind_phone_input_phone, "13900000062");
        // Two clicks in a row, with no idling between them, make the second tap land before the
        // first request's image code has come back.
        bind.findViewById(R.id.btn_mine_bind_phone_get_verify_code).performClick();
        bind.findViewById(R.id.btn_mine_bind_phone_get_verify_code).performClick();
        // Waiting until no requests are in flight and the looper is idle gives any second captcha
        // dialog time to appear before the count.
        waitFor(() -> requestsOnTheirWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        Set<Dialog> shown = new HashSet<>();
        // A set counts each dialog once, and only dialogs still showing that hold the verification
        // code field are kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.et_aedu_ui_widget_verification_code) != null) {
                shown.add(d);
            }
        }
        assertEquals(1, shown.size());
    }

    @Test
    public void bindThenChangeMyPhone() throws Exception {
        MineAccountOff101Activity account = accountScreen("nophone");
        click(account, R.id.tv_mine_person_info_101_account);
        Intent toBind = next(account);
        MineBindPhoneActivity bind = start(toBind);
        confirmWithCode(bind, "13900000061");
        assertEquals("13900000061", field("nophone", "validMobile"));
        // Handing the bind screen's result back for toBind lets the account screen refresh, so the
        // next row tap sees a bound phone.
        returnResult(account, toBind, bind);

        // bound now: the row shows the number and offers to change it
        click(account, R.id.tv_mine_person_info_101_account);
        Intent toCurrent = next(account);
        MineCurrentBindPhoneActivity current = start(toCurrent);
        assertEquals("13900000061", ((TextView) current.findViewById(R.id.tv_mine_current_bind_phone_num)).getText().toString());
        // On the current-phone screen, the bottom button starts the bind screen again, this time
        // to change the number.
        click(current, R.id.tv_common_bottom_button);
        Intent toChange = next(current);
        MineBindPhoneActivity change = start(toChange);
        confirmWithCode(change, "13900000062");
        returnResult(current, toChange, change);
        // The returned result makes the current-phone screen show the new number without being
        // reopened.
        assertEquals("13900000062", ((TextView) current.findViewById(R.id.tv_mine_current_bind_phone_num)).getText().toString());
        assertEquals("13900000062", field("nophone", "validMobile"));
    }

    @Test
    public void phoneBoundToAnotherAccountRefused() throws Exception {
        MineAccountOff101Activity account = accountScreen("student3");
        click(account, R.id.tv_mine_person_info_101_account);
        MineBindPhoneActivity bind = start(next(account));
        askCode(bind, "13800000001"); // student1's
        waitFor(() -> "该手机号已被其他账号绑定".equals(ShadowToast.getTextOfLatestToast()));
        // No SMS code was recorded, so the refusal came before any code was sent, and the
        // account's field stays empty.
        assertNull(server.smsCode("13800000001"));
        assertEquals("", field("student3", "validMobile"));
    }
}
