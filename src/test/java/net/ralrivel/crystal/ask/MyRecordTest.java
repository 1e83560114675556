/*
 * Checks the record screen, which is opened from the home screen's record entry. After a question
 * is collected through the service call the detail screen uses, the collected tab lists it. The
 * trends tab lists the collecting and the answer as log rows, and tapping a row opens that
 * question's detail.
 */
package net.ralrivel.crystal.ask;

import android.content.Intent;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.service.IHttpAskAndAnswerService;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerMyRecordActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerQuestionDetailActivity;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLog;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My collected questions and my activity log. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordTest extends AskTestBase {

    @Test
    public void collectedQuestionsAndActivityLogOpenTheQuestion() throws Exception {
        AskAndAnswerHomeActivity home = openHome("student3");
        // student3 collects 陈浩's question, as the detail screen sends it
        Map<String, String> form = new HashMap<>();
        form.put("issueId", "iss2");
        form.put("academicYear", server.store().get("issues", "iss2").get("academicYear").getAsString());
        // The call is made directly and synchronously, and status 0 is the success reply.
        assertEquals(0, ApiServiceManager.getService(IHttpAskAndAnswerService.class).savePeekIssue(form).execute().body().getStatus());

        click(home, R.id.rl_askAndAnswer_record);
        AskAndAnswerMyRecordActivity record = start(next(home));
        // The list first loads the collected tab, which holds only the question just collected.
        waitFor(() -> rows(record) != null && rows(record).size() == 1);
        assertEquals("How are you 和 How do you do 有什么区别？", ((PeekIssueBean) rows(record).get(0)).getContent());

        click(record, R.id.rl_askAndAnswer_trends);
        // Switching to the trends tab swaps the adapter's data to IssueActionLog rows, so the row
        // type marks the reload.
        waitFor(() -> rows(record).get(0) instanceof IssueActionLog);
        List<String> shown = texts(record.findViewById(R.id.swipe_target));
        // The shown texts are passed as the failure message, so a failed check prints what the
        // list showed.
        assertTrue(shown.toString(), shown.contains("偷学了陈浩的问题") && shown.contains("回答了你的问题"));

        // Tapping the first log row asks for the detail screen of the question the log is about.
        tapRow(record.findViewById(R.id.swipe_target), 0);
        Intent detail = next(record);
        assertEquals(AskAndAnswerQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("iss2", detail.getStringExtra("issueId"));
    }
}
