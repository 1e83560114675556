/*
 * Follows the practice entry from the home tab to the subject page, switches to another grade
 * through the grade picker, and checks the new grade's subjects, the intent its subject tile
 * starts and that the grade is kept for a later visit. The picker is started from the request the
 * subject page sent, and its result is handed back with returnResult before the page is checked
 * again.
 */
package net.ralrivel.crystal.exercise;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseChaptersActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseFirstPageActivity;
import net.ralrivel.crystal.modules.exercise.view.ExerciseSelectGradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Section practice by subject, for the student's grade or another one chosen. */
@RunWith(RobolectricTestRunner.class)
public class SubjectGradeTest extends ExerciseTestBase {

    @Test
    public void otherGradeIsChosenAndKeptAndItsSubjectsOpen() throws Exception {
        MainActivity main = openMain("student1").get();
        // the entry shows once the school's settings say practice is on
        waitFor(() -> main.findViewById(R.id.iv_homefragment_exercise_btn).isShown());
        // The entry is clicked only once the wait above has seen it shown.
        main.findViewById(R.id.iv_homefragment_exercise_btn).performClick();
        ExerciseFirstPageActivity first = start(next(main));
        TextView grade = first.findViewById(R.id.tv_exercise_firsrpage_grade);
        GridView subjects = first.findViewById(R.id.gv_exercise_firstpage);
        // the student's own grade: maths and English
        waitFor(() -> "七年级".equals(grade.getText().toString()) && subjects.getAdapter() != null);
        // student1's own grade, 七年级, offers two subjects.
        assertEquals(2, subjects.getAdapter().getCount());

        first.findViewById(R.id.ll_choose_grade).performClick();
        Intent request = next(first);
        ExerciseSelectGradeActivity choose = start(request);
        // The grade is picked by its label inside the middle-school group, then confirmed with the
        // bottom button.
        tap(choose.findViewById(R.id.ll_selectgrade_middle), "八年级");
        click(choose, R.id.btn_bottom);
        returnResult(first, request, choose);

        // the eighth grade has physics only; its tile opens that subject's chapters
        waitFor(() -> "八年级".equals(grade.getText().toString()) && subjects.getAdapter().getCount() == 1);
        // The click goes to the tile's image inside a fresh item view from the adapter, not to the
        // grid item, since that image starts the chapters.
        subjects.getAdapter().getView(0, null, subjects).findViewById(R.id.iv_item_exercise_select_subject).performClick();
        Intent chapters = next(first);
        assertEquals(ExerciseChaptersActivity.class.getName(), chapters.getComponent().getClassName());
        // The tile passes the chosen grade's code 0202 and physics' code 04, with the names the
        // chapters header shows.
        assertEquals("0202", chapters.getStringExtra("gradeCode"));
        assertEquals("04", chapters.getStringExtra("specialtyCode"));
        assertEquals("八年级", chapters.getStringExtra("gradeName"));
        assertEquals("物理", chapters.getStringExtra("subName"));

        // the chosen grade is kept for the next visit
        ExerciseFirstPageActivity again = start(new Intent(first, ExerciseFirstPageActivity.class));
        // A new subject page with no extras must show 八年级 again, so the choice is stored beyond
        // the first page.
        waitFor(() -> "八年级".equals(((TextView) again.findViewById(R.id.tv_exercise_firsrpage_grade)).getText().toString()));
    }
}
