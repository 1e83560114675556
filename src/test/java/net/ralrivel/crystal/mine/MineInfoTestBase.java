/*
 * Helpers shared by the Me screen tests. Screens start from plain intents the way their callers
 * build them. Seed accounts and their fields are read back from the server store so a test can
 * check what was saved. Dialogs and list rows are found by the text they show. The finders wait
 * until the text shows up, and the tap helpers idle the main looper afterwards so click handlers
 * that post work finish first.
 */
package net.ralrivel.crystal.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.ServerTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Me screens: screens opened as the Mine tab opens them, dialogs and taps by their text. */
abstract class MineInfoTestBase extends ServerTestBase {

    /** Starts a screen with the plain intent its caller builds. */
    static <T extends Activity> T open(Class<T> type) {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The server's record of a seed account. */
    static JsonObject account(String userName) {
        // Looks up the first record in the server's students collection whose userName matches.
        return server.store().first("students", "userName", userName);
    }

    /** A text field of the server's record of a seed account ("" while it has none). */
    static String field(String userName, String name) {
        JsonObject account = account(userName);
        // A missing field gives "" instead of an exception, so a waitFor on a field that is not
        // written yet keeps waiting instead of failing.
        return account.has(name) ? account.get(name).getAsString() : "";
    }

    /** The showing dialog that holds the text, once it shows. */
    static Dialog dialogWith(String text) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The isShowing check skips dialogs that were shown earlier but are closed now;
                // the text is searched in the whole decor view.
                if (d.isShowing() && viewWith(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void tap(Dialog dialog, String text) throws Exception {
        tap(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the row of the list that shows the text, once the list shows it. */
    static void tapRow(RecyclerView list, String text) throws Exception {
        // A one-element holder lets the lambda hand the matched row out, since captured locals
        // must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (viewWith(list.getChildAt(i), text) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        ((AeduSwipeAdapter.InnerViewHolder<?, ?>) list.getChildViewHolder(row[0])).getSubViewHolder().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
