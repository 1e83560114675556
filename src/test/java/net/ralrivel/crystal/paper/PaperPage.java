/*
 * Test helper that plays the paper page's side of the bridge for any WebBaseActivity. It calls the
 * screen's getPostParams and post directly, then reads the answer the screen sends back as a
 * javascript: URL loaded into the WebView. answer polls the shadow WebView's last loaded URL until
 * it matches that form for the expected callback, takes the arguments and loads about:blank, so
 * the next wait cannot match the same URL again. doPaper strings these calls together in order:
 * configure, start, answer, submit and commit.
 */
package net.ralrivel.crystal.paper;

import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.base.WebBaseActivity;
import net.ralrivel.crystal.stubserver.StubServer;

import java.util.function.IntPredicate;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static net.ralrivel.crystal.ServerTestBase.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paper page's part (its script needs a browser): the calls it makes to the screen's "Android"
 * bridge, and the answers the bridge hands back to the page.
 */
public final class PaperPage {

    /** The bridge answers with javascript:var fun_N=callback;fun_N(arguments); */
    private static final Pattern ANSWER = Pattern.compile("javascript:var (fun_\\d+)=(.*?);\\1\\((.*)\\);", Pattern.DOTALL);

    private PaperPage() {
    }

    /**
     * The page doing a paper of the type the screen configures: starts it, answers question i (in
     * the paper's order) right where {@code rightAt} holds and wrong elsewhere, hands it in and gives
     * the reply to commitComplete. Returns the reply.
     */
    public static JsonObject doPaper(WebBaseActivity<?, ?> screen, int paperType, String startUrl, String submitUrl,
                                     IntPredicate rightAt) throws Exception {
        WebView web = screen.findViewById(R.id.wv_web_base_content);
        screen.loadComplete();
        // String.valueOf turns a URL that is still null into text, so startsWith can run before
        // anything has loaded.
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:ConfigExam({paperType:" + paperType + "});"));
        JsonObject paper = post(screen, 0, startUrl, params(screen, "startPractice"));
        JsonObject answers = new JsonObject();
        for (JsonElement section : paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto")) {
            for (JsonElement q : section.getAsJsonObject().getAsJsonArray("paperQuestionList")) {
                String id = q.getAsJsonObject().get("questionId").getAsString();
                String right = StubServer.current().store().get("questions", id).get("answer").getAsString();
                // rightAt is tested with the number of answers so far, which is the question's
                // index in paper order. With i -> i > 0, only question 0 gets the wrong letter.
                answers.addProperty(id, rightAt.test(answers.size()) ? right : "A".equals(right) ? "B" : "A");
            }
        }
        JsonObject body = params(screen, "submitTestpager");
        body.addProperty("answerPaperRecordId", paper.get("answerPaperRecordId").getAsString());
        body.addProperty("answers", answers.toString());
        JsonObject reply = post(screen, 1, submitUrl, body);
        screen.commitComplete("1", reply.toString());
        return reply;
    }

    /** Android.getPostParams(tag, cb): the screen's parameters for the page's request, handed to cb. */
    public static JsonObject params(WebBaseActivity<?, ?> screen, String tag) throws Exception {
        String callback = "Paper.params_" + tag;
        screen.getPostParams(tag, callback);
        // Each tag gets its own callback name, so the wait matches this call's answer and not
        // another one.
        return new JsonParser().parse(answer(screen, callback)).getAsJsonObject();
    }

    /** Android.post(which, url, json, cb): the server's reply, handed to cb(which, 1, reply). */
    public static JsonObject post(WebBaseActivity<?, ?> screen, int which, String url, JsonObject body) throws Exception {
        screen.post(which, url, body.toString(), "Paper.answer");
        String args = answer(screen, "Paper.answer");
        // The arguments begin with which and then 1; for which 1 the prefix is "1,1," and the rest
        // is the JSON reply. Anything else fails with the raw arguments as the message.
        String ok = which + ",1,";
        assertTrue(args, args.startsWith(ok));
        return new JsonParser().parse(args.substring(ok.length())).getAsJsonObject();
    }

    /** Waits for the bridge to call the callback and returns its arguments. */
    private static String answer(WebBaseActivity<?, ?> screen, String callback) throws Exception {
        WebView web = screen.findViewById(R.id.wv_web_base_content);
        // A one-element array lets the lambda hand the arguments out.
        String[] args = new String[1];
        waitFor(() -> {
            Matcher m = ANSWER.matcher(String.valueOf(shadowOf(web).getLastLoadedUrl()));
            // Group 2 is the callback the bridge named; an answer for another callback keeps the
            // wait going.
            if (m.matches() && m.group(2).equals(callback)) {
                args[0] = m.group(3);
                // Clearing the URL makes a later answer call wait for a fresh load instead of
                // matching this one again.
                web.loadUrl("about:blank");
                return true;
            }
            return false;
        });
        return args[0];
    }
}
