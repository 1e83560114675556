/*
 * Tests the wrong-question screens: a list per subject code, one question's detail page, redoing
 * it and removing it. The detail's web page is not run. Instead the test checks its script text,
 * makes the page's server calls itself through post, and hands the redo reply to the screen with
 * commitComplete. redo ties these steps together and returns the result screen. That screen's
 * bottom button leads to similar practice when the answer is right, or to a fresh redo when it is
 * wrong. Removal is followed back to the list by feeding the detail's result into it.
 */
package net.ralrivel.crystal.wrongtopics;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.wrongtopics.service.IWrongTopicsService;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDetailOtsTopicActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDoResultActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDrawInferencesDoActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Redoing a wrong question, its result, changing its cause, removing it. */
@RunWith(RobolectricTestRunner.class)
public class RedoWrongTopicTest extends WrongTopicsTestBase {

    /**
     * The redo endpoint, which the page's script must name exactly and which redo posts to.
     */
    private static final String REDO = "mobile/errorquestion/redoWrongQuestion.do";
    /**
     * The stem of q8 as the English list shows it.
     */
    private static final String Q8 = "This is ______ apple.";

    @Test
    public void wrongQuestionIsRetypedAndRedoneFromItsDetail() throws Exception {
        // the page's wrong-question detail offers the redo, which answers to the redo endpoint
        String page = paperScript();
        // The showWrong body is taken up to the first closing line at that indent, and it must
        // call redoWrong.
        int showWrong = page.indexOf("function showWrong(");
        assertTrue(page.substring(showWrong, page.indexOf("\n    }\n", showWrong)).contains("redoWrong(wq);"));
        assertTrue(page.contains("var REDO_WRONG_URL = '" + REDO + "';"));

        WrongTopicsListActivity english = list("03");
        waitFor(() -> screenText(english).contains(Q8));
        tapRow(english, 0);
        Intent intent = next(english);
        assertEquals(WrongTopicsDetailOtsTopicActivity.class.getName(), intent.getComponent().getClassName());
        WrongTopicsDetailOtsTopicActivity detail = start(intent);
        detail.loadComplete();
        // The detail opens the question for analysis, and the call sent to the page names q8.
        assertTrue(script(detail, "javascript:AnalysisExam(").contains("\"questionId\":\"q8\""));

        // the cause chosen on the page shows in the list
        post(detail, 0, "mobile/errorquestion/changeWrongType.do", json("questionId", "q8", "wrongType", "3"));
        // The list, still open underneath, picks up the new cause label.
        waitFor(() -> screenText(english).contains("审题不清"));

        // redone right: the result leads to similar-question practice
        WrongTopicsDoResultActivity result = redo(detail, "B", "1");
        assertTrue(screenText(result).contains(result.getString(R.string.wrongtopics_redo_is_correct)));
        tap(result.findViewById(R.id.tv_common_bottom_button));
        Intent similar = next(result);
        assertEquals(WrongTopicsDrawInferencesDoActivity.class.getName(), similar.getComponent().getClassName());
        // Similar practice receives the same detail data the list row passed.
        assertEquals(intent.getStringExtra("EXTRA_DETAIL_DATA"), similar.getStringExtra("EXTRA_DETAIL_DATA"));
    }

    @Test
    public void wrongRedoLeadsToAnotherRedoAndRightOneToItsResult() throws Exception {
        // as a row of the English list opens the question
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongTopicsDetailOtsTopicActivity.class);
        // The row data comes from the same service call the list makes, taking the first of the
        // newest English questions.
        intent.putExtra("EXTRA_DETAIL_DATA", ApiServiceManager.getService(IWrongTopicsService.class)
                .findNewestWrongTopicList(academicYear, "03", 10, 1).execute().body().getList().get(0));
        intent.putExtra("specialtyCode", "03");
        WrongTopicsDetailOtsTopicActivity detail = start(intent);
        detail.loadComplete();
        script(detail, "javascript:AnalysisExam(");

        // Answer A is wrong for q8, so the reply's correct is 0 and the result says so.
        WrongTopicsDoResultActivity wrong = redo(detail, "A", "0");
        assertTrue(screenText(wrong).contains(wrong.getString(R.string.wrongtopics_redo_incorrect)));
        tap(wrong.findViewById(R.id.tv_common_bottom_button));
        Intent again = next(wrong);
        // The bottom button reopens the detail with ACTION_REDO set.
        assertTrue(again.getBooleanExtra(WrongTopicsDetailOtsTopicActivity.ACTION_REDO, false));

        // the question opens for answering straight away
        WrongTopicsDetailOtsTopicActivity redo = start(again);
        redo.loadComplete();
        // With ACTION_REDO the page gets ConfigExam, for answering, instead of AnalysisExam.
        assertTrue(script(redo, "javascript:ConfigExam(").contains("\"questionId\":\"q8\""));
        WrongTopicsDoResultActivity right = redo(redo, "B", "1");
        assertTrue(screenText(right).contains(right.getString(R.string.wrongtopics_redo_is_correct)));
    }

    @Test
    public void removedQuestionLeavesTheList() throws Exception {
        WrongTopicsListActivity math = list("02");
        // The maths list holds a single question, so removing it must empty the list.
        waitFor(() -> rows(math).getItemCount() == 1);
        tapRow(math, 0);
        Intent intent = next(math);
        WrongTopicsDetailOtsTopicActivity detail = start(intent);
        detail.loadComplete();
        script(detail, "javascript:AnalysisExam(");

        deleteFromMenu(detail);
        waitFor(detail::isFinishing);
        // The delete removes wq2 from the store before the detail finishes with RESULT_OK.
        assertNull(server.store().get("wrongQuestions", "wq2"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // receiveResult passes the detail's OK result to the list as the platform would, prompting
        // the reload awaited next.
        shadowOf(math).receiveResult(intent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        waitFor(() -> rows(math).getItemCount() == 0);
        assertFalse(screenText(math).contains("|-5|的值是"));
    }

    /** The page's redo: the answer to the redo endpoint, then the result handed to the screen, which opens the result. */
    private static WrongTopicsDoResultActivity redo(WrongTopicsDetailOtsTopicActivity detail, String answer, String correct) throws Exception {
        JsonObject reply = post(detail, 2, REDO, json("questionId", "q8", "answer", answer));
        // A reply whose object.correct is 1 counts as "1"; any other value counts as "0".
        assertEquals(correct, reply.getAsJsonObject("object").get("correct").getAsInt() == 1 ? "1" : "0");
        // commitComplete carries the flag and the whole reply, as the page would pass them.
        detail.commitComplete(correct, reply.toString());
        assertTrue(detail.isFinishing());
        Intent result = next(detail);
        assertEquals(WrongTopicsDoResultActivity.class.getName(), result.getComponent().getClassName());
        return start(result);
    }

    private static JsonObject json(String... pairs) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value; an odd count throws on the last key's missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
