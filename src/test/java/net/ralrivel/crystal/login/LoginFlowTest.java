/*
 * Checks LoginFlow.parse against a table of seed accounts, where each row pairs a username with
 * the flow name it must produce. The rows run in order, and each one logs in, sets the login info
 * on CrystalContext and then parses it.
 */
package net.ralrivel.crystal.login;

import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.view.LoginFlow;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** LoginFlow's choice of flow from the fields of each seed account's login. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends ServerTestBase {

    @Test
    public void flowFollowsInitPhonePasswordNewYearAndAccountType() throws Exception {
        String[][] table = {
                {"newbie", "FLOW_TYPE_1"},      // not activated, no phone, initial password
                {"newbie3", "FLOW_TYPE_2"},     // not activated, no phone, password changed
                {"newbie2", "FLOW_TYPE_3"},     // not activated, phone, initial password
                {"newbie4", "FLOW_TYPE_4"},     // not activated, phone, password changed
                {"nophone", "FLOW_TYPE_5"},     // activated, no phone, first time to the main screen
                {"nophone", "FLOW_TYPE_6"},     // ... and any later time
                {"student1", "FLOW_TYPE_7"},    // activated with a phone, first time to the main screen
                {"student1", "FLOW_TYPE_8"},    // ... and any later time
                {"newyear2", "FLOW_TYPE_9"},    // new school year, no phone
                {"newyear", "FLOW_TYPE_10"},    // new school year, phone
                {"guest", "FLOW_TYPE_UNKNOWN"}, // not a standard account: no activation screens
        };
        // Rows share state across the loop. The second nophone row and the second student1 row
        // expect a different flow only because the row before them already went through the same
        // account.
        for (String[] row : table) {
            LoginVO vo = accountLogin(row[0]);
            CrystalContext.getInstance().setLoginInfo(vo);
            LoginFlow.parse(vo);
            // The username is the failure message, so a failing row names its account.
            assertEquals(row[0], row[1], LoginFlow.getFlowTypeName());
        }
        // This is read after the loop, so it is the account type left by the last row, guest.
        assertEquals(2, LoginFlow.getAccountType());
    }
}
