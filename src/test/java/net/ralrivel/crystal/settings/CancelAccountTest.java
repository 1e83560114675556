/*
 * Robolectric tests of cancelling an account through the tip screen with its agreement tick, the
 * code screen that sends an SMS code to the bound phone, and the closing answer screen. The first
 * test runs the whole path for student2 and checks on the stub server that the account no longer
 * logs in and its phone is unbound. The second shows the tip and code screens refusing without the
 * tick or with a wrong code, leaving stu7's stored record unchanged. The third recreates the code
 * screen to check that its layout survives.
 */
package net.ralrivel.crystal.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.MineSettingActivity;
import net.ralrivel.crystal.modules.mine.view.WrittenOffAnswerAcitivity;
import net.ralrivel.crystal.modules.mine.view.WrittenOffLawActivity;
import net.ralrivel.crystal.modules.mine.view.WrittenOffMessageActivity;
import net.ralrivel.crystal.modules.mine.view.WrittenOffTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cancelling the account, with the agreement, the SMS code and the reasons. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest extends SettingsTestBase {

    /**
     * Reads a student's record directly from the stub server's store to check what cancelling did.
     */
    private static JsonObject student(String id) {
        return server.store().get("students", id);
    }

    @Test
    public void accountIsCancelledWithTheCodeSentToItsPhone() throws Exception {
        // From student2's settings, the personal settings row and then the cancel row lead to the
        // tip screen.
        WrittenOffTipActivity tip = open(open(settings("student2"), R.id.tv_mineSetting_persionalSetting), R.id.rl_cancel);
        WrittenOffLawActivity agreement = open(tip, R.id.tv_wrritentOff_agreement);
        // The agreement screen receives the document's address in its url extra.
        assertEquals("https://portal.example/legaldocument/delete-account.html", agreement.getIntent().getStringExtra("url"));
        // The agreement must be ticked before the confirm button opens the code screen.
        click(tip, R.id.iv_writtenOff_selete);
        WrittenOffMessageActivity message = open(tip, R.id.btn_wrritentOff_sure);
        assertEquals("13800000002", ((TextView) message.findViewById(R.id.tv_message_bindMobileShow)).getText().toString());

        click(message, R.id.tv_message_hadMobileCode);
        waitFor(() -> server.smsCode("13800000002") != null);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(message, R.id.edt_message_hadMobileCode, server.smsCode("13800000002"));
        // Clears earlier started activities so that next(message) below returns the one started by
        // cancelling.
        shadowOf(message).clearNextStartedActivities();
        click(message, R.id.btn_message_writtenOff);
        WrittenOffAnswerAcitivity answer = start(next(message));
        assertEquals("1、账号中的学习记录、小红花、错题本将被清空且无法恢复\n2、注销后将无法再使用本账号登录\n3、已绑定的手机号将被解除绑定\n",
                ((TextView) answer.findViewById(R.id.tv_answer_msgShow)).getText().toString());
        // Logging in as student2 now gives a non-zero status, and stu2's stored phone is emptied.
        assertTrue(accountLogin("student2").getStatus() != 0);
        assertEquals("", student("stu2").get("validMobile").getAsString());

        click(answer, R.id.btn_answer_know);
        Intent back = next(answer);
        assertEquals(MineSettingActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP returns to the settings screen already in the back stack instead
        // of stacking a new one.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void refusedWithoutTheAgreementTickedOrWithoutTheRightCode() throws Exception {
        signIn("newyear");
        // as the privacy settings start it
        WrittenOffTipActivity tip = start(new Intent(RuntimeEnvironment.getApplication(), WrittenOffTipActivity.class));
        click(tip, R.id.btn_wrritentOff_sure);
        assertEquals("请阅读并同意《账号注销协议》", ShadowToast.getTextOfLatestToast());
        click(tip, R.id.iv_writtenOff_selete);
        click(tip, R.id.iv_writtenOff_selete); // ticked and unticked
        click(tip, R.id.btn_wrritentOff_sure);
        assertEquals("请阅读并同意《账号注销协议》", ShadowToast.getTextOfLatestToast());
        // Neither refused press started a screen.
        assertNull(shadowOf(tip).getNextStartedActivity());

        click(tip, R.id.iv_writtenOff_selete);
        WrittenOffMessageActivity message = open(tip, R.id.btn_wrritentOff_sure);
        click(message, R.id.btn_message_writtenOff);
        // With no code typed, pressing the button is refused with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(message, R.id.tv_message_hadMobileCode);
        waitFor(() -> server.smsCode("13800000007") != null);
        // Takes whichever of the two codes differs from the one sent, so the typed code is wrong
        // whatever the server drew.
        String wrong = server.smsCode("13800000007").equals("000000") ? "111111" : "000000";
        type(message, R.id.edt_message_hadMobileCode, wrong);
        shadowOf(message).clearNextStartedActivities();
        click(message, R.id.btn_message_writtenOff);
        // settle lets the server's reply arrive before the check that nothing was started.
        settle();
        assertNull(shadowOf(message).getNextStartedActivity());
        // stu7 keeps both its bound phone and its user name.
        assertEquals("13800000007", student("stu7").get("validMobile").getAsString());
        assertEquals("newyear", student("stu7").get("userName").getAsString());
    }

    @Test
    public void codeFieldOfTheBoundPhoneStaysAfterRotation() throws Exception {
        // student2 (phone bound) opens the code screen and turns the device: the bound phone's code field still shows
        signIn("student2");
        Intent toMessage = new Intent(RuntimeEnvironment.getApplication(), WrittenOffMessageActivity.class).putExtra("mobile", "13800000002");
        // setup and then recreate put the activity through a configuration change, as a rotation
        // would, with the same intent.
        WrittenOffMessageActivity message = Robolectric.buildActivity(WrittenOffMessageActivity.class, toMessage).setup().recreate().get();
        // With a bound number in the mobile extra, the bound-phone code field shows and the
        // no-phone section stays hidden.
        assertEquals(View.VISIBLE, message.findViewById(R.id.ll_message_hadMobileCode).getVisibility());
        assertEquals(View.GONE, message.findViewById(R.id.ll_message_noMobile).getVisibility());
    }
}
