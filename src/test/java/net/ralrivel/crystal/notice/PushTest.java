/*
 * Robolectric tests of the push path: the push bind uploads a channel id to the server, and
 * broadcasts shaped like the push service's reach the app's receiver. push sends the JSON content
 * as both the message and the custom-content extra and idles the main looper so the receiver runs.
 * tapped sends a notification click and returns the activity it started, or null. The checks cover
 * each messageType and content that is not JSON. They also cover the forced logout (type 5), both
 * as a pass-through message and as an arrived notification, and what a tap opens once logged out.
 */
package net.ralrivel.crystal.notice;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.bdpush.utils.Utils;
import net.ralrivel.crystal.modules.launcher.view.LauncherActivity;
import net.ralrivel.crystal.modules.launcher.view.SplashActivity;
import net.ralrivel.crystal.modules.login.view.LoginActivity;
import net.ralrivel.crystal.modules.notice.view.NoticeListActivity;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.task.view.TaskTrainDetailFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device token uploaded after the push bind; homework, message and forced-logout pushes. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTestBase {

    /**
     * Broadcasts are sent from this application, and started activities are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push to the app's receiver as the push service does: a broadcast of its action. */
    private void push(String action, String content) {
        Intent intent = new Intent(action);
        // setPackage limits delivery of the broadcast to this app's own components.
        intent.setPackage(app.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, content);
        intent.putExtra(PushMessageReceiver.EXTRA_TITLE, "晨光学习");
        intent.putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, "新消息");
        intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, content);
        app.sendBroadcast(intent);
        // Idling the main looper runs the receiver before the caller looks at what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a tapped notification opens, or null. */
    private Intent tapped(String content) {
        push(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, content);
        // getNextStartedActivity reads and removes the intent, so each call sees only what this
        // tap started; null means nothing was opened.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits until the forced logout has sent the app back to the launcher. */
    private Intent loggedOut() throws Exception {
        // Both must hold: the session cleared and an activity started. peek leaves that intent in
        // place for the get that follows.
        waitFor(() -> CrystalContext.getInstance().getLoginInfo() == null && shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bindUploadsTheTokenAndPushesOpenTheirScreens() throws Exception {
        // the app on its main screen; the push bind as the login screen starts it
        openMain("student1");
        PushManager.startWork(app, 0, Utils.getMetaValue(app, "api_key"));
        // The test waits until stu1's stored record holds a pushChannelId, which shows the bind's
        // token was uploaded.
        waitFor(() -> server.store().get("students", "stu1").has("pushChannelId"));

        // messageType 1 with lessonActivityType 2 opens the task detail with the user task id,
        // fromType 1 and the signed-in student's academic year.
        Intent task = tapped("{\"messageType\":1,\"userTaskId\":\"task-ex_stu1\",\"lessonActivityType\":2}");
        assertEquals(TaskDetailFirstActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("task-ex_stu1", task.getStringExtra("userTaskId"));
        assertEquals(1, task.getIntExtra("fromType", 0));
        assertEquals(CrystalContext.getInstance().getLoginInfo().getStudent().getAcademicYear(), task.getIntExtra("academicYear", 0));

        // messageType 2 opens the notice list with that same type as its extra.
        Intent notices = tapped("{\"messageType\":2}");
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals(2, notices.getIntExtra("messageType", 0));

        // forced logout: the session ends and the launcher tells why
        push(PushMessageReceiver.ACTION_MESSAGE, "{\"messageType\":5}");
        Intent launcher = loggedOut();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // The boolean extra tells the launcher it was started by the forced logout, and the
        // launcher then shows the dialog checked below.
        assertTrue(launcher.getBooleanExtra(LoginActivity.BD_PUSH_FROM_NOTICE_TAG, false));
        start(launcher);
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录！", ((TextView) told.findViewById(R.id.tv_dialog_alert_msg)).getText().toString());
    }

    @Test
    public void eachMessageTypeAndContentThatIsNotJson() throws Exception {
        openMain("student1");
        Intent training = tapped("{\"messageType\":1,\"userTaskId\":\"task-train_stu1\",\"lessonActivityType\":6}");
        assertEquals(TaskTrainDetailFirstActivity.class.getName(), training.getComponent().getClassName());
        assertEquals("task-train_stu1", training.getStringExtra("userTaskId"));
        // Types 2 to 4 each open the notice list carrying that type.
        for (int type = 2; type <= 4; type++) {
            Intent list = tapped("{\"messageType\":" + type + "}");
            assertEquals(NoticeListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(type, list.getIntExtra("messageType", 0));
        }

        // no JSON or an unknown type opens nothing; a pass-through message other than logout does nothing
        assertNull(tapped("作业来了"));
        assertNull(tapped("{\"messageType\":9}"));
        push(PushMessageReceiver.ACTION_MESSAGE, "作业来了");
        // A type-1 pass-through message starts nothing, unlike the same type arriving as a tapped
        // notification.
        push(PushMessageReceiver.ACTION_MESSAGE, "{\"messageType\":1,\"userTaskId\":\"task-ex_stu1\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // The session survives every one of these pushes.
        assertNotNull(CrystalContext.getInstance().getLoginInfo());

        // a forced-logout notification acts when it arrives
        push(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "{\"messageType\":5}");
        // Type 5 arriving as a notification logs out without any tap.
        assertEquals(LauncherActivity.class.getName(), loggedOut().getComponent().getClassName());

        // logged out, a tapped notification opens the app at its start
        assertEquals(SplashActivity.class.getName(), tapped("{\"messageType\":2}").getComponent().getClassName());
    }
}
