/*
 * Covers practice that runs in the paper page: similar-question practice from a wrong question,
 * and clearing a blind spot from the list or from today's review. The page's script is not run;
 * doPaper answers it through the start and submit endpoints named here, and a predicate on the
 * question index decides which answers are right. The tests then follow the result screen to the
 * answer card and the analysis of the second question, to the clearing history, and to the
 * check-in card, and compare each screen with the server's store. mastery edits a seeded blind
 * spot before practice so each mastery change starts from a known degree.
 */
package net.ralrivel.crystal.wrongtopics;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.learn.view.LearnSignCardActivity;
import net.ralrivel.crystal.modules.studycount.view.StudycountIlliteracyRecordActivity;
import net.ralrivel.crystal.modules.wrongtopics.service.IWrongTopicsService;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsAnalysisActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsAnswerCardsActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindClearResultActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindSpotsDoActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsBlindSpotsListActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDrawInferencesDoActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDrawInferencesResultActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static net.ralrivel.crystal.paper.PaperPage.doPaper;
import static net.ralrivel.crystal.paper.PaperPage.params;
import static net.ralrivel.crystal.paper.PaperPage.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Similar-question practice; clearing a blind spot, its result, card, analysis and history. */
@RunWith(RobolectricTestRunner.class)
public class WrongTopicsPracticeTest extends WrongTopicsTestBase {

    /**
     * Paths the paper page posts to when a practice starts and when it is submitted; doPaper
     * serves both through the screen's bridge.
     */
    private static final String START_SIMILAR = "mobile/errorquestion/startDrawInferences.do";
    private static final String SUBMIT_SIMILAR = "mobile/errorquestion/submitDrawInferences.do";
    private static final String START_BLIND = "mobile/errorquestion/startClearBlindspot.do";
    private static final String SUBMIT_BLIND = "mobile/errorquestion/submitClearBlindspot.do";

    @Test
    public void similarQuestionsArePractisedWithResultCardAndAnalysis() throws Exception {
        // as a right redo's result opens it, for |-5| (1.2 相反数与绝对值): the point's two questions
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongTopicsDrawInferencesDoActivity.class);
        // The extra is taken from the same service call the app makes, so it carries the object
        // type the screen reads from "EXTRA_DETAIL_DATA".
        intent.putExtra("EXTRA_DETAIL_DATA", ApiServiceManager.getService(IWrongTopicsService.class)
                .findNewestWrongTopicList(academicYear, "02", 10, 1).execute().body().getList().get(0));
        intent.putExtra("specialtyCode", "02");
        WrongTopicsDrawInferencesDoActivity practice = start(intent);
        // Answer i is right when i >= 1, so of the point's two questions the first is wrong and
        // the second right: 1 of 2 gives the 50% checked next.
        JsonObject reply = doPaper(practice, 4, START_SIMILAR, SUBMIT_SIMILAR, i -> i >= 1);
        WrongTopicsDrawInferencesResultActivity result = start(next(practice));
        assertEquals("本次正确率50%", ((TextView) result.findViewById(R.id.tv_wrong_topics_complete_accuracy)).getText().toString());

        // -3 的相反数, last got wrong last year, is in this year's book again
        WrongTopicsListActivity math = list("02");
        waitFor(() -> screenText(math).contains("-3的相反数是"));

        // For similar practice the record id comes from the submit reply's object.examId; the card
        // must be opened with the same id.
        String recordId = reply.getAsJsonObject("object").get("examId").getAsString();
        WrongTopicsAnswerCardsActivity card = openCard(result, R.id.tv_wrong_topics_complete_analyze, recordId);
        analysisOfSecond(card, recordId);
    }

    @Test
    public void blindSpotIsPractisedFromTheListWithCardAnalysisAndHistory() throws Exception {
        // Starts the blind spot at 45 and not cleared, so the gain from this run is known.
        mastery("bs1", 45);
        WrongTopicsListActivity math = list("02");
        tap(math.findViewById(R.id.btn_wrongtopicslist_blind_spots));
        WrongTopicsBlindSpotsListActivity spots = start(next(math));
        TextView total = spots.findViewById(R.id.tv_wrongtopics_blind_points_total);
        // Waits for both the count of blind points and the list, which load separately.
        waitFor(() -> "2".equals(total.getText().toString()) && rows(spots) != null);
        assertEquals("0", ((TextView) spots.findViewById(R.id.tv_wrongtopics_blind_points_cleared)).getText().toString());
        assertTrue(screenText(spots).contains("相反数与绝对值"));

        // one of the two questions wrong: mastery 45 -> 48, not yet the target of 80
        tapRow(spots, 0);
        WrongTopicsBlindClearResultActivity result = practise(next(spots), 1);
        // The button reads 继续扫盲 while the point is not yet cleared; the cleared case shows 打卡
        // instead.
        waitFor(() -> "继续扫盲".equals(text(result, R.id.tv_wrongtopics_blind_points_continue_clear)));
        assertEquals(result.getString(R.string.blind_spots_clear_mastery_up), text(result, R.id.tv_wrongtopics_blind_points_clear_result_msg2));
        assertEquals("50%", text(result, R.id.hcspv_wrongtopics_blind_points_clear_result_ok_percent));
        assertEquals(48, server.store().get("blindSpots", "bs1").get("currentDegree").getAsInt());

        // Here the record id is read from the result screen's own intent, unlike similar practice,
        // where it comes from the submit reply.
        String recordId = result.getIntent().getStringExtra("examId");
        analysisOfSecond(openCard(result, R.id.tv_wrongtopics_analysis_button, recordId), recordId);

        // the clearing record
        tap(viewWithText(spots, "扫盲记录"));
        StudycountIlliteracyRecordActivity history = start(next(spots));
        waitFor(() -> screenText(history).contains("扫除盲点：相反数与绝对值"));
    }

    @Test
    public void masteryAfterPartlyWrongAndRightPracticeAndTheCheckInDays() throws Exception {
        // half right from 60 gains nothing: practise again
        mastery("bs1", 60);
        WrongTopicsBlindClearResultActivity again = practise(todaysReview(), 1);
        // The "awkward" message is the one shown when practice gains no mastery.
        waitFor(() -> again.getString(R.string.blind_spots_clear_awkward).equals(text(again, R.id.tv_wrongtopics_blind_points_clear_result_msg1)));
        assertEquals(60, server.store().get("blindSpots", "bs1").get("currentDegree").getAsInt());
        tap(again.findViewById(R.id.tv_wrongtopics_blind_points_continue_clear));
        // Continuing from an uncleared result starts the same blind-spot practice again.
        assertEquals(WrongTopicsBlindSpotsDoActivity.class.getName(), next(again).getComponent().getClassName());

        // all right from 45: 93, past the target, cleared; the check-in card shows the days
        mastery("bs1", 45);
        WrongTopicsBlindClearResultActivity cleared = practise(todaysReview(), 0);
        // 打卡 replaces 继续扫盲 once the point is cleared, and it leads to the check-in card.
        waitFor(() -> "打卡".equals(text(cleared, R.id.tv_wrongtopics_blind_points_continue_clear)));
        assertEquals(cleared.getString(R.string.blind_spots_clear_complete), text(cleared, R.id.tv_wrongtopics_blind_points_clear_result_msg1));
        JsonObject spot = server.store().get("blindSpots", "bs1");
        assertEquals(93, spot.get("currentDegree").getAsInt());
        // State 1 marks the point as cleared in the store.
        assertEquals(1, spot.get("state").getAsInt());

        tap(cleared.findViewById(R.id.tv_wrongtopics_blind_points_continue_clear));
        LearnSignCardActivity checkIn = start(next(cleared));
        // The expected day count is read from the same service rather than fixed in the test.
        int days = ApiServiceManager.getService(IWrongTopicsService.class).markCard().execute().body().getDayMarkCount();
        assertEquals(String.valueOf(days), text(checkIn, R.id.tv_commom_signCardDays));
    }

    /** As the book's today's-review tile opens today's blind spot. */
    private static Intent todaysReview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongTopicsBlindSpotsDoActivity.class);
        // The same topic code the book's review tile passes, so this starts the same practice
        // without going through the book.
        intent.putExtra("topicCode", "tp-1-2");
        return intent;
    }

    /** The page clears the blind spot (the first {@code wrong} answers wrong); the result screen it leads to. */
    private static WrongTopicsBlindClearResultActivity practise(Intent intent, int wrong) throws Exception {
        // Guards that the intent really leads to blind-spot practice before the paper is played.
        assertEquals(WrongTopicsBlindSpotsDoActivity.class.getName(), intent.getComponent().getClassName());
        WrongTopicsBlindSpotsDoActivity practice = start(intent);
        // With the predicate i >= wrong, wrong = 0 makes every answer right and wrong = 1 makes
        // only the first wrong.
        doPaper(practice, 5, START_BLIND, SUBMIT_BLIND, i -> i >= wrong);
        return start(next(practice));
    }

    private static WrongTopicsAnswerCardsActivity openCard(Activity result, int button, String recordId) throws Exception {
        // Both result screens open the card from a button, named by id, and the card must carry
        // the paper's record id.
        tap(result.findViewById(button));
        Intent intent = next(result);
        assertEquals(WrongTopicsAnswerCardsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(recordId, intent.getStringExtra("answerPaperRecordId"));
        return start(intent);
    }

    /** The card of a paper with the first answer wrong; its second cell opens that question's analysis. */
    private static void analysisOfSecond(WrongTopicsAnswerCardsActivity card, String recordId) throws Exception {
        GridView cells = card.findViewById(R.id.gv_wrong_topics_blind_clear_card_question);
        waitFor(() -> cells.getAdapter() != null);
        assertEquals("答题卡（2题）", text(card, R.id.tv_wrong_topics_blind_clear_card_answer_card));
        assertEquals("50%", text(card, R.id.tv_wrong_topics_blind_clear_card_accuracy));
        // Position 1 is the second question; passing its view lets the grid's click listener react
        // as it does to a touch.
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        WrongTopicsAnalysisActivity analysis = start(next(card));
        analysis.loadComplete();
        // The screen asks the page to open the analysis at slideTo:1, the second question, once
        // the page is ready.
        script(analysis, "javascript:AnalysisExam({paperType:5,slideTo:1});");
        // The page's viewPractice request must carry the same record id as the card.
        JsonObject params = params(analysis, "viewPractice");
        assertEquals(recordId, params.get("answerPaperRecordId").getAsString());
        JsonObject paper = post(analysis, 0, "mobile/errorquestion/viewPractice.do", params);
        List<String> marks = new ArrayList<>();
        // A question counts as right when its rightAnswer equals the recorded answer; walking
        // every section in order gives one mark per question.
        for (JsonElement section : paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto")) {
            for (JsonElement q : section.getAsJsonObject().getAsJsonArray("paperQuestionList")) {
                JsonObject o = q.getAsJsonObject();
                marks.add(o.get("rightAnswer").equals(o.getAsJsonObject("answerRecord").get("answer")) ? "right" : "wrong");
            }
        }
        // Matches the paper played with its first answer wrong.
        assertEquals("[wrong, right]", marks.toString());
    }

    /**
     * Edits the stored blind spot in place, so the next practice reads this degree and an
     * uncleared state.
     */
    private static void mastery(String blindSpot, int degree) {
        JsonObject b = server.store().get("blindSpots", blindSpot);
        b.addProperty("currentDegree", degree);
        b.addProperty("state", 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
