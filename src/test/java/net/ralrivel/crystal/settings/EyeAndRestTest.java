/*
 * Drives the eye-protection settings screen under Robolectric and checks two features end to end:
 * the overlay filter switch and the timed-rest reminder. Each test opens the screen from the 我的
 * tab and clears the app shadow's started-service queue. It then taps views and reads back the
 * started or stopped service intents, the alarm the rest service schedules, and the state
 * CrystalContext keeps. The stopped() helper drains the stopped-service queue. A bare call to it
 * beforehand therefore discards older stops, and the next call sees only the stops caused by the
 * taps in between.
 */
package net.ralrivel.crystal.settings;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.modules.mine.dict.StateEnum;
import net.ralrivel.crystal.modules.mine.view.MineProtectEyeSettingsActivity;
import net.ralrivel.crystal.modules.mine.view.MineTimingRestTipActivity;
import net.ralrivel.crystal.receiver.TimingRestReceiver;
import net.ralrivel.crystal.service.ProtectEyeService;
import net.ralrivel.crystal.service.TimingRestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The eye-protection filter and the timed-rest reminder, with its alarm and tip screen. */
@RunWith(RobolectricTestRunner.class)
public class EyeAndRestTest extends SettingsTestBase {

    /**
     * The Robolectric application, whose shadow records every service start and stop the screens
     * make; both tests and the helpers share it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The services stopped since the last call. */
    private List<String> stopped() {
        List<String> out = new ArrayList<>();
        // Each getNextStoppedService call consumes one entry until null, so two calls in a row
        // leave the second with an empty list.
        for (Intent i = shadowOf(app).getNextStoppedService(); i != null; i = shadowOf(app).getNextStoppedService()) {
            out.add(i.getComponent().getClassName());
        }
        return out;
    }

    private static int image(View view) {
        // Reads which resource the view's background drawable was created from, so the switch's on
        // or off picture can be compared with R.mipmap ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void eyeFilterAsksForTheOverlayPermissionThenRunsItsService() throws Exception {
        // With the overlay permission denied, the first tap must only open the system's permission
        // page and start nothing.
        ShadowSettings.setCanDrawOverlays(false);
        MineProtectEyeSettingsActivity screen = fromMine("student1", R.id.tv_mine_protect_eye_setting);
        // Opening the screen can start services; clearing the queue lets the checks below see only
        // what the switch taps start.
        shadowOf(app).clearStartedServices();

        click(screen, R.id.ibtn_protect_eye);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next(screen).getAction());
        // peek leaves the queue untouched; null shows no service was started without the
        // permission.
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals(StateEnum.Off.getValue(), CrystalContext.getInstance().getProtectEyeModeState());

        ShadowSettings.setCanDrawOverlays(true); // allowed in the system's screen
        click(screen, R.id.ibtn_protect_eye);
        assertEquals(ProtectEyeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(R.mipmap.switch_on_green, image(screen.findViewById(R.id.ibtn_protect_eye)));
        assertEquals(StateEnum.On.getValue(), CrystalContext.getInstance().getProtectEyeModeState());

        // Drains the stops recorded so far, so the check below sees only what the third tap stops.
        stopped();
        click(screen, R.id.ibtn_protect_eye);
        assertTrue(stopped().contains(ProtectEyeService.class.getName()));
        assertEquals(R.mipmap.switch_off_gray, image(screen.findViewById(R.id.ibtn_protect_eye)));
        assertEquals(StateEnum.Off.getValue(), CrystalContext.getInstance().getProtectEyeModeState());
    }

    @Test
    public void restReminderRingsAfterTheChosenTimeWithItsTipScreen() throws Exception {
        MineProtectEyeSettingsActivity screen = fromMine("student1", R.id.tv_mine_protect_eye_setting);
        shadowOf(app).clearStartedServices();
        // Turning the reminder on reveals the list of times; the RecyclerView lays out its rows
        // later, hence the wait below.
        click(screen, R.id.ibtn_timing_rest);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.time_ll).getVisibility());
        RecyclerView times = screen.findViewById(R.id.time_rv);
        waitFor(() -> times.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second row; its label is checked to be the 20-minute choice before it
        // is tapped.
        TextView twenty = times.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timing_rest_time_rbtn);
        assertEquals("20分钟", twenty.getText().toString());
        twenty.performClick();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TimingRestService.class.getName(), start.getComponent().getClassName());
        // The chosen time reaches the service as the int extra "minute"; the default 0 would mean
        // the extra was absent.
        assertEquals(20, start.getIntExtra("minute", 0));

        // the system runs the service: a repeating alarm every 20 minutes for the receiver
        Robolectric.buildService(TimingRestService.class, start).create().startCommand(0, 1);
        // The alarm manager's shadow keeps the alarms TimingRestService set, so the repeating
        // schedule can be inspected without waiting.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(20 * 60000L, alarm.getIntervalMs());
        // The trigger is elapsedRealtime plus the interval, 20 × 60000 = 1,200,000 ms ahead; the
        // check expects the clock unchanged since the service scheduled it.
        assertEquals(SystemClock.elapsedRealtime() + 20 * 60000L, alarm.getTriggerAtMs());
        // The alarm's PendingIntent wraps a broadcast whose saved intent names TimingRestReceiver
        // as its target.
        assertEquals(TimingRestReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // it rings: the reminder pauses and the tip shows
        shadowOf(app).clearNextStartedActivities();
        // Drains earlier stops so the check after firing sees only the pause the alarm causes.
        stopped();
        // Firing delivers the broadcast; the receiver is then expected to stop the service and
        // start the tip screen, whose intent next() returns.
        alarms.fireAlarm(alarm);
        Intent tipIntent = next(screen);
        assertTrue(stopped().contains(TimingRestService.class.getName()));
        MineTimingRestTipActivity tip = start(tipIntent);
        assertEquals("你已经连续学习20分钟了，休息一下吧",
                ((TextView) tip.findViewById(R.id.timing_rest_tip_tv)).getText().toString());

        // closing the tip starts the reminder again with the same time
        shadowOf(app).clearStartedServices();
        // Closing the tip must start the service again with the same 20-minute extra; the
        // stopped() after it drains stops so the final tap is judged alone.
        click(tip, R.id.timing_rest_tip_close_btn);
        assertEquals(20, shadowOf(app).getNextStartedService().getIntExtra("minute", 0));
        stopped();

        // A second tap on the reminder switch turns it off: the service stops, the time list hides
        // and the stored time type returns to 0.
        click(screen, R.id.ibtn_timing_rest);
        assertTrue(stopped().contains(TimingRestService.class.getName()));
        assertEquals(View.GONE, screen.findViewById(R.id.time_ll).getVisibility());
        assertEquals(0, CrystalContext.getInstance().getTimingRestTimeType());
    }
}
