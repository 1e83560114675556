/*
 * Shared setup for the wrong-topic tests: each test signs in as student1 first and keeps that
 * student's academic year for labels and service calls. list opens a subject's list through an
 * activity controller and keeps the controller, so closeLists can destroy every list after the
 * test. The other helpers find views in an activity's window, tap views and run the main looper's
 * pending work, find shown dialogs, read the script last given to a web screen, and delete a
 * question through a detail screen's menu.
 */
package net.ralrivel.crystal.wrongtopics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;
import net.ralrivel.crystal.widget.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Wrong-topic screens as student1. The paper page's part (its script needs a browser) is played
 * through the screen's "Android" bridge, as the page calls it.
 */
abstract class WrongTopicsTestBase extends ServerTestBase {

    /**
     * Set before every test from the signed-in student; tests use it for year labels and service
     * arguments.
     */
    int academicYear;
    /**
     * Controllers of the lists opened by list, kept so closeLists can take each through to
     * destroy.
     */
    private final List<ActivityController<?>> lists = new ArrayList<>();

    @Before
    public void loginStudent1() throws Exception {
        academicYear = signIn("student1").getStudent().getAcademicYear();
    }

    static String paperScript() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("dist/paper.js")) {
            // The "\\A" delimiter makes Scanner return the whole asset as one token; an empty
            // asset has no token, and next throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /**
     * A subject's wrong-question list, as the book's subject grid opens it, once its newest list is
     * shown. It is closed after the test: its list's receiver stays with the app's broadcast manager
     * until then, which outlives the test.
     */
    WrongTopicsListActivity list(String specialtyCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongTopicsListActivity.class);
        intent.putExtra("KEY_WRONGTOPICS_SPECIALTY_CODE", specialtyCode);
        // setup runs the activity through create, start and resume, so the list is live and
        // loading when it is returned.
        ActivityController<WrongTopicsListActivity> controller = Robolectric.buildActivity(WrongTopicsListActivity.class, intent).setup();
        lists.add(controller);
        WrongTopicsListActivity list = controller.get();
        // The list exists only once the newest list has loaded, which is when the screen is
        // returned.
        waitFor(() -> rows(list) != null);
        return list;
    }

    @After
    public void closeLists() {
        for (ActivityController<?> list : lists) {
            list.pause().stop().destroy();
        }
    }

    /** The screen's list (its swipe target). */
    static RecyclerView recycler(Activity activity) {
        AeduRecyclerViewHeaderWrapper wrapper = activity.findViewById(R.id.swipe_target);
        // Null when the screen has no swipe target yet, so rows can be polled before the screen
        // has loaded.
        return wrapper == null ? null : wrapper.getRecyclerView();
    }

    static RecyclerView.Adapter<?> rows(Activity activity) {
        return recycler(activity) == null ? null : recycler(activity).getAdapter();
    }

    /** Taps a row of the screen's list. */
    static void tapRow(Activity activity, int position) {
        RecyclerView rv = recycler(activity);
        // Runs pending layout first, since findViewHolderForAdapterPosition gives null for a row
        // not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ((AeduSwipeAdapter.InnerViewHolder<?, ?>) rv.findViewHolderForAdapterPosition(position)).getSubViewHolder().itemView.performClick();
        // Runs the work the click posted, so the screen it opens can be read right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String screenText(Activity activity) {
        // All texts of the window joined into one string, so contains matches text anywhere on the
        // screen.
        return texts(activity.getWindow().getDecorView()).toString();
    }

    /** The shown dialog of that type (the loading dialog may show too). */
    static <T extends Dialog> T dialog(Class<T> type) throws Exception {
        // A one-slot array lets the lambda hand back the dialog it finds.
        Object[] found = new Object[1];
        waitFor(() -> {
            // When several matching dialogs are shown, the last one in the shown list is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The script the screen gave the page last, once it starts with the prefix. */
    static String script(WebBaseActivity screen, String prefix) throws Exception {
        WebView web = screen.findViewById(R.id.wv_web_base_content);
        // String.valueOf turns a missing URL into "null", so the wait does not fail before the
        // page has been given any script.
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(prefix));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Taps the detail screens' menu icon, its only entry (删除错题) and the confirm dialog's delete. */
    static void deleteFromMenu(Activity detail) throws Exception {
        tap(menuIcon(detail.getWindow().getDecorView()));
        // The menu shows as a popup whose content is the list of entries.
        RecyclerView menu = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> menu.getChildCount() == 1);
        tap(menu.getChildAt(0));
        tap(dialog(ConfirmDialog.class).findViewById(R.id.tv_dialog_confirm_right_button));
    }

    static View viewWithText(Activity activity, String text) {
        // Compares the whole text, so a view whose text only contains it does not match.
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Depth-first from the given view: the view itself is tested before its children, and the
     * first match wins; null when none matches.
     */
    private static View find(View view, Predicate<View> which) {
        if (which.test(view)) {
            return view;
        }
        // Views that are not groups have no children to search, so the loop ends at once for them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View menuIcon(View view) {
        // The menu icon is picked out by the drawable resource it was made from, which
        // Robolectric's drawable shadow records.
        return find(view, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.ic_wrongtopics_uploaded_topic_right_button);
    }

    static void tap(View view) {
        view.performClick();
        // Runs the main looper's pending work so whatever the click posted has happened before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
