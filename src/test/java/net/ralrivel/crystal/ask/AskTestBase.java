/*
 * Shared setup for the ask-and-answer tests, built on ServerTestBase. It opens the home and detail
 * screens only once their data is shown. It reads the rows and laid-out row views of the app's
 * swipe lists, and it taps options in the latest dialog. It also writes questions, teacher answers
 * and flower counts straight into the server's store. question and answer copy the school year
 * from the seed question iss1, so questions made here fall into the current year that openDetail
 * passes too.
 */
package net.ralrivel.crystal.ask;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerQuestionDetailActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Ask-the-teacher screens, with the questions and the teachers' answers they need in the server's data. */
abstract class AskTestBase extends ServerTestBase {

    /** The home screen as the home tab's 答疑 entry starts it, once its list is shown. */
    static AskAndAnswerHomeActivity openHome(String user) throws Exception {
        // rows is null until the list's adapter is set, so the wait ends at the first load even
        // when that load is empty.
        signIn(user);
        AskAndAnswerHomeActivity home = start(new Intent(RuntimeEnvironment.getApplication(), AskAndAnswerHomeActivity.class));
        waitFor(() -> rows(home) != null);
        return home;
    }

    /** A question's detail as the home list's row opens it (this school year). */
    static AskAndAnswerQuestionDetailActivity openDetail(String issueId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskAndAnswerQuestionDetailActivity.class);
        // The school year is read from the seed question iss1 rather than from the opened
        // question, which matches because question() copies that same year.
        intent.putExtra("academicYear", server.store().get("issues", "iss1").get("academicYear").getAsInt());
        intent.putExtra("issueId", issueId);
        intent.putExtra("defaultState", 1);
        AskAndAnswerQuestionDetailActivity detail = start(intent);
        TextView peeked = detail.findViewById(R.id.tv_person_count_show);
        // The peek count line ends with its fixed suffix only after the detail has loaded, so that
        // text marks the screen as ready.
        waitFor(() -> peeked.getText().toString().endsWith("人偷学"));
        return detail;
    }

    /** The rows an AeduSwipeRecyclerView shows (null before its adapter is set). */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity activity) {
        AeduSwipeRecyclerView rv = activity.findViewById(R.id.swipe_target);
        // Returns the adapter's own data list, not a copy made here, which lets callers detect a
        // reload by comparing references.
        return rv.getAdapter() == null ? null : ((AeduSwipeAdapter<T, ?>) rv.getAdapter()).getData();
    }

    /** The item views of a list, laid out. */
    static List<View> rowViews(RecyclerView rv) {
        // Measures and lays out the list at 720 by 4000 pixels so that holders are bound; rows
        // below that height are not laid out, and their null holders would throw below.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            out.add(holder instanceof AeduSwipeAdapter.InnerViewHolder
                    ? ((AeduSwipeAdapter.InnerViewHolder<?, ?>) holder).getSubViewHolder().itemView : holder.itemView);
        }
        return out;
    }

    /** Taps the shown view with this text in the latest dialog. */
    static void tapText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search starts at the dialog's decor view; if no shown view has the text, viewWith
        // returns null and this throws NullPointerException.
        viewWith(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantAskPermissions() {
        // Permission groups are granted along with the single permissions, so a check by either
        // form passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);
    }

    /** A math question of the student's in class tk-math-a, as asking leaves it in the server's data. */
    static String question(String studentId, String content) {
        // Builds the record with the fields the server keeps for a question, with empty lists for
        // files, likes, collectors and replies, and flags isBest 0 and origin 1.
        JsonObject q = new JsonObject();
        q.addProperty("studentId", studentId);
        q.addProperty("teacherId", "t1");
        q.addProperty("specialtyCode", "02");
        q.addProperty("klassId", "tk-math-a");
        q.add("academicYear", server.store().get("issues", "iss1").get("academicYear"));
        q.addProperty("content", content);
        q.addProperty("createTime", now());
        for (String list : new String[]{"imageFiles", "audioFiles", "goodBy", "peekBy", "replies"}) {
            q.add(list, new JsonArray());
        }
        q.addProperty("isBest", 0);
        q.addProperty("origin", 1);
        // store.add gives back the stored record with its generated id, which callers use to open
        // or change the question.
        return server.store().add("issues", q).get("id").getAsString();
    }

    /** Teacher t1 (王建国) answers the question, as the teachers' side stores it. */
    static void answer(String issueId, String content) {
        JsonObject reply = new JsonObject();
        // The reply id is the question id with "-answer" appended, so a question "abc" gets the
        // reply "abc-answer".
        reply.addProperty("id", issueId + "-answer");
        reply.addProperty("userId", "t1");
        reply.addProperty("roleType", 1);
        reply.addProperty("content", content);
        reply.addProperty("createTime", now());
        reply.add("imageFiles", new JsonArray());
        reply.add("audioFiles", new JsonArray());
        // The reply is appended to the stored question's replies, so the next load of the detail
        // shows it.
        server.store().get("issues", issueId).getAsJsonArray("replies").add(reply);
    }

    static int flowers(String studentId) {
        // A student's flower count is the score field of the student record.
        return server.store().get("students", studentId).get("score").getAsInt();
    }

    private static String now() {
        // Formats the current time as yyyy-MM-dd HH:mm:ss in the default time zone, the form
        // stored records use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
