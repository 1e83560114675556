package net.ralrivel.crystal.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.login.view.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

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

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per frame). */
    static void click(Object window, int id) {
        View view = window instanceof Activity ? ((Activity) window).findViewById(id) : ((Dialog) window).findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
