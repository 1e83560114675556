package net.ralrivel.crystal.learn;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.WebBaseActivity;

import org.junit.Before;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lessons run as student1, signed in as the login screen leaves it. The paper page's own script
 * cannot run here: its part is played through the screen's "Android" bridge, as PaperBridgeTest does.
 */
abstract class LearnTestBase extends ServerTestBase {

    /** The bridge answers with javascript:var fun_N=callback;fun_N(arguments); */
    private static final Pattern ANSWER = Pattern.compile("javascript:var (fun_\\d+)=(.*?);\\1\\((.*)\\);", Pattern.DOTALL);

    @Before
    public void loginStudent1() throws Exception {
        signIn("student1");
    }

    /**
     * The lesson's practice page (paperType 3) as the paper page does it: starts the paper,
     * answers the first {@code right} questions right and the others wrong, submits and hands the
     * reply to the screen. Returns the reply.
     */
    static JsonObject practise(WebBaseActivity<?, ?> page, int right) throws Exception {
        WebView web = page.findViewById(R.id.wv_web_base_content);
        page.loadComplete();
        waitFor(() -> "javascript:ConfigExam({paperType:3});".equals(shadowOf(web).getLastLoadedUrl()));
        JsonObject paper = post(page, "mobile/student/simplecourse/startPractice.do", params(page, "startPractice"));
        JsonObject answers = new JsonObject();
        for (JsonElement q : paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto").get(0).getAsJsonObject()
                .getAsJsonArray("paperQuestionList")) {
            String id = q.getAsJsonObject().get("questionId").getAsString();
            String answer = server.store().get("questions", id).get("answer").getAsString();
            answers.addProperty(id, answers.size() < right ? answer : "A".equals(answer) ? "B" : "A");
        }
        JsonObject body = params(page, "submitTestpager");
        body.addProperty("answerPaperRecordId", paper.get("answerPaperRecordId").getAsString());
        body.addProperty("answers", answers.toString());
        JsonObject reply = post(page, "mobile/student/simplecourse/submitTestpager.do", body);
        page.commitComplete("1", reply.toString());
        return reply;
    }

    /** Android.getPostParams(tag, cb): the screen's parameters for the page's request. */
    static JsonObject params(WebBaseActivity<?, ?> page, String tag) throws Exception {
        page.getPostParams(tag, "Paper.params");
        return new JsonParser().parse(answer(page, "Paper.params")).getAsJsonObject();
    }

    /** Android.post(0, url, json, cb): the server's reply, handed to cb(0, 1, reply). */
    static JsonObject post(WebBaseActivity<?, ?> page, String url, JsonObject body) throws Exception {
        page.post(0, url, body.toString(), "Paper.answer");
        String args = answer(page, "Paper.answer");
        assertTrue(args, args.startsWith("0,1,"));
        return new JsonParser().parse(args.substring(4)).getAsJsonObject();
    }

    private static String answer(Activity page, String callback) throws Exception {
        WebView web = page.findViewById(R.id.wv_web_base_content);
        String[] args = new String[1];
        waitFor(() -> {
            Matcher m = ANSWER.matcher(String.valueOf(shadowOf(web).getLastLoadedUrl()));
            if (m.matches() && m.group(2).equals(callback)) {
                args[0] = m.group(3);
                web.loadUrl("about:blank");
                return true;
            }
            return false;
        });
        return args[0];
    }

    /** Waits for a shown view under root with this text and taps it. */
    static void tap(View root, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        found[0].performClick();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** Taps a row of a list (the row's own view, which takes the list's clicks). */
    static void tapRow(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForLayoutPosition(position) != null);
        ((AeduSwipeAdapter.InnerViewHolder<?, ?>) list.findViewHolderForLayoutPosition(position)).getSubViewHolder().itemView.performClick();
    }

    /** Hands the result the screen finished with back to the screen that started it for a result. */
    static void returnResult(Activity caller, Intent request, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }
}
