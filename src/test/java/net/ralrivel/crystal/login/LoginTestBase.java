/*
 * Drives the login screen the way a user would: it starts LoginActivity, fills the user name and
 * password fields, taps the agreement row and then the login button, and returns the activity so a
 * test can check which screen it started next.
 */
package net.ralrivel.crystal.login;

import android.content.Intent;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.login.view.LoginActivity;

import org.robolectric.RuntimeEnvironment;

/** Shared steps: the login screen as the launcher opens it, taps and typing. */
abstract class LoginTestBase extends ServerTestBase {

    /** Opens LoginActivity, types the account, ticks the agreement and clicks login. */
    static LoginActivity login(String userName, String password) {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.et_login_user_name, userName);
        type(login, R.id.et_login_user_pass, password);
        click(login, R.id.ll_user_agreement);
        click(login, R.id.btn_launcher_introduce_login);
        return login;
    }
}
