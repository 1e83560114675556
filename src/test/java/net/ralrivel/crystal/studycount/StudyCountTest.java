/*
 * Robolectric tests that sign in as student1 against the test server and open the 学情 tab. From
 * there they follow a subject into its detail, PK, ranking and knowledge screens, checking the
 * texts and intents each screen produces. statistics() is the common entry: it waits until the
 * tab's fragment is shown and its recycler adapter holds the subject list, which subjects() reads
 * back from the adapter. tapSubject and english() build on it, so every path into a subject goes
 * through the same row tap. The ranking test adds students to the server's store and removes them
 * in a finally block.
 */
package net.ralrivel.crystal.studycount;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.ServerTestBase;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountRankListEntity;
import net.ralrivel.crystal.modules.studycount.view.MineStudyCountFragment;
import net.ralrivel.crystal.modules.studycount.view.StudyCountDataPkActivity;
import net.ralrivel.crystal.modules.studycount.view.StudyCountDetailsActivity;
import net.ralrivel.crystal.modules.studycount.view.StudyCountRankingActivity;
import net.ralrivel.crystal.modules.studycount.view.StudyCountSubjectCheckDetailsActivity;
import net.ralrivel.crystal.modules.studycount.view.StudyCountTopicDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The statistics per subject, and a subject's radar, PK, ranking and knowledge details. */
@RunWith(RobolectricTestRunner.class)
public class StudyCountTest extends ServerTestBase {

    /** The 学情 tab of the main screen as student1 sees it, once its subjects arrived. */
    private static MainActivity statistics() throws Exception {
        MainActivity main = openMain("student1").get();
        main.findViewById(R.id.ll_main_tab_study_count).performClick();
        // Both conditions are needed: the fragment can be shown before the subjects arrive, and
        // subjects() returns null until the adapter is set.
        waitFor(() -> shown(main, MineStudyCountFragment.class) && subjects(main) != null);
        return main;
    }

    private static AeduSwipeRecyclerView list(MainActivity main) {
        // The fragment's list is a header wrapper; the recycler that holds the subject rows sits
        // inside it.
        return ((AeduRecyclerViewHeaderWrapper) fragment(main, MineStudyCountFragment.class).getView()
                .findViewById(R.id.rv_fragment_study_count)).getRecyclerView();
    }

    /**
     * Returns null rather than an empty list while no adapter is set, which statistics() uses as
     * its wait condition; the cast is unchecked because the adapter's data is only known as a
     * wildcard type.
     */
    @SuppressWarnings("unchecked")
    private static List<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean> subjects(MainActivity main) {
        AeduSwipeAdapter<?, ?> adapter = (AeduSwipeAdapter<?, ?>) list(main).getAdapter();
        return adapter == null ? null : (List<MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean>) adapter.getData();
    }

    /** Taps the lower part of a subject's row. */
    private static void tapSubject(MainActivity main, int position) {
        AeduSwipeRecyclerView rv = list(main);
        // Scrolling and then idling the main looper lets the recycler lay out the row, so
        // findViewHolderForAdapterPosition finds a holder for it instead of null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ((AeduSwipeAdapter.InnerViewHolder<?, ?>) rv.findViewHolderForAdapterPosition(position)).getSubViewHolder()
                .itemView.findViewById(R.id.rl_study_count_down).performClick();
    }

    /** The detail of 英语 as its row on the statistics tab opens it. */
    private static StudyCountDetailsActivity english() throws Exception {
        MainActivity main = statistics();
        // Position 2 is 英语, the third entry of the subject order the statistics test checks, and
        // the only subject with answers.
        tapSubject(main, 2);
        StudyCountDetailsActivity detail = start(next(main));
        // The detail is only used once its blind-spot count text is filled, which happens after
        // its data has arrived.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_studycount_blind_number)).getText().length() > 0);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void statisticsShowTheCountsAndFourSubjects() throws Exception {
        MainActivity main = statistics();
        // student1 handed in two tasks, answered three English questions (one wrong), watched four minutes
        View page = fragment(main, MineStudyCountFragment.class).getView();
        assertEquals("2个", ((TextView) page.findViewById(R.id.tv_fragment_study_count_homework)).getText().toString());
        assertEquals("4分钟", ((TextView) page.findViewById(R.id.tv_fragment_study_count_lesson_timer)).getText().toString());
        assertEquals("3道题", ((TextView) page.findViewById(R.id.tv_fragment_study_make_question)).getText().toString());
        List<String> names = new ArrayList<>();
        for (MineStudyCountHomeEntity.ObjectBean.BlindSpotListBean s : subjects(main)) {
            // Each subject becomes name, right rate, a slash and wrong count; for example, 英语 with
            // rate 67 and one wrong answer gives 英语67/1.
            names.add(s.getSpecialtyName() + s.getRightrate() + "/" + s.getWrongcnt());
        }
        assertEquals("[语文0/0, 数学0/0, 英语67/1, 物理0/0]", names.toString());

        // a subject with no answers opens nothing; English opens its detail
        tapSubject(main, 1);
        // Null here means the tap on 数学, which has no answers, started no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapSubject(main, 2);
        // The intent carries the code, wrong count and rate of the tapped subject, matching the
        // 英语67/1 entry above.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyCountDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("03", detail.getStringExtra("specialtyCode"));
        assertEquals(1, detail.getIntExtra("worongCount", 0));
        assertEquals(67, detail.getIntExtra("blindRate", 0));
    }

    @Test
    public void subjectDetailLeadsToPkRankingAndKnowledge() throws Exception {
        StudyCountDetailsActivity detail = english();
        assertEquals("初一英语", detail.getTitle().toString());
        assertEquals("1个", text(detail, R.id.tv_studycount_blind_number));
        assertEquals("0个盲点已消灭", text(detail, R.id.tv_studycount_complete_number));
        // the radar starts at the book, with the unit below it
        ViewPager radar = detail.findViewById(R.id.vp_studycount_knowledge);
        // A single radar page, the book level; its fragment view exists only after the pager
        // builds it, hence the wait on tv_fragment_radaraw.
        assertEquals(1, radar.getAdapter().getCount());
        waitFor(() -> detail.findViewById(R.id.tv_fragment_radaraw) != null);
        assertEquals("七年级上册", text(detail, R.id.tv_fragment_radaraw));

        // PK: more questions and tasks than the class average (1 and 0), as many video minutes (0)
        click(detail, R.id.ll_studycount_dataPk);
        StudyCountDataPkActivity pk = start(next(detail));
        // The left fire marks where the student is ahead of the class average. The test waits for
        // the question fire because it appears only after the PK data loads, then checks the other
        // fires at once.
        waitFor(() -> pk.findViewById(R.id.iv_dataPk_questionLeftFire).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, pk.findViewById(R.id.iv_dataPk_questionRightFire).getVisibility());
        assertEquals(View.VISIBLE, pk.findViewById(R.id.iv_dataPk_completeLeftFire).getVisibility());
        // Equal video minutes light no fire on either side.
        assertEquals(View.INVISIBLE, pk.findViewById(R.id.iv_dataPk_videoLeftFire).getVisibility());
        assertEquals(View.INVISIBLE, pk.findViewById(R.id.iv_dataPk_videoRightFire).getVisibility());

        click(detail, R.id.ll_studycount_ranking);
        StudyCountRankingActivity ranking = start(next(detail));
        // The rate text is filled when the ranking data arrives; waiting for the exact value
        // avoids reading an empty text.
        waitFor(() -> text(ranking, R.id.tv_studycount_userRate).equals("67%"));
        assertEquals("我的排名：第1名", text(ranking, R.id.tv_studycount_userRank));

        // knowledge: the unit with its two sections, a section's rate, then the unit's own page
        click(detail, R.id.btn_studycount_checkdetail);
        StudyCountSubjectCheckDetailsActivity check = start(next(detail));
        assertEquals("67%", text(check, R.id.tv_studycount_topicRate));
        ListView tree = check.findViewById(R.id.treeview_studycount_treeView);
        // Passing a null convertView makes the adapter build the unit's row directly, without the
        // ListView laying it out.
        View unit = tree.getAdapter().getView(0, null, tree);
        assertTrue(texts(unit).toString(), texts(unit).containsAll(Arrays.asList("Unit 1 My name's Gina", "67%")));
        unit.findViewById(R.id.rl_item_treeview_info_container).performClick();
        // The unit row's tap records its intent on the application, so the intent is read from the
        // application's shadow rather than from the check screen's.
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Unit 1 My name's Gina", topic.getStringExtra("titleName"));
        StudyCountTopicDetailsActivity sections = start(topic);
        ListView rows = sections.findViewById(R.id.treeview_studycount_topictreeView);
        assertEquals(2, rows.getAdapter().getCount());
        assertTrue(texts(rows.getAdapter().getView(0, null, rows)).containsAll(Arrays.asList("Section A 问候与冠词", "50%")));
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).containsAll(Arrays.asList("Section B be 动词", "100%")));
    }

    /**
     * With fewer than ten students, those with a zero rate are left out of the ranking. With ten
     * or more, every student is listed and the one with answers stays first.
     */
    @Test
    public void rankingDropsZeroRatesOnlyWhenFewerThanTen() throws Exception {
        // as the subject detail opens it: student2 and student3 answered no English question
        assertEquals(Arrays.asList("林小雨"), ranked());

        // seven more classmates without answers: ten in all, every one is shown
        List<String> added = new ArrayList<>();
        // The added students are removed in finally even when an assertion fails, so the store
        // keeps its seed for the other tests.
        try {
            for (int i = 0; i < 7; i++) {
                // Each classmate is a copy of the stored stu3, who has no English answers, given a
                // new id and user name, so all seven have a zero rate.
                JsonObject mate = server.store().get("students", "stu3").deepCopy();
                mate.addProperty("id", "mate" + i);
                mate.addProperty("userName", "mate" + i);
                server.store().add("students", mate);
                added.add("mate" + i);
            }
            List<String> all = ranked();
            // The three seeded students plus seven added ones give 10, which reaches the limit
            // where zero rates are kept.
            assertEquals(10, all.size());
            assertEquals("林小雨", all.get(0));
        } finally {
            for (String id : added) {
                server.store().remove("students", id);
            }
        }
    }

    /** The names listed by the English ranking. */
    private static List<String> ranked() throws Exception {
        // Opens the ranking directly, with student1 signed in and English's code and name as
        // extras, without going through the tabs.
        signIn("student1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyCountRankingActivity.class);
        intent.putExtra("specialtyCode", "03");
        intent.putExtra("specialtyName", "英语");
        StudyCountRankingActivity ranking = start(intent);
        AeduSwipeRecyclerView rv = ((AeduRecyclerViewHeaderWrapper) ranking.findViewById(R.id.rv_studycount_dataWrapper)).getRecyclerView();
        // Waiting for the adapter makes sure the names read below come from the loaded ranking.
        waitFor(() -> rv.getAdapter() != null);
        List<String> names = new ArrayList<>();
        for (Object row : ((AeduSwipeAdapter<?, ?>) rv.getAdapter()).getData()) {
            names.add(((StudyCountRankListEntity) row).getRealName());
        }
        return names;
    }
}
