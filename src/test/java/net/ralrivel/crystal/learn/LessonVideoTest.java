/*
 * Follows a lesson video for student1 on Wi-Fi. The player resumes at 4:00 of 10:00 and lists the
 * comments newest first. Leaving at 5:30 stores the position, so the pre-class page shows 55%. A
 * second run plays to the end, which marks the video finished, adds two flowers and opens the
 * after-class page. A four-star rating with text adds a comment and a flower, and each time a
 * player screen is left a study record is saved. Two more tests open the rating screen directly:
 * it refuses a blank text and keeps a score that is already locked.
 */
package net.ralrivel.crystal.learn;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;
import net.ralrivel.crystal.modules.learn.view.LearnAfterVisitClassActivity;
import net.ralrivel.crystal.modules.learn.view.LearnBeforFirstVisitClassActivity;
import net.ralrivel.crystal.modules.learn.view.LearnCourseScoreActivity;
import net.ralrivel.crystal.modules.learn.view.LearnPlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lesson video (where it stopped, its end, the study record), its comments and a rating. */
@RunWith(RobolectricTestRunner.class)
public class LessonVideoTest extends LearnTestBase {

    @Test
    public void videoStopAndEndAreLoggedThenLessonIsRated() throws Exception {
        JsonObject me = server.store().get("students", "stu1");
        int flowers = me.get("score").getAsInt();
        // Flowers and study records are read up front, so later checks compare against these
        // starting counts.
        int studyRecords = server.store().where("studyRecords", "studentId", "stu1").size();

        // on Wi-Fi (no question about mobile data), from the pre-class page of the first lesson,
        // whose video is ten minutes long
        Intent before = new Intent(RuntimeEnvironment.getApplication(), LearnBeforFirstVisitClassActivity.class);
        before.putExtra("targetId", "sca1");
        before.putExtra("videoLength", 600);
        before.putExtra("lessonName", "第1讲 正数和负数");
        before.putExtra("simpleCourseId", "sc1");
        before.putExtra("resourceId", "res-sca1");
        before.putExtra("specialtyCode", "02");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active, connected Wi-Fi network means the player never asks about using mobile data.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LearnBeforFirstVisitClassActivity page = start(before);
        page.findViewById(R.id.btn_learn_practicebegain).performClick();
        Intent intent = next(page);
        String url = ((SimpleCourseActivity) intent.getParcelableExtra("simpleCourseActivity")).getFilePath();
        // The player reads the video's length from metadata for its URL; 600000 ms matches the
        // 600-second length passed as videoLength.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        // The controller is kept so the screen can later be paused, stopped and destroyed the way
        // the system would.
        ActivityController<LearnPlayVideoActivity> first = Robolectric.buildActivity(LearnPlayVideoActivity.class, intent).setup();
        LearnPlayVideoActivity play = first.get();
        ViewGroup box = play.findViewById(R.id.app_video_box);
        // The player's bar text shows 04:00 / 10:00 because it resumes from the stored position.
        waitFor(() -> texts(box).toString().contains("\u275A\u275A  04:00 / 10:00"));

        // the lesson's comments, newest first
        RecyclerView comments = play.findViewById(R.id.swipe_target);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2 && comments.getChildCount() > 0);
        // The list shows the comment time cut to its first 16 characters, so the expected row is
        // built the same way.
        String written = server.store().get("comments", "cm2").get("createTime").getAsString().substring(0, 16);
        assertEquals("[第1讲 正数和负数, 时长：10′0″, 评分：4.5, 周婷, " + written + ", 数轴那里再讲慢一点就好了。]",
                texts(comments.getChildAt(0)).toString());

        // it went on from 4:00, where it stopped last time; left at 5:30, that is kept and the page shows it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // 90 seconds of play from 4:00 (240 s) reaches 5:30 (330 s); tapping this label closes the
        // player.
        tap(box, "\u2039");
        waitFor(play::isFinishing);
        // the system then closes the screen: that pauses the video, whose stop is reported once more
        // and answered after the screen is gone
        first.pause().stop().destroy();
        JsonObject record = server.store().where("lessonRecords", "activityId", "sca1").get(0);
        // 330 seconds is expected, with one second of slack for where the clock stood when
        // playback stopped.
        assertTrue(String.valueOf(record), record.get("lastPosition").getAsInt() >= 329 && record.get("lastPosition").getAsInt() <= 330);
        returnResult(page, intent, play);
        // 330 of 600 seconds is 55%, shown once the player's result is handed back to the
        // pre-class page.
        waitFor(() -> ((ProgressBar) page.findViewById(R.id.pro_first)).getProgress() == 55);

        // watched again, from 5:30 to its end: two flowers, and the after-class page
        page.findViewById(R.id.btn_learn_practicebegain).performClick();
        ActivityController<LearnPlayVideoActivity> controller = Robolectric.buildActivity(LearnPlayVideoActivity.class, next(page)).setup();
        LearnPlayVideoActivity again = controller.get();
        ViewGroup againBox = again.findViewById(R.id.app_video_box);
        // The second run resumes from the stored 5:30.
        waitFor(() -> texts(againBox).toString().contains("\u275A\u275A  05:30 / 10:00"));
        // 280 seconds from 330 reaches 610, past the 600-second length, so the video ends and the
        // after-class page starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(280));
        Intent after = next(again);
        assertEquals(LearnAfterVisitClassActivity.class.getName(), after.getComponent().getClassName());
        // Finishing the video earns 2 flowers, which the after-class page receives as its score
        // extra.
        assertEquals(2, after.getIntExtra("score", 0));
        assertEquals("sca1", after.getStringExtra("targetId"));
        // The record is the one read above and now shows the video as finished.
        assertEquals(1, record.get("videoFinish").getAsInt());
        assertEquals(flowers + 2, me.get("score").getAsInt());

        // rated four stars with a text
        again.findViewById(R.id.activity_learn_play_video_suspension_img).performClick();
        Intent rateRequest = next(again);
        LearnCourseScoreActivity rate = start(rateRequest);
        // Four stars are picked and text is given, since the screen refuses to submit without
        // text.
        rate.findViewById(R.id.fourth_star_rl).performClick();
        type(rate, R.id.edt_course_score_content, "例题很清楚");
        rate.findViewById(R.id.submit_comment_tv).performClick();
        waitFor(rate::isFinishing);
        // Index 2 is the comment added after the two the list showed before.
        JsonObject comment = server.store().where("comments", "targetId", "sca1").get(2);
        // Four stars are stored as a score of 8.
        assertEquals(8, comment.get("score").getAsInt());
        assertEquals("例题很清楚", comment.get("content").getAsString());
        // Rating adds one more flower on top of the two from finishing the video.
        assertEquals(flowers + 3, me.get("score").getAsInt());
        // Handing the rating result back makes the player reload its comments, with the new one
        // first.
        returnResult(again, rateRequest, rate);
        RecyclerView newComments = again.findViewById(R.id.swipe_target);
        waitFor(() -> newComments.getAdapter().getItemCount() == 3 && texts(newComments.getChildAt(0)).contains("例题很清楚"));

        // leaving the page logs the time studied (as leaving the first one did)
        controller.pause();
        // Two new study records: one from leaving the first player and one from pausing this one.
        waitFor(() -> server.store().where("studyRecords", "studentId", "stu1").size() == studyRecords + 2);
    }

    @Test
    public void ratingWithoutTextIsRefused() throws Exception {
        // A score of 0 means the lesson is not rated yet, so a star can still be picked.
        LearnCourseScoreActivity rate = rateLesson(0);
        rate.findViewById(R.id.third_star_rl).performClick();
        // Text of spaces only counts as empty, so the screen shows a toast, stays open and adds no
        // comment.
        type(rate, R.id.edt_course_score_content, "   ");
        rate.findViewById(R.id.submit_comment_tv).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isFinishing());
        assertTrue(server.store().where("comments", "targetId", "sca3").isEmpty());
    }

    @Test
    public void ratingAgainKeepsTheLockedScore() throws Exception {
        // rating screen as the player opens it for a lesson already rated 8 (stars locked): the comment keeps 8
        LearnCourseScoreActivity rate = rateLesson(8);
        // No star is picked; the screen was opened with score 8, which is locked, and the new
        // comment must keep it.
        type(rate, R.id.edt_course_score_content, "又看了一遍");
        rate.findViewById(R.id.submit_comment_tv).performClick();
        waitFor(rate::isFinishing);
        assertEquals(8, server.store().where("comments", "targetId", "sca3").get(0).get("score").getAsInt());
    }

    /** The rating screen of lesson sca3 (course sc1), as the player opens it with the student's score. */
    private static LearnCourseScoreActivity rateLesson(int myScore) throws Exception {
        // The top target is the course and the target is the lesson; MY_SCORE is the score the
        // student gave before, with 0 meaning none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnCourseScoreActivity.class);
        intent.putExtra(LearnCourseScoreActivity.TOP_TARGET_ID, "sc1");
        intent.putExtra(LearnCourseScoreActivity.TARGET_ID, "sca3");
        intent.putExtra(LearnCourseScoreActivity.MY_SCORE, myScore);
        return start(intent);
    }
}
