package net.ralrivel.crystal.learn;

import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.base.WebBaseActivity;

import org.junit.Before;

import static net.ralrivel.crystal.paper.PaperPage.params;
import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lessons run as student1, signed in as the login screen leaves it. The paper page's own script
 * cannot run here: its part is played through the screen's "Android" bridge, as PaperBridgeTest does.
 */
abstract class LearnTestBase extends ServerTestBase {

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
        JsonObject paper = post(page, 0, "mobile/student/simplecourse/startPractice.do", params(page, "startPractice"));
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
        JsonObject reply = post(page, 0, "mobile/student/simplecourse/submitTestpager.do", body);
        page.commitComplete("1", reply.toString());
        return reply;
    }
}
