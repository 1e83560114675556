/*
 * Opens a course's lesson list and follows its first lesson to the pre-class page. The list shows
 * three lessons, and the first one's two stars come from its stored record. The page resumes a
 * half-watched video from where it stopped. Once the video is marked finished, the same page
 * instead offers a dialog to practise or to listen again, and each choice starts the matching
 * screen with the lesson's ids.
 */
package net.ralrivel.crystal.learn;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;
import net.ralrivel.crystal.modules.learn.view.LearnBeforFirstVisitClassActivity;
import net.ralrivel.crystal.modules.learn.view.LearnClassPracticeWebActivity;
import net.ralrivel.crystal.modules.learn.view.LearnColumnLessonListActivity;
import net.ralrivel.crystal.modules.learn.view.LearnPlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A course's lessons, a lesson's pre-class page, and its choice to listen or to practise. */
@RunWith(RobolectricTestRunner.class)
public class CourseLessonsTest extends LearnTestBase {

    @Test
    public void courseLessonOpensPreClassPageThatOffersListeningOrPractice() throws Exception {
        // the first lesson was practised to two stars; as the lesson list opens the course
        server.store().first("lessonRecords", "activityId", "sca1").addProperty("stars", 2);
        // Two stars on the first lesson's record, set before the list loads, should show as two
        // lit stars and one dark one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnColumnLessonListActivity.class);
        intent.putExtra(LearnColumnLessonListActivity.SIMPLE_COURSE_ID, "sc1");
        intent.putExtra("specialtyCode", "02");
        LearnColumnLessonListActivity course = start(intent);
        RecyclerView lessons = course.findViewById(R.id.swipe_target);
        // Three rows, one for each lesson in course sc1.
        waitFor(() -> lessons.getChildCount() == 3);
        // The first row also carries the course header texts ahead of its own number, title and
        // length.
        assertEquals("[名师带你吃透有理数。, 初一数学同步精讲, 1., 第1讲 正数和负数, 时长：10:00]",
                texts(lessons.getChildAt(0)).toString());
        assertEquals("[3., 第3讲 有理数的加减, 时长：12:00]", texts(lessons.getChildAt(2)).toString());
        // The stars are set only after the lesson records arrive, so the test waits on the second
        // star before reading the other two.
        waitFor(() -> star(lessons, R.id.secound_star_iv) == R.mipmap.iv_happy_all);
        assertEquals(R.mipmap.iv_happy_all, star(lessons, R.id.first_star_iv));
        assertEquals(R.mipmap.happy_black, star(lessons, R.id.third_star_iv));

        // the first lesson was watched to 4:00 of 10:00: the page goes on with the video
        tapRow(lessons, 0);
        LearnBeforFirstVisitClassActivity before = start(next(course));
        assertEquals("第1讲 正数和负数", ((TextView) before.findViewById(R.id.tv_lesson_title)).getText().toString());
        Button go = before.findViewById(R.id.btn_learn_practicebegain);
        // The record stopped at 240 seconds of a 600-second video, which is 40%, and the button
        // reads 继续学习.
        waitFor(() -> ((ProgressBar) before.findViewById(R.id.pro_first)).getProgress() == 40);
        assertEquals("继续学习", go.getText().toString());
        assertEquals("（0次）", ((TextView) before.findViewById(R.id.tv_section_up_work_time)).getText().toString());
        go.performClick();
        Intent play = next(before);
        assertEquals(LearnPlayVideoActivity.class.getName(), play.getComponent().getClassName());
        SimpleCourseActivity lesson = play.getParcelableExtra("simpleCourseActivity");
        assertEquals("sca1", lesson.getId());
        // The player is handed the record's last position, 240 seconds, so it continues from
        // there.
        assertEquals(240, lesson.getLastPosition());

        // once the video was seen to its end, the page lets the student listen again or practise
        server.store().first("lessonRecords", "activityId", "sca1").addProperty("videoFinish", 1);
        // Starting the page again with its own intent makes it reload the record, which now says
        // the video is finished.
        LearnBeforFirstVisitClassActivity again = start(before.getIntent());
        waitFor(() -> ((ProgressBar) again.findViewById(R.id.pro_first)).getProgress() == 100);
        again.findViewById(R.id.btn_learn_practicebegain).performClick();
        // With the video finished, the button opens a choice dialog instead of the player.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.ll_learn_make_practice).performClick();
        Intent practice = next(again);
        assertEquals(LearnClassPracticeWebActivity.class.getName(), practice.getComponent().getClassName());
        // The practice page receives the lesson's id, its resource and the course id.
        assertEquals("sca1", practice.getStringExtra("simpleCourseActivityId"));
        assertEquals("res-sca1", practice.getStringExtra("resourceId"));
        assertEquals("sc1", practice.getStringExtra("simpleCourseId"));

        again.findViewById(R.id.btn_learn_practicebegain).performClick();
        // The listen option on the dialog from the first tap starts the player again.
        choice.findViewById(R.id.ll_learn_listen_lession).performClick();
        assertEquals(LearnPlayVideoActivity.class.getName(), next(again).getComponent().getClassName());
    }

    /** The picture of a star of the first lesson (0 while none is set). */
    private static int star(RecyclerView lessons, int id) {
        Drawable d = ((ImageView) lessons.getChildAt(0).findViewById(id)).getDrawable();
        // The result is the resource id the star's picture was created from; 0 means no picture
        // has been set yet.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }
}
