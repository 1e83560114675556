/*
 * Gives every Robolectric test of the app one shared StubServer, with helpers that drive screens
 * the way a user and the system would. startServer runs once per test class. It sets the system
 * properties that CrystalRetrofitFactory reads, so both of its clients send requests to the
 * server's port. Tests then chain the helpers: signIn keeps the login and current user in
 * CrystalContext, start or openMain build a resumed activity, and click, tap and tapRow act on
 * views and then idle the main looper. waitFor is the one polling loop behind every wait, and
 * settle uses it after each test to drain pending requests and queued work.
 */
package net.ralrivel.crystal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.retrofit2.ApiServiceManager;
import com.squareup.retrofit2.CrystalRetrofitFactory;
import com.tencent.smtt.sdk.TbsDownloader;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.common.UserAgreementPop;
import net.ralrivel.crystal.modules.login.service.IHttpLoginService;
import net.ralrivel.crystal.modules.login.vo.LoginVO;
import net.ralrivel.crystal.stubserver.StubServer;

import net.ralrivel.crystal.main.view.MainActivity;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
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
        // Port 0 lets the system pick a free port, and server.port() reports the one actually
        // bound.
        server = StubServer.start(0);
        String root = "http://127.0.0.1:" + server.port() + "/";
        // The API and upload clients use separate path prefixes on the same server;
        // QuestionDetailTest builds its audio URL under the same nutfile/ prefix.
        System.setProperty(CrystalRetrofitFactory.PROPERTY_BASE_URL, root + "sunrisestudentapi/");
        System.setProperty(CrystalRetrofitFactory.PROPERTY_BASE_UPLOAD_URL, root + "nutfile/");
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the class's last test, so every test of a class talks to the same server
        // and sees the data earlier tests left in its store.
        server.stop();
    }

    /**
     * Each test is a new start of the app: no main screen is alive from an earlier test, and no
     * policy dialog of an earlier test's main screen is taken as still showing.
     */
    @Before
    public void resetMainScreen() throws Exception {
        MainActivity.isAlive = false;
        // The field is private and static, so it is reached by reflection and cleared with a null
        // target; if it is renamed, getDeclaredField throws and every test fails here.
        Field policyDialog = UserAgreementPop.class.getDeclaredField("dialog");
        policyDialog.setAccessible(true);
        policyDialog.set(null, null);
    }

    /**
     * Lets the app settle before Robolectric resets it, so that nothing of one test reaches the next:
     * runs what is queued on the main looper (ButterKnife's click listeners stay disabled until their
     * own queued reset runs), waits for the app's requests on their way and handles their replies,
     * and lets the X5 SDK's thread (started at each app start) finish its work: it saves its settings
     * holding its own lock and waits for the write, which the reset would drop, so that the next app
     * start would wait for that lock for ever.
     */
    @After
    public void settle() throws Exception {
        // The request count is checked before the looper state because a call that has just
        // finished posts its reply to the main looper. waitFor idles that looper on each round, so
        // a delivered reply can queue new work that is then run in turn, and the test fails after
        // the 15-second limit.
        waitFor(() -> requestsOnTheirWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        HandlerThread x5 = TbsDownloader.getsTbsHandlerThread();
        // The thread is null when no app start has created it, and its looper is null until the
        // thread has started; idle runs whatever that looper has queued on the test thread.
        if (x5 != null && x5.getLooper() != null) {
            shadowOf(x5.getLooper()).idle();
        }
    }

    /** The app's calls (CrystalRetrofitFactory's two clients) not answered yet. */
    protected static int requestsOnTheirWay() throws Exception {
        // Adds up the running calls of the API client and the upload client, which the factory
        // keeps in private static fields; a client not built yet counts as 0, so one upload in
        // flight and no API call gives 1.
        int n = 0;
        for (String name : new String[]{"sRetrofit", "sUploadRetrofit"}) {
            Field field = CrystalRetrofitFactory.class.getDeclaredField(name);
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            // Assumes each Retrofit's call factory is an OkHttpClient; any other factory makes
            // this cast throw ClassCastException.
            n += retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        }
        return n;
    }

    /** Runs the main looper until the condition holds: replies from the server arrive on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, so a slow machine gets about 750 rounds of idle, check
        // and 20 ms sleep.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Idling first delivers replies that arrived during the last sleep before the
            // condition reads their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // fail throws an AssertionError, so a condition that never holds ends the test rather than
        // letting it continue.
        fail("timed out waiting");
    }

    /** login.do for a seed account (password 123456), as the login screen sends it: the server's reply. */
    protected static LoginVO accountLogin(String userName) throws IOException {
        Map<String, String> form = new HashMap<>();
        form.put("userName", userName);
        form.put("password", "123456");
        // Runs synchronously on the test thread; body() is null for a non-successful reply, so
        // callers get null rather than an exception.
        return ApiServiceManager.getService(IHttpLoginService.class).login(form).execute().body();
    }

    /** Signed in as the login screen leaves it: the login and the current user (findStudentById.do) kept. */
    protected static LoginVO signIn(String userName) throws IOException {
        // setLoginInfo runs before the current-user request, which carries no user argument of its
        // own; a failed reply gives a null body and the chained getObject throws
        // NullPointerException.
        LoginVO login = accountLogin(userName);
        CrystalContext.getInstance().setLoginInfo(login);
        CrystalContext.getInstance().setCurrentUser(ApiServiceManager.getService(IHttpLoginService.class)
                .getCurrentUser().execute().body().getObject());
        return login;
    }

    /** The intent of the manifest's launcher, as the system starts the app. */
    protected static Intent launchIntent() {
        // Asks the package manager for the launcher activity of the app's own package and returns
        // null if the manifest declares none.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Creates (and resumes) the activity the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit intent has a null component
            // and throws NullPointerException here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible
            // before it is returned.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an AssertionError so callers need no throws clause
            // for it.
            throw new AssertionError(e);
        }
    }

    /** The screen the activity asked for, once it has asked. */
    protected static Intent next(Activity from) throws Exception {
        // peek leaves the intent in place while waiting, then get takes it off, so the next call
        // to next returns the activity's following request.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The texts shown (visible) under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, because the recursion stops here;
        // EditText and Button count too, as subclasses of TextView.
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

    /** Signed in, opens MainActivity as LoginFlow does. */
    protected static ActivityController<MainActivity> openMain(String userName) throws Exception {
        // Signs in before building MainActivity so the activity finds the login already kept; the
        // controller is returned so tests can drive further lifecycle steps.
        signIn(userName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    protected static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment of the type in the activity's own fragment manager, in the
        // manager's order; child fragments are not searched, and the result is null when none
        // matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    protected static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment f = fragment(main, type);
        // A fragment counts as shown only when it exists, is added and is not hidden, so a hidden
        // tab fragment returns false.
        return f != null && f.isAdded() && !f.isHidden();
    }

    /** Clicks a view, then lets the main looper run (ButterKnife takes one click per frame). */
    protected static void click(Object window, int id) {
        // window must be an Activity or a Dialog, because anything else fails the cast; an id
        // missing from the window gives null and performClick throws.
        View view = window instanceof Activity ? ((Activity) window).findViewById(id) : ((Dialog) window).findViewById(id);
        view.performClick();
        // Idling runs the click's queued work, including the listener's re-enable, so a second
        // click in the same test is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, so only the final text is seen by the screen.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The image-code dialog asked before an SMS code is sent: types the code the server drew for the number and confirms. */
    protected static void answerCaptcha(String mobile) throws Exception {
        // Waits for a dialog that holds the code field rather than just any dialog, because an
        // earlier dialog may still be the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_aedu_ui_widget_verification_code) != null);
        Dialog captcha = ShadowDialog.getLatestDialog();
        ((EditText) captcha.findViewById(R.id.et_aedu_ui_widget_verification_code)).setText(server.imageCode(mobile));
        // server.imageCode gives the code the server drew for this number, so the confirm button
        // sends a matching code.
        click(captcha, R.id.tv_aedu_ui_widget_verification_code_confirm);
    }

    /** Waits for a shown view under root with this text, taps it and lets the main looper run. */
    protected static void tap(View root, String text) throws Exception {
        // The one-element array lets the lambda store the view it found, since a lambda may only
        // capture effectively final locals.
        View[] found = new View[1];
        waitFor(() -> (found[0] = viewWith(root, text)) != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under the root that shows the text, or null. */
    protected static View viewWith(View view, String text) {
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // view inside a hidden parent is never matched.
        if (!view.isShown()) {
            return null;
        }
        // Only exact text matches, and the search is depth-first, so the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = viewWith(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps a row of a list once it is laid out (a swipe row's own view, which takes the list's clicks). */
    protected static void tapRow(RecyclerView list, int position) throws Exception {
        // A holder exists only once the list has laid out that position, so waiting here covers
        // lists still loading or not yet measured.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (holder instanceof AeduSwipeAdapter.InnerViewHolder
                ? ((AeduSwipeAdapter.InnerViewHolder<?, ?>) holder).getSubViewHolder().itemView : holder.itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result the screen finished with back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Intent request, Activity screen) {
        // The screen must have called finish(); receiveResult then calls the caller's
        // onActivityResult with the request's code and the finished screen's result code and data.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
