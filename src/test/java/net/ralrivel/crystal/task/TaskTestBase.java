package net.ralrivel.crystal.task;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.login.service.IHttpLoginService;
import net.ralrivel.crystal.modules.login.vo.LoginVO;

import org.junit.Before;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Homework screens run as student1, logged in the way the login screen does it (login.do, then
 * findStudentById.do).
 */
abstract class TaskTestBase extends ServerTestBase {

    int academicYear;

    @Before
    public void loginStudent1() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("userName", "student1");
        form.put("password", "123456");
        IHttpLoginService service = ApiServiceManager.getService(IHttpLoginService.class);
        LoginVO login = service.login(form).execute().body();
        CrystalContext.getInstance().setLoginInfo(login);
        CrystalContext.getInstance().setCurrentUser(service.getCurrentUser().execute().body().getObject());
        academicYear = login.getStudent().getAcademicYear();
    }

    /** The screen the activity asked for, once it has asked. */
    static Intent next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The texts shown (visible) under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
