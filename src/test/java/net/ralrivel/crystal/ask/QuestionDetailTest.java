/*
 * Robolectric tests for the question detail screen. Each test seeds questions and teacher answers
 * in the test server, signs in a student and opens the detail. They check collecting the answer
 * for a flower (偷学), liking, the asker's own follow-up, deleting an unanswered question, and
 * voice-clip playback. Assertions compare the visible views with the server store, and
 * openWithClips edits the stored JSON and registers the clip's URL with the shadow media player
 * before the screen loads.
 */
package net.ralrivel.crystal.ask;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerQuestionDetailActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading the answers to a question, liking, collecting (偷学) and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailTest extends AskTestBase {

    private static List<View> replies(AskAndAnswerQuestionDetailActivity detail) {
        // swipe_target is the reply list; its rows are answers and follow-ups in display order.
        return rowViews(detail.findViewById(R.id.swipe_target));
    }

    private static String goodCount(AskAndAnswerQuestionDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_good_count)).getText().toString();
    }

    @Test
    public void classmateCollectsForAFlowerReadsTheAnswerAndLikesOnce() throws Exception {
        // The helper returns the issue id that the server store is keyed by.
        String issue = question("stu1", "分数的分母为什么不能是0？");
        answer(issue, "因为除数不能为0。");
        // Both flower balances are read before collecting so that the transfer of one flower from
        // reader to asker can be checked.
        int asker = flowers("stu1");
        int reader = flowers("stu2");
        signIn("student2");
        AskAndAnswerQuestionDetailActivity detail = openDetail(issue);
        // A classmate who has not collected the answer sees the collect panel in its place.
        assertTrue(detail.findViewById(R.id.rl_peek).isShown());

        detail.findViewById(R.id.rl_peek_content).performClick();
        // Confirms the cost dialog; the panel then hides, and the flowers and reader count update.
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        waitFor(() -> !detail.findViewById(R.id.rl_peek).isShown());
        assertEquals(reader - 1, flowers("stu2"));
        assertEquals(asker + 1, flowers("stu1"));
        assertEquals("1人偷学", ((TextView) detail.findViewById(R.id.tv_person_count_show)).getText().toString());

        View answer = replies(detail).get(0);
        assertEquals("王建国老师", ((TextView) answer.findViewById(R.id.tv_askAndAnswer_personal_name_left)).getText().toString());
        assertTrue(texts(answer).contains("因为除数不能为0。"));

        // The first like succeeds; the second is refused on the client, and the server's goodBy
        // list still holds one entry.
        detail.findViewById(R.id.iv_good).performClick();
        waitFor(() -> "1".equals(goodCount(detail)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_good).performClick();
        assertEquals("已经点过赞啦！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", goodCount(detail));
        assertEquals(1, server.store().get("issues", issue).getAsJsonArray("goodBy").size());
    }

    @Test
    public void askerCannotLikeTheirOwnAndTheirFollowUpShowsAsTheirs() throws Exception {
        String issue = question("stu1", "负数有没有绝对值？");
        answer(issue, "有，负数的绝对值是它的相反数。");
        signIn("student1");
        AskAndAnswerQuestionDetailActivity detail = openDetail(issue);

        // The asker's own like is refused and the count stays at "0".
        detail.findViewById(R.id.iv_good).performClick();
        assertEquals("自己不能给自己点赞！", ShadowToast.getTextOfLatestToast());
        assertEquals("0", goodCount(detail));

        click(detail, R.id.btn_bottom);
        Intent followUp = next(detail);
        // A follow-up reuses the ask screen, started with the reply action instead of a new
        // question.
        assertEquals(AskQuestionActivity.ACTION_REPLY, followUp.getAction());
        AskQuestionActivity ask = start(followUp);
        waitFor(() -> ((RecyclerView) ask.findViewById(R.id.rev_teacher_photo)).getAdapter() != null);
        type(ask, R.id.edit_question_content, "那0的绝对值呢？");
        click(ask, R.id.btn_bottom);
        waitFor(ask::isFinishing);
        // Returns the ask screen's result to the detail screen, which then reloads and shows two
        // replies.
        shadowOf(detail).receiveResult(followUp, shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        waitFor(() -> replies(detail).size() == 2);

        // Teacher answers use the left-side name view, and the asker's own follow-up uses the
        // right-side one with the student's display name.
        View answer = replies(detail).get(0);
        View mine = replies(detail).get(1);
        assertNotNull(answer.findViewById(R.id.tv_askAndAnswer_personal_name_left));
        assertEquals("林小雨", ((TextView) mine.findViewById(R.id.tv_askAndAnswer_personal_name_right)).getText().toString());
        assertTrue(texts(mine).contains("那0的绝对值呢？"));
    }

    @Test
    public void askerDeletesAnUnansweredQuestion() throws Exception {
        String issue = question("stu1", "小数点后面的0可以去掉吗？");
        signIn("student1");
        AskAndAnswerQuestionDetailActivity detail = openDetail(issue);
        // An unanswered question shows this waiting text in place of replies.
        assertEquals("坐等教师解答\n一大波学问来袭，期待一下吧！", ((TextView) detail.findViewById(R.id.tv_no_data_show)).getText().toString());

        click(detail, R.id.iv_askAndAnswer_delete);
        click(ShadowDialog.getLatestDialog(), R.id.btn_sure);
        waitFor(detail::isFinishing);
        // The question is only marked deleted in the store; the record itself remains.
        assertEquals(4, shadowOf(detail).getResultCode());
        assertTrue(server.store().get("issues", issue).get("deleted").getAsBoolean());
    }

    @Test
    public void secondVoiceClipOfAnAnswerPlaysTheServersFile() throws Exception {
        // the teacher answers with two voice clips; the asker taps the second: its url plays, as the first's does
        String issue = question("stu1", "这首诗应该怎么读？");
        answer(issue, "听录音。");
        View answer = replies(openWithClips(issue, 2)).get(0);

        answer.findViewById(R.id.rl_voice_secound_left).performClick();
        // The playing state shows as an animation set as the background of that clip's icon.
        assertTrue(answer.findViewById(R.id.iv_voice_playing_secound_left).getBackground() instanceof AnimationDrawable);
    }

    @Test
    public void clipOfAnotherAnswerStopsThePlayingOne() throws Exception {
        String issue = question("stu1", "这首诗应该怎么读？");
        answer(issue, "听录音。");
        answer(issue, "再听一遍。");
        List<View> answers = replies(openWithClips(issue, 1));

        answers.get(0).findViewById(R.id.rl_voice_first_left).performClick();
        AnimationDrawable first = (AnimationDrawable) answers.get(0).findViewById(R.id.iv_voice_playing_first_left).getBackground();
        // Tapping a clip in the second answer must stop the first answer's animation, so only one
        // clip plays at a time.
        assertTrue(first.isRunning());
        answers.get(1).findViewById(R.id.rl_voice_first_left).performClick();
        assertFalse(first.isRunning());
    }

    /** Gives each answer this many voice clips of the seed's file, then opens the question as its asker. */
    private static AskAndAnswerQuestionDetailActivity openWithClips(String issue, int count) throws Exception {
        // Edits the server's stored JSON in place before the screen opens, so the screen loads the
        // added clips; each reply gets count clips with the same path.
        for (JsonElement reply : server.store().get("issues", issue).getAsJsonArray("replies")) {
            for (int i = 0; i < count; i++) {
                JsonObject clip = new JsonObject();
                clip.addProperty("filePath", "seed/spring.mp3");
                clip.addProperty("audioLength", 12);
                reply.getAsJsonObject().getAsJsonArray("audioFiles").add(clip);
            }
        }
        // The URL the screen is expected to build from the file path. ShadowMediaPlayer needs
        // media info registered for a data source, here 12000 ms long with no preparation delay,
        // before it can play it.
        String audio = "http://127.0.0.1:" + server.port() + "/nutfile/files/seed/spring.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(12000, 0));
        signIn("student1");
        return openDetail(issue);
    }
}
