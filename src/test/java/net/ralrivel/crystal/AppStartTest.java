package net.ralrivel.crystal;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import net.ralrivel.crystal.modules.CrystalApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTestBase {

    @Test
    public void applicationStartsAndLauncherActivityIsCreated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CrystalApp);
        assertSame(app, CrystalApp.getInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.iv_logo));
    }
}
