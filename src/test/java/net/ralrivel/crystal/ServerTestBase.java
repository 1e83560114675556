package net.ralrivel.crystal;

import android.os.Looper;

import com.squareup.retrofit2.CrystalRetrofitFactory;

import net.ralrivel.crystal.stubserver.StubServer;

import net.ralrivel.crystal.main.view.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free port of 127.0.0.1 and points the app at it, before the
 * application is created.
 */
public abstract class ServerTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        String root = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty(CrystalRetrofitFactory.PROPERTY_BASE_URL, root + "sunrisestudentapi/");
        System.setProperty(CrystalRetrofitFactory.PROPERTY_BASE_UPLOAD_URL, root + "nutfile/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Each test is a new start of the app: no main screen is alive from an earlier test. */
    @Before
    public void resetMainScreen() {
        MainActivity.isAlive = false;
    }

    /**
     * Runs what a test left queued on the main looper, which Robolectric would drop: ButterKnife's
     * click listeners stay disabled until their own queued reset runs.
     */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: replies from the server arrive on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }
}
