/*
 * Tests the ways into the app and the logins that must fail: account and password, one-tap login
 * through the carrier SDK, SMS code after an image captcha, and a password reset by phone. Each
 * success is checked by the screen started next and by the login info held in CrystalContext. Each
 * refusal is checked by a toast, by no started activity and by empty login info. The one-tap tests
 * control the number the SDK reports through a system property that is always cleared in finally.
 */
package net.ralrivel.crystal.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.dialog.ImageCodeCheckDialog;
import net.ralrivel.crystal.modules.login.view.CheckCodeActivity;
import net.ralrivel.crystal.modules.login.view.CodeLoginActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.login.view.LoginFindPassChangePassActivity;
import net.ralrivel.crystal.modules.login.view.LoginFindPassCheckPhoneActivity;
import net.ralrivel.crystal.modules.login.view.LoginStartStudyActivity;
import net.ralrivel.crystal.modules.login.view.QuickLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account login, one-tap login, SMS login, forgotten password; refused logins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginTestBase {

    @Test
    public void accountLoginOpensTheFlowsScreenRemembersTheAccountAndRegistersPush() throws Exception {
        // The login helper fills in both fields and submits.
        LoginActivity login = login("student2", "123456");

        // student2 is activated with a phone; its first arrival at the main screen passes the start page
        assertTrue(start(next(login)) instanceof LoginStartStudyActivity);
        // The login screen closes once a flow screen is started.
        assertTrue(login.isFinishing());
        assertEquals("stu2", CrystalContext.getInstance().getLoginInfo().getStudent().getId());
        assertEquals("陈浩", CrystalContext.getInstance().getCurrentUser().getRealName());
        // the push channel of this device reaches the server
        waitFor(() -> server.store().get("students", "stu2").has("pushChannelId"));

        // A new login screen shows the last username that logged in successfully.
        LoginActivity again = start(new Intent(login, LoginActivity.class));
        assertEquals("student2", ((EditText) again.findViewById(R.id.et_login_user_name)).getText().toString());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() throws Exception {
        // Empty fields are refused locally with a toast at once, while the wrong password needs
        // the server's reply, so that toast is awaited.
        LoginActivity empty = login("", "123456");
        assertEquals("请输入手机号/用户名~", ShadowToast.getTextOfLatestToast());
        LoginActivity noPass = login("student3", "");
        assertEquals("请输入密码~", ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = login("student3", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three refused screens starts anything or closes.
        for (Activity a : new Activity[]{empty, noPass, wrong}) {
            assertNull(shadowOf(a).getNextStartedActivity());
            assertFalse(a.isFinishing());
        }
        // Login info stays null after refused attempts.
        assertNull(CrystalContext.getInstance().getLoginInfo());
    }

    @Test
    public void oneTapLoginSignsInTheAccountBoundToTheDevicesNumber() throws Exception {
        // The number the one-tap SDK reports comes from this property. It is cleared in finally so
        // it cannot leak into other tests, where its absence means the carrier cannot be reached.
        System.setProperty(OneLoginHelper.PROPERTY_PHONE, "13800000002");
        try {
            QuickLoginActivity quick = start(new Intent(RuntimeEnvironment.getApplication(), QuickLoginActivity.class));
            TextView number = quick.findViewById(R.id.tv_quickLogin_mobile);
            // The number is shown masked, with its middle four digits hidden.
            waitFor(() -> "138****0002".equals(number.getText().toString()));
            // The agreement is ticked before the login button in every one-tap and SMS case.
            click(quick, R.id.ll_user_agreement);
            click(quick, R.id.btn_qucik_oneLogin);
            assertTrue(start(next(quick)) instanceof LoginStartStudyActivity);
            assertEquals("stu2", CrystalContext.getInstance().getLoginInfo().getStudent().getId());
        } finally {
            System.clearProperty(OneLoginHelper.PROPERTY_PHONE);
        }
    }

    @Test
    public void oneTapLoginRefusedWithoutCarrierOrForANumberNoAccountHas() throws Exception {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_login_register);
        QuickLoginActivity quick = start(next(login));

        // the carrier cannot be reached: the token request ends with no token and the wait is over
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        click(quick, R.id.ll_user_agreement);
        click(quick, R.id.btn_qucik_oneLogin);
        // Without a token, pressing one-tap login starts nothing and logs no one in.
        assertNull(shadowOf(quick).getNextStartedActivity());
        assertNull(CrystalContext.getInstance().getLoginInfo());

        // The other-login button hands over to SMS login and closes the one-tap screen.
        click(quick, R.id.btn_other_login);
        assertTrue(start(next(quick)) instanceof CodeLoginActivity);
        assertTrue(quick.isFinishing());

        // a number that no account has: the server refuses it and the screen says so
        System.setProperty(OneLoginHelper.PROPERTY_PHONE, "13900000099");
        try {
            QuickLoginActivity unknown = start(new Intent(RuntimeEnvironment.getApplication(), QuickLoginActivity.class));
            waitFor(() -> "139****0099".equals(((TextView) unknown.findViewById(R.id.tv_quickLogin_mobile)).getText().toString()));
            click(unknown, R.id.ll_user_agreement);
            click(unknown, R.id.btn_qucik_oneLogin);
            // The server refuses a number that no account has, and the reply is shown as a toast.
            waitFor(() -> "本机号码未绑定账号，请使用账号密码登录".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(unknown).getNextStartedActivity());
            assertNull(CrystalContext.getInstance().getLoginInfo());
        } finally {
            System.clearProperty(OneLoginHelper.PROPERTY_PHONE);
        }
    }

    @Test
    public void smsCodeLoginAfterImageCaptcha() throws Exception {
        String mobile = "13800000001";
        CodeLoginActivity codeLogin = start(new Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity.class));
        type(codeLogin, R.id.et_login_phone, mobile);
        click(codeLogin, R.id.ll_user_agreement);
        click(codeLogin, R.id.btn_login_get_code);

        // Asking for an SMS code first opens the image captcha dialog, which is awaited because it
        // appears after a request.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ImageCodeCheckDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_verifyCode_value)).setText(server.imageCode(mobile));
        click(captcha, R.id.btn_verifyCode_ok);

        // The code screen receives the number through its PHONE_NUMBER extra.
        CheckCodeActivity check = start(next(codeLogin));
        assertEquals(mobile, check.getIntent().getStringExtra(CheckCodeActivity.PHONE_NUMBER));
        // No confirm click follows, because entering the full code is enough to log in.
        type(check, R.id.et_code, server.smsCode(mobile));

        assertTrue(start(next(check)) instanceof LoginStartStudyActivity);
        assertEquals("stu1", CrystalContext.getInstance().getLoginInfo().getStudent().getId());
    }

    @Test
    public void forgottenPasswordIsResetByPhone() throws Exception {
        String mobile = "13800000011";
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A forgotten password starts from the login screen's link.
        click(login, R.id.tv_login_find_pass);
        LoginFindPassCheckPhoneActivity checkPhone = start(next(login));

        type(checkPhone, R.id.et_login_input_phone, mobile);
        click(checkPhone, R.id.btn_login_get_verify_code);
        // The captcha has to be answered before an SMS code is issued for the number.
        answerCaptcha(mobile);
        waitFor(() -> server.smsCode(mobile) != null);
        type(checkPhone, R.id.et_login_input_verify_code, server.smsCode(mobile));
        click(checkPhone, R.id.tv_common_bottom_button_confirm);

        LoginFindPassChangePassActivity change = start(next(checkPhone));
        type(change, R.id.et_login_find_pass_input, "abc123");
        type(change, R.id.et_login_find_pass_input_again, "abc123");
        click(change, R.id.tv_common_bottom_button_confirm);

        // After a reset the app goes back to the login screen instead of logging in.
        assertTrue(start(next(change)) instanceof LoginActivity);
        // The account is found by its bound mobile, and the new password is stored as typed.
        assertEquals("abc123", server.store().first("students", "validMobile", mobile).get("password").getAsString());
    }
}
