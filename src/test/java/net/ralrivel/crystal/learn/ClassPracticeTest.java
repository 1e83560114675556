/*
 * Runs the after-lesson path for student1 and checks the counters on the server. The after-class
 * screen opens the practice page, and one right answer out of two gives a 50% result, one star and
 * a grade link to the same exam. A second run with both answers right gives 100%, three stars and
 * flowers on the student's record. Then the check-in card shows the year's check-ins as the
 * server's own check-in call counts them.
 */
package net.ralrivel.crystal.learn;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnSignCardService;
import net.ralrivel.crystal.modules.learn.view.LearnAfterVisitClassActivity;
import net.ralrivel.crystal.modules.learn.view.LearnClassPracticeWebActivity;
import net.ralrivel.crystal.modules.learn.view.LearnGradeActivity;
import net.ralrivel.crystal.modules.learn.view.LearnMakePracticeResultActivity;
import net.ralrivel.crystal.modules.learn.view.LearnSignCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The practice after a lesson, its result, and the check-in card. */
@RunWith(RobolectricTestRunner.class)
public class ClassPracticeTest extends LearnTestBase {

    @Test
    public void practiceAfterLessonShowsResultThenCheckInCard() throws Exception {
        // Flowers and day marks are read before anything runs, so later checks compare against
        // these starting values.
        JsonObject me = server.store().get("students", "stu1");
        int flowers = me.get("score").getAsInt();
        int marks = server.store().where("dayMarks", "studentId", "stu1").size();

        // as the video page opens it when the lesson's video is over
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnAfterVisitClassActivity.class);
        // These extras are the ones the video page sends when the lesson's video ends.
        intent.putExtra("titleName", "第2讲 相反数与绝对值");
        intent.putExtra("targetId", "sca2");
        intent.putExtra("videoLength", 540);
        intent.putExtra("score", 2);
        intent.putExtra("simpleCourseId", "sc1");
        intent.putExtra("resourceId", "res-sca2");
        intent.putExtra("specialtyCode", "02");
        LearnAfterVisitClassActivity after = start(intent);
        after.findViewById(R.id.btn_bottom).performClick();
        Intent practice = next(after);

        // one of two right: 50%, one star
        LearnClassPracticeWebActivity page = start(practice);
        // Gets one of the two questions right; examId from the reply identifies the answer paper.
        String examId = practise(page, 1).getAsJsonObject("object").get("examId").getAsString();
        LearnMakePracticeResultActivity result = start(next(page));
        assertEquals("本次正确率：50%", text(result, R.id.tv_learn_practiceRightData));
        result.findViewById(R.id.tv_exercise_checkOutAnalyse).performClick();
        Intent grade = next(result);
        assertEquals(LearnGradeActivity.class.getName(), grade.getComponent().getClassName());
        // The analysis button opens the grade screen for the same answer paper that the practice
        // returned.
        assertEquals(examId, grade.getStringExtra("answerPaperRecordId"));
        // One right answer out of two gives the lesson record one star.
        assertEquals(1, server.store().first("lessonRecords", "activityId", "sca2").get("stars").getAsInt());

        // again, all right: 100%, three stars, and flowers for the stars gained
        LearnClassPracticeWebActivity again = start(practice);
        JsonObject reply = practise(again, 2).getAsJsonObject("object");
        assertEquals(3, reply.get("starCount").getAsInt());
        LearnMakePracticeResultActivity best = start(next(again));
        assertEquals("本次正确率：100%", text(best, R.id.tv_learn_practiceRightData));
        assertEquals(3, server.store().first("lessonRecords", "activityId", "sca2").get("stars").getAsInt());
        // Flowers were counted before both runs, so +3 covers one for the first run's star and two
        // for the stars the second run added.
        assertEquals(flowers + 3, me.get("score").getAsInt());

        // checked in for today: the card shows the days
        best.findViewById(R.id.btn_bottom).performClick();
        Intent card = next(best);
        assertEquals(LearnSignCardActivity.class.getName(), card.getComponent().getClassName());
        // Continuing from the result page adds exactly one day mark for stu1.
        assertEquals(marks + 1, server.store().where("dayMarks", "studentId", "stu1").size());
        // the year's check-ins as the server counts them (a second check-in today adds none)
        int year = ApiServiceManager.getService(IHttpLearnSignCardService.class).signCard(new HashMap<>()).execute().body().getDayMarkCount();
        assertEquals(String.valueOf(year), text(start(card), R.id.tv_commom_signCardDays));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
